/*
 * Holds the addresses the app calls: REST endpoints built as BASE_API + VERSION + a path, H5 page
 * addresses built on PAGE_WEB_HOST, and a few addresses on other hosts. host() rewrites an address
 * so that its scheme and host come from the "exhibit.server" system property. Constants that build
 * on BASE_API or PAGE_WEB_HOST inherit that rewrite. All fields are set once, when the class
 * initializes, so the property must be set before API is first touched. Later changes are not
 * seen.
 */
package com.brivomex.imaster.exhibit.data;

import android.text.TextUtils;

@SuppressWarnings("ALL")
public class API {

    public static final String BASE_API = host("http://app.example/visitor/");
    public static final String PAGE_WEB_HOST = host("http://app.example/");

    /**
     * The setting "exhibit.server" (a system property such as http://127.0.0.1:8080/) takes the place
     * of the given host in an address; without it the given address stays.
     */
    public static String host(String address) {
        // Read on each call, but every call inside this class runs while the static fields
        // initialize. A value set after API has loaded therefore leaves these constants unchanged.
        String server = System.getProperty("exhibit.server");
        // TextUtils.isEmpty is true for both null and "", so a missing or blank setting keeps the
        // built-in address.
        if (TextUtils.isEmpty(server)) {
            return address;
        }
        int path = address.indexOf('/', address.indexOf("//") + 2);
        return server + address.substring(path + 1);
    }

    public static final String VERSION = "v2/";
    public static final String VERSION3 = "v3/";

    public final static String STATISTICS_PROTOCOL = TextUtils.equals("online", "online") ? "https://" : "http://";

    //################# 公共类 #################
    public static final String APP_CONFIG = BASE_API + VERSION + "appConfig/getAppConfig"; //app全局配置接口
    public static final String APP_Version = BASE_API + VERSION + "versionInfo/getAppVersion"; //检查版本更新
    public static final String APP_LAUNCH_PICTURE = BASE_API + VERSION + "account/getLaunchPictureList"; //app启动图

    //################# 用户模块 #################
    public static final String GRAPHIC_CODE = BASE_API + VERSION + "account/getGraphicCode"; //图形验证码
    public static final String SMS_CODE = BASE_API + VERSION + "account/getSmsCode"; //获取短信验证码
    public static final String VALIDATE_MOBILE_CODE = BASE_API + VERSION + "account/getValidateMobileCode"; //验证手机号是否可用
    public static final String LOGIN = BASE_API + VERSION + "account/mobileLogon"; //手机登陆
    public static final String ACTOR_SELECT = BASE_API + VERSION + "tagActor/getActorInfoList"; //展商标签选择
    /**
     * The V2 appears only in the constant name. Both this and ACTOR_SELECT use VERSION "v2/" and
     * differ only in their paths, tagActor/selectActorList versus tagActor/getActorInfoList.
     */
    public static final String ACTOR_SELECT_V2 = BASE_API + VERSION + "tagActor/selectActorList"; //优化展商标签选择

    //################# 首页-商圈 #################
    public static final String EXHIBITOR_CIRCLE_LIST = BASE_API + VERSION + "commercialDistrict/commercialDistrictList";  //首页-展商商圈列表
    public static final String EXHIBITOR_CIRCLE_PRAISE = BASE_API + VERSION + "commercialDistrictLike/addCommercialDistrictLike"; //首页-商圈点赞
    public static final String EXHIBITOR_CIRCLE_COMMENT = BASE_API + VERSION + "commercialDistrictComment/addCommercialDistrictComment"; //首页-商圈评论
    public static final String EXHIBITOR_CIRCLE_PUBLISH = BASE_API + VERSION + "commercialDistrict/addCommercialDistrict";  //首页-商圈发布
    public static final String EXHIBITOR_CIRCLE_PUBLISH_V2 = BASE_API + VERSION + "commercialDistrict/saveCommercialDistrict";  //优化商圈发布

