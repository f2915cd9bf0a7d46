/*
 * Builds a form for creating or editing a product from the server-supplied product config, fills
 * it from a product passed in the intent when editing, and submits the collected values as JSON
 * through the presenter. onCreate reads the intent product before building the form, because each
 * form view is seeded from product and productFields, and every built view is kept in dynamicViews
 * in config order. Picked icon and long images are compressed and uploaded through the presenter,
 * and onImageUploaded routes each returned URL back by its upload tag; a picked video gets a
 * preview image uploaded the same way. On submit the form is validated into JSON first; with a
 * local video path the video is uploaded, then the JSON is rebuilt with the returned URL and sent.
 * The presenter answers through onSubmitSuccess or onSubmitError, and success broadcasts an update
 * and closes the page.
 */
package com.brivomex.imaster.exhibit.mine.manageexhibit.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.utils.BeanMapUtils;
import com.brivomex.imaster.baselib.utils.ClickUtil;
import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.utils.ThreadUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.config.ConfigHolder;
import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.filter.view.FilterV2Activity;
import com.brivomex.imaster.exhibit.kotlin.widget.dialog.SelectDialog;
import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;
import com.brivomex.imaster.exhibit.model.response.HomeRecommendExhibit;
import com.brivomex.imaster.exhibit.model.response.VisitorInfoListData;
import com.brivomex.imaster.exhibit.mvp.product.IEditExhibitPresenter;
import com.brivomex.imaster.exhibit.mvp.product.IEditExhibitView;
import com.brivomex.imaster.exhibit.mvp.product.impl.EditExhibitPresenter;
import com.brivomex.imaster.baselib.utils.BitmapUtils;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.ImagePickHelper;
import com.brivomex.imaster.exhibit.utils.UploadKeyUtils;
import com.brivomex.imaster.exhibit.utils.VisitorGuard;
import com.brivomex.imaster.exhibit.utils.broadcast.AppBroadcastHelper;
import com.brivomex.imaster.exhibit.widget.EFPublicEditText;
import com.brivomex.imaster.exhibit.widget.configview.AddLongPictureView;
import com.brivomex.imaster.exhibit.widget.configview.AddPictureView;
import com.brivomex.imaster.exhibit.widget.configview.AddVideoView;
import com.brivomex.imaster.exhibit.widget.configview.EditProductTagView;
import com.brivomex.imaster.exhibit.widget.configview.ProductDescriptionView;
import com.brivomex.imaster.exhibit.widget.info.IDynamicEditListener;
import com.brivomex.imaster.moblib.util.DensityUtil;
import com.liu.languagelib.LanguageUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.media.video.compress.CompressCallback;
import lib.media.video.compress.VideoCompressor;
import lib.media.video.picker.VideoPicker;
import lib.media.video.upload.UploadCallback;
import lib.media.video.upload.VideoUploadManager;
import top.zibin.luban.Luban;

/**
 * 上传/编辑展品页面
 */
public class EditExhibitActivity extends EFBaseActivity implements IEditExhibitView {

    /**
     * Container that every config-driven form view is appended to, in the order addFormItems
     * visits the config.
     */
    @BindView(R.id.layout_root_view_edit_exhibit)
    AutoLinearLayout mEditExhibitRootView;

    @BindView(R.id.edit_exhibit_commit)
    AppCompatTextView mCommitButton;

    @BindView(R.id.et_selected_custom_service)
    TextView mSelectedCustomService;
    @BindView(R.id.et_selected_identification)
    TextView mSelectedIdentification;
    @BindView(R.id.et_selected_is_spot)
    TextView mSelectedIsSpot;
    @BindView(R.id.et_exhibit_minimum_order_quantity)
    EFPublicEditText mSelectedMinimumOrderQuantity;

    /**
     * 展品库 item 点击图像 position
     */
    private int clickPosition = 0;

    /**
     * Created in onCreate before any picker result or submit can reach it; it receives uploads and
     * the final JSON, and calls back through the IEditExhibitView methods.
     */
    private IEditExhibitPresenter presenter;
    /**
     * Remote video URL, set from the intent product when editing and replaced with the returned
     * URL after a successful video upload.
     */
    private String videoUrl;

    /**
     * 已选的产品标签
     */
    private List<String> tagNames = new ArrayList<>();

    /**
     * 已选的筛选数据
     */
    private List<FilterExhibitorData> filterData = new ArrayList<>();
    /**
     * Stays empty until a label is picked or an edited product supplies one; when the tag view is
     * required, buildSubmitJson rejects the form while this is empty.
     */
    private String tagId = "";
    /**
     * Empty means a new product; onSubmitSuccess uses this to choose between the create and edit
     * success messages, and it is sent as "id".
     */
    private String productId = "";

