/*
 * Sends analytics events through the agent returned by App.getStatisticsAgent(), building the
 * property map for each event and then making one onEvent call. onActivityResumed and
 * onActivityPaused pair page enter and leave calls with the agent's resume and pause, and they
 * skip page tracking for contexts that resolveActivityName rejects. statisticsInvite, statisticsIM
 * and statisticsCollect build an AspectJ join point from static parts made in the static
 * initializer, wrap it in an AroundClosure subclass and hand it to
 * StatisticsTrace.aroundJoinPoint. User details come from the local database, from UserHelper's
 * cached user, from shared preferences or from caller arguments, depending on the method.
 */
package com.brivomex.imaster.exhibit.utils.statistics;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.brivomex.imaster.baselib.utils.storage.preference.SharedPreferencesUtil;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.db.manager.GreenDaoManager;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.point.Statistics;
import com.brivomex.imaster.exhibit.point.StatisticsAction;
import com.brivomex.imaster.exhibit.point.StatisticsTrace;
import com.brivomex.imaster.exhibit.utils.DateFormatUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

/**
 * Static entry points that send tracking events through App.getStatisticsAgent(). There are three
 * kinds. Plain events carry no properties. Events that use buildCommonParams carry the stored
 * mobile and an action time. Events that use trackWithUserInfo carry the id, mobile and exhibitor
 * name of the cached user. The methods statisticsInvite, statisticsIM and statisticsCollect route
 * through the StatisticsTrace aspect instead.
 */
public class StatHelper {

    //需要排除的Activity列表
    public static final Class<? extends Activity>[] excludedActivities = new Class[] {
            MainActivity.class
    };

    /**
    * 数据埋点：商圈回复点击埋点
    * @param context
    */
    public static void trackTradeCycleReplyClick(Context context) {
        App.getStatisticsAgent().onEvent(context,"tradeCycleReply_click");
    }

    /**
    * 数据埋点：我的主页面进入埋点
    * @param context
    */
    public static void trackMyHomeEnter(Context context) {
        App.getStatisticsAgent().onEvent(context,"myHome_enter");
    }

    /**
    * 数据埋点：聊天页面信息点击埋点
    * @param context
    */
    public static void trackTalkMessageClick(Context context) {
        App.getStatisticsAgent().onEvent(context,"talkMessage_click");
    }

    /**
    * 数据埋点：商圈主页进入埋点
    * @param context
    */
    public static void trackTradeCycleEnter(Context context) {
        App.getStatisticsAgent().onEvent(context,"tradeCycle_enter");
    }

    /**
    * 数据埋点：商圈邀请码邀请点击埋点
    * @param context
    */
    public static void trackTradeCycleInviteClick(Context context) {
        App.getStatisticsAgent().onEvent(context,"tradeCycleInvite_click");
    }

    /**
    * 数据埋点：展品详情页面进入埋点
    * @param context
    */
    public static void trackExhibitsDetailEnter(Context context) {
        App.getStatisticsAgent().onEvent(context,"exhibitsDetail_enter");
    }

    /**
    * 数据埋点：商圈点赞点击埋点
    * @param context
    */
    public static void trackTradeCycleLikeClick(Context context) {
        App.getStatisticsAgent().onEvent(context,"tradeCycleLike_click");
    }

    public static void trackOpenSearchBuy(Context context){
        // buildCommonParams supplies the stored mobile and an action time, so callers pass nothing
        // but the context.
        App.getStatisticsAgent().onEvent(context,"opensearchbuy",buildCommonParams(context));
    }

    /**
     * 数据埋点：通知点击埋点
     *
     * @param context
     */
    public static void trackNotificationClick(Context context) {
        App.getStatisticsAgent().onEvent(context, "notification_click");
    }

    /**
    * 数据埋点：展商详情页面进入埋点
    * @param context
    */
    public static void trackExhibitorDetailEnter(Context context) {
        App.getStatisticsAgent().onEvent(context,"exhibitorDetail_enter");
    }

    /**
    * 数据埋点：发布商圈页面发布点击埋点
    * @param context
    */
    public static void trackPostTradeCycleClick(Context context) {
        App.getStatisticsAgent().onEvent(context,"postTradeCycle_click");
    }

    public static void trackAudienceListEnter(Context context) {
        // A plain event: the agent receives only the context and the event name, with no property
        // map.
        App.getStatisticsAgent().onEvent(context,"audienceList_enter");
    }

    /**
    * 数据埋点：我的宝箱点击埋点
    * @param context
    */
    public static void trackMyChestClick(Context context) {
        // Passing null lets trackWithUserInfo create a fresh map, so the event carries just
        // person_id, mobile and exhibitor_name.
        trackWithUserInfo(context, "MyChestClick", null);
    }

    /**
    * 数据埋点：FL展商上下滑动埋点
    * @param context
    */
    public static void trackHomeFlExhibitorsSlide(Context context) {
        trackWithUserInfo(context, "HomeFLExhibitorsSlide", null);
    }

    /**
    * 数据埋点：我的优惠券点击埋点
    * @param context
    */
    public static void trackMyCouponsClick(Context context) {
        trackWithUserInfo(context, "MyCouponsClick", null);
    }

    /**
    * 数据埋点：ML展商上下滑动埋点
    * @param context
    */
    public static void trackHomeMlExhibitorsSlide(Context context) {
        trackWithUserInfo(context, "HomeMLExhibitorsSlide", null);
    }