    //################# 首页-通讯录 #################
    public static final String USER_DATA_MOTIFY = BASE_API + VERSION + "personJoin/updatePersonJoin"; //修改用户信息
    public static final String EXHIBITOR_COLLECTION = BASE_API + VERSION + "collection/addCollection";  //添加收藏
    public static final String EXHIBITOR_CANCLE_COLLECTION = BASE_API + VERSION + "collection/update";  //取消收藏

    //################# 收集客户-客户池 #################
    public static final String VISITOR_LIST_V2 = BASE_API + VERSION + "visitor/exhibitor/getVisitorList";  //观众列表
    public static final String SEARCH_VISITOR_LIST = BASE_API + VERSION + "visitor/exhibitor/getVisitorSearchList";//查找观众

    //################# 需求喊话 #################
    public static final String INVITE_START = BASE_API + VERSION + "inviteRecord/newAddInviteRecrd";  //发起邀请
    public static final String LABEL_SELECT = BASE_API + VERSION + "customQuestions/getQusTgeList"; //标签列表数据
    public static final String LABEL_SELECT_V2 = BASE_API + VERSION + "customQuestions/questionSite"; //获取某个点的自定义问题
    public static final String DEMAND_MESSAGE_TYPE = BASE_API + VERSION + "messageType/getMessageTypes"; //获取需求类型

    //################# 首页 #################
    public static final String HOME_PAGE_ARTICLE_LIST = BASE_API + VERSION + "article/getArticleList";  //首页-文章列表
    public static final String HOME_PAGE = BASE_API + VERSION + "actor/homeList";//首页-观众(会刊)
    public static final String HOME_CONFIG = BASE_API + VERSION + "configurationItem/visitor/getConfigurationItemList";//首页-观众端-获取菜单栏
    public static final String HOME_NOTICE = BASE_API + VERSION + "configurationItem/visitor/getUnreadNoticeNum"; //首页 菜单栏右上角角标数量

    //################# 展商列表-推荐 #################
    public static final String EXHIBITOR_LIST_INCLUDE_FILTER = BASE_API + VERSION + "actor/getActorInfoList"; //观众端-获取展商信息列表
    public static final String EXHIBITOR_LIST_INCLUDE_FILTER_V2 = BASE_API + VERSION + "exhibitor/visitor/getExhibitorList"; //优化展商信息列表
    public static final String SEARCH_EXHIBITOR_LIST = BASE_API + VERSION + "exhibitor/visitor/getExhibitorSearchList"; //搜索展商

    //################# 展品列表 #################
    public static final String EXHIBIT_LIST_INCLUDE_FILTER = BASE_API + VERSION + "product/productList"; //通过标签获取展品
    public static final String EXHIBIT_LIST_INCLUDE_FILTER_V2 = BASE_API + VERSION + "productRecommend/visitor/recommendProductList"; //观众端-产品推荐列表（优化）
    public static final String EXHIBIT_LIST_INCLUDE_EXHIBITOR_DETAIL = BASE_API + VERSION + "product/simpleProductList"; //获取展品列表

    //展品 展商智能查找
    public static final String SEARCH_KEYWORD = BASE_API + VERSION + "searchTrend/getSearchTrendInfo";

    //################# 消息中心 #################
    public static final String NOTIFY_LIST = BASE_API + VERSION + "notice/list"; //首页-消息中心列表
    /**
     * The path carries its own "v1" segment after VERSION, giving
     * ".../visitor/v2/notice/listType/v1". Changing VERSION alters only the v2 part.
     */
    public static final String NOTIFY_LIST_TYPE = BASE_API + VERSION + "notice/listType/v1"; //首页-消息中心列表(新)
    public static final String NOTIFY_DELETE = BASE_API + VERSION + "notice/deleteNotice"; //首页-消息中心删除
    public static final String NOTIFY_DETAIL = BASE_API + VERSION + "notice/getNotice"; //首页-消息中心详细