    /**
     * Released in onDestroy so the ButterKnife bindings do not outlive the activity.
     */
    private Unbinder unbinder;
    /**
     * Local file path of the picked video, or of its compressed copy; when non-empty, submit
     * uploads this file before sending the form.
     */
    private String videoPath;
    /**
     * Result list from the icon picker; only its first item is compressed and uploaded.
     */
    private ArrayList<ImageItem> selectedImages;

    /**
     * Built only when the config contains "questionList"; onActivityResult and buildSubmitJson use
     * it after a label pick or a failed check.
     */
    private EditProductTagView productTagView;
    private String imageFirst;
    private String imageSecond;
    private String imageThird;
    private AddPictureView iconPictureView;
    private AddLongPictureView longPictureView;
    private AddVideoView videoView;

    /**
     * Request codes for activities started for a result; onActivityResult branches on them.
     */
    private static final int REQUEST_CODE_IMAGE_SELECTED = 100;
    private static final int REQEST_CODE_SELECT_LABEL  = 101;
    /**
     * onActivityResult sends the first picked item for this code through compression to a
     * long-picture upload.
     */
    private static final int REQEST_CODE_SELECT_LONG_PICTURE = 130;
    /**
     * onActivityResult reads the video path and size for this code and starts compression or
     * preview extraction.
     */
    private static final int REQUEST_CODE_SELECT_VIDEO = 188;

    // 上传图片时的类型标识
    private static final int REQUEST_CODE_UPLOAD_VIDEO_PREVIEW = 100;
    /**
     * Upload tags are compared only in onImageUploaded and never in onActivityResult, so the
     * preview tag sharing the value 100 with REQUEST_CODE_IMAGE_SELECTED does not mix the two.
     */
    private static final int REQUEST_CODE_UPLOAD_ICON = 105;
    private static final int REQUEST_CODE_UPLOAD_LONG_PICTURE = 109;


    // 产品标识选项
    private String[] identificationOptions = new String[4];
    // 自定义服务 & 是否现货交易
    private String[] customServiceOptions = new String[2];

    /**
     * Index 0 means in stock and index 1 not in stock; buildSubmitJson turns the chosen text back
     * into a Boolean by comparing it with mStockHas.
     */
    private String[] spotTradeOptions = new String[2];

    /**
     * The chosen text maps to 0 for mAllScope and 1 for mPartScope both when the form is filled
     * and in buildSubmitJson.
     */
    private String[] scopeOptions = new String[2];


    @BindString(R.string.exhibit_edit_tip_add_picture)
    String mTipAddPicture;
    @BindString(R.string.exhibit_edit_title)
    String mTitleBarName;

    @BindString(R.string.exhibit_edit_select_identification_hot)
    String mIdentificationHot;
    @BindString(R.string.exhibit_edit_select_identification_env)
    String mIdentificationEnv;
    @BindString(R.string.exhibit_edit_select_identification_new)
    String mIdentificationNew;
    @BindString(R.string.exhibit_edit_select_identification_none)
    String mIdentificationNone;

    /**
     * Used both as a dialog option and as the value buildSubmitJson compares against, so a
     * customization service is submitted as true only when the field text equals this string.
     */
    @BindString(R.string.exhibit_edit_select_has)
    String mStrHas;

    @BindString(R.string.exhibit_edit_select_none)
    String mStrNone;

    @BindString(R.string.exhibit_edit_stock_has)
    String mStockHas;
    @BindString(R.string.exhibit_edit_stock_none)
    String mStockNone;

    /**
     * Displayed for a stored scope of "0", and converted back to 0 on submit; mPartScope pairs
     * with "1".
     */
    @BindString(R.string.exhibit_edit_tip_all_scope)
    String mAllScope;
    @BindString(R.string.exhibit_edit_tip_part_scope)
    String mPartScope;

    @BindString(R.string.toast_upload_failed)
    String mTipUploadFailed;

    @BindString(R.string.exhibit_create_type_label)
    String mProductLabel;
    @BindString(com.lzy.imagepicker.R.string.base_dialog_compressing)
    String mTipCompress;

    @BindString(R.string.dialog_submit)
    String mTipSubmit;

    @BindString(R.string.exhibit_edit_submit_success)
    String mTipSubmitSuccess;
    @BindString(R.string.exhibit_edit_handle_success)
    String mTipEditSuccess;

    @BindString(R.string.dialog_uploading_simple)
    String mTipUploading;

