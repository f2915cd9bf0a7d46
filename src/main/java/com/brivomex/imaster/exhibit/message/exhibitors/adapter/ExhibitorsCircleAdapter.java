/*
 * Binds a feed of exhibitor circle posts into three row layouts: text only (type 0), text with an
 * image grid (type 1) and text with a video preview (type 2). convert first runs the shared holder
 * binding: avatar, name, like state, content with translation or a more/less toggle, comments and
 * click handlers. It then adds the grid or the video preview according to the row's view type.
 * Comment, like and invite taps are handed to the callback or to invitation screens, and avatar
 * taps go to itemChildClickListener. Long presses on the content or on a comment open one shared
 * ListPopupWindow that holds a single translate entry. The current user, loaded in the constructor
 * and reloaded on demand while still null, decides which posts and comments count as the user's
 * own.
 */
package com.brivomex.imaster.exhibit.message.exhibitors.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.utils.ClickUtil;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.NetworkUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.utils.ToastUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.entity.InvitationIntentExtra;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.invite.view.InvitationEditActivity;
import com.brivomex.imaster.exhibit.message.exhibitors.model.PhotoInfo;
import com.brivomex.imaster.exhibit.message.exhibitors.view.activity.PicScanActivity;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.NineGridView;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.translate.EFCommentContentsRootLayout;
import com.brivomex.imaster.exhibit.message.exhibitors.view.widget.comment.translate.EFCommentWidgetRootView;
import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleComment;
import com.brivomex.imaster.exhibit.model.response.ExhibitorCircleData;
import com.brivomex.imaster.exhibit.utils.AppRouter;
import com.brivomex.imaster.exhibit.utils.CameraUtils;
import com.brivomex.imaster.exhibit.utils.GlideCircleTransform;
import com.brivomex.imaster.exhibit.utils.ParamChecker;
import com.brivomex.imaster.exhibit.utils.statistics.StatHelper;
import com.brivomex.imaster.exhibit.widget.IconFontTextView;
import com.brivomex.imaster.moblib.util.DensityUtil;
import com.brivomex.video.video.VideoPlayerActivity;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * desc   : 展商商圈图文动态adapter
 *
 * </pre>
 */

public class ExhibitorsCircleAdapter extends BaseMultiItemQuickAdapter<ExhibitorCircleData, ExhibitorsCircleAdapter.BaseTextViewHolder> {
    /**
     * Screen rectangles of the tapped grid's images, refilled by recordImageRects on every image
     * tap and handed to PhotoInfo; an entry is null when its ImageView has no drawable.
     */
    private List<Rect> imageRects;
    /**
     * Scratch list of the grid's image views, cleared and refilled together with imageRects so
     * both lists share the same order.
     */
    private List<View> imageViews;
    /**
     * Receives comment and like actions; it may be null, and every use below checks it first.
     */
    private com.brivomex.imaster.exhibit.circle.view.listener.OnCircleItemActionListener callback;
    /**
     * Loaded in the constructor and reloaded by the comment handlers while still null; when it is
     * null the own-post checks are skipped, so the invite button shows on every post.
     */
    private UserInfoNew userInfo;
    /**
     * Created lazily by showPopup and then reused for every row, so only one translate popup
     * exists per adapter.
     */
    ListPopupWindow popupWindow;
    /**
     * Also serves as state: the toggle decides whether to expand or collapse by comparing its
     * current label with this text, so the more and less labels must differ.
     */
    private String showMoreText;
    private String showLessText;
    /**
     * Label of the single entry in the translate menu.
     */
    private String translateText;
    /**
     * Adapter context from the constructor, used for the popup, the grid adapter and launching
     * activities; the holder keeps its own item view context.
     */
    private Context context;
    private OnItemChildClickListener itemChildClickListener;
    /**
     * Read once when the adapter is created; it selects whether own-user checks compare against
     * the visitor id (audience) or the exhibitor id.
     */
    private Boolean audience = UserHelper.getInstance().isAudience();


