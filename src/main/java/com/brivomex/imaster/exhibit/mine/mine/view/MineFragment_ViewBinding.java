/*
 * Connects a MineFragment to the views of its inflated layout, and later takes that connection
 * apart again. The constructor looks up every required view by id and stores most of them in the
 * fragment's fields. It gives each tappable view a debounced click listener that forwards to the
 * fragment's single onViewClicked method, and copies eight string resources into the fragment.
 * Views that get a listener are also kept in this object's own fields, so unbind can detach them.
 * unbind must be called exactly once; after it the fragment's view fields are null and this
 * binding cannot be reused.
 */
package com.brivomex.imaster.exhibit.mine.mine.view;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Implements Unbinder so the fragment can drop its view references and click listeners through a
 * single unbind call.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means unbind has already run.
   */
  private MineFragment target;

  /**
   * Each of the seventeen view fields below holds one view that got a click listener, including
   * views the fragment has no field for, so unbind can reach them to remove the listener.
   */
  private View viewTvMineFootprint;

  private View viewTvMineFriends;

  private View viewArllMineCard;

  private View viewMineMyVipOrder;

  private View viewMineBusinessCircle;

  private View viewMineVoucher;

  private View viewIvMineUpdatainfo;

  private View viewMineSetting;

  private View viewMineCollection;

  private View viewMineScan;

  private View viewMineCommercialManage;

  private View viewMineCustomerServiceOnline;

  private View viewMineCustmerServiceHotline;

  private View viewMineQrCode;

  private View viewRlMainVipInfo;

  private View viewRlMainVipBuy;

  private View viewMineMeeting;

  /**
   * Must run on the UI thread. Every lookup is required, so a layout that lacks one of these ids,
   * or holds a view of another type, ends construction with an exception whose message quotes the
   * description string.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so one reference can be cast into a fragment field, stored
    // in a binding field and given a listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one step, for views that only need a
    // field and no listener.
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvMineGrade = Utils.findRequiredViewAsType(source, R.id.tv_mine_grade, "field 'tvMineGrade'", TextView.class);
    target.tvMineCompany = Utils.findRequiredViewAsType(source, R.id.tv_mine_company, "field 'tvMineCompany'", TextView.class);
    target.ivMineAvatar = Utils.findRequiredViewAsType(source, R.id.iv_mine_avatar, "field 'ivMineAvatar'", ImageView.class);
    target.tvMinePerfect = Utils.findRequiredViewAsType(source, R.id.tv_mine_perfect, "field 'tvMinePerfect'", TextView.class);
    target.tvMineCollection = Utils.findRequiredViewAsType(source, R.id.tv_mine_collection, "field 'tvMineCollection'", TextView.class);
    // Views that need both a field and a click are first found untyped and then cast, so the same
    // reference can be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_mine_footprint, "field 'tvMineFootprint' and method 'onViewClicked'");
    target.tvMineFootprint = Utils.castView(view, R.id.tv_mine_footprint, "field 'tvMineFootprint'", TextView.class);
    viewTvMineFootprint = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // reset posted by the previous click. That guard is shared by all such listeners, so a quick
    // double tap across two of these views fires onViewClicked only once. Every listener here
    // calls the same method, which must tell the views apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_friends, "field 'tvMineFriends' and method 'onViewClicked'");
    target.tvMineFriends = Utils.castView(view, R.id.tv_mine_friends, "field 'tvMineFriends'", TextView.class);
    viewTvMineFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain layout containers with no listener go straight into fragment fields.
    target.layoutManager = Utils.findRequiredViewAsType(source, R.id.layout_manager, "field 'layoutManager'", AutoLinearLayout.class);
    target.llMineRoot = Utils.findRequiredViewAsType(source, R.id.ll_mine_root, "field 'llMineRoot'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.arll_mine_card, "field 'arll_mine_card' and method 'onViewClicked'");
    target.arll_mine_card = Utils.castView(view, R.id.arll_mine_card, "field 'arll_mine_card'", AutoRelativeLayout.class);
    viewArllMineCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_my_vip_order, "field 'arll_mine_my_vip_order' and method 'onViewClicked'");
    target.arll_mine_my_vip_order = Utils.castView(view, R.id.mine_my_vip_order, "field 'arll_mine_my_vip_order'", AutoRelativeLayout.class);
    viewMineMyVipOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_name_post = Utils.findRequiredViewAsType(source, R.id.ll_name_post, "field 'll_name_post'", AutoLinearLayout.class);
    target.arll_mine_card_content = Utils.findRequiredViewAsType(source, R.id.arll_mine_card_content, "field 'arll_mine_card_content'", AutoLinearLayout.class);
    target.tvMineUserType = Utils.findRequiredViewAsType(source, R.id.tv_mine_user_type, "field 'tvMineUserType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_business_circle, "field 'rl_mine_business_circle' and method 'onViewClicked'");
    target.rl_mine_business_circle = Utils.castView(view, R.id.mine_business_circle, "field 'rl_mine_business_circle'", AutoRelativeLayout.class);
    viewMineBusinessCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Looked up without a type, so the fragment field receives a plain View whatever widget the
    // layout uses for this id.
    target.tv_mine_business_circle_line = Utils.findRequiredView(source, R.id.mine_business_circle_line, "field 'tv_mine_business_circle_line'");
    target.rl_mine_my_vip_item = Utils.findRequiredViewAsType(source, R.id.mine_my_vip_item, "field 'rl_mine_my_vip_item'", AutoLinearLayout.class);
    target.v_mine_my_vip_item_line = Utils.findRequiredView(source, R.id.mine_my_vip_item_line, "field 'v_mine_my_vip_item_line'");
    view = Utils.findRequiredView(source, R.id.mine_voucher, "field 'mine_voucher' and method 'onViewClicked'");
    target.mine_voucher = Utils.castView(view, R.id.mine_voucher, "field 'mine_voucher'", AutoRelativeLayout.class);
    viewMineVoucher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRecyclerFunc = Utils.findRequiredViewAsType(source, R.id.rv_mine_manage, "field 'mRecyclerFunc'", RecyclerView.class);
    target.mBusinessTitle = Utils.findRequiredViewAsType(source, R.id.mine_business_content, "field 'mBusinessTitle'", TextView.class);
    // From here on the clickable views have no fragment field: the description names only the
    // method, and this binding's own field is the only reference kept to them.
    view = Utils.findRequiredView(source, R.id.iv_mine_updatainfo, "method 'onViewClicked'");
    viewIvMineUpdatainfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting, "method 'onViewClicked'");
    viewMineSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_collection, "method 'onViewClicked'");
    viewMineCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_scan, "method 'onViewClicked'");
    viewMineScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_commercialManage, "method 'onViewClicked'");
    viewMineCommercialManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_customerServiceOnline, "method 'onViewClicked'");
    viewMineCustomerServiceOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_custmerServiceHotline, "method 'onViewClicked'");
    viewMineCustmerServiceHotline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_qr_code, "method 'onViewClicked'");
    viewMineQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_vip_info, "method 'onViewClicked'");
    viewRlMainVipInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_vip_buy, "method 'onViewClicked'");
    viewRlMainVipBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_meeting, "method 'onViewClicked'");
    viewMineMeeting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Strings are read once, from the source view's context, so the fragment holds the text of the
    // configuration in effect when binding ran.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mInfoComplete = res.getString(R.string.mine_item_info_complete);
    target.mInfoCompleteEnd = res.getString(R.string.mine_item_info_complete_end);
    target.mLabelFavorite = res.getString(R.string.mine_item_collection);
    target.mLabelFriend = res.getString(R.string.mine_item_friend);
    target.mLabelFootPrint = res.getString(R.string.mint_item_foot);
    target.userTypeVisitor = res.getString(R.string.mine_user_type_visitor);
    target.userTypeExhibitor = res.getString(R.string.mine_user_type_exhibitor);
    target.mCardManagementTitle = res.getString(R.string.card_management);
  }

  /**
   * Undoes the constructor in three steps: clear the target, null the fragment's view fields, then
   * remove and drop each click listener. The string fields set in the constructor are not touched.
   * Because of CallSuper, an override must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the check above fails on every later call.
    this.target = null;

    target.tvMineName = null;
    target.tvMineGrade = null;
    target.tvMineCompany = null;
    target.ivMineAvatar = null;
    target.tvMinePerfect = null;
    target.tvMineCollection = null;
    target.tvMineFootprint = null;
    target.tvMineFriends = null;
    target.layoutManager = null;
    target.llMineRoot = null;
    target.arll_mine_card = null;
    target.arll_mine_my_vip_order = null;
    target.ll_name_post = null;
    target.arll_mine_card_content = null;
    target.tvMineUserType = null;
    target.rl_mine_business_circle = null;
    target.tv_mine_business_circle_line = null;
    target.rl_mine_my_vip_item = null;
    target.v_mine_my_vip_item_line = null;
    target.mine_voucher = null;
    target.mRecyclerFunc = null;
    target.mBusinessTitle = null;

    // Each anonymous listener captures the fragment. Removing the listener ends the view's
    // reference to it, so the view no longer keeps the fragment reachable through it.
    viewTvMineFootprint.setOnClickListener(null);
    viewTvMineFootprint = null;
    viewTvMineFriends.setOnClickListener(null);
    viewTvMineFriends = null;
    viewArllMineCard.setOnClickListener(null);
    viewArllMineCard = null;
    viewMineMyVipOrder.setOnClickListener(null);
    viewMineMyVipOrder = null;
    viewMineBusinessCircle.setOnClickListener(null);
    viewMineBusinessCircle = null;
    viewMineVoucher.setOnClickListener(null);
    viewMineVoucher = null;
    viewIvMineUpdatainfo.setOnClickListener(null);
    viewIvMineUpdatainfo = null;
    viewMineSetting.setOnClickListener(null);
    viewMineSetting = null;
    viewMineCollection.setOnClickListener(null);
    viewMineCollection = null;
    viewMineScan.setOnClickListener(null);
    viewMineScan = null;
    viewMineCommercialManage.setOnClickListener(null);
    viewMineCommercialManage = null;
    viewMineCustomerServiceOnline.setOnClickListener(null);
    viewMineCustomerServiceOnline = null;
    viewMineCustmerServiceHotline.setOnClickListener(null);
    viewMineCustmerServiceHotline = null;
    viewMineQrCode.setOnClickListener(null);
    viewMineQrCode = null;
    viewRlMainVipInfo.setOnClickListener(null);
    viewRlMainVipInfo = null;
    viewRlMainVipBuy.setOnClickListener(null);
    viewRlMainVipBuy = null;
    viewMineMeeting.setOnClickListener(null);
    viewMineMeeting = null;
  }
}