    /**
    * 数据埋点：我的在线客服点击埋点
    * @param context
    */
    public static void trackMyOnlineService(Context context) {
        trackWithUserInfo(context, "MyOnlineService", null);
    }

    /**
    * 数据埋点：Home标签icon展商滚动埋点
    * @param context
    */
    public static void trackIconExhibitorListSlide(Context context) {
        trackWithUserInfo(context, "IconExhibitorListSlide", null);
    }

    /**
    * 数据埋点：我的客服电话点击埋点
    * @param context
    */
    public static void trackMyPhoneServiceClick(Context context) {
        trackWithUserInfo(context, "MyPhoneServiceClick", null);
    }

    /**
    * 数据埋点：Home标签icon展品滚动埋点
    * @param context
    */
    public static void trackIconExhibitsListSlide(Context context) {
        trackWithUserInfo(context, "IconExhibitsListSlide", null);
    }

    /**
    * 数据埋点：我的日程点击埋点
    * @param context
    */
    public static void trackMyScheduleClick(Context context) {
        trackWithUserInfo(context, "MyScheduleClick", null);
    }

    /**
    * 数据埋点：资讯点击埋点
    * @param context
    */
    public static void trackNewsClick(Context context) {
        App.getStatisticsAgent().onEvent(context,"news_click");
    }

    public static void trackPayOrderClick(Context context){
        // Same common-params shape as trackOpenSearchBuy; only the event name differs.
        App.getStatisticsAgent().onEvent(context,"clickpayorder",buildCommonParams(context));
    }

    /**
    * 数据埋点：手机号码登录点击埋点
    * @param context
    */
    public static void trackPhoneLoginClick(Context context) {
        trackWithUserInfo(context, "PhoneLoginClick", null);
    }

    /**
    * 数据埋点：可能感兴趣咨询点击埋点
    * @param context
    */
    public static void trackGuessConsultingClick(Context context) {
        App.getStatisticsAgent().onEvent( context,"guessYouLike_consultingClick");
    }

    /**
    * 数据埋点：可能感兴趣邀请点击埋点
    * @param context
    */
    public static void trackGuessInviteClick(Context context) {
        App.getStatisticsAgent().onEvent( context,"guessYouLike_inviteClick");
    }

    public static void trackExhibitsTradeCycleClick(Context context) {
        // A plain event with no properties; the event name has the exhibits-detail prefix, unlike
        // trackExhibitorTradeCycleClick, which uses the exhibitor-detail one.
        App.getStatisticsAgent().onEvent( context,"exhibitsDetail_tradeCycleClick");
    }

    /**
     * 数据埋点：展品详情分享点击埋点
     *
     * @param context
     */
    public static void trackExhibitsShareClick(Context context) {
        App.getStatisticsAgent().onEvent(context, "exhibitsDetail_shareClick");
    }

    public static void trackSearchInviteClick(Context context){
       // The map is rebuilt on each call, so the mobile and action_time reflect the moment of the
       // click.
       App.getStatisticsAgent().onEvent(context,"clicksearchinvite",buildCommonParams(context));
    }

    public static void trackSearchClick(Context context){
       App.getStatisticsAgent().onEvent(context,"clicksearch",buildCommonParams(context));
    }

    public static void trackSearchAddCustomerClick(Context context){
       App.getStatisticsAgent().onEvent( context,"clicksearchaddcustomer",buildCommonParams(context));
    }

    public static void trackCustomerBuyClick(Context context){
       App.getStatisticsAgent().onEvent( context,"clickcustomerbuy",buildCommonParams(context));
    }

    public static void trackSearchCallPhoneClick(Context context){
       App.getStatisticsAgent().onEvent(context,"clicksearchcallphone",buildCommonParams(context));
    }

    public static void trackSearchCollectClick(Context context){
       App.getStatisticsAgent().onEvent(context,"clicksearchcollect",buildCommonParams(context));
    }

    public static void trackSearchInviteItemClick(Context context){
       App.getStatisticsAgent().onEvent( context,"clicksearchinvite",buildCommonParams(context));
    }

    public static void trackSelectPackageClick(Context context){
       App.getStatisticsAgent().onEvent(context,"clickselectpackage",buildCommonParams(context));
    }

    /**
     * 数据埋点：提交订单点击埋点
     *
     * @param context
     */
    public static void trackSubmitOrderClick(Context context) {
        App.getStatisticsAgent().onEvent(context, "clicksubmitorder", buildCommonParams(context));
    }

    /**
    * 数据埋点：离开Activity页面
    * @param pageName
    */
    public static void leaveUserPage(String pageName) {
        // onActivityPaused calls this with the Activity's fully qualified class name, so the page
        // name must match the one passed to enterUserPage on resume.
        App.getStatisticsAgent().leavePage(pageName);
    }

    /**
    * 数据埋点：商务标签点击埋点
    * @param context
    */
    public static void trackTabBusinessMatching(Context context) {
        trackWithUserInfo(context, "TabBusinessMatching", null);
    }

    public static String currentUserAccountId(){
       // Reads the UserInfoNew table directly instead of UserHelper's cache; unique() expects at
       // most one stored row.
       UserInfoNew userInfo = GreenDaoManager.getInstance().getSession().getUserInfoNewDao()
                 .queryBuilder().build().unique();
         if (userInfo == null) {
            // With no stored user, the caller gets an empty string instead of null.
            return "";
         }
         // The row's own value is returned as it is, so a row with no account id can still yield
         // null here.
         return userInfo.getUserAccountId();
    }