    //---------------------我的-----------------------------------------
    //################# 我的-收藏 #################
    public static final String MINE_COLLECTION_EXHIBITOR = BASE_API + VERSION + "collection/collectionActorList"; //观众端-我的收藏-展商
    public static final String MINE_COLLECTION_EXHIBITS = BASE_API + VERSION + "collection/collectionProductList"; //我的收藏-展品
    public static final String MINE_BUSINESS_CIRCLE = BASE_API + VERSION + "commercialDistrict/getMyCommercialDistrictList"; //我的商圈
    public static final String MINE_BUSINESS_CIRCLE_ACTOR = BASE_API + VERSION + "commercialDistrict/actorTagCommercialDistrictList"; //我的商圈-展商
    public static final String MINE_BUSINESS_CIRCLE_DETAIL = BASE_API + VERSION + "commercialDistrict/selectMyCommercialDistrictDetails"; //我的商圈-商圈详情

    public static final String FRIEND_ACTOR_LIST = BASE_API + VERSION + "friendActor/getFriendActorList";  //观众加的展商好友
    public static final String FRIEND_AUDIENCE_LIST = BASE_API + VERSION + "friendPersonPerson/getFriendPersonList"; //观众加的观众好友
    public static final String FOOT_PRINT_EXHIBITOR = BASE_API + VERSION + "actorTrail/actorTrailList"; //我的-我的收藏-足迹

    //----------------- 我的邀请-----------------------------
    public static final String MINE_INVITE_MANAGE_COUNT = BASE_API + VERSION + "invite/countInvite"; //我的-我的邀请-邀请管理数量
    public static final String MINE_INVITE_MANAGE_LIST = BASE_API + VERSION + "invite/inviteList"; //邀请管理-列表
    /**
     * Holds the same address as NOTICE_INVITE_HANDLE ("invite/updateInvite"). The two are separate
     * strings, so editing one path leaves the other as it was.
     */
    public static final String MINE_INVITE_MANAGE_UPDATE_STATE = BASE_API + VERSION + "invite/updateInvite"; //邀请管理-更新状态
    public static final String MINE_SCHEDULE = BASE_API + VERSION + "invite/schedule"; //我的日程

    //----------------- 加好友-----------------------------
    public static final String ADD_FRIEND_WITH_VISITOR = BASE_API + VERSION + "friendPersonPerson/addFriendPerson";  //观众加观众好友
    public static final String ADD_FRIEND_WITH_ACTOR = BASE_API + VERSION + "friendActor/addFriendActor";  //观众加展商
    public static final String ADD_FRIEND_V2 = BASE_API + VERSION + "contactPerson/newAddContactPerson";  //聊天加好友

    //----------------- 邀请管理-----------------------------
    public static final String NOTICE_INVITE_HANDLE = BASE_API + VERSION + "invite/updateInvite"; //处理邀请
    public static final String EXPORT_DATA_EXHIBITOR = BASE_API + VERSION + "actor/exportActorExcel"; //导出展商excel
    public static final String EXPORT_DATA_EXHIBIT = BASE_API + VERSION + "product/exportProductExcel"; //导出展品excel
    public static final String MIne_INVITE_MANAGE_RECEPTIONIST = BASE_API + VERSION + "invite/getReceptionist"; //我的挥手-接待员列表

    //################# 我的-设置 #################
    public static final String MINE_SETTING_FEED_BACK = BASE_API + VERSION + "suggest/addSuggest"; //我的-设置-意见反馈
    public static final String FEED_BACK_LIST = BASE_API + VERSION + "suggest/getSuggestlist"; //我的-设置-意见反馈建议
    public static final String MINE_COUNT = BASE_API + VERSION + "collection/count"; //我的-我的收藏数量
    public static final String CARD_ANALYZE = BASE_API + VERSION + "account/getCard"; //用户名片信息
    public static final String EXHIBITOR_CIRCLE_DELETE = BASE_API + VERSION + "commercialDistrict/deleteCommercialDistrict"; //我的-我的商圈删除

    //聊天记录责任人好友列表
    public static final String ADD_FRIENDS_RECORD = BASE_API + VERSION + "contactPerson/contactPersonList";
    public static final String CANCEL_INVITE = BASE_API + VERSION + "invite/delInvite"; //取消邀请

