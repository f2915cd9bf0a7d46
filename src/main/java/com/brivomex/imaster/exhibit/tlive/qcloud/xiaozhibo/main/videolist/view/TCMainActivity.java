/*
 * Shows a screen with two tabs, a live list and a playback list, each backed by a fragment shown
 * in one container. onCreate runs in a set order: bind views, read the selectLiveTag extra, set up
 * the toolbar, then build the tabs. initTab depends on both mTab and selectTag being ready.
 * switchFragment keeps currentFragment up to date, and the tab click listener reads that value on
 * every tap. On Android 6.0 and later, the screen also asks for write access to external storage
 * if it is missing.
 */
package com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.main.videolist.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.widget.EFTab;
import com.brivomex.imaster.exhibit.base.EFBaseActivity;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.common.net.TCHTTPMgr;
import com.brivomex.imaster.exhibit.tlive.qcloud.xiaozhibo.login.TCUserMgr;
import com.lzy.widget.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 新建一个视频列表页面，继承EFBaseActivity作为列表父窗体
 */
public class TCMainActivity extends EFBaseActivity {

  private static final String TAG = TCMainActivity.class.getSimpleName();

  /**
   * The list index matches the tab position: 0 is the live list and 1 is playback.
   */
  private ArrayList<Fragment> mFragments;
  /**
   * This is null until the first switch, so that first switch hides nothing.
   */
  private Fragment currentFragment;
  @BindView(R.id.contentPanel)
  FrameLayout flChange;
/**
 * A non-empty value opens the playback tab (index 1); null or an empty string opens the live tab
 * (index 0).
 */
private String selectTag;

  @BindView(com.brivomex.fashionshow.publicexhibitor.fabric.R.id.tabaaahost)
  EFTab mTab;

  private Fragment getFragment(int idx) {
    return mFragments.get(idx);
  }

  @BindString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.mine_item_collection)
  String mTitle;

  private void initTab() {
    mFragments = new ArrayList<>();
    TCLiveListFragment liveFragment = new TCLiveListFragment();
    TCReVideoListFragment playbackFragment = new TCReVideoListFragment();
    mFragments.add(liveFragment);
    mFragments.add(playbackFragment);

    String[] strings = new String[]{
        getString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.live_live),
        getString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.live_playback),};
    // The tab starts at index 0 with white colours and the theme colour; setSelectTab below may
    // move it to index 1.
    mTab.initTabs(0,
        getResources().getColor(com.lzy.imagepicker.R.color.white),
        getResources().getColor(com.lzy.imagepicker.R.color.white),
        getResources().getColor(com.lzy.imagepicker.R.color.white), ThemeUtils.getThemeColor(), 0, strings);
    // Tapping the tab that is already shown does nothing, because switchFragment skips the case
    // where from and to are the same fragment.
    mTab.setOnItemClickListener((view, position) -> switchFragment(currentFragment, getFragment(position)));
    // For example, selectLiveTag "x" selects tab 1 and shows the playback fragment, while a null
    // tag gives tab 0 and the live list. The same test is used in both lines, so the highlighted
    // tab matches the fragment shown.
    mTab.setSelectTab(null != selectTag && !"".equals(selectTag) ? 1 : 0);
    switchFragment(currentFragment, getFragment( null != selectTag && !"".equals(selectTag) ? 1:0));

  }
  private void initView() {
    initToolbar(com.hyphenate.easeui.R.drawable.back,
        getString(com.brivomex.fashionshow.publicexhibitor.fabric.R.string.live_live), true).setNavigationOnClickListener(
        v -> finish());
  }
  private void login(String userId, String userSig) {
    // The outcome is shown only as a toast: a fixed message on success, or the server's message on
    // failure.
    TCUserMgr.getInstance().login(userId, userSig, new TCHTTPMgr.Callback() {
      @Override
      public void onSuccess(JSONObject response) {
        showToast("登录成功");
      }

      @Override
      public void onFailure(int code, final String msg) {
        showToast(msg);
      }
    });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(com.brivomex.fashionshow.publicexhibitor.fabric.R.layout.activity_main);
    // Binding must happen before initView and initTab, because initTab uses mTab.
    ButterKnife.bind(this);
    // The intent extra must be read before initTab, which uses selectTag to choose the starting
    // tab.
    obtainIntent();
    initView();
    initTab();

    // The loop stops at the first missing permission and asks for the whole array, with 101 as the
    // request code reported back in the permission result.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
      for (String str : permissions) {
        if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
          //申请权限
          requestPermissions(permissions, 101);
          return;
        }
      }
    }
  }

  private void obtainIntent() {
    selectTag = getIntent().getStringExtra("selectLiveTag");
  }

  /**
   * On first display the fragment is added to the container; after that it is only shown. The
   * previous fragment is hidden rather than removed, so both fragments keep their state.
   */
  private void switchFragment(Fragment from, Fragment to) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // 先判断是否已经添加过
    if (from != to) {
      // currentFragment is updated when the transaction is built, before the commit runs, so the
      // next tab tap hides this fragment.
      currentFragment = to;
      if (!to.isAdded()) {
        if (from != null) transaction.hide(from);
        transaction.add(R.id.contentPanel, to);
        transaction.commit();
      } else {
        if (from != null) transaction.hide(from);
        transaction.show(to);
        transaction.commit();
      }
    }
  }
}
