/*
 * Binds the fragment's inflated layout to its fields and click handlers. The constructor looks up
 * each view by resource id under the source view, casts it to the field's type and stores it on
 * the fragment. Views that react to taps get a debouncing listener that forwards to a handler
 * method on the fragment. The constructor also loads three strings from the source view's
 * resources. `unbind` undoes the binding: it clears the fragment's view fields, detaches every
 * listener and drops the kept view references. It may run once per binding, and a second call
 * throws.
 */
package com.brivomex.imaster.exhibit.index.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.exhibit.widget.HomeLiveButton;
import com.brivomex.imaster.exhibit.widget.LooperTextView;
import com.brivomex.imaster.exhibit.widget.ViewPagerSwipeRefreshLayout;
import com.brivomex.imaster.exhibit.widget.banner.EFBanner;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; `unbind` sets it to null, and that null is how a
   * repeated `unbind` is detected.
   */
  private IndexFragment target;

  /**
   * Each `view…` field keeps a view that was given a click listener, so `unbind` can detach the
   * listener later without looking the view up again.
   */
  private View viewToMeetingDetail;

  private View viewNotice;

  private View viewSimpleNews;

  private View viewSearch;

  private View viewImageTitle;

  private View viewLiveButton;

  private View viewExhibitionName;

  private View viewAds;

  private View viewPublishRequire;

  private View viewScan;

  /**
   * Runs on the UI thread during view creation. Each `findRequired…` call fails with an exception
   * if the id is absent under `source` or the view has the wrong type, and the quoted description
   * names the field or method in that error.
   */
  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    // Scratch reference reused for every view that needs both a field and a listener, or only a
    // listener.
    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.bn_main_header, "field 'mBanner'", EFBanner.class);
    target.mRecyclerFunc = Utils.findRequiredViewAsType(source, R.id.rv_main_func, "field 'mRecyclerFunc'", RecyclerView.class);
    target.mTextNewsListTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_news_list_title, "field 'mTextNewsListTitle'", TextView.class);
    // Views with a handler are found first as a plain `View`, then cast for the fragment's field,
    // and the plain reference is kept for `unbind`.
    view = Utils.findRequiredView(source, R.id.tv_to_meetingdetail, "field 'mToMeetingDetail' and method 'onClickGo2MeetingDetail'");
    target.mToMeetingDetail = Utils.castView(view, R.id.tv_to_meetingdetail, "field 'mToMeetingDetail'", TextView.class);
    viewToMeetingDetail = view;
    // The debouncing listener suppresses rapid repeat taps, so one burst of taps produces one call
    // to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGo2MeetingDetail(v);
      }
    });
    target.mTextSingleNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_single_news_title, "field 'mTextSingleNewsTitle'", TextView.class);
    target.mLinearFullContent = Utils.findRequiredViewAsType(source, R.id.ll_main_full_content, "field 'mLinearFullContent'", AutoLinearLayout.class);
    target.mLinearNewsContent = Utils.findRequiredViewAsType(source, R.id.ll_main_demand_content, "field 'mLinearNewsContent'", AutoLinearLayout.class);
    // A tap anywhere in the simple-news row opens the full news list through `onShowAllNews`, not
    // only a tap on its text.
    view = Utils.findRequiredView(source, R.id.ll_main_index_news_simple, "field 'mLinearSimpleNewsRoot' and method 'onShowAllNews'");
    target.mLinearSimpleNewsRoot = Utils.castView(view, R.id.ll_main_index_news_simple, "field 'mLinearSimpleNewsRoot'", AutoLinearLayout.class);
    viewSimpleNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowAllNews(v);
      }
    });
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.ll_index_root, "field 'mRootView'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rv_main_tool_search, "field 'mSearchLayout' and method 'onSearchClick'");
    target.mSearchLayout = Utils.castView(view, R.id.rv_main_tool_search, "field 'mSearchLayout'", AutoRelativeLayout.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick(v);
      }
    });
    target.mSearchRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_search, "field 'mSearchRootView'", AutoRelativeLayout.class);
    target.mTextNewsContent = Utils.findRequiredViewAsType(source, R.id.tv_main_index_news_content, "field 'mTextNewsContent'", TextView.class);
    target.mTextSingleNews = Utils.findRequiredViewAsType(source, R.id.tv_single_news_content, "field 'mTextSingleNews'", LooperTextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_main_index_refresh, "field 'mRefreshLayout'", ViewPagerSwipeRefreshLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.sv_main_index_root, "field 'mScrollView'", NestedScrollView.class);
    target.mRecyclerNews = Utils.findRequiredViewAsType(source, R.id.rv_main_news, "field 'mRecyclerNews'", RecyclerView.class);
    target.flMainIndexRoot = Utils.findRequiredViewAsType(source, R.id.fl_main_index_root, "field 'flMainIndexRoot'", AutoFrameLayout.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mMeetingContainer = Utils.findRequiredViewAsType(source, R.id.ll_meeting_root, "field 'mMeetingContainer'", ViewGroup.class);
    target.mLayoutPavilionContainer = Utils.findRequiredViewAsType(source, R.id.pavilion_rootview, "field 'mLayoutPavilionContainer'", ConstraintLayout.class);
    target.mRootPavilionContainer = Utils.findRequiredViewAsType(source, R.id.ll_pavilion_map, "field 'mRootPavilionContainer'", ViewGroup.class);
    // The whole notice row (`rl_ast`) takes the tap, while `mTvNotice` bound above is only the
    // text inside it.
    view = Utils.findRequiredView(source, R.id.rl_ast, "field 'mRLNotice' and method 'onClickNotice'");
    target.mRLNotice = Utils.castView(view, R.id.rl_ast, "field 'mRLNotice'", AutoRelativeLayout.class);
    viewNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNotice(v);
      }
    });
    // The title image and the title text at 132 both route to `onToolbarTitleClick`, so either one
    // triggers the same action.
    view = Utils.findRequiredView(source, R.id.iv_exhibition_name, "field 'mImageViewTitle' and method 'onToolbarTitleClick'");
    target.mImageViewTitle = Utils.castView(view, R.id.iv_exhibition_name, "field 'mImageViewTitle'", AppCompatImageView.class);
    viewImageTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToolbarTitleClick(v);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.live_btn, "field 'mLiveButton' and method 'onViewClicked'");
    target.mLiveButton = Utils.castView(view, R.id.live_btn, "field 'mLiveButton'", HomeLiveButton.class);
    viewLiveButton = view;
    // Unlike the other handlers, `onViewClicked` takes no argument, so the tapped view is not
    // passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exhibition_name, "field 'mExhibitionName' and method 'onToolbarTitleClick'");
    target.mExhibitionName = Utils.castView(view, R.id.tv_exhibition_name, "field 'mExhibitionName'", AppCompatTextView.class);
    viewExhibitionName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToolbarTitleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ads, "field 'mIvAds' and method 'onClickAds'");
    target.mIvAds = Utils.castView(view, R.id.iv_ads, "field 'mIvAds'", AppCompatImageView.class);
    viewAds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAds(v);
      }
    });
    target.mIvSpace = Utils.findRequiredViewAsType(source, R.id.iv_space2, "field 'mIvSpace'", AppCompatImageView.class);
    target.mRvMeeting = Utils.findRequiredViewAsType(source, R.id.rv_meeting, "field 'mRvMeeting'", RecyclerView.class);
    target.mRvOutputButtons = Utils.findRequiredViewAsType(source, R.id.rv_output_buttons, "field 'mRvOutputButtons'", RecyclerView.class);
    // This view and the scan view at 161 have no field on the fragment; only their listeners
    // exist, and these holder fields are the only references to them.
    view = Utils.findRequiredView(source, R.id.iv_main_index_require, "method 'onPublishRequire'");
    viewPublishRequire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPublishRequire(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_scan, "method 'onScanClick'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScanClick(v);
      }
    });

    // The strings come from the source view's context, so they follow that context's current
    // configuration, such as its locale. They are read once here and are not cleared by `unbind`.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mNoneNetWorkStr = res.getString(R.string.toast_nouse);
    target.mNetWorkUnused = res.getString(R.string.toast_none_netword_has_cache);
    target.mLabelFuncAll = res.getString(R.string.index_func_all);
  }

  /**
   * Subclasses overriding this must call `super.unbind()`. Fields are cleared before listeners are
   * detached, and the target is cleared before both, so a throw from a second call leaves nothing
   * half-done.
   */
  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    // Guards against a second call. Without it, the listener views below, already null, would
    // throw a `NullPointerException` instead of a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields stops the fragment from holding the old view tree after its view is
    // destroyed.
    target.mBanner = null;
    target.mRecyclerFunc = null;
    target.mTextNewsListTitle = null;
    target.mToMeetingDetail = null;
    target.mTextSingleNewsTitle = null;
    target.mLinearFullContent = null;
    target.mLinearNewsContent = null;
    target.mLinearSimpleNewsRoot = null;
    target.mRootView = null;
    target.mSearchLayout = null;
    target.mSearchRootView = null;
    target.mTextNewsContent = null;
    target.mTextSingleNews = null;
    target.mRefreshLayout = null;
    target.mScrollView = null;
    target.mRecyclerNews = null;
    target.flMainIndexRoot = null;
    target.mTvNotice = null;
    target.mMeetingContainer = null;
    target.mLayoutPavilionContainer = null;
    target.mRootPavilionContainer = null;
    target.mRLNotice = null;
    target.mImageViewTitle = null;
    target.mToolbar = null;
    target.mLiveButton = null;
    target.mExhibitionName = null;
    target.mIvAds = null;
    target.mIvSpace = null;
    target.mRvMeeting = null;
    target.mRvOutputButtons = null;

    // Detaching each listener releases the anonymous listener, which captures the fragment, so the
    // views no longer reach the fragment.
    viewToMeetingDetail.setOnClickListener(null);
    viewToMeetingDetail = null;
    viewSimpleNews.setOnClickListener(null);
    viewSimpleNews = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewNotice.setOnClickListener(null);
    viewNotice = null;
    viewImageTitle.setOnClickListener(null);
    viewImageTitle = null;
    viewLiveButton.setOnClickListener(null);
    viewLiveButton = null;
    viewExhibitionName.setOnClickListener(null);
    viewExhibitionName = null;
    viewAds.setOnClickListener(null);
    viewAds = null;
    viewPublishRequire.setOnClickListener(null);
    viewPublishRequire = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
  }
}