    @BindString(R.string.exhibit_edit_tip_custom_service)
    String mTipCustomService;
    @BindString(R.string.exhibit_edit_tip_identification)
    String mTipIdentification;
    @BindString(R.string.exhibit_edit_hint_brand)
    String mTipInputBrand;
    @BindString(R.string.exhibit_edit_hint_desc)
    String mTipInputDesc;
    @BindString(R.string.exhibit_edit_hint_name)
    String mTipInputName;
    @BindString(R.string.exhibit_edit_tip_mini_order)
    String mTipMiniOrder;
    @BindString(R.string.exhibit_edit_tip_trade_spot)
    String mTipTradeSpot;

    /**
     * Holds every form view in config order; buildSubmitJson walks this list, so its order decides
     * which missing required field is reported first.
     */
    private ArrayList<View> dynamicViews = new ArrayList<>();
    /**
     * URL of the uploaded video preview image, taken from the edited product or set by
     * onImageUploaded; it is saved and restored with the instance state.
     */
    private String previewImageUrlCopy;
    /**
     * Null when creating a product; addFormItem and getProductField treat null as a blank form.
     */
    private HomeRecommendExhibit product;
    /**
     * Product properties keyed by name, built from product by BeanMapUtils, and read by
     * getProductField to fill plain text fields.
     */
    private Map<String, Object> productFields;