    //################# 企业信息 #################
    public static final String CITY_LIST = BASE_API + VERSION + "area/getCityList";//获取参会城市下拉框
    public static final String PROVINCE_LIST = BASE_API + VERSION + "area/getProvinceList";//获取参会省市下拉框
    public static final String COUNTRY_LIST = BASE_API + VERSION + "area/getCountryList";//获取参会国家下拉框
    public static final String PRODUCT_FILTER = BASE_API + VERSION + "product/getProductTagList";//展品筛选条

    public static final String FACE_VERIFY = BASE_API + VERSION + "userInfo/getFaceIdentify";//认证人脸

    public static final String UPDATE_USER_INFO = BASE_API + VERSION + "personJoin/refreshUserInfo";//刷新个人信息接口

    public static final String PAGE_TAG_AUD_QUESTION = PAGE_WEB_HOST + "h5/AudQuestion.html";//观众问答
    public static final String PAGE_TAG_AUD_QUESTION_EN = PAGE_WEB_HOST + "h5/AudQuestionEn.html";//英文观众问答

    public static final String PAGE_TAG_EX_QUESTION = PAGE_WEB_HOST + "h5/ExhQuestion.html";//展商问答
    public static final String PAGE_TAG_EX_QUESTION_EN = PAGE_WEB_HOST + "h5/ExhQuestionEn.html";//英文展商问答

    /**
     * Everything after '#' is a URL fragment, which is not sent in the HTTP request. The server is
     * asked only for h5-contact/index.html, and "/privilege" is left to the loaded page.
     */
    public static final String PAGE_VIP_PRIVILEGE = PAGE_WEB_HOST + "h5-contact/index.html#/privilege";//会员权益
    public static final String PAGE_VIP_PRIVACY = PAGE_WEB_HOST + "h5-contact/privacyAgreement.html";//隐私保护指引
    public static final String PAGE_VIP_PRIVACY_EN = PAGE_WEB_HOST + "h5-contact/privacyAgreementEn.html";//隐私保护指引(英文)
    public static final String PAGE_LOGIN_USER_PRIVACY = PAGE_WEB_HOST + "h5-contact/userAgreement.html";//用户隐私协议
    public static final String PAGE_LOGIN_USER_PRIVACY_EN = PAGE_WEB_HOST + "h5-contact/userAgreementEn.html";//用户隐私协议(英文)
    /**
     * Unlike PAGE_VIP_PRIVILEGE, no index.html precedes the fragment, so the requested path is the
     * "h5-contact/" directory itself.
     */
    public static final String PAGE_TAG_BUY_TICKET = PAGE_WEB_HOST + "h5-contact/#/payment";//购票链接

    public static final String PAGE_EXHIBIT_DETAIL = PAGE_WEB_HOST + "h5/AudExhibits.html";//展品详情
    public static final String PAGE_EXHIBITOR_DETAIL = PAGE_WEB_HOST + "h5/AudExhibition.html";//展商详情
    public static final String PAGE_VISITOR_DETAIL = PAGE_WEB_HOST + "h5/AudDetails.html";//观众详情
    public static final String PAGE_NEWS_DETAIL = PAGE_WEB_HOST + "h5/AudArticle.html";//最新动态详情页面

    public static final String GET_SHOW_POP_STATE = BASE_API + VERSION + "personJoin/getPopupsCode";//是否显示vip弹框
    public static final String NOTICE_TODO_LIST = BASE_API + VERSION + "notice/toDoList";//主办方通知列表
    public static final String NOTICE_TODO_DETAIL = BASE_API + VERSION + "notice/toDoInfo";//主办方通知详情
    public static final String UPDATE_INVITE_STATE = BASE_API + VERSION + "invite/updateInviteState";//关闭倒计时

    public static final String USER_STATUS_QUERY = BASE_API + VERSION + "personJoin/getLoginStatus";//接口根据返回状态，判断用户端登录状态
    public static final String FACE_VERIFY_CARD = BASE_API + VERSION + "personJoin/updateFaceIdentify";//添加名片，进行人脸识别并提交名片信息
    public static final String CHECK_VERIFY_FACE = BASE_API + VERSION + "personJoin/checkVerifyFace";//根据返回的状态，判断用户脸否人脸认证

