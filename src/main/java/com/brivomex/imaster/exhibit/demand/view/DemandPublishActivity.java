/*
 * Lets a visitor or an exhibitor write a demand message with text, images or one video, and
 * publish it through a DemandPublishPresenter. Launch data arrives either as a serialized
 * DemandModel, which visitors must have, or as tag and exhibitor lists for exhibitors.
 * fillFromModel copies that data into fields, which the views, the grid adapter and the submit
 * path then share. Picked images are compressed on a worker thread; a picked video gets a
 * compressed cover frame that is uploaded at once, and the grid is refreshed through the handler
 * on the main thread. Submitting checks the content, then uploads the video or the images and
 * publishes the returned URLs, or publishes the text alone; editing receivers packs the draft back
 * into a DemandModel and returns it to the caller.
 */
package com.brivomex.imaster.exhibit.demand.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.listener.OnDialogItemClickListener;
import com.brivomex.imaster.baselib.request.RequestParams;
import com.brivomex.imaster.baselib.toolbar.RightIconInfo;
import com.brivomex.imaster.baselib.utils.ClickUtil;
import com.brivomex.imaster.baselib.utils.BitmapUtils;
import com.brivomex.imaster.baselib.utils.FileUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.NetworkUtils;
import com.brivomex.imaster.baselib.utils.PermissionHelper;
import com.brivomex.imaster.baselib.utils.LocaleUtils;
import com.brivomex.imaster.baselib.utils.ThreadUtils;
import com.brivomex.imaster.baselib.widget.DialogHelper;
import com.brivomex.imaster.exhibit.base.ApiService;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.demand.adapter.FragmentTabPagerAdapter;
import com.brivomex.imaster.exhibit.demand.adapter.ImageGridAdapter;
import com.brivomex.imaster.exhibit.demand.model.DemandModel;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.model.request.PublishDemandV2Actor;
import com.brivomex.imaster.exhibit.model.request.TagData;
import com.brivomex.imaster.exhibit.model.response.DemandMessageTypeData;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.prefs.PreferenceUtils;
import com.brivomex.imaster.exhibit.publish.DemandPublishPresenter;
import com.brivomex.imaster.exhibit.publish.DemandPublishView;
import com.brivomex.imaster.exhibit.publish.impl.DemandPublishPresenterImpl;
import com.brivomex.imaster.exhibit.utils.GlideImageLoader;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.broadcast.AppBroadcastHelper;
import com.brivomex.imaster.exhibit.widget.AutoHeightViewPager;
import com.brivomex.imaster.exhibit.widget.MultiLineRadioGroup;
import com.brivomex.imaster.moblib.util.DensityUtil;
import com.brivomex.video.video.VideoPlayerActivity;
import com.liu.languagelib.LanguageUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.zhy.autolayout.AutoLinearLayout;

import lib.media.video.compress.CompressCallback;
import lib.media.video.compress.VideoCompressor;
import lib.media.video.picker.VideoPicker;
import lib.media.video.upload.UploadCallback;
import lib.media.video.upload.VideoUploadManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import top.zibin.luban.Luban;

public class DemandPublishActivity extends EFBaseActivity implements DemandPublishView, MultiLineRadioGroup.OnCheckedChangedListener {

    @BindView(R.id.rg_msgtype)
    MultiLineRadioGroup rgMsgtype;
    @BindView(R.id.gridview)
    RecyclerView mGridPics;
    @BindView(R.id.ll_publish_message_type_root)
    AutoLinearLayout mLinearMessageTypeRoot;
    @BindView(R.id.ll_root_view)
    AutoLinearLayout mRootView;
    private DemandModel demandModel;
    /**
     * Filled by onMessageTypesLoaded in the same order as the radio buttons are added, so a group
     * index maps straight to an entry here.
     */
    List<DemandMessageTypeData> demandTypes;
    /**
     * Read once in onCreate; most helpers branch on it between visitor and exhibitor behaviour.
     */
    private Boolean isAudience;  //是否是观众
    @BindView(R.id.et_selected_object)
    EditText et_selected_object;
    @BindView(R.id.tv_select_count)
    TextView tvSelectCount;
    @BindView(R.id.et_message_content)
    EditText mEditContent;//编辑框

    @BindView(R.id.tv_show_tips)
    TextView tv_show_tips;

    private String receiverName;
    private String receiverId;
    /**
     * Exhibitor launch only: read from the "dataTags" extra and shown as the selected-receiver
     * text; it is not set for visitors.
     */
    ArrayList<TagData> tagList;
    /**
     * Exhibitor launch only, read from "dataTagsNew" and passed unchanged to publishActorDemand.
     */
    ArrayList<FilterExhibitorData> filterExhibitors;
    private int selectedMediaType = -1;//-1: 未选择, 0: 图片, 1:视频
    private ArrayList<ImageItem> selectedImages = new ArrayList<>();//保存所有的图片本地的地址
    private ArrayList<String> selectedVideos;
    /**
     * For image posts it stays index-aligned with selectedImages, because the delete handler
     * removes the same position from both lists.
     */
    private ArrayList<File> imageFiles = new ArrayList<>();//压缩后的图片
    private String videoPath;//录像地址
    /**
     * Written by the success callback of uploadImage and read by the success callback of
     * uploadVideo, so it holds whatever cover URL has arrived by the time the video upload
     * finishes.
     */
    private String uploadedUrl;//视频封面图地址