    /**
    * 数据埋点：首页标签点击埋点
    * @param context
    */
    public static void trackTabHomeClick(Context context) {
        trackWithUserInfo(context, "TabHomeClick", null);
    }

    public static String currentUserMobile(){
       // Same single-row lookup as currentUserAccountId, but it returns the mobile field.
       UserInfoNew userInfo = GreenDaoManager.getInstance().getSession().getUserInfoNewDao()
                 .queryBuilder().build().unique();
         if (userInfo == null) {
            return "";
         }
         return userInfo.getMobile();
    }

    /**
    * 数据埋点：邀请记录标签点击埋点
    * @param context
    */
    public static void trackTabInviteRecord(Context context) {
        trackWithUserInfo(context, "TabInviteRecord", null);
    }

    public static void trackSearchBoxClick(Context context,String personId,String clicksearchboxSourcepage){
      // HashMap accepts null values, so a null personId or source page reaches the agent as a null
      // entry rather than being dropped.
      Map<String, String> map = new HashMap<>();
           map.put("person_id",personId);
           // The time is a decimal string of milliseconds since the epoch, taken at the moment
           // this method runs.
           map.put("clicksearchbox_time",currentTimestamp());
           map.put("searchboxsource_page",clicksearchboxSourcepage);
           App.getStatisticsAgent().onEvent(context,"clicksearchbox",map);
    }

    /**
    * 数据埋点：买家匹配标签点击埋点
    * @param context
    */
    public static void trackTabMatchingBuyers(Context context) {
        trackWithUserInfo(context, "TabMatchingBuyers", null);
    }

    /**
    * 数据埋点：扫一扫点击埋点
    * @param context
    */
    public static void trackScanClick(Context context,String sourcepage) {
        Map<String, String> map = new HashMap<>();
        // Only the source page is sent; no user fields are added here.
        map.put("sourcepage",sourcepage);
        App.getStatisticsAgent().onEvent(context,"scan_click",map);
    }

    /**
    * 数据埋点：商家匹配标签点击埋点
    * @param context
    */
    public static void trackTabMatchingExhibitors(Context context) {
        trackWithUserInfo(context, "TabMatchingExhibitors", null);
    }

    public static void trackSearchUsed(Context context,String keyword){
      Map<String, String> map = new HashMap<>();
           // The keyword is sent as given, including an empty or null one.
           map.put("keyword",keyword);
           App.getStatisticsAgent().onEvent(context,"search_used",map);
    }

    /**
    * 数据埋点：消息标签点击埋点
    * @param context
    */
    public static void trackTabMessageClick(Context context) {
        trackWithUserInfo(context, "TabMessageClick", null);
    }

    public static void trackScanQrCode(Context context,String scanResult){
        Map<String, String> map = new HashMap<>();
        // Shares the scanQRcode event name with trackScanQrCodeType, which uses the lowercase key
        // scanresult and adds person_id and codetype.
        map.put("scanResult",scanResult);
        App.getStatisticsAgent().onEvent(context,"scanQRcode",map);
    }

    /**
    * 数据埋点：我的标签点击埋点
    * @param context
    */
    public static void trackTabMyClick(Context context) {
        trackWithUserInfo(context, "TabMyClick", null);
    }

    /**
    * 数据埋点：首页ML展商埋点
    * @param context
    */
    public static void trackHomeMlExhibitors(Context context) {
        trackWithUserInfo(context, "HomeMLExhibitors", null);
    }

    /**
    * 数据埋点：升级权益点击埋点
    * @param context
    */
    public static void trackUpdateEquityClick(Context context) {
        // Uses buildCommonParams, so the mobile comes from shared preferences rather than from the
        // cached user.
        App.getStatisticsAgent().onEvent( context,"clickupdateequity",buildCommonParams(context));
    }

    /**
    * 数据埋点：首页右上角扫一扫埋点
    * @param context
    */
    public static void trackHomeRightScanClick(Context context) {
        // trackWithUserInfo reads the cached user on each call, so a user who logs in later is
        // reflected in later events.
        trackWithUserInfo(context, "HomeRightScanClick", null);
    }

    public static void trackExhibitorConsultativeClick(Context context) {
        App.getStatisticsAgent().onEvent( context,"exhibitorDetailConsultative_click");
    }

    public static void trackConsultingClick(Context context) {
        App.getStatisticsAgent().onEvent( context,"consulting_click");
    }

    public static void trackAudienceListInviteClick(Context context) {
        App.getStatisticsAgent().onEvent( context,"audienceListInvite_click");
    }

    public static void trackInviteClick(Context context) {
        App.getStatisticsAgent().onEvent( context,"invite_click");
    }

    public static void trackCheckAudienceClick(Context context) {
        App.getStatisticsAgent().onEvent( context,"checkAudience_click");
    }

    public static void trackExhibitorCollectClick(Context context) {
        App.getStatisticsAgent().onEvent( context,"exhibitorCollect_click");
    }

    public static void trackOpenRegisterPage(Context context){
        // A new map is built for each call, so no common params leak between events.
        App.getStatisticsAgent().onEvent( context,"openregisterpage",buildCommonParams(context));
    }