    public static final String GET_PRODUCT_DETAIL = BASE_API + VERSION + "productRecommend/visitor/recommendProductDetails";//展品推荐下的展品详情
    public static final String GET_ACTOR_DETAIL = BASE_API + VERSION + "exhibitor/visitor/exhibitorDetails";//展商推荐下的展商详情

    public static final String ADD_COLLECTION_EXHIBIT = BASE_API + VERSION + "collection/changeCollectionState";//添加收藏或展品
    public static final String RETRIEVE_PASSWORD = BASE_API + VERSION + "account/forgotPassword";
    public static final String VIDEO_UPLOAD_TOKEN = BASE_API + VERSION + "appConfig/getAliyunSecurityToken";
    public static final String EXHIBITOR_RECEPTIONIST = BASE_API + VERSION + "exhibitorEmployee/visitor/getExhibitorEmployeeList";//接待员列表
    public static final String CUSTOMER_SERVICE = BASE_API + VERSION + "account/allocationCustomerService";//客服分配链
    public static final String HTML_SHARE_URL = PAGE_WEB_HOST + "sharepage/index.html";//网页分享通用地址
    public static final String SUBJECT_LOGIN = BASE_API + VERSION + "account/subjectLogon";//展主登录
    public static final String BIND_EXHIBITOR = BASE_API + VERSION + "account/bindExhibitor";//绑定展商
    public static final String ADD_PRODUCT = BASE_API + VERSION + "product/insertProduct";//添加展品
    public static final String DELETE_PRODUCT = BASE_API + VERSION + "product/deleteProduct";//删除展品
    public static final String COLLECTION_AUDIENCE_LIST = BASE_API + VERSION + "collection/collectionPersonList";//展商端收藏观众列表
    public static final String VISITOR_DETAIL = BASE_API + VERSION + "personJoin/getPersonJoinDetails";//观众详情
    /**
     * Like the other V2 names, both this and VISITOR_DETAIL sit under VERSION "v2/". They reach
     * different paths: visitor/exhibitor/getVisitorDetails versus personJoin/getPersonJoinDetails.
     */
    public static final String VISITOR_DETAIL_V2 = BASE_API + VERSION + "visitor/exhibitor/getVisitorDetails";//观众详情

    public static final String EMPLOYEE_LIST = BASE_API + VERSION + "exhibitorEmployee/manager/list";//员工列表
    public static final String RECEPTIONIST_ADD = BASE_API + VERSION + "exhibitorEmployee/addExhibitorEmployee";//接待员添加
    public static final String RECEPTIONEST_EDIT = BASE_API + VERSION + "exhibitorEmployee/manager/update";//修改接待员
    public static final String RECEPTIONIST_DELETE = BASE_API + VERSION + "invite/delReciver";//删除接待员
    public static final String EMPLOYEE_UNBIND = BASE_API + VERSION + "exhibitorEmployee/manager/resigned";//解约