    /**
     * The order is required: initView fills the option arrays used by the select dialogs, and
     * obtainIntentData sets product, tagNames and filterData before addFormItems reads them.
     * Restoring runs after the form is built, because updateMediaViews writes into the icon and
     * video views that addFormItems creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_exhibit);
        unbinder = ButterKnife.bind(this);

        initView();
        initPresenter();
        obtainIntentData();
        addFormItems();
        // 页面恢复数据
        if (savedInstanceState != null) {
            LogUtils.d("恢复数据:  ");
            videoPath = savedInstanceState.getString("videoPath", "");
            videoUrl = savedInstanceState.getString("videoUrl", "");
            previewImageUrlCopy = savedInstanceState.getString("videoPreImageUrl", "");
            // The icon pictures are read back as onSaveInstanceState joined them; the image and
            // position keys it also writes are not read.
            updateMediaViews(Arrays.asList(TextUtils.split(savedInstanceState.getString("iconUrls", ""), ",")));
        }
    }

    /**
     * Gets a bitmap from the video file through Glide, then on a worker thread saves it,
     * compresses it with Luban and uploads the result tagged as a video preview. Does nothing when
     * videoPath is empty, so it must run after videoPath holds the final local file.
     */
    private void compressVideoPreview() {
        if (!TextUtils.isEmpty(videoPath)) {   //压缩完成之后，再压缩预览图
            LogUtils.d("video path: " + videoPath);
            Glide.with(getApplicationContext())
                    .load(videoPath)
                    .asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> transition) {
                    // Saving and compressing the bitmap is moved off the Glide callback onto the
                    // shared executor; the failure toast is posted back to the UI thread.
                    ThreadUtils.getInstance().getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            String thumbPath = BitmapUtils.saveBitmap(bitmap);
                            LogUtils.d("图片缩略图原始：" + thumbPath);
                            try { //压缩完成缩略图，并上传
                                Luban.Builder builder = Luban.with(EditExhibitActivity.this);
                                builder.load(thumbPath);
                                // builder.get() compresses synchronously and may throw
                                // IOException; on an empty result or an exception no preview is
                                // uploaded, and an exception shows the upload-failed message.
                                List<File> compressFileList = builder.get();
                                if (!CollectionUtils.isEmpty(compressFileList)) {
                                    String compressFilePath = compressFileList.get(0).getAbsolutePath();
                                    LogUtils.d("图片缩略图压缩：" + compressFilePath);
                                    // The tag REQUEST_CODE_UPLOAD_VIDEO_PREVIEW routes the
                                    // returned URL to the video branch of onImageUploaded.
                                    presenter.uploadImage(new File(compressFilePath), REQUEST_CODE_UPLOAD_VIDEO_PREVIEW);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                runOnUiThread(() -> showToast(mTipUploadFailed));
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Fills the identification choices in a fixed order: none, new, environmental, hot. Needs the
     * bound strings, so it runs after ButterKnife.bind.
     */
    private void initIdentificationOptions() {
        identificationOptions[0] = mIdentificationNone;
        identificationOptions[1] = mIdentificationNew;
        identificationOptions[2] = mIdentificationEnv;
        identificationOptions[3] = mIdentificationHot;
    }

    /**
     * Pairs each two-choice field with its localized options; index 0 is the "has", in-stock or
     * all-scope choice that buildSubmitJson compares against.
     */
    private void initSelectOptions() {
        customServiceOptions[0] = mStrHas;
        customServiceOptions[1] = mStrNone;

        spotTradeOptions[0] = mStockHas;
        spotTradeOptions[1] = mStockNone;

        scopeOptions[0] = mAllScope;
        scopeOptions[1] = mPartScope;
    }

    /**
     * Adds one form view per config entry, in config order; an empty config builds no dynamic
     * views, and submit then sends only id, actorId and languageType.
     */
    private void addFormItems() {
        List<VisitorInfoListData> formItems = ConfigHolder.getProductConfig();
        for (int i = 0; i < formItems.size(); i++) {
            addFormItem(formItems.get(i));
        }
    }

    /**
     * Chooses a widget by the config keyword: picture, long picture, video, description, tag, or a
     * text field as the default. Each widget is seeded from product when editing, given 15 dp side
     * margins except the tag view, appended to the root view and registered in dynamicViews for
     * submit.
     */
    private void addFormItem(VisitorInfoListData item) {
        String keyword = item.keyword;
        if (TextUtils.equals(keyword, "icon")) {
            iconPictureView = new AddPictureView(this);
            iconPictureView.setRequestCode(REQUEST_CODE_IMAGE_SELECTED);
            iconPictureView.initModel(item);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(DensityUtil.dip2px(this, 15), 0, DensityUtil.dip2px(this, 15), 0);
            iconPictureView.setLayoutParams(params);

            // When editing, the icon list is taken from the product; a restored state later
            // replaces it through updateMediaViews.
            if (product != null) {
                iconPictureView.updateImageList(product.getIconUrlList());
            }

            mEditExhibitRootView.addView(iconPictureView);
            dynamicViews.add(iconPictureView);
        } else if (TextUtils.equals(keyword, "piiic")) { // 长图
            longPictureView = new AddLongPictureView(this);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(DensityUtil.dip2px(this, 15), 0, DensityUtil.dip2px(this, 15), 0);
            longPictureView.setLayoutParams(params);

            longPictureView.initModel(item);
            if (product != null) {
                longPictureView.updateLongImageList(product.getProductLongImage());
            }

            mEditExhibitRootView.addView(longPictureView);
            dynamicViews.add(longPictureView);
        } else if (TextUtils.equals(keyword, "videoUrl")) {
            videoView = new AddVideoView(this);
            videoView.initModel(item);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(DensityUtil.dip2px(this, 15), 0, DensityUtil.dip2px(this, 15), 0);
            videoView.setLayoutParams(params);
            if (product != null) {
                videoView.setData(product.getPreviewImageUrl(), product.getVideoUrl());
            }
            mEditExhibitRootView.addView(videoView);
            dynamicViews.add(videoView);
        } else if (TextUtils.equals(keyword, "previewImageUrl")) {
            //do nothing
        } else if (TextUtils.equals(keyword, "productIntro")
                || TextUtils.equals(keyword, "productEnIntro")) { // 产品介绍
            ProductDescriptionView descriptionView = new ProductDescriptionView(this);
            descriptionView.initModel(item);
            // Both keywords share this widget; the keyword picks whether the Chinese or English
            // introduction is shown.
            if(product != null) {
                if(TextUtils.equals(keyword, "productIntro")) {
                    descriptionView.setData(product.getProductIntro());
                } else if(TextUtils.equals(keyword,"productEnIntro")) {
                    descriptionView.setData(product.getProductEnIntro());
                }

            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(DensityUtil.dip2px(this, 15), 0, DensityUtil.dip2px(this, 15), 0);
            descriptionView.setLayoutParams(params);
            mEditExhibitRootView.addView(descriptionView);
            dynamicViews.add(descriptionView);
        } else if (TextUtils.equals(keyword, "questionList")) {  //  标签
            // The tag view shows tagNames and filterData as prepared by obtainIntentData, or empty
            // lists for a new product.
            productTagView = new EditProductTagView(this);
            productTagView.showLabel(tagNames, item, filterData);
            mEditExhibitRootView.addView(productTagView);
            dynamicViews.add(productTagView);

            // Opens the label filter screen with a page id and title; the picked label comes back
            // to onActivityResult under REQEST_CODE_SELECT_LABEL.
            productTagView.setOnClickListener(v -> {
                Intent intent = new Intent(this, FilterV2Activity.class);
                intent.putExtra("pageId", 14);
                intent.putExtra("pageTitle", getString(R.string.exhibit_create_type_label));
                startActivityForResult(intent, REQEST_CODE_SELECT_LABEL);
            });

        } else {
            // Empty for a new product or a missing property; the branches below may show a derived
            // value instead of this raw one.
            String fieldValue = getProductField(keyword);
            EFPublicEditText editText = new EFPublicEditText(this);
            // 可编辑状态判断 不可编辑是字体颜色要设置为#C9CED6
            boolean editable = item.editable;
            // A read-only field is disabled and drawn in grey, while an editable one is enabled
            // and drawn in near-black.
            if (!editable) {
                editText.getContentEditText().setEnabled(false);
                editText.getContentEditText().setTextColor(Color.parseColor("#C9CED6"));
            } else {
                editText.getContentEditText().setEnabled(true);
                editText.getContentEditText().setTextColor(Color.parseColor("#24272B"));
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(DensityUtil.dip2px(this, 15), 0, DensityUtil.dip2px(this, 15), 0);
            editText.setLayoutParams(params);
            if (TextUtils.equals(keyword, "productIdentification")) {
                // The dialog writes the chosen option text into the field, and that text is
                // submitted unchanged under the keyword.
                editText.setOnClickListener(v -> {
                    SelectDialog.Companion.show(this, identificationOptions, (dialog, selected) -> {
                        editText.getContentEditText().setText(selected);
                    });
                });
                editText.setData(item, fieldValue);
            } else if (TextUtils.equals(keyword, "customizationServices")) {
                editText.setOnClickListener(v -> {
                    SelectDialog.Companion.show(this, customServiceOptions, (dialog, selected) -> editText.getContentEditText().setText(selected));
                });
                if(product != null) {
                    // The stored value arrives as text through getProductField, so a Boolean true
                    // reads "true" and shows mStrHas; any other text, including empty, shows
                    // mStrNone.
                    if(Boolean.parseBoolean(fieldValue)) {
                        editText.setData(item, mStrHas);
                    } else {
                        editText.setData(item, mStrNone);
                    }
                } else {
                    editText.setData(item, "");
                }
            } else if (TextUtils.equals(keyword, "spotTrading")) {
                editText.setOnClickListener(v -> {
                    SelectDialog.Companion.show(this, spotTradeOptions, (dialog, selected) -> editText.getContentEditText().setText(selected));
                });
                if(product != null) {
                    if(Boolean.parseBoolean(fieldValue)) {
                        editText.setData(item, mStockHas);
                    } else {
                        editText.setData(item, mStockNone);
                    }
                } else {
                    editText.setData(item, "");
                }
            } else if (TextUtils.equals(keyword, "scope")) {
                editText.setOnClickListener(v -> {
                    SelectDialog.Companion.show(this, scopeOptions, (dialog, selected) -> editText.getContentEditText().setText(selected));
                });
                // "0" shows the all-scope text and "1" the partial-scope text; any other non-empty
                // value leaves the field without data set.
                if(TextUtils.isEmpty(fieldValue)) {
                    editText.setData(item, "");
                } else {
                    if(TextUtils.equals(fieldValue, "0")) {
                        editText.setData(item, mAllScope);
                    } else if (TextUtils.equals(fieldValue, "1")) {
                        editText.setData(item, mPartScope);
                    }
                }
            } else if(TextUtils.equals(keyword, "exhibitorName")) {
                // The exhibitor name comes from the logged-in user, not from the product; with no
                // user info the field stays empty.
                UserInfoNew userInfo = UserHelper.getInstance().getUserInfo();
                if(userInfo != null) {
                    editText.setData(item, userInfo.getExhibitorName());
                } else {
                    editText.setData(item, "");
                }
            } else if(TextUtils.equals(keyword, "productEName")) {
                // The English name is read from the product property "pdtEName" rather than from
                // the keyword.
                editText.setData(item, getProductField("pdtEName"));
            } else {
                editText.setData(item,fieldValue);
            }
            mEditExhibitRootView.addView(editText);
            dynamicViews.add(editText);
        }
    }

    /**
     * Only the video view is refreshed when a preview URL is known, so a restored video path
     * without a preview leaves that view as built; with no picked video it keeps the video URL.
     */
    private void updateMediaViews(List<String> imageUrls) {
        // Restored URLs go to the icon view; with an empty saved string the split gives an empty
        // list.
        if(iconPictureView != null) {
            iconPictureView.updateImageList(imageUrls);
        }
        if (!TextUtils.isEmpty(previewImageUrlCopy) && videoView != null) {
            videoView.setData(previewImageUrlCopy, TextUtils.isEmpty(videoPath) ? videoUrl : videoPath);
        }
    }

    /**
     * Saves the media state that the form views do not keep on their own: the local and remote
     * video, the preview URL and the icon URLs as the icon view returns them.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putString("videoPath", videoPath);
            outState.putString("videoUrl", videoUrl);
            outState.putString("videoPreImageUrl", previewImageUrlCopy);
            outState.putString("iconUrls", iconPictureView == null ? "" : iconPictureView.getContent());
            outState.putString("imageFirst", imageFirst);
            outState.putString("imageSecond", imageSecond);
            outState.putString("imageThird", imageThird);
            outState.putInt("clickPosition", clickPosition);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Handles results by request code. Picked images are compressed and uploaded with an upload
     * tag, label results replace the tag state, and a picked video is compressed above 10 MB
     * before its preview is made.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The icon branch does not check resultCode; a null intent or an empty result list ends it
        // without upload.
        if(requestCode == REQUEST_CODE_IMAGE_SELECTED) {
            if(data == null) return;
            selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (selectedImages != null && selectedImages.size() > 0) {
                ImagePickHelper.compressImage(EditExhibitActivity.this, selectedImages.get(0), new ImagePickHelper.ImageFileCallback() {
                    @Override
                    public void onImageReady(File file) {
                        presenter.uploadImage(file, REQUEST_CODE_UPLOAD_ICON);
                    }
                });
            }
        } else if(requestCode == REQEST_CODE_SELECT_LABEL) {
            if(resultCode == Activity.RESULT_OK) {
                if(data == null) return;
                String labelName = data.getStringExtra("labelName");
                // The old list is cleared before the field is pointed at the list the label screen
                // returned.
                if (!CollectionUtils.isEmpty(filterData)) {
                    filterData.clear();
                }
                filterData = data.getParcelableArrayListExtra("filterData");

                // tagNames changes only when a label name came back, while tagId is overwritten
                // every time, even with null.
                if (!TextUtils.isEmpty(labelName)) {
                    tagNames.clear();
                    tagNames.add(labelName);
                }

                tagId = data.getStringExtra("labelId");

                if (!CollectionUtils.isEmpty(tagNames)) {
                    productTagView.showLabel(tagNames, filterData);
                }
            }
        } else if (requestCode == REQUEST_CODE_SELECT_VIDEO) {  //选择视频后，过大则先压缩，再生成预览图
            videoPath = VideoPicker.getVideoPath(data);
            LogUtils.d("path: " + videoPath);
            if (videoPath != null) {
                long videoSize = VideoPicker.getVideoSize(data);
                LogUtils.d("video size: " + videoSize);

                // The limit is 10 × 1024 × 1024 = 10,485,760 bytes; a 12 MB file is compressed
                // first, a 5 MB file goes straight to preview extraction.
                if (videoSize > 10 * 1024 * 1024) {
                    VideoCompressor.compress(EditExhibitActivity.this, videoPath, LocalHelper.getPostVideoPath(), new CompressCallback() {
                        @Override
                        public void onStart() {
                            startProgressDialog(mTipCompress);
                        }

                        @Override
                        public void onFinish(String compressFile) {
                            stopProgressDialog();
                            // An empty compression result keeps the original path, so the preview
                            // and the later upload use the uncompressed file.
                            if (!TextUtils.isEmpty(compressFile)) {
                                videoPath = compressFile;
                            }
                            compressVideoPreview();
                        }
                    });
                } else {
                    compressVideoPreview();
                }
            }
        } else if(requestCode == REQEST_CODE_SELECT_LONG_PICTURE) {
            if(data == null) return;
            ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (imageItems != null && imageItems.size() > 0) {
                ImagePickHelper.compressImage(EditExhibitActivity.this, imageItems.get(0), new ImagePickHelper.ImageFileCallback() {
                    @Override
                    public void onImageReady(File file) {
                        presenter.uploadImage(file, REQUEST_CODE_UPLOAD_LONG_PICTURE);
                    }
                });
            }
        }
    }

    /**
     * Returns the property as text, or "" when there is no product, no map, no key or a null
     * value. Example: a Boolean true becomes "true", which addFormItem then parses back.
     */
    private String getProductField(String key) {
        String value = "";
        if(product != null) {
            if(productFields != null && !productFields.isEmpty()) {
                if(productFields.containsKey(key)) {
                    Object o = productFields.get(key);
                    if(o != null) {
                        value = String.valueOf(o);
                    }
                }
            }
        }
        return value;
    }

    /**
     * The commit button routes to submit; the other bound ids have no case in the switch.
     */
    @OnClick({R.id.edit_exhibit_commit, R.id.et_selected_identification, R.id.et_selected_custom_service, R.id.et_selected_is_spot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_exhibit_commit:
                submit();
                break;
        }
    }


    /**
     * Unbinding after super.onDestroy releases the ButterKnife view and string bindings.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private void initPresenter() {
        presenter = new EditExhibitPresenter(this);
    }

    /**
     * Gives the commit button the theme's rounded background with a 5 dp radius, makes the
     * toolbar's back icon close the page, and fills the option arrays before any select dialog can
     * open.
     */
    private void initView() {
        mCommitButton.setBackground(ThemeUtils.getThemeRoundDrawable(App.getAppContext(), DensityUtil.dip2px(App.getAppContext(), 5)));
        initToolbar(com.hyphenate.easeui.R.drawable.back, mTitleBarName, true)
                .setNavigationOnClickListener(v -> finish());
        initIdentificationOptions();
        initSelectOptions();
    }

    /**
     * 确认参数正确，上传视频
     */
    private void submit() {
        // Repeated taps inside the click guard's interval are ignored, so one tap starts one
        // upload or submit.
        if (ClickUtil.isFastClick()) {
            return;
        }
        // The form is validated before any video upload, so a missing required field stops submit
        // before the upload starts.
        String json = buildSubmitJson();
        if(TextUtils.isEmpty(json)) return;

        // Without a local video the JSON is sent at once; with one, uploadVideo sends a rebuilt
        // JSON after the upload succeeds.
        if (TextUtils.isEmpty(videoPath)) {
            startProgressDialog(mTipSubmit);
            presenter.submitProduct(json);
        } else {
            startProgressDialog(mTipUploading);
            uploadVideo(videoPath);
        }
    }

    /**
     * Walks dynamicViews in order, checks required fields and maps each view's content to a
     * request key. Returns null after toasting the first missing required field, otherwise the
     * JSON of the map.
     */
    private String buildSubmitJson() {
        // 校验后，传递数据json
        Map<String, Object> map = new HashMap<>();
        map.put("id", productId);
        map.put("actorId", VisitorGuard.getCurrentUser().getExhibitorId());
        // The language type follows the app language: "cn" for Chinese, "en" for any other.
        map.put("languageType", LanguageUtils.isChinese(this)?"cn" : "en");
        boolean success = true;

        for(View view : dynamicViews) {
            if(view instanceof IDynamicEditListener) {
                IDynamicEditListener listener = (IDynamicEditListener)view;
                String content = listener.getContent();
                String keyWord = listener.getkeyWord();
                boolean require = listener.isRequire();

                if(require) {
                    // The tag view counts as filled when tagId is set, whatever its text content
                    // is.
                    if(TextUtils.equals(keyWord, "questionList")) {
                        if(TextUtils.isEmpty(tagId)) {
                            showToast(productTagView.getErrorTips());
                            success = false;
                            break;
                        }
                    } else if(TextUtils.isEmpty(content)) {
                        showToast(listener.getErrorTips());
                        success = false;
                        break;
                    }
                }
                if(TextUtils.equals(keyWord, "questionList")) {
                    // Labels are sent as the filterData list rather than as the view's text.
                    map.put(keyWord, filterData);
                } else if(TextUtils.equals(keyWord, "videoUrl")) {
                    // One video entry writes two keys, the preview image URL and the video URL,
                    // both read from the video view.
                    map.put("previewImageUrl", videoView.getmVideoPreImgUrl());
                    map.put("videoUrl", videoView.getmVideoUrl());
                } else if(TextUtils.equals(keyWord, "customizationServices")) {
                    // Empty text sends null; otherwise true only when the text equals mStrHas, so
                    // "no" and any other text send false.
                    Boolean bool = null;
                    if(!TextUtils.isEmpty(content)) {
                        bool = TextUtils.equals(mStrHas, content);
                    }
                    map.put("customizationServices", bool);
                } else if(TextUtils.equals(keyWord, "spotTrading")) {
                    Boolean bool = null;
                    if(!TextUtils.isEmpty(content)) {
                        bool = TextUtils.equals(mStockHas, content);
                    }
                    map.put("spotTrading", bool);
                } else if(TextUtils.equals(keyWord, "productEnIntro")) {
                    // The English introduction is sent under "productEIntro", a different key from
                    // its config keyword.
                    map.put("productEIntro", content);
                } else if(TextUtils.equals(keyWord, "scope")) {
                    // Empty or unrecognised text falls back to 0, the all-scope value.
                    int scope = 0;
                    if(TextUtils.equals(content, mAllScope)) {
                        scope = 0;
                    } else if(TextUtils.equals(content, mPartScope)) {
                        scope = 1;
                    }
                    map.put("scope", scope);
                } else {
                    map.put(keyWord, content);
                }
            }
        }
        // A null return tells submit and uploadVideo to stop; both test it with TextUtils.isEmpty.
        if(!success) return null;
        String json = JsonUtils.toJson(map);
        LogUtils.d("上传或编辑展品生成json----" + json);
        return json;
    }



    /**
     * Uploads the local video under a key built from the path, then on success stores the URL,
     * updates the video view and submits a freshly built JSON that now carries the remote URL.
     * Failure stops the dialog and shows the upload-failed message.
     */
    private void uploadVideo(String videoPath) {
        VideoUploadManager.getInstance().upload(UploadKeyUtils.createVideoKey(this, videoPath), videoPath, new UploadCallback() {
            @Override
            public void onFailure(String errorCode, String errorText) {
                LogUtils.e("code: " + errorCode + ",message: " + errorText);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopProgressDialog();
                        showToast(mTipUploadFailed);
                    }
                });
            }

            @Override
            public void onProgress(long current, long total) {
                // Logs an integer percentage; for example 5,242,880 of 10,485,760 bytes gives 0.5
                // × 100 = 50.
                LogUtils.d("上传百分比: " + (int)(current * 1.0f / total * 100));
            }

            @Override
            public void onSuccess(String url) {
                LogUtils.d("上传成功地址： " + url);
                stopProgressDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startProgressDialog(mTipSubmit);
                        videoUrl = url;
                        // The video view must hold the remote URL before buildSubmitJson runs,
                        // because the videoUrl entry is read from that view.
                        videoView.setData(previewImageUrlCopy, url);
                        String json = buildSubmitJson();
                        if(TextUtils.isEmpty(json)) return;

                        presenter.submitProduct(json);
                    }
                });
            }
        });
    }