    private String content;
    private String messageTitle;
    private StringBuilder contentBuilder;
    private List<FilterExhibitorData> selectedFilters;
    private List<String> actorNames = new ArrayList<>();
    /**
     * Visitor receiver names: each filter's tagNames text with the square brackets removed,
     * followed by every actor name; refreshSelectedView counts and lists them.
     */
    private List<String> tagNames = new ArrayList<>();
    /**
     * Paired with actorNames by index when publishDemand builds the actor list.
     */
    private List<String> actorIds = new ArrayList<>();

    private DemandPublishPresenter presenter;
    private ImageGridAdapter imageAdapter;
    private int imageSpacing;

    @BindView(R.id.ll_Fragment)
    AutoLinearLayout ll_Fragment;

    @BindString(R.string.publish_demand_title)
    String mDemandTitle;

    @BindString(R.string.publish_demand_confirm)
    String mConfirm;

    @BindString(R.string.publish_demand_exhibitor_select_label)
    String mExhibitorSelectLabel;

    @BindString(R.string.publish_demand_visitor_num_label)
    String mStrVisitorLabel;

    @BindString(com.lzy.imagepicker.R.string.base_dialog_picture)
    String mDialogPicture;

    @BindString(com.lzy.imagepicker.R.string.base_dialog_video)
    String mDialogVideo;

    @BindString(R.string.publish_demand_success_verify_auto)
    String mPublishSuccessByAuto; //需求无需审核

    @BindString(R.string.publish_demand_success_verify_manual)
    String mPublishSuccessByManual;//需求需要审核

    @BindString(R.string.toast_upload_fail)
    String mStrTipImgUploadFailed;

    @BindString(R.string.toast_upload_failed)
    String mTipUploadFail;

    @BindString(com.lzy.imagepicker.R.string.base_dialog_compressing)
    String mTipCompressing;

    @BindString(R.string.publish_demand_tip_exhibitor_empty)
    String mStrTipChooseTargetReceiver;

    @BindString(R.string.publish_demand_label_receiver_num)
    String mLabelReceiver;

    @BindString(R.string.publish_demand_tip_content_include_phone_number)
    String mStrTipContentIncludePhoneNumber;

