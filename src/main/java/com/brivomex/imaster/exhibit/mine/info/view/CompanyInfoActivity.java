/*
 * Loads an exhibitor's company record, builds an editable form from a configured field list, and
 * saves the edited values back as JSON. onCreate binds views, sets up the toolbar and asks the
 * presenter for the record. onCompanyInfoLoaded keeps the record and its map form, then creates
 * one widget per field and collects them in dynamicViews. Picked images, a card image or a video
 * come back through onActivityResult, which compresses and uploads them, and onImageUploaded
 * routes each result by request code. The country, province and city pickers share the selected*
 * fields and cached lists, and saving walks dynamicViews in collectFormJson before handing the
 * JSON to the presenter.
 */
package com.brivomex.imaster.exhibit.mine.info.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.request.target.SimpleTarget;
import com.brivomex.imaster.baselib.utils.BeanMapUtils;
import com.brivomex.imaster.baselib.utils.ClickUtil;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.entity.CompanyInfo;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.model.response.LocationData;
import com.brivomex.imaster.exhibit.model.response.VisitorInfoListData;
import com.brivomex.imaster.exhibit.presenter.companyinfo.CompanyInfoPresenter;
import com.brivomex.imaster.exhibit.presenter.companyinfo.CompanyInfoView;
import com.brivomex.imaster.exhibit.presenter.companyinfo.impl.CompanyInfoPresenterImpl;
import com.brivomex.imaster.baselib.utils.BitmapUtils;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.brivomex.imaster.exhibit.utils.EventRegisterUtils;
import com.brivomex.imaster.exhibit.utils.ImagePickHelper;
import com.brivomex.imaster.exhibit.utils.UploadKeyUtils;
import com.brivomex.imaster.exhibit.widget.EFPublicEditText;
import com.brivomex.imaster.exhibit.widget.configview.AddPictureView;
import com.brivomex.imaster.exhibit.widget.configview.AddVideoView;
import com.brivomex.imaster.exhibit.widget.configview.UploadAvatarView;
import com.brivomex.imaster.exhibit.widget.info.IDynamicEditListener;
import com.brivomex.imaster.moblib.util.DensityUtil;
import com.lzy.imagepicker.bean.ImageItem;
import com.zhy.autolayout.AutoLinearLayout;

import lib.media.video.compress.CompressCallback;
import lib.media.video.compress.VideoCompressor;
import lib.media.video.picker.VideoPicker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

/**
 * Implements CompanyInfoView, so the presenter reports loads, saves, uploads and location lists
 * back through the overridden callbacks further down.
 */
public class CompanyInfoActivity extends EFBaseActivity implements CompanyInfoView {


    @BindView(com.brivomex.fashionshow.publicexhibitor.fabric.R.id.tv_company_save)
    TextView mTvConfirm;

    @BindView(com.brivomex.fashionshow.publicexhibitor.fabric.R.id.tv_edit_content_title_first)
    TextView mTextTitle;

    @BindView(com.brivomex.fashionshow.publicexhibitor.fabric.R.id.scroll_root)
    ScrollView mScrollRoot;

    @BindView(com.brivomex.fashionshow.publicexhibitor.fabric.R.id.btn_next)
    Button btnNext;

    @BindView(com.brivomex.fashionshow.publicexhibitor.fabric.R.id.layout_basic_info)
    AutoLinearLayout layoutBasicInfo;

    @BindView(com.brivomex.fashionshow.publicexhibitor.fabric.R.id.iv_shoot_card)
    ImageView ivShootCard;

    @BindView(com.brivomex.fashionshow.publicexhibitor.fabric.R.id.layout_card_login)
    LinearLayout layoutCardLogin;

    @BindString(com.lzy.imagepicker.R.string.base_toast_modify_success)
    String mTipModifySuccess;