    /**
     * Replaces any earlier listener; only the avatar tap in bindData reports to it.
     */
    public void setOnItemChildClickListener(OnItemChildClickListener itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }

    /**
     * Looks up the header, content, comment and footer views once per row. These views exist in
     * all three layouts, and bindData uses them without null checks, so every registered layout
     * needs these ids.
     */
    public class BaseTextViewHolder extends BaseViewHolder {
        protected Context context;
        TextView messageContent;
        TextView fullText;
        ImageView headImage;
        ImageView vipLogo;
        TextView messageName;
        private TextView supportCount;
        private IconFontTextView followIcon;
        private TextView messageType;
        private AutoLinearLayout followLayout;
        private EFCommentContentsRootLayout commentList;
        private AutoLinearLayout commentIconLayout;
        private TextView messageTime;
        private View dividerLine;
        private TextView translateTextView;
        private TextView inviteButton;
        private View liveLayout;

        public BaseTextViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            fullText = itemView.findViewById(R.id.full_text);
            messageContent = itemView.findViewById(R.id.tv_messagecontent);
            headImage = itemView.findViewById(R.id.img_person_head_text);
            vipLogo = itemView.findViewById(R.id.iv_business_exhibitor_vip_logo);
            messageType = itemView.findViewById(R.id.tv_messagetype);
            messageName = itemView.findViewById(R.id.tv_messagename);
            supportCount = itemView.findViewById(R.id.tv_support_count_text);
            TextView tvLike = itemView.findViewById(R.id.tv_like);
            messageTime = itemView.findViewById(R.id.tv_messagetime);
            followIcon = itemView.findViewById(R.id.message_iv_item_exhibitors_follow);
            followLayout = itemView.findViewById(R.id.al_item_exhibitors_follow);
            commentList = itemView.findViewById(R.id.comment_list);
            IconFontTextView plIcon = itemView.findViewById(R.id.iv_message_pl_icon);
            commentIconLayout = itemView.findViewById(R.id.al_message_pl_icon);
            TextView messageText = itemView.findViewById(R.id.tv_message_text);
            dividerLine = itemView.findViewById(R.id.line_messagecontent_divider);
            translateTextView = itemView.findViewById(R.id.tv_messagecontent_translate);
            inviteButton = itemView.findViewById(R.id.iv_item_exhibitors_invite);
            liveLayout = itemView.findViewById(R.id.ll_live);

        }