    public static void trackExhibitorConsultingClick(Context context) {
        App.getStatisticsAgent().onEvent( context,"exhibitorConsulting_click");
    }

    public static void trackOpenVipPage(Context context) {
        App.getStatisticsAgent().onEvent( context,"openvippage",buildCommonParams(context));
    }

    public static void trackExhibitorInviteClick(Context context) {
        App.getStatisticsAgent().onEvent( context,"exhibitorInvite_click");
    }

    /**
    * 通过context对象获取当前Activity的名称，排除列表中的Activity返回空字符串
    * @param context
    * @return
    */
    private static String resolveActivityName(Context context) {
        // A null context, such as one from a caller without an Activity, yields no page name
        // instead of failing.
        if (context == null) {
            return "";
        }
        // An Application or Service context has no Activity component, so page tracking is skipped
        // for it.
        if (!(context instanceof Activity)) {
            return "";
        }
        for (Class excluded : excludedActivities) {
            // isInstance also matches subclasses, so any Activity extending a listed class is
            // excluded too.
            if (excluded.isInstance(context)) {
                return "";
            }
        }
        // Returns the fully qualified class name from the component, and that string is used as
        // the page name in enterPage and leavePage.
        return ((Activity) context).getComponentName().getClassName();
    }

    /**
    * 数据埋点：登录页客服点击埋点
    * @param context
    */
    public static void trackLoginCallServiceClick(Context context) {
        trackWithUserInfo(context, "LoginCallServiceClick", null);
    }

    public static Map buildCommonParams(Context context){
       // A raw Map is returned; both values are Strings, and callers pass it straight to onEvent.
       Map maps = new HashMap<>();
           // If the psnMobile preference has never been written, the default empty string is sent
           // as the mobile.
           maps.put("mobile", (String) SharedPreferencesUtil.get(context,"psnMobile",""));
           // action_time comes from DateFormatUtil.getCurrentTime, not from currentTimestamp, so
           // its format is the one that utility produces rather than milliseconds.
           maps.put("action_time",DateFormatUtil.getCurrentTime());
           return maps;
    }

    /**
    * 数据埋点：我的主页面收藏点击埋点
    * @param context
    */
    public static void trackMyHomeCollectClick(Context context) {
        App.getStatisticsAgent().onEvent( context,"myHomeCollect_click");
    }

    public static void trackOnPause(Context context){
        // A user-info event that is separate from onActivityPaused; it sends the event but does
        // not call the agent's onPause or leavePage.
        trackWithUserInfo(context,"onpause",null);
    }

    /**
    * 数据埋点：我的主页面底部点击埋点
    * @param context
    */
    public static void trackMyHomeFooterClick(Context context) {
        App.getStatisticsAgent().onEvent( context,"myHomeFooter_click");
    }

    public static void trackOnResume(Context context){
        // Mirrors trackOnPause: an event carrying user info only, with no enterPage or onResume
        // call.
        trackWithUserInfo(context,"onresume",null);
    }

    /**
    * 数据埋点：我的主页面好友点击埋点
    * @param context
    */
    public static void trackMyHomeFriendClick(Context context) {
        App.getStatisticsAgent().onEvent( context,"myHomeFriend_click");
    }

    public static void trackByCard(Context context) {
        // trackByCard and trackByNoCard send different plain event names, so the caller picks one
        // by whether a card exists.
        App.getStatisticsAgent().onEvent(context, "bycard");
    }

    /**
    * 数据埋点：完善企业名片点击埋点
    * @param context
    */
    public static void trackImproveInfoClick(Context context) {
        App.getStatisticsAgent().onEvent( context,"improveInfo_click");
    }

    public static void trackByNoCard(Context context) {
        App.getStatisticsAgent().onEvent(context, "bynocard");
    }

    /**
    * 数据埋点：邀请记录列表点击埋点
    * @param context
    */
    public static void trackInviteManageClick(Context context) {
        App.getStatisticsAgent().onEvent( context,"inviteManage_Click");
    }

    public static void onActivityPaused(Context context) {
        // Resolved first so the page-leave call comes before the agent's onPause, the reverse of
        // the resume order.
        String activityName = resolveActivityName(context);
        if (!TextUtils.isEmpty(activityName)) {
            // Runs only for Activities outside excludedActivities; an empty name means no
            // leavePage call.
            leaveUserPage(activityName);
        }
        // Called whatever the name resolved to, so excluded and non-Activity contexts still report
        // session pause.
        App.getStatisticsAgent().onPause(context);
    }

    /**
    * 数据埋点：进入Activity页面
    * @param pageName
    */
    public static void enterUserPage(String pageName) {
        App.getStatisticsAgent().enterPage(pageName);
    }

    /**
    * 数据埋点：邀请记录邀请记录点击埋点
    * @param context
    */
    public static void trackTradeManageClick(Context context) {
        App.getStatisticsAgent().onEvent( context,"tradeManage_Click");
    }

    public static void onActivityResumed(Context context) {
        // Same name rule as onActivityPaused, which keeps enterPage and leavePage paired for each
        // tracked Activity.
        String activityName = resolveActivityName(context);
        if (!TextUtils.isEmpty(activityName)) {
            // enterPage runs before the agent's onResume, while onActivityPaused calls leavePage
            // before onPause.
            enterUserPage(activityName);
        }
        // Called even when no page name was found, so session timing covers excluded Activities.
        App.getStatisticsAgent().onResume(context);
    }