    public static final String EXHIBITION_LIST = BASE_API + VERSION + "exhibition/list";//获取所有展会
    public static final String EXHIBITION_LOGIN = BASE_API + VERSION + "account/exhibitionLogon";//切换展会登录
    public static final String COMPLETE_USER_INFO = BASE_API + VERSION + "account/completeUserInfo";//完善用户信息
    public static final String COMPLETE_VISITOR_INFO = BASE_API + VERSION + "account/completeVisitor";//完善观众信息
    public static final String PAGE_EXHIBIT_RECOMMENDED = PAGE_WEB_HOST + "h5-contact/index.html#/";//H5联系人（推荐）
    /**
     * Same value as PAGE_EXHIBIT_RECOMMENDED. Both end with "#/", an empty fragment route, so the
     * two names currently open one address.
     */
    public static final String PAGE_EXHIBIT_RECOMMENDED_EN = PAGE_WEB_HOST + "h5-contact/index.html#/";//H5联系人（推荐）外网
    public static final String PAGE_EXHIBIT_CONTACTS = PAGE_WEB_HOST + "h5-contact/index.html";//H5联系人（全部）
    /**
     * A bare fragment built on neither host constant, so the "exhibit.server" setting never
     * changes it. Whatever string it is joined to supplies the scheme, host and page.
     */
    public static final String PAGE_EXHIBIT_CONTACTS_SUFFIX = "/#/contacts";
    /**
     * Written out in full rather than as PAGE_EXHIBIT_CONTACTS + PAGE_EXHIBIT_CONTACTS_SUFFIX.
     * Those two joined would give ".../index.html/#/contacts", which differs from this value.
     */
    public static final String PAGE_EXHIBIT_CONTACTS_EN = PAGE_WEB_HOST + "h5-contact/index.html#/contacts";//H5联系人（全部）外网
    public static final String PHONE_PRIVACY = PAGE_WEB_HOST + "h5-contact/index.html#/privacy";//号码隐私
    public static final String COMPANY_INFO = BASE_API + VERSION + "exhibitor/getExhibitorBaseInfo";//获取展商信息
    public static final String UPDATE_COMPANY_INFO = BASE_API + VERSION + "exhibitor/updateExhibitorBaseInfo";//修改展商信息

    public static final String ACCOUNT_CLEAN_TOKEN = BASE_API + VERSION + "account/cleanToken";//清除Token
    public static final String INCREMENT_FUNCTIONPACKAGE_LIST = BASE_API + VERSION + "functionPackage/getIncrementFunctionPackageList";//加购列表
    public static final String CREATE_VIRTUAL_PHONE = BASE_API + VERSION + "virtualPhone/createVirtualPhone";//获取虚拟号码
    public static final String UNBIND_VIRTUAL_PHONE = BASE_API + VERSION + "virtualPhone/unbind";//解绑虚拟号码
    public static final String VIP_INVIDED = BASE_API + VERSION + "membershipIntention/membershipIntentionAdd";//邀请购买会员
    public static final String PHONE_CALL = BASE_API + VERSION + "membershipPrivileges/virtualPhoneNumber";//获取虚拟号码-权限模块
    public static final String INVITE = BASE_API + VERSION + "membershipPrivileges/inviteNumber";//获取邀请-权限模块
    public static final String MEMBER_FUNCTION_PACKAGE_LIST = BASE_API + VERSION + "functionPackage/getMemberFunctionPackageList";//会员列表
    public static final String USER_FUNCTION_PACKAGE = BASE_API + VERSION + "userFunctionPackage/getUserFunctionPackage";//会员权益
    public static final String STATISTICS_URL = host(STATISTICS_PROTOCOL + "logserver.example/burying"); //统计接口
    public static final String CLIENT_POOL = BASE_API + VERSION + "contactPerson/addCustomerPool";//添加到客户池
    public static final String AUDIENCE_INFO = BASE_API + VERSION + "visitor/getVisitor";//观众基本信息

    public static final String GET_APP_CONFIG = BASE_API + VERSION + "configurationItem/visitor/getConfigurationInformation";//检查H5配置
    /**
     * Same address as GET_APP_CONFIG on the line above. Both point at
     * configurationItem/visitor/getConfigurationInformation.
     */
    public static final String CONFIG = BASE_API + VERSION + "configurationItem/visitor/getConfigurationInformation";//获取配置信息
    public static final String PAY_GET_MEMBER_LIST = BASE_API + VERSION + "pay/getMemberList";//获取会员列表
    public static final String PAY_GET_INCREMENT_LIST = BASE_API + VERSION + "pay/getIncrementList";//加购列表
    public static final String PAY_GET_PAY_METHOD = BASE_API + VERSION + "pay/getPayMethod";//获取支付方式列表
    public static final String PAY_GET_ORDER_LIST = BASE_API + VERSION + "pay/getOrderList";//获取订单列表
    public static final String PAY_ADD_ORDER = BASE_API + VERSION + "pay/addOrder";//新增订单
    public static final String PAY_ORDER_CANCEL = BASE_API + VERSION + "pay/cancel";//取消支付
    public static final String PAY_ORDER_PAY = BASE_API + VERSION + "pay/pay";//支付
    public static final String PAY_GET_ORDER_INFO = BASE_API + VERSION + "pay/getOrderInfo";//获取订单信息
    public static final String PAGE_VIP_BUY_AGREEMENT = PAGE_WEB_HOST + "h5-contact/#/buyAgreement";//购买协议
    /**
     * Ends with an open "data=" parameter inside the fragment, so any string concatenated onto
     * this constant becomes that parameter's value. Nothing in this class encodes it.
     */
    public static final String PAGE_VIP_BUY_AROUSE_PAY_MENT = PAGE_WEB_HOST + "h5-contact/#/arousePayMent?platform=android&data=";//唤起支付抽屉
    public static final String CHECK_PAYMENT_STATE = BASE_API + VERSION + "visitor/getVisitorTicketPaymentStatus";//检查支付状态
    public static final String EXHIBITION_INTER_ACTOR_EN = PAGE_WEB_HOST + "h5-web/#/interActor";//展馆互动
    public static final String EXHIBITION_INTER_ACTOR_CN = PAGE_WEB_HOST + "interActor/index.html";//展馆互动