    @BindString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.btn_next)
    String mBtnNextText;

    @BindString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.my_info_btn_next)
    String mBtnSubmitText;

    /**
     * Title passed to initToolbar in setupToolbar.
     */
    @BindString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.company_base_info_title)
    String mTitleBarName;
    @BindString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.face_verify_recognition_failed)
    String mTipHandleError;

    @BindView(com.brivomex.fashionshow.publicexhibitor.fabric.R.id.layout_root_view_company_info)
    AutoLinearLayout mInfoRootView;

    private View toolbarView;

    private ImageView backImageView;

    @BindString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.company_base_info_title)
    String mTitleName;

    /**
     * Set only in onCompanyInfoLoaded when a non-null record arrives; addInfoView reads its
     * getters directly, so the form can only be built after this is assigned.
     */
    private CompanyInfo companyInfo;
    @BindString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.dialog_loding)
    String mTipLoading;
    @BindString(com.lzy.imagepicker.R.string.base_dialog_compressing)
    String mTipCompress;

    @BindString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.dialog_uploading_simple)
    String mTipUploading;

    @BindString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.my_info_tip_upload_photo)
    String mTipUploadPhoto;

    @BindString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.my_info_tip_email_error)
    String mTipEmailError;
    @BindString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.toast_upload_failed)
    String mTipUploadFailed;
    @BindString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.my_info_tip_load_country_failed)
    String mTipLoadCountryFailed;
    @BindString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.my_info_tip_load_province_failed)
    String mTipLoadProvinceFailed;
    @BindString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.my_info_tip_load_city_failed)
    String mTipLoadCityFailed;
    @BindString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.my_info_tip_select_country)
    String mTipSelectCountry;
    @BindString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.my_info_tip_select_province)
    String mTipSelectProvince;
    @BindString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.my_info_tip_select_city)
    String mTipSelectCity;
    @BindString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.exhibit_detail_text_yes)
    String mYes;
    @BindString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.exhibit_detail_text_no)
    String mNo;

    /**
     * Field-name to value map built from companyInfo by BeanMapUtils; getSavedValue looks up each
     * form field's keyword here to fill its starting text.
     */
    private Map<String, Object> companyInfoMap;
    /**
     * Cached picker options per level; each is cleared and refilled in place by onLocationsLoaded.
     */
    private List<LocationData> provinceList;
    private List<LocationData> cityList;
    private List<LocationData> countryList;
    /**
     * Created empty in initPresenterAndData, seeded from the saved record in addInfoView, replaced
     * by picker choices, and set to null when a higher level changes.
     */
    private LocationData selectedProvince;
    private LocationData selectedCity;
    private LocationData selectedCountry;

    private Unbinder unbinder;
    private CompanyInfoPresenter presenter;

    /**
     * Created only when the field list has the matching keyword; the upload callbacks write into
     * these views.
     */
    private AddPictureView advertPictureView;
    private AddVideoView advertVideoView;
    private UploadAvatarView logoUploadView;

    /**
     * Last image picker result; only its first item is compressed and uploaded.
     */
    private ArrayList<ImageItem> selectedImages;

    /**
     * Key returned by the finished video upload; until it arrives onImageUploaded pairs the
     * thumbnail with videoPath instead.
     */
    private String uploadedUrl;

    /**
     * Local path of the picked video, replaced by the compressed file's path when compression
     * returns one.
     */
    private String videoPath;

    /**
     * Filled after binding with mYes then mNo; the listed field's dialog offers these two texts
     * and collectFormJson maps them back to booleans.
     */
    private String[] yesNoOptions = new String[2];
    /**
     * Every widget added to the form, in field order; collectFormJson reads them in this order, so
     * the first empty required field in this order is the one reported.
     */
    private ArrayList<View> dynamicViews = new ArrayList<>();
    /**
     * Used to defer the initial scroll until after the current main-thread work in onCreate.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Kept so a new country or province choice can clear the dependent fields with clearState.
     */
    private EFPublicEditText provinceText, cityText;

    /**
     * Empty until applyCompanyId runs after a load; sent as the "id" entry of the save JSON.
     */
    private String companyId = "";

    /**
     * Does nothing when no video path is set, so neither the thumbnail nor the video upload
     * starts.
     */
    private void uploadVideoThumbnail() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        LogUtils.d("video path: " + videoPath);
        // Loads a frame of the video as a Bitmap, then compresses and uploads it off the main
        // thread with request code 110. onImageUploaded then pairs the returned URL with
        // the uploaded video's URL (videoPath until that upload is done). The video file upload
        // starts at the same time and does not wait for the thumbnail.
        com.bumptech.glide.Glide.with(getApplicationContext()).load(videoPath).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(final Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
                // The worker writes the bitmap to a file and runs Luban, whose get() compresses
                // synchronously and can throw IOException, so both stay off the main thread.
                com.brivomex.imaster.baselib.utils.ThreadUtils.getInstance().getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        String path = BitmapUtils.saveBitmap(resource);
                        LogUtils.d("图片缩略图原始：" + path);
                        try {
                            Luban.Builder builder = Luban.with(CompanyInfoActivity.this);
                            builder.load(path);
                            List<File> list = builder.get();
                            if (!CollectionUtils.isEmpty(list)) {
                                path = list.get(0).getAbsolutePath();
                                LogUtils.d("图片缩略图压缩：" + path);
                                // Nothing is uploaded when compression returns no file; a failed
                                // compression shows the upload-failed message.
                                presenter.uploadImage(new File(path), 110);
                            }
                        } catch (IOException ex) {
                            ex.printStackTrace();
                            // Toasts must run on the main thread, so the failure message is posted
                            // back from the worker.
                            runOnUiThread(() -> showToast(mTipUploadFailed));
                        }
                    }
                });
            }
        });
        // Starts the video upload without waiting for the thumbnail, showing the uploading dialog
        // while the frame is still being prepared.
        uploadFile(videoPath);
    }

    /**
     * Builds the form in the order FieldConfigManager returns the fields; that order becomes both
     * the on-screen order and the validation order.
     */
    private void addInfoViews() {
        List<VisitorInfoListData> dataList = com.brivomex.imaster.exhibit.config.FieldConfigManager.getCompanyInfoFields();
        for (int i = 0; i < dataList.size(); i++) {
            addInfoView(dataList.get(i));
        }
    }

    /**
     * Returns null when any required field is empty, after showing that field's error tip;
     * onViewClicked treats a null result as nothing to save. For example a country field with id
     * "12" and text "A" yields countryId "12" and countryName "A".
     */
    private String collectFormJson() {
        boolean success = true;
        Map<String, Object> map = new HashMap<>();
        // Put first so the save request names the loaded record; before a load it is the empty
        // string.
        map.put("id", companyId);
        for (View view : dynamicViews) {
            // Views that do not expose the edit interface have no content to send and are skipped.
            if (!(view instanceof IDynamicEditListener)) {
                continue;
            }
            IDynamicEditListener listener = (IDynamicEditListener) view;
            String content = listener.getContent();
            String id = listener.getContentId();
            String keycode = listener.getkeyWord();
            // The required check runs before the keyword branches, so even the video and listed
            // fields must have non-empty content when required.
            if (listener.isRequire() && TextUtils.isEmpty(content)) {
                showToast(listener.getErrorTips());
                success = false;
                // Stopping at the first failure shows only one error and skips the JSON.
                break;
            }
            // The video field sends the preview image URL and video URL held by advertVideoView,
            // not its text content.
            if (TextUtils.equals(keycode, "advertsVideo")) {
                map.put("advertsVideoImage", advertVideoView.getmVideoPreImgUrl());
                map.put("advertsVideo", advertVideoView.getmVideoUrl());
            } else if(TextUtils.equals(keycode, "listed")) {
                if(TextUtils.equals(content, mYes)) {
                    map.put(keycode, true);
                } else if(TextUtils.equals(content, mNo)) {
                    map.put(keycode, false);
                }
            }
            else {
                // Location fields send their picked id under a matching *Id key as well as the
                // name under the keyword.
                if (TextUtils.equals("countryName", keycode)) {
                    map.put("countryId", id);
                } else if (TextUtils.equals("provinceName", keycode)) {
                    map.put("provinceId", id);
                } else if (TextUtils.equals("cityName", keycode)) {
                    map.put("cityId", id);
                }
                map.put(keycode, content);
            }
        }
        if (!success) {
            return null;
        }
        String json = com.brivomex.imaster.baselib.utils.JsonUtils.toJson(map);
        com.brivomex.imaster.baselib.utils.LogUtils.d("展商公司信息生成json----" + json);
        return json;
    }


    private void readIntentExtras() {
        Intent intent = getIntent();
        intent.getIntExtra("pageId", 0);
    }

    /**
     * Runs after ButterKnife binding so mYes and mNo already hold their strings; the selected*
     * objects start empty and non-null, and the load result arrives later through
     * onCompanyInfoLoaded.
     */
    private void initPresenterAndData() {
        presenter = new CompanyInfoPresenterImpl(this);
        countryList = new ArrayList<>();
        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
        selectedCountry = new LocationData();
        selectedProvince = new LocationData();
        selectedCity = new LocationData();
        showLoadingView();
        presenter.loadCompanyInfo();
        EventRegisterUtils.register(this);
        yesNoOptions[0] = mYes;
        yesNoOptions[1] = mNo;
    }

    /**
     * backImageView comes from the toolbar view inflated in initView, so this must run after
     * initView.
     */
    private void bindBackClick() {
        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * initToolbar comes from the base activity; its navigation button closes the screen just like
     * the back image.
     */
    private void setupToolbar() {
        int color = getResources().getColor(com.lzy.imagepicker.R.color.white);
        initToolbar(com.hyphenate.easeui.R.drawable.back, mTitleBarName, color, true)
                .setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    /**
     * Gives the save button a theme-coloured rounded background with a 5 dp corner radius
     * converted to pixels for the device.
     */
    private void initView() {
        toolbarView = LayoutInflater.from(this).inflate(com.brivomex.fashionshow.publicexhibitor.fabric.R.layout.view_public_toolbar, null);
        backImageView = (ImageView) toolbarView.findViewById(com.brivomex.fashionshow.publicexhibitor.fabric.R.id.iv_back);
        Drawable drawable = ThemeUtils.getThemeRoundDrawable(App.getAppContext(), DensityUtil.dip2px(App.getAppContext(), 5.0f));
        mTvConfirm.setBackground(drawable);
        setupToolbar();

    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Each request code chooses an upload route: 100 advert pictures, 101 the card image, 160 an
     * image uploaded under code 160, and 188 a picked video. The image codes need a non-null
     * result; the video branch reads the path from the picker even when data is null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && data != null) {
            selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (selectedImages != null && selectedImages.size() > 0) {
                ImagePickHelper.compressImage(this, selectedImages.get(0), new ImagePickHelper.ImageFileCallback() {
                    @Override
                    public void onImageReady(File compressFile) {
                        startProgressDialog(mTipLoading);
                        // The same request code is handed to the presenter so onImageUploaded can
                        // send the URL back to the advert picture view.
                        presenter.uploadImage(compressFile, requestCode);
                    }
                });
            }
        } else if (requestCode == 101 && data != null) {
            selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (selectedImages != null && selectedImages.size() > 0) {
                ImagePickHelper.compressImage(this, selectedImages.get(0), new ImagePickHelper.ImageFileCallback() {
                    @Override
                    public void onImageReady(File compressFile) {
                        startProgressDialog(mTipLoading);
                        // The card image goes through uploadCardImage, not the coded uploadImage
                        // route.
                        presenter.uploadCardImage(compressFile);
                    }
                });
            }
        } else if (requestCode == 160 && data != null) {
            selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            if (selectedImages != null && selectedImages.size() > 0) {
                ImagePickHelper.compressImage(this, selectedImages.get(0), new ImagePickHelper.ImageFileCallback() {
                    @Override
                    public void onImageReady(File compressFile) {
                        // Skips the upload and the dialog when compression produced no file.
                        if (compressFile != null) {
                            startProgressDialog(mTipLoading);
                            presenter.uploadImage(compressFile, requestCode);
                        }
                    }
                });
            }
        } else if (requestCode == 188) {
            videoPath = VideoPicker.getVideoPath(data);
            LogUtils.d("path: " + videoPath);
            if (videoPath != null) {
                long size = VideoPicker.getVideoSize(data);
                LogUtils.d("video size: " + size);
                // videos above 10 MB are compressed before upload
                if (size > 10485760L) {
                    // Compression writes to LocalHelper.getPostVideoPath(); if onFinish returns an
                    // empty path the original videoPath is uploaded instead.
                    VideoCompressor.compress(this, videoPath, LocalHelper.getPostVideoPath(),
                            new CompressCallback() {
                                @Override
                                public void onStart() {
                                    startProgressDialog(mTipCompress);
                                }

                                @Override
                                public void onFinish(String outPath) {
                                    stopProgressDialog();
                                    if (!TextUtils.isEmpty(outPath)) {
                                        videoPath = outPath;
                                    }
                                    uploadVideoThumbnail();
                                }
                            });
                } else {
                    uploadVideoThumbnail();
                }
            }
        }
    }


    /**
     * Order matters: binding fills the view and string fields initView and the presenter setup
     * use, and initView creates backImageView before bindBackClick.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.brivomex.fashionshow.publicexhibitor.fabric.R.layout.activity_my_info_v2);
        unbinder = ButterKnife.bind(this);
        readIntentExtras();
        initView();
        initPresenterAndData();
        bindBackClick();
        // Posted so it runs after the form's first layout; the zero-velocity fling comes before
        // the smooth scroll that brings the page to its top.
        mainHandler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        if (mScrollRoot != null) {
                            mScrollRoot.fling(0);
                            mScrollRoot.smoothScrollTo(0, 0);
                        }
                    }
                }
        );

    }

    /**
     * Releases ButterKnife bindings and removes the event registration made in
     * initPresenterAndData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventRegisterUtils.unregister(this);
    }

    /**
     * Gives the picker title for a location type; any other key gets an empty title.
     */
    private String getHintForKey(String keyWord) {
        if (TextUtils.equals(keyWord, "countryName")) {
            return mTipSelectCountry;
        }
        if (TextUtils.equals(keyWord, "provinceName")) {
            return mTipSelectProvince;
        }
        if (TextUtils.equals(keyWord, "cityName")) {
            return mTipSelectCity;
        }
        return "";
    }

    /**
     * Returns "" when the record, map, key or value is missing; otherwise the value is turned into
     * text by string concatenation, so a Boolean true becomes "true", which addInfoView turns into
     * the yes text.
     */
    private String getSavedValue(String key) {
        String savedValue = "";
        if (companyInfo == null
                || companyInfoMap == null
                || companyInfoMap.isEmpty()
                || !companyInfoMap.containsKey(key)
                || companyInfoMap.get(key) == null) {
            return savedValue;
        }
        savedValue = companyInfoMap.get(key) + "";
        return savedValue;
    }

    /**
     * Uploads under a key from UploadKeyUtils; the failure path moves the dialog and toast onto
     * the main thread with runOnUiThread.
     */
    private void uploadFile(String filePath) {
        startProgressDialog(mTipUploading);
        lib.media.video.upload.VideoUploadManager.getInstance().upload(UploadKeyUtils.createVideoKey(this, filePath), filePath, new lib.media.video.upload.UploadCallback() {
            @Override
            public void onFailure(String code, String message) {
                LogUtils.e("upload code: " + code + ",message: " + message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stopProgressDialog();
                        showToast(mTipUploadFailed);
                    }
                });
            }

            @Override
            public void onProgress(long progress, long max) {
                // Multiplying by 1f makes the division floating point; 512 of 2048 bytes gives
                // 0.25 × 100 = 25, used only for logging.
                int result = (int) (progress * 1f / max * 100);
                LogUtils.d("upload 上传百分比: " + result);
            }

            @Override
            public void onSuccess(String key) {
                LogUtils.d("upload 上传成功地址： " + key);
                stopProgressDialog();
                runOnUiThread(() -> {
                    // Keeps the current preview image URL and swaps in the uploaded key, and
                    // stores the key so a thumbnail result arriving later pairs with it.
                    uploadedUrl = key;
                    advertVideoView.setData(advertVideoView.getmVideoPreImgUrl(), key);
                });
            }
        });
    }


    /**
     * again_shoot opens a one-image picker with sizes from 187 and 312 dp, and its result returns
     * as request code 101. Save ignores rapid repeat taps and sends nothing when validation fails.
     */
    @OnClick({com.brivomex.fashionshow.publicexhibitor.fabric.R.id.again_shoot, com.brivomex.fashionshow.publicexhibitor.fabric.R.id.tv_company_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.brivomex.fashionshow.publicexhibitor.fabric.R.id.again_shoot:
                ImagePickHelper.pickImage(this, false, 1, DensityUtil.dip2px(this, 187.0F), DensityUtil.dip2px(this, 312.0F), 101);
                break;
            case com.brivomex.fashionshow.publicexhibitor.fabric.R.id.tv_company_save:
                if (ClickUtil.isFastClick()) {
                    return;
                }
                String json = collectFormJson();
                if (TextUtils.isEmpty(json)) {
                    return;
                }
                presenter.saveCompanyInfo(json);
                break;
        }
    }

    /**
     * Picks a widget type by the field keyword: picture list, video, logo, a yes/no selector for
     * listed, or a text field with extra wiring for country, province and city. Each widget is
     * added to mInfoRootView and dynamicViews, and companyInfo must already be set.
     */
    private void addInfoView(VisitorInfoListData visitorInfoListData) {
        String keyword = visitorInfoListData.keyword;
        String savedValue = getSavedValue(keyword);
        if (TextUtils.equals(keyword, "advertsImage")) {
            advertPictureView = new AddPictureView(this);
            advertPictureView.initModel(visitorInfoListData);
            // Code 100 ties this view's picks to the matching branches in onActivityResult and
            // onImageUploaded.
            advertPictureView.setRequestCode(100);
            advertPictureView.updateImageList(companyInfo.getImageUrls());
            // Up to three advert pictures can be held.
            advertPictureView.setMaxSize(3);
            advertPictureView.isShowTip(false);
            LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rootParams.setMargins(DensityUtil.dip2px(this, 15.0F), 0, DensityUtil.dip2px(this, 15.0F), 0);
            advertPictureView.setLayoutParams(rootParams);
            mInfoRootView.addView(advertPictureView);
            dynamicViews.add(advertPictureView);
        } else if (TextUtils.equals(keyword, "advertsVideo")) {
            advertVideoView = new AddVideoView(this);
            advertVideoView.initModel(visitorInfoListData);
            advertVideoView.setData(companyInfo.getAdvertsVideoImage(), companyInfo.getAdvertsVideo());
            advertVideoView.isShowTip(false);
            LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rootParams.setMargins(DensityUtil.dip2px(this, 15.0F), 0, DensityUtil.dip2px(this, 15.0F), 0);
            advertVideoView.setLayoutParams(rootParams);
            mInfoRootView.addView(advertVideoView);
            dynamicViews.add(advertVideoView);
        } else if (TextUtils.equals(keyword, "logoImage")) {
            logoUploadView = new UploadAvatarView(this);
            logoUploadView.setData(visitorInfoListData, companyInfo.getLogoImage());
            mInfoRootView.addView(logoUploadView);
            dynamicViews.add(logoUploadView);
        } else if (TextUtils.equals("listed", visitorInfoListData.keyword)) {
            EFPublicEditText editText = new EFPublicEditText(this);
            // Tapping opens a selection dialog of the yes/no texts and writes the chosen text into
            // the field.
            editText.setOnClickListener(v -> com.brivomex.imaster.exhibit.kotlin.widget.dialog.SelectDialog.Companion.show(this, yesNoOptions, (dialog, text) -> editText.getContentEditText().setText(text)));
            LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rootParams.setMargins(DensityUtil.dip2px(this, 15.0F), 0, DensityUtil.dip2px(this, 15.0F), 0);
            editText.setLayoutParams(rootParams);
            // Only exact "true" or "false" saved values preselect an answer; a missing value gives
            // "" from getSavedValue and leaves the field blank.
            if (TextUtils.equals("true", savedValue) || TextUtils.equals("false", savedValue)) {
                boolean isListed = Boolean.parseBoolean(savedValue);
                if (isListed) {
                    editText.setData(visitorInfoListData, mYes);
                } else {
                    editText.setData(visitorInfoListData, mNo);
                }
            } else {
                editText.setData(visitorInfoListData, "");
            }
            mInfoRootView.addView(editText);
            dynamicViews.add(editText);
        } else {
            EFPublicEditText editText = new EFPublicEditText(this);
            // Non-editable fields are disabled and shown in the disabled colour; the location
            // branches below reset the text colour to the enabled one but leave the enabled state
            // as set here.
            if (!visitorInfoListData.editable) {
                editText.getContentEditText().setEnabled(false);
                editText.getContentEditText().setTextColor(Color.parseColor("#C9CED6"));
            } else {
                editText.getContentEditText().setEnabled(true);
                editText.getContentEditText().setTextColor(Color.parseColor("#24272B"));
            }
            LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rootParams.setMargins(DensityUtil.dip2px(this, 15.0F), 0, DensityUtil.dip2px(this, 15.0F), 0);
            editText.setLayoutParams(rootParams);
            editText.setData(visitorInfoListData, savedValue);


            if (TextUtils.equals("countryName", visitorInfoListData.keyword)) {
                editText.getContentEditText().setTextColor(Color.parseColor("#24272B"));
                if (selectedCountry == null) {
                    selectedCountry = new LocationData();
                }
                // Seeds the selection from the record only when it has a country name, so a
                // province tap can load with this id before any country is picked.
                if (!TextUtils.isEmpty(companyInfo.getCountryName())) {
                    selectedCountry.setName(savedValue);
                    selectedCountry.setId(companyInfo.getCountryId() + "");
                }
                // The content id is what collectFormJson sends as countryId.
                editText.setContentId(companyInfo.getCountryId() + "");
                editText.setOnClickListener(v -> {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    hideKeyboard(editText);
                    // The country list is loaded once with an empty parent id; later taps reuse
                    // the cache, and after a load the picker opens from onLocationsLoaded.
                    if (!CollectionUtils.isEmpty(countryList)) {
                        showLocationPicker(editText, "countryName", countryList);
                    } else {
                        updateLocation(editText, "countryName", "");
                    }
                });
            }

            if (TextUtils.equals("provinceName", visitorInfoListData.keyword)) {
                provinceText = editText;
                editText.getContentEditText().setTextColor(Color.parseColor("#24272B"));
                if (selectedProvince == null) {
                    selectedProvince = new LocationData();
                }
                if (!TextUtils.isEmpty(companyInfo.getProvinceName())) {
                    selectedProvince.setName(savedValue);
                    selectedProvince.setId(companyInfo.getProvinceId() + "");
                }
                editText.setContentId(companyInfo.getProvinceId() + "");
                editText.setOnClickListener(v -> {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    hideKeyboard(editText);
                    // Provinces are fetched under the selected country's id on every tap; without
                    // a country id the user is asked to pick one first.
                    if (selectedCountry != null && !TextUtils.isEmpty(selectedCountry.getId())) {
                        updateLocation(editText, "provinceName", selectedCountry.getId());
                    } else {
                        showToast(mTipSelectCountry);
                    }
                });
            }
            if (TextUtils.equals("cityName", visitorInfoListData.keyword)) {
                cityText = editText;
                editText.getContentEditText().setTextColor(Color.parseColor("#24272B"));
                if (selectedCity == null) {
                    selectedCity = new LocationData();
                }
                if (!TextUtils.isEmpty(companyInfo.getCityName())) {
                    selectedCity.setName(savedValue);
                    selectedCity.setId(companyInfo.getCityId() + "");
                }
                editText.setContentId(companyInfo.getCityId() + "");
                editText.setOnClickListener(v -> {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    hideKeyboard(editText);
                    // Cities need a selected province id, which is null right after a new country
                    // choice, so the user is asked for a province first.
                    if (selectedProvince != null && !TextUtils.isEmpty(selectedProvince.getId())) {
                        updateLocation(editText, "cityName", selectedProvince.getId());
                    } else {
                        showToast(mTipSelectProvince);
                    }
                });
            }
            mInfoRootView.addView(editText);
            dynamicViews.add(editText);
        }
    }

    /**
     * Records the loaded record's id for the next save.
     */
    private void applyCompanyId(CompanyInfo info) {
        if (info == null) {
            return;
        }
        companyId = info.getId();
        info.getAdvertsVideoImage();
        info.getAdvertsVideo();
    }

    /**
     * On success the screen shows the done message and closes.
     */
    @Override
    public void onSaveSuccess(CompanyInfo info) {
        showToast(getString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.toast_handle_success));
        finish();
    }

    @Override
    public void onSaveFailed() {
        stopProgressDialog();
        showToast(mTipUploadFailed);
    }

    /**
     * The uploaded URL arrives in the entity's message. Results for a finishing or destroyed
     * screen are dropped; isDestroyed exists only from API 17, hence the version check. Code 100
     * adds an advert picture, 160 sets the logo, 110 pairs the thumbnail with the uploaded video
     * key or the local path.
     */
    @Override
    public void onImageUploaded(ImageUploadEntity entity, int requestCode) {
        stopProgressDialog();
        String url = entity.getMessage();
        if (isFinishing()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) {
                return;
            }
        }
        if (requestCode == 100) {
            advertPictureView.updateImage(url);
        } else if (requestCode == 160) {
            logoUploadView.setData(url);
        } else if (requestCode == 110) {
            advertVideoView.setData(url, TextUtils.isEmpty(uploadedUrl) ? videoPath : uploadedUrl);
        }
    }

    /**
     * Clears the old widget list before rebuilding; a null record leaves the form empty.
     * companyInfo and its map are set before addInfoViews because addInfoView reads both.
     */
    @Override
    public void onCompanyInfoLoaded(CompanyInfo info) {
        stopProgressDialog();
        hiddenEmptyView();
        layoutBasicInfo.removeAllViews();
        if (dynamicViews != null) {
            dynamicViews.clear();
        }
        if (info == null) {
            return;
        }
        companyInfo = info;
        companyInfoMap = BeanMapUtils.toMap(info);
        addInfoViews();
        applyCompanyId(info);
    }

    /**
     * An empty message gives only the generic error toast; a non-empty one also shows the
     * empty-data view.
     */
    @Override
    public void onLoadFailed(String message) {
        stopProgressDialog();
        if (TextUtils.isEmpty(message)) {
            showToast(mTipHandleError);
        } else {
            showNoneDataView();
            showToast(message);
        }
    }

    /**
     * The tapped field is passed through the presenter, so the picker opens for the field that
     * asked; lists are refilled in place, keeping the same list objects.
     */
    @Override
    public void onLocationsLoaded(EFPublicEditText editText, String type, List<LocationData> locations) {
        if (TextUtils.equals(type, "countryName")) {
            countryList.clear();
            countryList.addAll(locations);
            showLocationPicker(editText, type, countryList);
        } else if (TextUtils.equals(type, "provinceName")) {
            provinceList.clear();
            provinceList.addAll(locations);
            showLocationPicker(editText, type, provinceList);
        } else if (TextUtils.equals(type, "cityName")) {
            cityList.clear();
            cityList.addAll(locations);
            showLocationPicker(editText, type, cityList);
        }
    }




    /**
     * Each location level has its own failure message; an unknown type shows nothing.
     */
    @Override
    public void onLocationsLoadFailed(EFPublicEditText editText, String type) {
        if (TextUtils.equals(type, "countryName")) {
            showToast(mTipLoadCountryFailed);
        } else if (TextUtils.equals(type, "provinceName")) {
            showToast(mTipLoadProvinceFailed);
        } else if (TextUtils.equals(type, "cityName")) {
            showToast(mTipLoadCityFailed);
        }
    }

    /**
     * Results come back asynchronously through onLocationsLoaded or onLocationsLoadFailed, not as
     * a return value.
     */
    private void updateLocation(EFPublicEditText editText, String type, String parentId) {
        presenter.loadLocations(editText, type, parentId);
    }


    private void showLocationPicker(EFPublicEditText editText, String type, List<LocationData> locations) {
        buildLocationPicker(editText, type, locations);
    }

    private void hideKeyboard(View editText) {
        com.brivomex.imaster.exhibit.ui.helper.input.KeyboardUtils.hideKeyboard(editText);
    }


    /**
     * Shows the location names as one wheel attached to the content view rather than as a dialog;
     * a tap outside cancels. The title comes from getHintForKey.
     */
    private void buildLocationPicker(EFPublicEditText editText, String type, List<LocationData> locations) {
        List<String> typeList = new ArrayList<>();
        for (int i = 0; i < locations.size(); i++) {
            typeList.add(locations.get(i).getName());
        }
        String tip = getHintForKey(type);
        // Resolves a picker choice by index into both typeList and locations; the two lists are
        // built in the same order, so options1 points to the same entry in each.
        com.bigkoo.pickerview.builder.OptionsPickerBuilder picker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, options2, options3, view) -> {
            // Picking the current country again, matched by name and id, changes nothing and keeps
            // the lower levels.
            if (TextUtils.equals(type, "countryName")) {
                if (selectedCountry != null
                        && TextUtils.equals(selectedCountry.getName(), typeList.get(options1))
                        && TextUtils.equals(selectedCountry.getId(), locations.get(options1).getId())) {
                    return;
                }
                // A new country clears the province and city, both the selections and their
                // fields, since they belonged to the old parent.
                selectedCountry = locations.get(options1);
                if (selectedProvince != null) {
                    selectedProvince = null;
                }
                if (provinceText != null) {
                    provinceText.clearState();
                }
                if (selectedCity != null) {
                    selectedCity = null;
                }
                if (cityText != null) {
                    cityText.clearState();
                }
            } else if (TextUtils.equals(type, "provinceName")) {
                // Province and city re-picks are matched by name only.
                if (selectedProvince != null
                        && TextUtils.equals(selectedProvince.getName(), typeList.get(options1))) {
                    return;
                }
                selectedProvince = locations.get(options1);
                if (selectedCity != null) {
                    selectedCity = null;
                }
                if (cityText != null) {
                    cityText.clearState();
                }
            } else if (TextUtils.equals(type, "cityName")) {
                if (selectedCity != null
                        && TextUtils.equals(selectedCity.getName(), typeList.get(options1))) {
                    return;
                }
                selectedCity = locations.get(options1);
            }
            // Writes both name and id into the tapped field, which collectFormJson later reads as
            // content and content id.
            editText.setContentAndId(typeList.get(options1), locations.get(options1).getId());
        });
        picker.setTitleText(tip);
        picker.setContentTextSize(20);
        picker.setDividerColor(Color.LTGRAY);
        picker.setHeaderColor(Color.TRANSPARENT);
        picker.setTitleBgColor(Color.WHITE);
        picker.setBgColor(Color.WHITE);
        picker.setTitleColor(Color.BLACK);
        picker.setTextColorCenter(Color.BLACK);
        picker.setSubmitColor(getResources().getColor(com.brivomex.fashionshow.publicexhibitor.fabric.R.color.colorPrimary));
        picker.setCancelColor(getResources().getColor(com.brivomex.fashionshow.publicexhibitor.fabric.R.color.colorPrimary));
        picker.setOutSideCancelable(true);
        picker.setDialog(false);
        picker.setOutSideColor(Color.parseColor("#22000000"));
        // The picker is placed in the window's content view, android.R.id.content.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        picker.setDecorView(rootView);
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = picker.build();
        pvOptions.setPicker(typeList);
        pvOptions.show();
    }


}