    /**
    * 数据埋点：邀请邀约邀请点击埋点
    * @param context
    */
    public static void trackTradeManageSendClick(Context context) {
        App.getStatisticsAgent().onEvent( context,"tradeManageSend_click");
    }

    /**
    * 数据埋点：展品列表页面进入埋点
    * @param context
    */
    public static void trackExhibitsListEnter(Context context) {
        App.getStatisticsAgent().onEvent( context,"exhibitsList_enter");
    }

    /**
    * 数据埋点：已确认点击埋点
    * @param context
    */
    public static void trackConfirmedClick(Context context) {
        App.getStatisticsAgent().onEvent( context,"confirmed_click");
    }

    /**
    * 数据埋点：展商详情页面进入埋点
    * @param context
    */
    public static void trackExhibitorDetailOpen(Context context) {
        App.getStatisticsAgent().onEvent( context,"exhibitorDetail_enter");
    }

    /**
    * 数据埋点：邀请记录邀请记录确认点击埋点
    * @param context
    */
    public static void trackInviteManageReceivedConfirmClick(Context context) {
        App.getStatisticsAgent().onEvent( context,"inviteManageReceived_ConfirmClick");
    }

    /**
    * 数据埋点：展商列表页面进入埋点
    * @param context
    */
    public static void trackExhibitorListEnter(Context context) {
        App.getStatisticsAgent().onEvent( context,"exhibitorList_enter");
    }

    /**
    * 数据埋点：未确认点击埋点
    * @param context
    */
    public static void trackUnconfirmedClick(Context context) {
        App.getStatisticsAgent().onEvent( context,"unconfirmed_click");
    }

    /**
    * 数据埋点：主页面进入Index页面埋点
    * @param context
    */
    public static void trackIndexEnter(Context context) {
        App.getStatisticsAgent().onEvent( context,"index_enter");
    }

    /**
    * 数据埋点：按事件名称埋点
    * @param context
    * @param event
    */
    public static void trackEvent(Context context, String event) {
        // The event name is passed through unchanged with no properties, so the caller must supply
        // the exact name reporting expects.
        App.getStatisticsAgent().onEvent( context, event);
    }

    /**
    * 数据埋点：推荐展商列表点击推荐展商
    * @param context
    * @param onpagestart
    * @param personId
    * @param clickcommendactorId
    * @param clickcommendactorName
    * @param mobile
    */
    public static void trackCommendActorClick(Context context,String onpagestart,String personId,String clickcommendactorId,String clickcommendactorName,String mobile) {
        // The click time is generated here, while every other value comes from the caller as is.
        Map<String, String> map = new HashMap<>();
      map.put("onpagestart",onpagestart);
      map.put("person_id",personId);
      map.put("mobile",mobile);
      map.put("clickactor_time",currentTimestamp());
      map.put("clickactor_id",clickcommendactorId);
      map.put("clickactor_name",clickcommendactorName);
      App.getStatisticsAgent().onEvent( context,"clickcommendactor",map);
    }

    /**
    * 数据埋点：App首页小icon点击事件埋点
    * @param context
    * @param onpagestart
    * @param personId
    * @param clickiconId
    * @param clickiconTitle
    * @param mobile
    */
    public static void trackIconClick(Context context,String onpagestart,String personId,String clickiconId,String clickiconTitle,String mobile) {
        // Same shape as trackCommendActorClick but with icon keys; the time is taken when this
        // method runs.
        Map<String, String> map = new HashMap<>();
      map.put("onpagestart",onpagestart);
      map.put("person_id",personId);
      map.put("mobile",mobile);
      map.put("clickicon_time",currentTimestamp());
      map.put("clickicon_id",clickiconId);
      map.put("clickicon_title",clickiconTitle);
      App.getStatisticsAgent().onEvent( context,"clickicon",map);
    }

    /**
    * 数据埋点：分享商品信息时点击
    * @param context
    */
    public static void trackShareProductClick(Context context) {
        App.getStatisticsAgent().onEvent( context,"share_product_click");
    }

    /**
    * 数据埋点：员工点击
    * @param context
    */
    public static void trackEmployeeClick(Context context) {
        App.getStatisticsAgent().onEvent( context,"employee_click");
    }

    /**
    * 数据埋点：首页FL展商埋点
    * @param context
    */
    public static void trackHomeFlExhibitors(Context context) {
        trackWithUserInfo(context, "HomeFLExhibitors", null);
    }

    public static void trackExhibitorTradeCycleClick(Context context) {
        App.getStatisticsAgent().onEvent( context,"exhibitorDetail_tradeCycleClick");
    }

    public static void trackTodoListNotificationClick(Context context,String inviteTime) {
        // This local map gets inviteTime and then, inside trackWithUserInfo, person_id, mobile and
        // exhibitor_name, four keys in all.
        Map<String, String> map = new HashMap<>();
           map.put("inviteTime",inviteTime);
           trackWithUserInfo(context, "TODOLIST_NotificationToDetailClick", map);
    }

    public static void trackRichScanClick(Context context,String personId,String richscanPage){
      // person_id comes from the caller here, not from the cached user, so it may differ from
      // trackWithUserInfo events.
      Map<String, String> map = new HashMap<>();
           map.put("person_id",personId);
           map.put("clickrichscan_time",currentTimestamp());
           map.put("richscan_page",richscanPage);
           App.getStatisticsAgent().onEvent( context,"clickrichscan",map);
    }