    public static final String PRE_REGISTRATION_LAUNCH_PICTURE = BASE_API + VERSION + "launchPicture/getLaunchPictureYdjList";//预登记app启动图片列表
    public static final String PRE_REGISTRATION_VISITOR_AUDIT_STATE = BASE_API + VERSION + "visitor/getVisitorAuditState";//获取观众审核状态

    public static final String EXHIBITOR_SOURCE_OBTAIN_MANUAL = BASE_API + VERSION + "exhibitorRegistration/getSourceObtainManual";
    public final static String UPLOAD_IMAGE_FILE = host("http://img.example/serv/api/image/ImgUpload");

    //活动日程
    public final static String ACTIVE_QUERY_LIST = BASE_API + VERSION + "activity/queryList";//活动列表
    public final static String ACTIVE_DATA_BY_TYPE = BASE_API + VERSION + "activity/queryListByType";//活动根据类型查询
    public final static String ACTIVE_ADD = BASE_API + VERSION + "schedule/add";//添加日程
    public final static String CHECKED_ID_CARD = BASE_API + VERSION + "visitor/judgeReplenishIdCard";//判断身份证号是否与预填一致
    public final static String UPDATE_ID_CARD = BASE_API + VERSION + "visitor/updateIdCard";//更新身份证号
    public final static String ACTIVE_COLLECT = BASE_API + VERSION + "activity/collection";//收藏活动
    public final static String ACTIVE_MINE = BASE_API + VERSION + "schedule/queryUser";//我的日程

    public final static String ACTIVE_COLLECTION_LIST = BASE_API + VERSION + "activity/queryUserCollection";//我的收藏的活动列表
    public final static String INDEX_NOTICE = BASE_API + VERSION + "notice/listTypeByFirst";//首页消息列表
    public final static String EXHIBITOR_LIST_BY_NAME = BASE_API + VERSION + "exhibitor/visitor/getExhibitorListByNavigateFloorId";//按导航楼层获取展商列表
    public final static String ACTIVE_BY_ID = BASE_API + VERSION + "activity/queryActivityById";//活动根据id查询
    public final static String PAVILION_MAP_V2 = BASE_API + VERSION + "navigatePlan/getList";//展馆导航楼层