        /**
         * Called from convert with holder equal to this. All listeners are set again on each bind
         * so they capture the current item, while positions are read with getAdapterPosition at
         * click time so they stay correct after inserts or removals.
         */
        public void bindData(final BaseTextViewHolder holder,
                             final ExhibitorCircleData data) {
            // Loaded with the application context, with a circle crop and the same placeholder for
            // loading and for failure.
            DrawableRequestBuilder<String> requestBuilder =
                    Glide.with(App.getInstance().getApplicationContext()).load(data.getHeadPortrait());
            requestBuilder.transform(new GlideCircleTransform(context));
            requestBuilder.placeholder(R.drawable.icon_user_circle_placeholder);
            requestBuilder.dontAnimate();
            requestBuilder.error(R.drawable.icon_user_circle_placeholder);
            requestBuilder.into(headImage);
            DrawableRequestBuilder<String> vipRequestBuilder = Glide.with(App.getInstance().getApplicationContext()).load(data.getEmberUrl());
            vipRequestBuilder.dontAnimate();
            vipRequestBuilder.into(vipLogo);
            // The live marker is always hidden; INVISIBLE keeps the space it takes in the layout.
            liveLayout.setVisibility(View.INVISIBLE);
            if (TextUtils.isEmpty(data.getBusinessType())) {
                holder.messageType.setVisibility(View.GONE);
            } else {
                holder.messageType.setVisibility(View.VISIBLE);
                holder.messageType.setText(data.getBusinessType());
            }
            holder.messageName.setText(data.getCommercialName());
            holder.supportCount.setText(String.valueOf(data.getLikeTotal()));
            if (!TextUtils.isEmpty(data.getAMECreateTime())) {
                holder.messageTime.setText(data.getAMECreateTime());
                holder.messageTime.setVisibility(View.VISIBLE);
            } else {
                holder.messageTime.setVisibility(View.GONE);
            }
            // The invite button is hidden on the user's own post. For example, an audience user
            // with visitor id "v1" sees no invite on a post whose operateSubjectId is "v1".
            if (userInfo != null && TextUtils.equals(audience ? userInfo.getVisitorId() : userInfo.getExhibitorId(), data.getOperateSubjectId())) {
                holder.inviteButton.setVisibility(View.GONE);
            } else {
                holder.inviteButton.setVisibility(View.VISIBLE);
            }
            // A liked post gets a red filled icon and an unliked one an orange outline icon.
            holder.followIcon.setTextColor(Color.parseColor(data.isLiked() ? "#FF7875" : "#FFC069"));
            holder.followIcon.setText(data.isLiked() ? R.string.icon_exhibitor_follow : R.string.icon_exhibitor_circle_follow);
            // With a translation, both texts are shown in full and the more/less toggle is hidden;
            // without one, only the original text is shown, collapsed if it is too long.
            bindContentAndTranslate(data.getContent(), data.getTranslate(), holder.messageContent, holder.translateTextView, holder.fullText, holder.dividerLine);

            List<ExhibitorCircleComment> comments = data.getData();
            // A null or empty comment list hides the list, and in that case the two click
            // listeners below are not replaced.
            if (comments != null && !comments.isEmpty()) {
                commentList.setVisibility(View.VISIBLE);
                commentList.setCommentData(comments);
                commentList.setOnCommentItemClickListener(new EFCommentContentsRootLayout.OnCommentItemClickListener() {
                    @Override
                    public void onCommentItemClick(@NonNull EFCommentWidgetRootView layout) {
                        // The checks run in order: limited state, missing comment data, network,
                        // then callback; each early exit drops the tap silently except the network
                        // one, which shows a toast.
                        if (CameraUtils.isLimited(context)) return;

                        ExhibitorCircleComment commentData = layout.getData();
                        if (commentData == null) return;

                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            ToastUtils.show(context.getApplicationContext(),
                                    context.getString(R.string.toast_nouse));
                        } else {
                            if (callback != null) {
                                String targetId = commentData.getCommentSubjectId();
                                if (userInfo == null) {
                                    // Stores into the adapter field, so later binds and handlers
                                    // also see the loaded user.
                                    userInfo = UserHelper.getInstance().getUserInfo();
                                }
                                // Tapping one's own comment does nothing; any other comment starts
                                // a reply aimed at that commenter.
                                if (userInfo != null && TextUtils.equals(targetId, (audience ? userInfo.getVisitorId() : userInfo.getExhibitorId()))) {
                                    return;
                                }
                                callback.setCommentMode(true);
                                // A reply passes no item view but passes the tapped comment
                                // layout, unlike a comment on the post itself, which passes the
                                // row view and a null layout.
                                callback.onCommentClick(null, holder.getAdapterPosition(), targetId, layout);
                            }
                        }
                    }
                });


                commentList
                        .setOnCommentWidgetItemClickListener(new EFCommentContentsRootLayout.OnCommentWidgetItemClickListener() {
                            @Override
                            public void onCommentWidgetItemClick(@NonNull ExhibitorCircleComment commentData,
                                                                       CharSequence name) {
                                // Guards against null even though the parameter is marked
                                // @NonNull, because the caller is not checked here.
                                if (commentData == null) return;
                                if (CameraUtils.isLimited(context)) return;
                                String commentName = commentData.getCommentName();
                                String commentTargetId = commentData.getCommentSubjectId();
                                String receiveCommentName = commentData.getReceiveCommentName();
                                String receiveCommentTargetId =
                                        commentData.getReceiveCommentSubjectId();
                                //判断是否是自己
                                if (userInfo == null) {
                                    userInfo = UserHelper.getInstance().getUserInfo();
                                }
                                // A toast with a name is shown only when the tapped name belongs
                                // to someone other than the current user; the commenter is checked
                                // before the person replied to. While userInfo stays null, the
                                // own-name check is skipped, as in the comment handler above.
                                if (TextUtils.equals(commentName, name) && (userInfo == null || !TextUtils
                                        .equals(commentTargetId, audience ? userInfo.getVisitorId() : userInfo.getExhibitorId()))) {
                                    // The commenter's name is checked first, so when both names
                                    // equal the tapped text the commenter wins.
                                    ToastUtils.show(context.getApplicationContext(),
                                            commentName);
                                } else if (TextUtils.equals(receiveCommentName, name) && (userInfo == null || !TextUtils
                                        .equals(receiveCommentTargetId, audience ? userInfo.getVisitorId() : userInfo.getExhibitorId()))) {
                                    ToastUtils.show(context.getApplicationContext(),
                                            receiveCommentName);
                                }
                            }
                        });

            } else {
                commentList.setVisibility(View.GONE);
            }
            // Set on every bind, even when the list is hidden; returning true consumes the long
            // press so no click follows it.
            commentList.setOnCommentItemLongClickListener(new EFCommentContentsRootLayout.OnCommentItemLongClickListener() {
                @Override
                public boolean onCommentItemLongClick(@NonNull EFCommentWidgetRootView layout) {
                    showTranslatePopup(layout, layout.getCommentData(), holder.getAdapterPosition());
                    return true;
                }
            });
            holder.commentIconLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Drops a second tap that comes too soon after the first, then checks the
                    // limited state and the network before counting the reply click.
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (CameraUtils.isLimited(context)) return;

                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        ToastUtils.show(context.getApplicationContext(),
                            context.getString(R.string.toast_nouse));
                    } else {
                        StatHelper.trackTradeCycleReplyClick(context);
                        if (callback != null) {
                            callback.setCommentMode(true);
                            // A comment on the post targets the post id (getCommercialDistrictId),
                            // not a person id.
                            callback.onCommentClick(holder.itemView, holder.getAdapterPosition(), data.getCommercialDistrictId(), null);
                        }
                    }
                }
            });

            holder.followLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (CameraUtils.isLimited(context)) return;
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        String noUseString = context.getResources().getString(R.string.toast_nouse);
                        ToastUtils.show(context.getApplicationContext(),
                        noUseString);
                    } else {
                        StatHelper.trackTradeCycleLikeClick(context);
                        if (callback != null) {
                            // The holder is passed so the callback can update the row itself; the
                            // like count is not changed here.
                            callback.onLikeClick(data.getCommercialDistrictId(), holder.getAdapterPosition(), holder);
                        }
                    }

                }
            });
            // The avatar tap has no double-tap, limited or network guard.
            holder.headImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemChildClickListener != null) {
                        itemChildClickListener.onItemChildClick(v, holder.getAdapterPosition());
                    }
                }
            });
            holder.messageContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showTranslatePopup(holder.messageContent, data.getContent(), holder.getAdapterPosition());
                    // Returning false leaves the long press unconsumed, so the view's other touch
                    // handling still runs after the popup opens.
                    return false;
                }
            });
            holder.inviteButton.setBackground(ThemeUtils.getThemeDrawable());
            holder.inviteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at tap time, because userInfo may have been loaded after this
                    // row was bound.
                    if (userInfo != null && TextUtils.equals(data.getOperateSubjectId(),
                        audience ? userInfo.getVisitorId() : userInfo.getExhibitorId()))
                        return;
                    // Audience users open the invitation editor directly; exhibitors go through
                    // AppRouter, which also gets the poster's account id. Both get the poster's
                    // subject id and name plus three empty strings.
                    if (audience) {
                        StatHelper.trackTradeCycleInviteClick(context);
                        InvitationEditActivity.start(context, new InvitationIntentExtra(data.getOperateSubjectId(), data.getCommercialName(), "", "", ""));
                    } else {
                        AppRouter.startInvite(context, data.getUserAccountId(), new InvitationIntentExtra(data.getOperateSubjectId(), data.getCommercialName(), "", "", ""));
                    }
                }
            });
        }


        /**
         * Chooses between the translated layout and the expandable layout, and sets the visibility
         * of the translation, divider and toggle views to match.
         */
        private void bindContentAndTranslate(String originText, String translateText, TextView textContent, TextView textTranslate, TextView fullText, View line) {
            if (TextUtils.isEmpty(translateText)) {
                bindExpandableText(originText, textContent, fullText);
                textTranslate.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            } else {
                fullText.setVisibility(View.GONE);
                textContent.setText(originText);
                textTranslate.setText(translateText);
                textTranslate.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }

        }

        /**
         * The expanded state lives only in the toggle's label, and every bind resets it to the
         * collapsed form, so a recycled row never keeps an earlier expansion. The click listener
         * is set even when the toggle is hidden.
         */
        private void bindExpandableText(String text, TextView textView, TextView toggleView) {

            if (ParamChecker.isOverLength(text)) {
                toggleView.setText(showMoreText);
                toggleView.setVisibility(View.VISIBLE);
                ParamChecker.setCollapsedText(textView, text);
            } else {
                toggleView.setVisibility(View.GONE);
                textView.setText(text);
            }
            toggleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String toggleLabel = toggleView.getText().toString();
                    // A "show more" label means the text is collapsed now, so the tap expands it
                    // and switches the label to "show less"; any other label collapses it.
                    if (showMoreText.equals(toggleLabel)) {
                        toggleView.setText(showLessText);
                        textView.setText(text);
                    } else {
                        toggleView.setText(showMoreText);
                        ParamChecker.setCollapsedText(textView, text);
                    }
                }
            });
        }
    }

    /**
     * The item's view type selects the layout: 0 is text only, 1 adds the image grid and 2 adds
     * the video preview.
     */
    public ExhibitorsCircleAdapter(Context context, List<ExhibitorCircleData> data,
                                   com.brivomex.imaster.exhibit.circle.view.listener.OnCircleItemActionListener callback) {
        super(data);
        this.context = context;
        if (userInfo == null) {
            // userInfo has no initial value, so this fetch always runs once per adapter.
            userInfo = UserHelper.getInstance().getUserInfo();
        }
        // Resolved once here so that each bind and toggle tap reuses the same strings.
        showLessText = context.getResources().getString(R.string.business_movement_show_less);
        showMoreText = context.getResources().getString(R.string.business_movement_show_more);
        translateText = context.getResources().getString(R.string.business_movement_translate);
        addItemType(0,
                R.layout.item_text_message);
        addItemType(1,
                R.layout.item_text_and_images_message);
        addItemType(2,
                R.layout.item_text_and_video);
        imageRects = new ArrayList<>();
        imageViews = new ArrayList<>();
        this.callback = callback;
    }


    /**
     * DESC:Displays the bound data to the specified {link itemHolderView}
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    protected void convert(final BaseTextViewHolder helper,
                           final ExhibitorCircleData item) {
        // Null holders or items are skipped, so such a row keeps whatever it showed before.
        if (helper == null) {
            return;
        }
        if (item == null) {
            return;
        }
        helper.bindData(helper, item);


        // The grid gets a new adapter on each bind; the click handler splits the URLs again at tap
        // time.
        if (helper.getItemViewType() == 1) {
            final List<String> list = item.splitImageUrls();
            NineGridView multiImageView = helper.getView(R.id.rv_item_message_im_img);
            multiImageView.setAdapter(new NineGridImageAdapter(context, list));
            multiImageView.setOnImageClickListener(new NineGridView.OnImageClickListener() {
                @Override
                public void onImageClick(int position, View view) {
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    // Rectangles are measured at tap time, because image positions on screen
                    // change as the list scrolls.
                    recordImageRects(multiImageView);
                    // The image list, their screen rectangles and the tapped index together let
                    // the viewer open at that image.
                    PhotoInfo photoInfo = PhotoInfo.create(item.splitImageUrls(), imageRects, position);
                    PicScanActivity.start(context, photoInfo);
                }
            });

        } else if (helper.getItemViewType() == 2) {

            // Unlike the grid row, the video row sizes its preview from the image itself, which it
            // can only do after the bitmap loads.
            FrameLayout videoLayout = helper.getView(R.id.fl_video_root);
            final ImageView videoPreview = helper.getView(R.id.fl_video_preview);
            BitmapTypeRequest<String> previewImageRequest = Glide.with(App.getInstance().
                getApplicationContext()).load(item.getPreviewImageUrl()).asBitmap();
            // The placeholder shows until the bitmap arrives; the preview size changes only in
            // onResourceReady.
            previewImageRequest.placeholder(R.drawable.sy_zhttbanner_img);
            previewImageRequest.dontAnimate();
            // The layout size is changed only after the bitmap is decoded, because the scaled size
            // depends on the bitmap's real width and height. The row keeps the target of its latest
            // bind, so a late bitmap of an earlier item (the row recycled meanwhile) is dropped.
            SimpleTarget<Bitmap> previewTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                    // Besides the recycle check, a null bitmap leaves the placeholder and the old
                    // size in place.
                    if (bitmap != null && videoPreview.getTag(R.id.fl_video_preview) == this) {
                        AutoFrameLayout.LayoutParams lp = (AutoFrameLayout.LayoutParams) videoPreview.getLayoutParams();
                        Pair<Integer, Integer> sizeCal = calculateScaledSize(bitmap.getWidth(), bitmap.getHeight());
                        lp.width = sizeCal.first;
                        lp.height = sizeCal.second;
                        videoPreview.setLayoutParams(lp);
                        videoPreview.setImageBitmap(bitmap);
                    }
                }
            };
            // The tag is set before into, so a bitmap that Glide delivers straight away still
            // passes the identity check in onResourceReady.
            videoPreview.setTag(R.id.fl_video_preview, previewTarget);
            previewImageRequest.into(previewTarget);
            videoLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the player with the item captured at bind time, with no double-tap or
                    // network guard.
                    VideoPlayerActivity.start(context, item.getVideoUrl());
                }
            });
        }
    }

    /**
     * Shrinks the size so the longer edge fits within AutoUtils' scaled 360 units, keeps the
     * aspect ratio and never enlarges. For example, if the limit comes to 540 px, 1080x720 gives
     * scale 0.5 and 540x360, while 400x300 is returned unchanged; results are cut to whole pixels.
     */
    private Pair<Integer, Integer> calculateScaledSize(int originalWidth, int originalHeight) {
        int maxSizeLong = AutoUtils.getPercentWidthSize(360);
        float scale = 1;
        int longEdge = Math.max(originalWidth, originalHeight);
        if (longEdge > maxSizeLong) {
            scale = 1.f * maxSizeLong / longEdge;
        }
        return new Pair<Integer, Integer>((int) (originalWidth * scale), (int) (originalHeight * scale));
    }


    //记录图片位置
    private void recordImageRects(NineGridView nineGridView) {
        // Both lists are cleared first, so only the current grid's images are recorded.
        imageRects.clear();
        imageViews.clear();
        //根据 imageViews 记录图片location
        imageViews.addAll(nineGridView.getImageViews());
        // One rectangle is added per image view in grid order, so list index i matches grid
        // position i.
        for (View view : imageViews) {
            int[] locations = new int[2];
            view.getLocationOnScreen(locations);
            imageRects.add(computeImageRect((ImageView) view));
        }
    }


    /**
     * Starts from the view's visible area on screen, then shifts by the image matrix offsets and
     * sizes by drawable bounds times the matrix scale. For example, with a visible rect at (100,
     * 200), translation (10, 0), a 200x100 drawable and scale 0.5, the result is left 110, top
     * 200, right 210, bottom 250.
     */
    private Rect computeImageRect(ImageView imageView) {
        if (imageView == null || imageView.getDrawable() == null) {
            return null;
        }
        Drawable drawable = imageView.getDrawable();
        Rect imageRect = new Rect();
        imageView.getGlobalVisibleRect(imageRect);
        // 获取drawable 区域
        Rect drawableRect = drawable.getBounds();
        // 获取 ImageView 的ImageMatrix
        Matrix matrix = imageView.getImageMatrix();
        // Left all zeros when there is no matrix, so the offsets become zero and the scale falls
        // back to 1.
        float[] values = new float[9];
        if (matrix != null) {
            // 获取 ImageView 图片缩放参数,水平移动参数,垂直移动参数
            matrix.getValues(values);
        }
        //根据缩放参数和图片尺寸计算图片实际尺寸
        imageRect.left += (int) values[2];
        imageRect.top += (int) values[5];
        // values[0] and values[4] are the horizontal and vertical scale; a zero scale is treated
        // as 1 so the rectangle never collapses to zero size.
        imageRect.right = (int) (imageRect.left + drawableRect.width() * (values[0] == 0 ? 1 : values[0]));
        imageRect.bottom = (int) (imageRect.top + drawableRect.height() * (values[4] == 0 ? 1 : values[4]));
        return imageRect;
    }

    /**
     * showPopup runs first, so popupWindow is never null here. The click listener and menu are
     * replaced on every call, so the word and position always belong to the latest long press.
     */
    private void showTranslatePopup(View view, String word, int position) {
        LogUtils.d("要翻译的内容:  " + word);

        showPopup(view);
        popupWindow.setOnItemClickListener(new TranslateItemClickListener(this, word, view, position));
        popupWindow.setAdapter(new TranslateMenuAdapter(createTranslateMenu()));
        popupWindow.show();
        // The list view exists only after show, so its background can be cleared only at this
        // point, which leaves the popup's own background visible.
        if (popupWindow != null && popupWindow.getListView() != null) {
            popupWindow.getListView().setBackground(null);
        }
    }

    /**
     * Closes a popup that is still open, then places it above the anchor and centered on it. For
     * example, with a 600 px wide view at density 3, the offset is 300 − 120 = 180 px, so the 240
     * px popup spans 180 to 420.
     */
    private void showPopup(View view) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Half the anchor's width minus half the popup's 80 dp width.
        int leftOffset = view.getWidth() / 2 - DensityUtil.dip2px(context, 40f);
        if (popupWindow == null) {
            popupWindow = new ListPopupWindow(context);
            popupWindow.setDropDownGravity(Gravity.CENTER_VERTICAL);
            popupWindow.setWidth(DensityUtil.dip2px(context, 80f));
            popupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(null);
            // This second call replaces the null background set just above.
            popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_pop_translate_one));
        }
        popupWindow.setHorizontalOffset(leftOffset);
        // Moves the popup up past the anchor's height plus 50 dp; a 90 px tall view at density 3
        // gives −240 px.
        popupWindow.setVerticalOffset(-view.getHeight() - DensityUtil.dip2px(context, 50f));
        popupWindow.setAnchorView(view);
    }

    /**
     * Builds a new one-item menu on every call, labeled with the cached translate string.
     */
    private List<TranslateMenuAdapter.MenuItem> createTranslateMenu() {
        List<TranslateMenuAdapter.MenuItem> menuItemList = new ArrayList<>();
        TranslateMenuAdapter.MenuItem item = new TranslateMenuAdapter.MenuItem();
        item.text = translateText;
        menuItemList.add(item);
        return menuItemList;
    }

    /**
     * Receives the tapped avatar view and its adapter position, which can be −1 if the row has
     * already left the adapter.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }
}