    public static void trackRawEvent(Context context, String event) {
        // Same behaviour as trackEvent: one onEvent call with the caller's event name and no
        // properties.
        App.getStatisticsAgent().onEvent( context, event);
    }

    public static void trackEmailLoginClick(Context context) {
        // Sends only the three user-info keys, which are empty strings before login when no user
        // is cached.
        trackWithUserInfo(context, "EmailLoginClick", null);
    }

    /**
    * 数据埋点：日程推送点击埋点
    * @param context
    * @param id
    * @param activityId
    */
    public static void trackScheduleNotificationClick(Context context,String id,String activityId) {
        Map<String, String> map = new HashMap<>();
           // id and activityId are sent alongside the user-info keys that trackWithUserInfo adds
           // to this map.
           map.put("id",id);
           map.put("activityId",activityId);
           trackWithUserInfo(context, "SCHEDULE_NotificationToDetailClick", map);
    }

    /**
    * 数据埋点：邀请邀约相关页面，由StatisticsTrace切面环绕执行
    * @param targetUserId
    */
    @Statistics(function = StatisticsAction.STATISTIC_INVITE)
    public static void statisticsInvite(String targetUserId) {
        try {
            // The this and target objects are null because the method is static; targetUserId
            // becomes the join point's only argument.
            JoinPoint joinPoint = Factory.makeJP(inviteJoinPoint, null, null, targetUserId);
            // aspectOf returns the StatisticsTrace aspect instance that handles this around call.
            StatisticsTrace trace = StatisticsTrace.aspectOf();
            // Index 0 holds the argument and index 1 the join point, the order InviteInvoker.run
            // reads, so proceeding on this join point ends in inviteAdvice.
            ProceedingJoinPoint proceedingJoinPoint = new InviteInvoker(new Object[]{targetUserId, joinPoint}).linkClosureAndJoinPoint(65536);
            Annotation annotation = inviteAnnotation;
            // The annotation is looked up once and then kept in inviteAnnotation; two threads may
            // both do the lookup, and each stores an equal annotation.
            if (annotation == null) {
                // Must name statisticsInvite with a single String parameter, or getDeclaredMethod
                // throws NoSuchMethodException, which the catch below rethrows.
                annotation = StatHelper.class.getDeclaredMethod("statisticsInvite", String.class).getAnnotation(Statistics.class);
                inviteAnnotation = annotation;
            }
            // The aspect receives the join point and the annotation, whose function value tells
            // the kind of action.
            trace.aroundJoinPoint(proceedingJoinPoint, (Statistics) annotation);
        } catch (Throwable thrown) {
            // rethrowUnchecked throws the caught Throwable itself, so checked exceptions leave
            // this method unwrapped; the outer throw only satisfies Java's rule that the block
            // must end.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Reached when the aspect proceeds, through InviteInvoker.run; its body is empty, so the
     * effect of statisticsInvite comes from StatisticsTrace.
     */
    static final void inviteAdvice(String targetUserId, JoinPoint joinPoint) {
    }

    public static void trackInvitationClick(Context context,String personId, String clickactorId){
      // sourcepage is fixed to actorlist, so this helper reports clicks from the actor list only.
      Map<String, String> map = new HashMap<>();
           map.put("person_id",personId);
           map.put("actor_id",clickactorId);
           map.put("clickinvitation_time",currentTimestamp());
           map.put("sourcepage","actorlist");
           App.getStatisticsAgent().onEvent( context,"clickinvitation",map);
    }

    /**
    * 数据埋点：点击最新资讯更多
    * @param context
    * @param clicknewsMore_onpagestart
    * @param clicknewsMore_personId
    */
    public static void trackNewsMoreClick(Context context,String clicknewsMore_onpagestart,String clicknewsMore_personId) {
        Map<String, String> map = new HashMap<>();
           // onpagestart and person_id come straight from the arguments, and the time is added
           // here.
           map.put("onpagestart",clicknewsMore_onpagestart);
           map.put("person_id",clicknewsMore_personId);
           map.put("clicknewsmore_time",currentTimestamp());
           App.getStatisticsAgent().onEvent( context,"clicknewsmore",map);
    }

    /**
    * 数据埋点：点击最新资讯条目
    * @param context
    * @param clicknews_onpagestart
    * @param clicknewsId
    * @param clicknewsTitle
    * @param mobile
    */
    public static void trackNewsItemClick(Context context,String clicknews_onpagestart,String clicknewsId,String clicknewsTitle,String mobile) {
        Map<String, String> map = new HashMap<>();
           // Carries its own mobile argument, unlike buildCommonParams, which reads the stored
           // one.
           map.put("onpagestart",clicknews_onpagestart);
           map.put("clicknews_time",currentTimestamp());
           map.put("clicknews_id",clicknewsId);
           map.put("clicknews_title",clicknewsTitle);
           map.put("mobile",mobile);
           App.getStatisticsAgent().onEvent( context,"clicknews",map);
    }

    /**
    * 数据埋点：即时通讯，由StatisticsTrace切面环绕执行
    * @param targetUserId
    */
    @Statistics(function = StatisticsAction.STATISTIC_IM)
    public static void statisticsIM(String targetUserId) {
        // Same flow as statisticsInvite, but it uses the IM join point, an ImInvoker and its own
        // cached annotation.
        try {
            // As in statisticsInvite, this and target are null and targetUserId is the only
            // argument.
            JoinPoint joinPoint = Factory.makeJP(imJoinPoint, null, null, targetUserId);
            StatisticsTrace trace = StatisticsTrace.aspectOf();
            // Index 0 is the argument and index 1 the join point, matching what ImInvoker.run
            // casts.
            ProceedingJoinPoint proceedingJoinPoint = new ImInvoker(new Object[]{targetUserId, joinPoint}).linkClosureAndJoinPoint(65536);
            Annotation annotation = imAnnotation;
            if (annotation == null) {
                // Must name "statisticsIM" with a single String parameter, or the reflective lookup
                // fails.
                annotation = StatHelper.class.getDeclaredMethod("statisticsIM", String.class).getAnnotation(Statistics.class);
                imAnnotation = annotation;
            }
            // StatisticsTrace decides whether and when to proceed into imAdvice.
            trace.aroundJoinPoint(proceedingJoinPoint, (Statistics) annotation);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Reached through ImInvoker.run when the aspect proceeds; it takes the same two values held in
     * the closure state.
     */
    static final void imAdvice(String targetUserId, JoinPoint joinPoint) {
    }

    public static void trackActorClick(Context context,String personId,String clickactorId,String clickactorTitle,String mobile){
      // sourcepage is fixed to actorlist, as in trackInvitationClick, while the event name
      // differs.
      Map<String, String> map = new HashMap<>();
           map.put("person_id",personId);
           map.put("mobile",mobile);
           map.put("actor_id",clickactorId);
           map.put("clickactor_time",currentTimestamp());
           map.put("clickactor_title",clickactorTitle);
           map.put("sourcepage","actorlist");
           App.getStatisticsAgent().onEvent( context,"clickactor",map);
    }

    public static void trackProductClick(Context context,String personId,String clickproductId,String clickproductTitle,String mobile){
      // sourcepage is fixed to productlist; product id and title come from the caller.
      Map<String, String> map = new HashMap<>();
           map.put("person_id",personId);
           map.put("mobile",mobile);
           map.put("product_id",clickproductId);
           map.put("clickproduct_time",currentTimestamp());
           map.put("clickproduct_title",clickproductTitle);
           map.put("sourcepage","productlist");
           App.getStatisticsAgent().onEvent( context,"clickproduct",map);
    }

    public static void trackProductBackClick(Context context,String personId){
      // Only person_id and the click time are sent.
      Map<String, String> map = new HashMap<>();
           map.put("person_id",personId);
           map.put("clickproductback_time",currentTimestamp());
           App.getStatisticsAgent().onEvent( context,"clickproductback",map);
    }

    public static void trackScanQrCodeType(Context context,String personId,String scanResult,String codetype){
      // The key scanresult is lowercase here, while trackScanQrCode uses scanResult for the same
      // event name.
      Map<String, String> map = new HashMap<>();
           map.put("person_id",personId);
           map.put("scanresult",scanResult);
           map.put("codetype",codetype);
           App.getStatisticsAgent().onEvent( context,"scanQRcode",map);
    }

    public static void trackBuyEquityClick(Context context){
      // Uses the common params: the stored mobile plus action_time.
      App.getStatisticsAgent().onEvent( context,"clickbuyquity",buildCommonParams(context));
    }

    public static void trackActorDetailBackClick(Context context,String personId){
      // Same shape as trackProductBackClick, with actor-detail key and event names.
      Map<String, String> map = new HashMap<>();
           map.put("person_id",personId);
           map.put("clickactordetailback_time",currentTimestamp());
           App.getStatisticsAgent().onEvent( context,"clickactordetailback",map);
    }

    /**
    * 数据埋点：收藏，由StatisticsTrace切面环绕执行
    * @param targetUserId
    */
    @Statistics(function = StatisticsAction.STATISTIC_COLLECT)
    public static void statisticsCollect(String targetUserId) {
        // Same flow as statisticsInvite, but it uses the collect join point, a CollectInvoker and
        // its own cached annotation.
        try {
            // The collect static part comes from initJoinPoints; this and target are null because
            // the method is static.
            JoinPoint joinPoint = Factory.makeJP(collectJoinPoint, null, null, targetUserId);
            StatisticsTrace trace = StatisticsTrace.aspectOf();
            // The closure state order, argument then join point, must match the casts in
            // CollectInvoker.run.
            ProceedingJoinPoint proceedingJoinPoint = new CollectInvoker(new Object[]{targetUserId, joinPoint}).linkClosureAndJoinPoint(65536);
            Annotation annotation = collectAnnotation;
            if (annotation == null) {
                // Must name "statisticsCollect" with a single String parameter, or the reflective
                // lookup fails.
                annotation = StatHelper.class.getDeclaredMethod("statisticsCollect", String.class).getAnnotation(Statistics.class);
                collectAnnotation = annotation;
            }
            // The aspect gets the STATISTIC_COLLECT annotation, which sets it apart from the
            // invite and IM calls.
            trace.aroundJoinPoint(proceedingJoinPoint, (Statistics) annotation);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Reached through CollectInvoker.run when the aspect proceeds; like the other advice targets,
     * its body is empty.
     */
    static final void collectAdvice(String targetUserId, JoinPoint joinPoint) {
    }

    public static void trackNotificationTypeClick(Context context, String type, String id, String businessId) {
        // The map is filled before the type check, so id and businessId go out with whichever
        // event matches.
        Map<String, String> map = new HashMap<>();
            map.put("id",id);
            map.put("businessId",businessId);
           // TextUtils.equals is null-safe and case-sensitive; for example type INVITE sends
           // INVITE_NotificationToDetailClick, while invite or null sends nothing at all.
           if (TextUtils.equals(type, "CHECKRESULT")) {
                trackWithUserInfo(context, "CHECKRESULT_NotificationToDetailClick", map);
           } else if (TextUtils.equals(type, "ADMISSION")) {
                trackWithUserInfo(context, "ADMISSION_NotificationToDetailClick", map);
           } else if (TextUtils.equals(type, "INVITE")) {
                trackWithUserInfo(context, "INVITE_NotificationToDetailClick", map);
            } else if (TextUtils.equals(type, "SPONSOR")) {
                trackWithUserInfo(context, "SPONSOR_NotificationToDetailClick", map);
            } else if (TextUtils.equals(type, "COMMENT")) {
                trackWithUserInfo(context, "COMMENT_NotificationToDetailClick", map);
            }
    }

    private static String currentTimestamp() {
        // Milliseconds since the epoch as a decimal string; every caller-built map that has a
        // *_time key uses this method.
        return String.valueOf(System.currentTimeMillis());
    }

    public static void trackBuyPackageClick(Context context){
      // The common params carry the stored mobile and the current action time.
      App.getStatisticsAgent().onEvent( context,"clickbuypackage",buildCommonParams(context));
    }

    public static void trackBuyExtraEquityClick(Context context){
      // Same shape as trackBuyPackageClick with a different event name.
      App.getStatisticsAgent().onEvent( context,"clickbuyextraquity",buildCommonParams(context));
    }

    /**
    * 从当前全局缓存中获取用户信息，将字段加入上报的记录中
    *
    * @param properties 除了用户信息外，其它需要上报的字段
    */
    private static void trackWithUserInfo(Context context, String event, Map<String, String> properties) {
        // A null map is replaced locally; a map the caller passes in is changed in place and keeps
        // the three added keys afterwards.
        if (properties == null) {
            properties = new HashMap<>();
        }
        // Empty strings are the values when no user is cached, so the three keys are present even
        // before login.
        String userId = "";
        String mobile = "";
        String exhibitorName = "";
        // Uses UserHelper's in-memory user, not the database read done by currentUserAccountId and
        // currentUserMobile.
        UserInfoNew userInfo = UserHelper.getInstance().getUserInfo();
        if (null != userInfo) {
            userId = userInfo.getUserAccountId();
            mobile = userInfo.getMobile();
            exhibitorName = userInfo.getExhibitorName();
        }
        // put overwrites any person_id, mobile or exhibitor_name the caller already set, so the
        // cached user's values win.
        properties.put("person_id", userId);
        properties.put("mobile", mobile);
        properties.put("exhibitor_name", exhibitorName);
        App.getStatisticsAgent().onEvent( context, event, properties);
    }

    /**
     * T is inferred as RuntimeException at the call sites, so Java does not require a throws
     * clause; the cast is erased and the original Throwable is thrown as is.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Creates the static join point parts used by statisticsInvite, statisticsCollect and
     * statisticsIM. This runs once, from the static initializer.
     */
    private static void initJoinPoints() {
        // The factory ties each static part to this class and the given source name, which AspectJ
        // reports in join point source locations.
        Factory factory = new Factory("StatHelper.java", StatHelper.class);
        // Each signature lists modifiers, method name, declaring type, parameter types, parameter
        // names, exceptions and return type; the name and String parameter must match the real
        // method.
        inviteJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "statisticsInvite", "com.brivomex.imaster.exhibit.utils.statistics.StatHelper", "java.lang.String", "targetUserId", "", "void"), 1275);
        collectJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "statisticsCollect", "com.brivomex.imaster.exhibit.utils.statistics.StatHelper", "java.lang.String", "targetUserId", "", "void"), 1280);
        imJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "statisticsIM", "com.brivomex.imaster.exhibit.utils.statistics.StatHelper", "java.lang.String", "targetUserId", "", "void"), 1285);
        factory.makeSJP("method-execution", factory.makeMethodSig("9", "insertClientPool", "com.brivomex.imaster.exhibit.utils.statistics.StatHelper", "java.lang.String:java.lang.String", "source:userId", "", "void"), 1289);
    }

    /**
     * These fields must stay above the static block: their = null initializers run in textual
     * order, and moved below it they would reset the parts initJoinPoints has just set.
     */
    private static JoinPoint.StaticPart inviteJoinPoint = null;

    /**
     * Filled lazily by statisticsInvite on first use; it is not volatile, so another thread may
     * repeat the lookup.
     */
    private static Annotation inviteAnnotation;

    /**
     * Set once in initJoinPoints and read by statisticsCollect on every call.
     */
    private static JoinPoint.StaticPart collectJoinPoint = null;

    private static Annotation collectAnnotation;

    /**
     * Set once in initJoinPoints and read by statisticsIM on every call.
     */
    private static JoinPoint.StaticPart imJoinPoint = null;

    private static Annotation imAnnotation;
    static {
        // Runs when the class is first loaded, so the join point parts exist before any statistics
        // method can use them.
        StatHelper.initJoinPoints();
    }
}