    public final static String VISITOR_CARD_LIST = BASE_API + VERSION + "card/userQuery";//观众卡券列表
    public final static String CARD_CN_H5 = PAGE_WEB_HOST + "h5-web/#/comingSoon";//卡券展
    /**
     * Same value as CARD_CN_H5. Both open the "h5-web/#/comingSoon" route under PAGE_WEB_HOST.
     */
    public final static String CARD_EN_H5 = PAGE_WEB_HOST + "h5-web/#/comingSoon";//卡券展外网
    public final static String ACTOR_CARD_LIST = BASE_API + VERSION + "card/exhibitorQuery";//展商卡券列表
    public final static String GET_VOUCHER = BASE_API + VERSION + "card/receiveApp";//App内领取优惠券
    public final static String GET_VOUCHER_APP_OUTSIDE = BASE_API + VERSION + "card/receiveShareCode";//通过分享码领取优惠券
    public final static String RECEIVE_CARDCODE = BASE_API + VERSION + "cardTicket/receiveCardId";//获取优惠券code,CardId
    /**
     * A page under PAGE_WEB_HOST, so it follows the same host rewrite as the other H5 addresses.
     * It differs from SHARE_VOUCHER, a REST endpoint under BASE_API.
     */
    public final static String SHARE_VOUVHER_URL = PAGE_WEB_HOST + "mlh5/index.html";//分享调用地址

    public final static String SHARE_VOUCHER = BASE_API + VERSION + "card/share";//分享
    public static final String TRANSFER_RECORD = BASE_API + VERSION + "card/queryExhibitorShare"; //转发记录
    public static final String GET_ALL_VOUCHER = BASE_API + VERSION + "card/notReceive"; //领取所有卡券
    public final static String INVITATION_CARD_URL = PAGE_WEB_HOST + "h5-contact/mlyqh/index.html";//邀请函
    public final static String GETEXHIBITION = BASE_API + VERSION + "exhibition/getExhibition";//首页展会接口
    public final static String EXHIBITIONMANUAL = PAGE_WEB_HOST + "handbook/index.html#/";//参观指南
    public final static String GET_LIVE_QUERY_LIST = BASE_API + VERSION + "live/queryList";//直播展会列表
    public final static String ACTIVITY_TYPE_QUERY_LIST = BASE_API + VERSION + "activityType/queryList";//活动类型列表
    public final static String ACTIVITY_THUMBUP = BASE_API + VERSION + "live/thumbUp"; //点赞
    public final static String ACTIVITY_WANT_LIVE = BASE_API + VERSION + "live/wantLive"; //想看直播
    public final static String HOME_LIVE_STATE = BASE_API + VERSION + "live/homePageLive"; //首页直播
    public final static String GET_LIVE_DETAIL = BASE_API + VERSION + "live/queryDetail"; //直播详情接口
    public static final String THEME_CONFIG = BASE_API + VERSION + "themeColor/getThemeColor"; //主题色配置接口
    public static final String ACTIVITY_GET_USER_SIG = BASE_API + VERSION + "live/getUserSig"; //获取UserSig
    public static final String HOME_LIVE_WATCHLOG = BASE_API + VERSION + "live/watchLog"; //进入直播
    public static final String HOME_GET_LIVE_STATE = BASE_API + VERSION + "live/getLiveState"; //获取直播状态
    /**
     * Shares the "h5-web/#/" prefix with EXHIBITION_INTER_ACTOR_EN and CARD_CN_H5. Only the
     * fragment route after '#' tells these pages apart, so the server sees the same request path
     * for all three.
     */
    public static final String PAGE_LIVE_RUL = PAGE_WEB_HOST + "h5-web/#/liveShare"; //直播分享
    public static final String ADDVISITINGCARD = BASE_API + VERSION + "inviteRecord/addVisitingCard"; //邀请添加名片
    public static final String VERIFY_EMAIL_CODE = BASE_API + VERSION + "account/emailLogonByCode"; //邮箱验证码登录
    public static final String GETEMAILCODEBYREGISTER = BASE_API + VERSION + "account/getEmailCodeByRegister"; //邮箱注册获取验证码
    public static final String MODIFY_PWD = BASE_API + VERSION + "account/editEmailPassword"; //修改或者重置邮箱
    public static final String CHANGE_PWD = BASE_API + VERSION + "account/changePassword"; //修改密码接口
    public static final String COMMERCIAL_DISTRICT_LIMT = BASE_API + VERSION + "commercialDistrict/judgeSend"; //商圈发布限制
    public static final String IM_ADD_RECORD = BASE_API + VERSION + "imRecord/addImRecord"; //添加信件数
    public static final String IM_RECORD = BASE_API + VERSION + "imRecord/list"; //信件列表
}