    /**
     * Filled in initTabs with the template fragment first, matching the order of the tab titles.
     */
    List<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.vp_content)
    AutoHeightViewPager viewPager;//内容

    @BindView(R.id.xtab_content)
    XTabLayout tabLayout;//选项卡

    /**
     * Title of the selected content tab. checkInput and publishDemand compare it with the
     * userTemplate string to choose between the two fragments. It stays empty unless initTabs sets
     * it or a tab is selected.
     */
    private String currentTab = "";

    /**
     * Added to the pager in initTabs; checkInput reads its content directly when the template tab
     * is current.
     */
    private TemplateFragment templateFragment = new TemplateFragment();

    private CustomizeFragment customizeFragment = new CustomizeFragment();


    Unbinder unbinder;

    /**
     * Makes the root layout focusable in touch mode first, because requestFocusFromTouch can only
     * give focus to a view that accepts it; focus then sits on the root rather than on an input
     * field.
     */
    private void initRootFocus() {
        mRootView.setClickable(true);
        mRootView.setFocusable(true);
        mRootView.setFocusableInTouchMode(true);
        mRootView.requestFocusFromTouch();
    }

    /**
     * Prepares and uploads only the cover frame; the video file itself is sent later, when submit
     * calls uploadVideo. Glide decodes a bitmap from the video path, and a worker thread saves it,
     * compresses it with Luban and sends it through uploadImage. The grid then switches to a
     * single cover item in video mode. Nothing happens when videoPath is null.
     */
    private void compressAndUploadVideo() {
        if (videoPath != null) {
            LogUtils.d("video path: " + videoPath);
            Glide.with(getApplicationContext()).load(videoPath)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // Saving and Luban compression touch the disk, so they run on the
                            // shared executor instead of in the Glide callback.
                            ThreadUtils.getInstance().getExecutor().execute(new Runnable() {
                                @Override
                                public void run() {
                                    String imgCoverSrc = BitmapUtils.saveBitmap(resource);
                                    LogUtils.d("图片缩略图原始：" + imgCoverSrc);
                                    String imgCompressSrc = "";
                                    try {
                                        Luban.Builder builder = Luban.with(DemandPublishActivity.this);
                                        builder.load(imgCoverSrc);
                                        List<File> files = builder.get();
                                        // If Luban returns no files or throws, imgCompressSrc
                                        // stays empty: nothing is uploaded, and the cover item
                                        // below is still added with an empty path.
                                        if (!CollectionUtils.isEmpty(files)) {
                                            imgCompressSrc = files.get(0).getAbsolutePath();
                                            LogUtils.d("图片缩略图压缩：" + imgCompressSrc);
                                            uploadImage(imgCompressSrc);
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    //显示视频封面图
                                    ImageItem item = new ImageItem();
                                    item.path = imgCompressSrc;
                                    // The grid's list and mode change on the main thread, where
                                    // the adapter reads them.
                                    runOnUiThread(() -> {
                                        // Clearing first makes a video post show exactly one grid
                                        // item, the cover, in place of anything listed before.
                                        selectedImages.clear();
                                        selectedImages.add(item);//封面

                                        selectedMediaType = 1;//视频
                                        imageAdapter.setMode(selectedMediaType);
                                        // The message content is not read; any message makes the
                                        // handler push selectedImages to the adapter.
                                        handler.sendEmptyMessage(1);
                                    });
                                }
                            });
                        }
                    });

        }

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (imageAdapter != null) {
                imageAdapter.setImages(selectedImages);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAudience = UserHelper.getInstance().isAudience();
        setContentView(R.layout.activity_demand_exhibiter_publish);

        unbinder = ButterKnife.bind(this);
        //完成数据引用的转换
        obtainIntent();
        initView();

        initImageGrid();

        setListeners();
        presenter.loadMessageTypes();
    }

    @Override
    public void onMessageTypesLoaded(List<DemandMessageTypeData> types) {
        demandTypes = types;
        for (DemandMessageTypeData type : types) {
            RadioButton button = new RadioButton(this);
            button.setText(type.getName());
            rgMsgtype.addView(button);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (handler != null) {
            // Drops queued refresh messages so none reaches the adapter after the views are
            // unbound.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 检查输入
     */
    private boolean checkInput() {
        // Each failed check shows a toast and returns false; on success the text is stored in
        // content for publishDemand. The network is checked first, so an offline user sees only
        // that toast.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            String noNetwork = getResources().getString(R.string.toast_nouse);
            showToast(noNetwork);
            return false;
        }

        if (isAudience) {
            // For visitors the editor is hidden while the tab pages are shown, so content comes
            // from a fragment. It is the template fragment when currentTab equals the userTemplate
            // title, and the custom fragment otherwise, including when currentTab is still empty.
            if (mEditContent.getVisibility() != View.VISIBLE) {
                content = currentTab.equals(getString(R.string.userTemplate)) ? templateFragment.getContentInfo() : customizeFragment.getContentInfo();
            } else {
                content = mEditContent.getText().toString();
            }
        } else {
            content = mEditContent.getText().toString();
        }

        if (LocaleUtils.isEmpty(content)) {
            String strHintContentWarning = getResources().getString(R.string.publish_demand_content_hint);
            showToast(strHintContentWarning);
            return false;
        } else if (content.indexOf("tips:") != -1) {
            showToast(content.substring(content.indexOf(":") + 1, content.length()));
            return false;
        }

        return true;
    }

    private void initImageGrid() {
        // A 10dp gap between grid cells, converted to pixels for GridSpacingItemDecoration.
        imageSpacing = DensityUtil.dip2px(this, 10.0F);
        // Created here, inside initImageGrid, so it exists before setListeners and
        // loadMessageTypes run in onCreate.
        presenter = new DemandPublishPresenterImpl(this);

        // Fills the receiver line from launch data that obtainIntent has already loaded.
        refreshSelectedView();
        // The adapter gets selectedImages at construction; later changes are pushed to it through
        // setImages.
        imageAdapter = new ImageGridAdapter(this, selectedImages);
        mGridPics.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mGridPics.addItemDecoration(new GridSpacingItemDecoration(3, imageSpacing, false));
        mGridPics.setAdapter(imageAdapter);
        // Uses the mode restored from a DemandModel, or -1 on a fresh start.
        imageAdapter.setMode(selectedMediaType);
        initRootFocus();

        if (!isAudience) {
            // Exhibitors get any content carried in the launch model put back into the editor;
            // refreshSelectedView already did this for visitors.
            mEditContent.setText(content);
            StringBuilder builder = new StringBuilder();
            int size = tagList.size();
            for (int i = 0; i < size; ++i) {
                builder.append(tagList.get(i).getTagId());
                if (i < size - 1) {
                    builder.append(",");
                }
            }
        }
    }

    private void setListeners() {
        // Wires the message-type group to onItemChecked, then routes grid taps. The delete button
        // removes an entry; any other action adds media or, in video mode, plays the picked video.
        // Both branches also depend on VideoPicker.check() through hasCameraPermission.
        rgMsgtype.setOnCheckChangedListener(this);

        imageAdapter.setActionListener(new ImageGridAdapter.OnImageActionListener() {
            @Override
            public void onImageAction(int action, final int position) {
                if (action != R.id.iv_add_image) {
                    // When check() is false, a delete drops the position from both lists.
                    // Otherwise imageFiles is changed only in image mode, and deleting the video
                    // cover resets the mode to unselected so the add path can offer the
                    // picture-or-video choice again. Both branches clear videoPath and
                    // uploadedUrl, so submit stops treating the post as a video.
                    if (action == R.id.iv_del_image) {
                        try {
                            if (!hasCameraPermission()) {
                                selectedImages.remove(position);
                                imageFiles.remove(position);
                                videoPath = "";
                                uploadedUrl = "";
                                imageAdapter.setImages(selectedImages);
                            } else {
                                selectedImages.remove(position);
                                if (selectedMediaType == 0) {//图片类型
                                    imageFiles.remove(position);
                                } else {
                                    selectedMediaType = -1;//恢复为未选择类型
                                    imageAdapter.setMode(selectedMediaType);
                                }

                                videoPath = "";
                                uploadedUrl = "";
                                imageAdapter.setImages(selectedImages);
                            }
                        } catch (Exception e) {
                            // Exceptions from the removals are printed and the tap ends here.
                            e.printStackTrace();
                        }
                    }
                } else {
                    // When check() is false, every add tap goes to pickImageAt, so only images can
                    // be added.
                    if (!hasCameraPermission()) {
                        //添加
                        pickImageAt(position);
                    } else {
                        // In video mode with a cover shown, the tap plays the video at videoPath
                        // instead of picking. With compressed images already held, it picks more
                        // images. With nothing chosen yet, a dialog asks for picture or video and
                        // sets selectedMediaType before the picker opens.
                        if (selectedMediaType == 1 && !CollectionUtils.isEmpty(selectedImages)) {//视频
                            VideoPlayerActivity.start(DemandPublishActivity.this, videoPath);
                        } else {//图片
                            if (!CollectionUtils.isEmpty(imageFiles)) {
                                pickImageAt(position);
                            } else {
                                DialogHelper.showChoiceDialog(DemandPublishActivity.this, mDialogPicture, mDialogVideo, new OnDialogItemClickListener() {
                                    @Override
                                    public void onItemClick(Dialog dialog, String text) {
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                        if (TextUtils.equals(mDialogPicture, text)) {
                                            selectedMediaType = 0;//图片
                                            pickImageAt(position);
                                        } else if (TextUtils.equals(mDialogVideo, text)) {
                                            selectedMediaType = 1;//视频
                                            // Video mode is set before the picker opens; the
                                            // chosen file is handled by the request-code-188
                                            // branch of onActivityResult, which reads it through
                                            // VideoPicker.
                                            VideoPicker.startVideoPicker(DemandPublishActivity.this, 52428800L);
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });
    }

    //初始化Fragment
    private void initTabs() {

        // The template and custom tabs are shown, and the editor hidden, only for visitors whose
        // language type is 1. currentTab then starts on the template title, so checkInput reads
        // the template fragment until another tab is picked. In every other case the pager is
        // still built but stays hidden, and the editor is used.
        if (isAudience && LanguageUtils.getLanguageType(DemandPublishActivity.this) == 1) {
            ll_Fragment.setVisibility(View.VISIBLE);
            mEditContent.setVisibility(View.GONE);
            currentTab = getString(R.string.userTemplate);
        } else {
            ll_Fragment.setVisibility(View.GONE);
            mEditContent.setVisibility(View.VISIBLE);
        }
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.userTemplate));
        titles.add(getString(R.string.userCustomize));

        fragments.add(templateFragment);
        fragments.add(customizeFragment);

        FragmentTabPagerAdapter pagerAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // Keeping as many offscreen pages as the adapter holds keeps both fragments alive, so
        // checkInput can read either one after the user switches tabs.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Tab texts are the titles added above, so this value equals
                // getString(R.string.userTemplate) exactly when the template tab is chosen.
                currentTab = tab.getText().toString();
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //当切换页面时，设置新的高度
                viewPager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private boolean hasCameraPermission() {
        return VideoPicker.check();
    }

    private void submit() {
        // Rapid repeat taps are ignored by ClickUtil.
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (checkInput()) {
            // After checkInput passes, a progress dialog opens and the post type depends on what
            // is held. A non-empty videoPath means a video post, otherwise any compressed images
            // mean an image post, and otherwise the post is text. The upload and publish callbacks
            // close the dialog; this method does not.
            startProgressDialog(getResources().getString(R.string.dialog_submit));
            if (!TextUtils.isEmpty(videoPath)) {//视频类型
                submitMedia(videoPath, uploadedUrl);
            } else if (!CollectionUtils.isEmpty(imageFiles)) {//图片类型
                uploadImages(imageFiles);
            } else {//纯文本
                publishDemand("", "", "", "text");
            }
        }
    }

    private void fillFromModel() {
        // Copies a DemandModel into the fields. The lists are assigned, not copied, so the
        // activity and the model share them afterwards. obtainIntent and onRestoreInstanceState
        // both call it; a null model leaves every field as it was.
        if (demandModel == null) {
            return;
        }

        if (isAudience) {
            /**用户的数据*/
            actorNames = demandModel.actorNames;
            actorIds = demandModel.actorIds;
            selectedFilters = demandModel.selectedFilters;
            for (int i = 0; i < demandModel.selectedFilters.size(); i++) {
                // Strips the brackets from the text form of each filter's tag names: text printed
                // as "[A, B]" is stored as "A, B".
                String tagNames = demandModel.selectedFilters.get(i).tagNames.toString().trim();
                String substring = tagNames.replace("[", "").replace("]", "");
                this.tagNames.add(substring);
            }
            // the chosen exhibitors are receivers too
            this.tagNames.addAll(actorNames);
        }

        /**通用数据*/
        content = demandModel.content;
        // This receiver is overwritten whenever a message-type button is checked or unchecked.
        receiverId = demandModel.receiverId;
        receiverName = demandModel.receiverName;

        // These casts throw ClassCastException if the model holds a list type other than
        // ArrayList.
        selectedImages = (ArrayList<ImageItem>) demandModel.selectedImages;
        selectedVideos = (ArrayList<String>) demandModel.selectedVideos;
        imageFiles = (ArrayList<File>) demandModel.imageFiles;
        videoPath = demandModel.videoPath;
        uploadedUrl = demandModel.uploadedUrl;

        contentBuilder = demandModel.contentBuilder;

        // Restores the media mode together with the lists, so the grid and submit see the same
        // post type as before.
        selectedMediaType = demandModel.selectedMediaType;
    }

    private void refreshSelectedView() {
        // For visitors this fills the receiver line, a receiver counter and the editor text. The
        // counter's number is bold and 1.17 times larger: with the label "Receivers: " and 3 names
        // the text reads "Receivers: 3", and both spans cover only "3". With no names the line
        // falls back to the select prompt and the count shows 0.
        if (isAudience) {
            int selectedCount = 0;
            if (tagNames != null && tagNames.size() > 0) {
                showActorList(tagNames);
                selectedCount = tagNames.size();
            } else {
                et_selected_object.setText(mExhibitorSelectLabel);
            }
            String numLabel = mStrVisitorLabel + selectedCount;
            SpannableString span = new SpannableString(numLabel);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD); //加粗
            RelativeSizeSpan spanSize = new RelativeSizeSpan(1.17f); //字号
            span.setSpan(styleSpan, mStrVisitorLabel.length(), numLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(spanSize, mStrVisitorLabel.length(), numLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSelectCount.setText(span);

            mEditContent.setText(content);
        } else {
            // Exhibitors see their launch tags, or the select prompt when there are none.
            if (tagList != null && tagList.size() > 0) {
                showTagList(this.tagList);
            } else {
                et_selected_object.setText(mExhibitorSelectLabel);
            }

        }
    }

    private void openImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(false);
        // The picker limit is what remains of nine: with 4 images already listed, the user can
        // pick 5 more.
        if (CollectionUtils.isEmpty(selectedImages)) {
            imagePicker.setSelectLimit(9);
        } else {
            imagePicker.setSelectLimit(9 - selectedImages.size());
        }
        imagePicker.setMultiMode(true);
        imagePicker.setCrop(false);
        imagePicker.setFocusHeight(800);
        imagePicker.setFocusWidth(800);
        imagePicker.setOutPutX(158);
        imagePicker.setOutPutY(158);
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Request code 100 ties the result to the image branch of onActivityResult.
        startActivityForResult(intent, 100);
    }

    private void onPublishFailedToast() {
        showToast(mStrTipImgUploadFailed);
    }

    private void initView() {
        // The back arrow finishes the screen, and the confirm action added below runs submit.
        initToolbar(com.hyphenate.easeui.R.drawable.back, mDemandTitle, true)
                .setNavigationOnClickListener(v -> finish());
        setSubTitleEnable(true);

        RightIconInfo rightIconInfo = new RightIconInfo();
        rightIconInfo.setText(mConfirm);
        rightIconInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        addRightIcon(rightIconInfo);

        // Picks the tip text by role; initTabs runs last because it switches the editor's
        // visibility, which must already be bound.
        tv_show_tips.setText(!isAudience ? getString(R.string.tips_show_publish_visitor_label) : getString(R.string.tips_show_publish_exhibitor_circle));

        initTabs();
    }

    private void obtainIntent() {
        // The model is loaded before the role check, so visitor fields are filled before any view
        // uses them. A visitor without a model closes the screen. Exhibitors also read the tag
        // lists that start puts in under "dataTags" and "dataTagsNew".
        demandModel = (DemandModel) getIntent().getSerializableExtra("demandModel");
        fillFromModel();

        if (isAudience) {//观众身份
            if (demandModel == null) {
                finish();
                return;
            }
            LogUtils.d("发布: " + demandModel.toString());
        } else {
            tagList = getIntent().getParcelableArrayListExtra("dataTags");
            filterExhibitors = getIntent().getParcelableArrayListExtra("dataTagsNew");
        }
    }

    private String buildRemoteFileName(String origin) {
        // Joins the stored prefix, the current time in milliseconds and the source extension. With
        // prefix "AB", time 123 and a FileUtils extension of "mp4", the name is "AB123.mp4"; an
        // empty or null prefix is left out.
        String companyCode = PreferenceUtils.getPrefix(DemandPublishActivity.this);
        String paddedName = TextUtils.isEmpty(companyCode) ? "" : companyCode;
        return paddedName + System.currentTimeMillis() + "." + FileUtils.getFileExtension(origin);
    }

    private void uploadImage(String imgPath) {
        // Sends one file, here the video cover, as a multipart upload and stores the returned
        // message in uploadedUrl. An empty path or a missing file returns without a request. A
        // transport failure shows a toast and closes the progress dialog; an unsuccessful response
        // closes the dialog without a toast.
        if (TextUtils.isEmpty(imgPath))
            return;
        File image = new File(imgPath);
        if (!image.exists()) {
            return;
        }
        RequestParams params = RequestParams.create();
        params.put("ProjectType", "app");
        params.put("Project", "sial");
        params.put("ExhID", UserHelper.getInstance().getExhibitionId());
        params.put("PicType", "msg");
        final Map map = params.build();

        // create RequestBody instance from file
        RequestBody req = RequestBody.create(MediaType.parse("multipart/form-data"), image);
        // Used as a part name, the key's quotes end the name and add a filename field that carries
        // the file's name.
        map.put("AttachmentKey\"; filename=\"" + image.getName(), req);
        Call<ImageUploadEntity> uploadCall = ApiService.getInstance().uploadImage(map);
        uploadCall.enqueue(new Callback<ImageUploadEntity>() {
            @Override
            public void onFailure(Call<ImageUploadEntity> call, Throwable t) {
                t.printStackTrace();
                onPublishFailedToast();
                stopProgressDialog();
            }

            @Override
            public void onResponse(Call<ImageUploadEntity> call, Response<ImageUploadEntity> response) {
                ImageUploadEntity entity = response.body();
                if (entity != null && entity.isSuccess()) {
                    // On success the message text is kept as the cover URL for the later video
                    // publish.
                    uploadedUrl = entity.getMessage();
                } else {
                    stopProgressDialog();
                }
            }
        });
    }

    private void uploadVideo(final String videoSrc) {
        // Uploads the video under a generated remote name. Failure and success are passed to the
        // UI thread before they touch the dialog or publish. Success publishes a "video" message
        // with the returned URL and the cover URL held in uploadedUrl.
        String remoteFileName = buildRemoteFileName(videoSrc);
        VideoUploadManager.getInstance().upload(remoteFileName, videoSrc, new UploadCallback() {
            @Override
            public void onFailure(String errorCode, String msg) {
                LogUtils.e("code: " + errorCode + ",message: " + msg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopProgressDialog();
                        showToast(mTipUploadFail);
                        //post message failed
                    }
                });
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {
                // Whole percent of the upload, e.g. 512 of 2048 gives 25; it is only logged.
                int progress = (int) (currentSize * 1.0f / totalSize * 100.0f);
                LogUtils.d("上传百分比: " + progress);
            }

            @Override
            public void onSuccess(final String url) {
                LogUtils.d("上传成功地址： " + url);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        publishDemand("", url, uploadedUrl, "video");
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles two results: request 100 brings picked images, request 188 a picked video.
        if (requestCode == 100) {
            if (data != null) {
                final ArrayList<ImageItem> itemList = (ArrayList<ImageItem>) data.getSerializableExtra(
                        ImagePicker.EXTRA_RESULT_ITEMS);
                if (itemList != null) {
                    if (itemList.size() > 0) {
                        ThreadUtils.getInstance().getExecutor().execute(new Runnable() {
                            @Override
                            public void run() {
                                // Items whose item.size is above 102400 go through Luban, and
                                // smaller ones are used as they are. Each item is posted to the
                                // main thread on its own, in selection order, and adds one preview
                                // together with its file or files. A fresh contentBuilder replaces
                                // the old one for each result.
                                int total = itemList.size();
                                contentBuilder = new StringBuilder();
                                for (int i = 0; i < total; ++i) {
                                    ImageItem item = itemList.get(i);
                                    File src = new File(item.path);
                                    try {
                                        if (item.size > 102400L) {

                                            Luban.Builder builder = Luban.with(DemandPublishActivity.this);
                                            builder.load(src);
                                            List<File> files = builder.get();
                                            // imageFiles gets every file Luban returns for this
                                            // item; with one file per item, the two lists stay
                                            // index-aligned.
                                            if (files != null) {
                                                // This runs on a worker thread, so the lists, the
                                                // mode and the grid refresh are handed to the main
                                                // thread, where the adapter reads them.
                                                runOnUiThread(() -> {
                                                    imageFiles.addAll(files);
                                                    selectedImages.add(item);
                                                    selectedMediaType = 0;//图片
                                                    imageAdapter.setMode(selectedMediaType);
                                                    handler.sendEmptyMessage(1);
                                                });
                                            }
                                        } else {
                                            runOnUiThread(() -> {
                                                imageFiles.add(src);
                                                selectedImages.add(item);

                                                selectedMediaType = 0;//图片
                                                imageAdapter.setMode(selectedMediaType);
                                                handler.sendEmptyMessage(1);
                                            });
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                }
            }
        } else if (requestCode == 188) {
            // The picked path replaces videoPath at once, before any compression.
            videoPath = VideoPicker.getVideoPath(data);
            if (videoPath != null) {
                long videoSize = VideoPicker.getVideoSize(data);
                LogUtils.d("video size: " + videoSize);
                // Videos whose reported size is above 10485760 are first compressed into
                // LocalHelper.getPostVideoPath(); smaller ones go straight to the cover step.
                if (videoSize > 10485760L) {
                    VideoCompressor.compress(this, videoPath, LocalHelper.getPostVideoPath(), new CompressCallback() {
                        @Override
                        public void onStart() {
                            startProgressDialog(mTipCompressing);
                        }

                        @Override
                        public void onFinish(String outputFile) {
                            stopProgressDialog();
                            // An empty output keeps the uncompressed path, so the cover and the
                            // later upload use the original file.
                            if (!TextUtils.isEmpty(outputFile)) {
                                videoPath = outputFile;
                            }
                            compressAndUploadVideo();
                        }
                    });
                } else {
                    compressAndUploadVideo();
                }
            }
        }
    }

    @OnClick(R.id.ll_edit_receivers)
    public void onEditReceivers(View view) {
        DemandModel demandModel = new DemandModel();
        demandModel.receiverName = receiverName;
        demandModel.receiverId = receiverId;
        demandModel.content = mEditContent.getText().toString();

        demandModel.contentBuilder = contentBuilder;

        demandModel.selectedImages = selectedImages;
        demandModel.selectedVideos = selectedVideos;

        demandModel.imageFiles = imageFiles;
        demandModel.videoPath = videoPath;
        demandModel.uploadedUrl = uploadedUrl;
        demandModel.selectedMediaType = selectedMediaType;

        // Actor data is included only for visitors, which matches what fillFromModel reads back.
        if (isAudience) {
            demandModel.actorIds = actorIds;
            demandModel.actorNames = actorNames;
            demandModel.selectedFilters = selectedFilters;
        }

        Intent intent = getIntent();
        intent.putExtra("demandModel", demandModel);
        setResult(120, intent);
        this.finish();
    }

    @Override
    public void onItemChecked(MultiLineRadioGroup group, int index, boolean isChecked) {
        if (isChecked) {
            receiverId = demandTypes.get(index).getId();
            receiverName = demandTypes.get(index).getName();
        } else {
            receiverName = "";
            receiverId = "";
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Reloads the model saved under "data" and copies it into the fields through
        // fillFromModel.
        if (savedInstanceState != null && savedInstanceState.getSerializable("data") != null) {
            demandModel = (DemandModel) savedInstanceState.getSerializable("data");
            fillFromModel();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the model received at start, with the content and media picked since then (its
        // lists are the ones the screen fills).
        if (demandModel != null) {
            demandModel.content = mEditContent.getText().toString();
            demandModel.videoPath = videoPath;
            demandModel.uploadedUrl = uploadedUrl;
            demandModel.selectedMediaType = selectedMediaType;
        }
        // A null model is stored as null, and onRestoreInstanceState then skips the restore.
        outState.putSerializable("data", demandModel);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPublishSuccess() {
        stopProgressDialog();
        showToast(mPublishSuccessByManual);
        AppBroadcastHelper.getInstance().sendBroadcast(this, "com.exhibitor.circle.update");
        setResult(101);
        finish();
    }

    @Override
    public void onPublishFailed(String msg) {
        // Leaves the draft and the media in place, so the user can submit again.
        showToast(msg);
        stopProgressDialog();
    }

    private void pickImageAt(final int position) {
        // Only a tap on the last grid position opens the picker, and only after the CAMERA request
        // (code 200) is granted. Any other position, or a denial, does nothing.
        if (position == imageAdapter.getItemCount() - 1) {
            PermissionHelper.requestPermissions(this, 200,
                    new String[]{Manifest.permission.CAMERA}, new PermissionHelper.PermissionCallback() {
                        @Override
                        public void onPermissionGranted() {
                            openImagePicker();
                        }

                        @Override
                        public void onPermissionDenied() {

                        }
                    });
        }
    }

    private void uploadImages(List<File> compressedFiles) {
        // Sends every compressed file in one multipart request with the same form fields as
        // uploadImage, then publishes an "image" message using the URL in the response message. An
        // empty list only closes the dialog.
        if (CollectionUtils.isEmpty(compressedFiles)) {
            stopProgressDialog();
            return;
        }

        RequestParams params = RequestParams.create();
        params.put("ProjectType", "app");
        params.put("Project", "sial");
        params.put("ExhID", UserHelper.getInstance().getExhibitionId());
        params.put("PicType", "msg");
        Map map = params.build();
        for (File file : compressedFiles) {
            LogUtils.d("kato", "图片 压缩后的路径: " + file.getName()+","+file.getAbsolutePath());
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Entries are keyed by file name, so of two files with the same name only the later
            // one stays in the map.
            map.put("AttachmentKey\"; filename=\"" + file.getName(), body);
        }
        ApiService.getInstance().uploadImage(map).enqueue(new Callback<ImageUploadEntity>() {
            @Override
            public void onResponse(Call<ImageUploadEntity> call, Response<ImageUploadEntity> response) {
                ImageUploadEntity result = response.body();
                if (result != null && result.isSuccess()) {
                    String url = result.getMessage();
                    publishDemand("", "", url, "image");
                } else {
                    onPublishFailedToast();
                    stopProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<ImageUploadEntity> call, Throwable t) {
                t.printStackTrace();
                onPublishFailedToast();
                stopProgressDialog();
            }
        });
    }

    private void showTagList(List<TagData> chosenTags) {
        // Each tag name is followed by "、", and showSelectedText then drops the last character, so
        // "A、B、" becomes "A、B".
        if (chosenTags == null || chosenTags.size() <= 0) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < chosenTags.size(); ++i) {
            builder.append(chosenTags.get(i).getTagName()).append("、");
        }
        showSelectedText(builder);
    }

    private void showActorList(List chosenTags) {
        // Same join as showTagList, over plain values. Empty lists return early, which matters
        // because showSelectedText would call substring(0, -1) on an empty builder.
        if (chosenTags == null || chosenTags.size() <= 0) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < chosenTags.size(); ++i) {
            builder.append(chosenTags.get(i)).append("、");
        }
        showSelectedText(builder);
    }

    private void showSelectedText(StringBuilder tags) {
        // The label keeps its normal colour; the joined names after it get title_sub_color.
        String labelSelectedTags = mExhibitorSelectLabel + tags.toString().substring(0, tags.length() - 1);
        SpannableString span = new SpannableString(labelSelectedTags);
        span.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(App.getAppContext(), R.color.title_sub_color)),
                mExhibitorSelectLabel.length(),
                labelSelectedTags.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        et_selected_object.setText(span);
    }


    /**
     * Launches with request code 130 and the extras that obtainIntent reads. Visitor callers must
     * pass a model, or the screen closes at once.
     */
    public static void start(Activity activity, ArrayList<TagData> tagList, ArrayList<FilterExhibitorData> filterExhibitors, DemandModel model) {
        Intent intent = new Intent(activity, DemandPublishActivity.class);
        intent.putParcelableArrayListExtra("dataTags", tagList);
        intent.putParcelableArrayListExtra("dataTagsNew", filterExhibitors);
        intent.putExtra("demandModel", model);
        activity.startActivityForResult(intent, 130);
    }

    private void publishDemand(String text, String videoUrl, String imgUrl, String messageType) {
        // Hands the post to the presenter by role. Visitors send "VISITOR", actor entries,
        // selectedFilters and whether the template tab is current; exhibitors send "ACTOR" with
        // filterExhibitors. content is the text that checkInput stored.
        if (!TextUtils.isEmpty(text)) {
            messageTitle = text;
        }
        if (isAudience) {
            List<PublishDemandV2Actor> actors = new ArrayList<>();
            // Each position of actorIds also indexes actorNames, so actorNames needs at least as
            // many entries.
            int size = actorIds.size();
            for (int i = 0; i < size; i++) {
                PublishDemandV2Actor actor = new PublishDemandV2Actor();
                actor.setId(actorIds.get(i));
                actor.setAtrName(actorNames.get(i));
                actors.add(actor);
            }
            presenter.publishVisitorDemand(UserHelper.getInstance().getExhibitionId(), "", receiverId, content, "VISITOR", messageTitle, actors, videoUrl, imgUrl, messageType, selectedFilters, currentTab.equals(getString(R.string.userTemplate)));
        } else {
            presenter.publishActorDemand(UserHelper.getInstance().getExhibitionId(), "", receiverId, content, "ACTOR", messageTitle, filterExhibitors, videoUrl, imgUrl, messageType);
        }
    }

    private void submitMedia(String url, String cover) {
        // An empty path falls back to a text publish; otherwise the video upload runs, and
        // publishing happens in its success callback.
        if (TextUtils.isEmpty(url)) {
            publishDemand("", "", "", "text");
            return;
        }
        uploadVideo(url);
    }
}