    /**
     * Called for image uploads; only the failure message is shown.
     */
    @Override
    public void onUploadFailed() {
        showToast(mTipUploadFailed);
    }
    
    /**
     * Stops the progress dialog, shows the create or edit message depending on whether productId
     * is empty, and broadcasts "com.product.add.update" before closing the page.
     */
    @Override
    public void onSubmitSuccess() {
        stopProgressDialog();
        if(TextUtils.isEmpty(productId)) {
            showToast(mTipSubmitSuccess);
        } else {
            showToast(mTipEditSuccess);
        }
        AppBroadcastHelper.getInstance().sendBroadcast(this, "com.product.add.update");
        finish();
    }

    /**
     * Stops the progress dialog and shows the error text from the presenter as is.
     */
    @Override
    public void onSubmitError(String err) {
        stopProgressDialog();
        showToast(err);
    }

    /**
     * tag is the upload tag given to presenter.uploadImage.
     */
    @Override
    public void onImageUploaded(String path, int tag) {
        // An icon URL is added to the icon view and a long-picture URL to the long-picture view; a
        // preview URL is stored and pushed to the video view together with the local video path.
        if (tag == REQUEST_CODE_UPLOAD_ICON) {   //产品图片
            iconPictureView.updateImage(path);
        } else if (tag == REQUEST_CODE_UPLOAD_VIDEO_PREVIEW) {  //视频预览图
            previewImageUrlCopy = path;
            if (videoView != null) {
                videoView.setData(path, videoPath);
            }
        } else if (tag == REQUEST_CODE_UPLOAD_LONG_PICTURE) {  //长图
            longPictureView.updateLongImage(path);
        }
    }

    /**
     * Reads the product to edit from the "PRODUCT_BEAN" extra; without one the page stays a blank
     * create form and productId remains empty.
     */
    private void obtainIntentData() {
        product = (HomeRecommendExhibit) getIntent().getSerializableExtra("PRODUCT_BEAN");
        if(product == null) return;
        productId = product.getProductId();
        videoUrl = product.getVideoUrl();
        previewImageUrlCopy = product.getPreviewImageUrl();
        filterData = new ArrayList<>();
        tagId = product.getTagId();
        // Tag names are appended one by one onto the existing tagNames list.
        for(int i = 0; i < product.getTagName().size(); i++) {
            tagNames.add(product.getTagName().get(i));
        }

        // The stored tag becomes one filter entry whose question id comes from the product and
        // whose only answer id is tagId, the form buildSubmitJson sends under "questionList".
        FilterExhibitorData filterExhibitorData = new FilterExhibitorData();
        List<String> answerIds = new ArrayList<>();
        answerIds.add(tagId);
        filterExhibitorData.answerIds = answerIds;
        filterExhibitorData.questionId = product.getQuestionId();
        filterData.add(filterExhibitorData);

        // 获取产品所有属性值
        productFields = BeanMapUtils.toMap(product);
    }
}
