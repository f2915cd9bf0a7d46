/*
 * Decides where the app goes after a login and drives visitor registration, ticket payment and
 * entry into the main screen. routeAfterLogin checks the temporary user's required steps in order
 * and opens the first pending screen; for visitors it waits for ConfigHolder's switch data before
 * choosing the next screen. checkVisitorAccess walks a visitor through face check, info form,
 * questionnaire page and ticket purchase, which ends in a confirm dialog and polling of the
 * payment state. enterApp commits the temporary user, loads theme colours and opens MainActivity.
 * Static fields share the loading dialog, the polling timer and its tick count across these calls.
 */
package com.brivomex.imaster.exhibit.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.utils.JsonUtils;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.ThemeUtils;
import com.brivomex.imaster.baselib.utils.UrlUtils;
import com.brivomex.imaster.baselib.widget.DialogHelper;
import com.brivomex.imaster.exhibit.account.view.activity.CardLoginActivity;
import com.brivomex.imaster.exhibit.account.view.activity.FaceVerifyActivity;
import com.brivomex.imaster.exhibit.account.view.activity.ModifyPwdActivity;
import com.brivomex.imaster.exhibit.account.view.activity.SelectCharacterActivity;
import com.brivomex.imaster.exhibit.account.view.activity.SelectExhibitionActivity;
import com.brivomex.imaster.exhibit.account.view.activity.UserInfoActivity;
import com.brivomex.imaster.exhibit.account.view.activity.VisitorInfoActivity;
import com.brivomex.imaster.exhibit.base.callback.ConfigLoadListener;
import com.brivomex.imaster.exhibit.common.WebTagActivity;
import com.brivomex.imaster.exhibit.config.ConfigHolder;
import com.brivomex.imaster.exhibit.data.API;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.data.UserTemHelper;
import com.brivomex.imaster.exhibit.data.callback.EFCallback;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.exhibit.view.activity.RegistrationResultActivity;
import com.brivomex.imaster.exhibit.kotlin.login.bindexhibitor.view.cn.BindExhibitorActivity;
import com.brivomex.imaster.exhibit.main.view.MainActivity;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CheckPaymentStateRequest;
import com.brivomex.imaster.exhibit.model.request.ClearTokenRequest;
import com.brivomex.imaster.exhibit.model.request.ExhIdRequest;
import com.brivomex.imaster.exhibit.model.request.ThemeRequest;
import com.brivomex.imaster.exhibit.model.response.BaseResponse;
import com.brivomex.imaster.exhibit.model.response.ExhibitionUserCompleteStateData;
import com.brivomex.imaster.exhibit.model.response.ExhibitionUserRegisterData;
import com.brivomex.imaster.exhibit.model.response.LoginResponse;
import com.brivomex.imaster.exhibit.model.response.SwitchData;
import com.brivomex.imaster.exhibit.model.response.ThemeConfigData;
import com.brivomex.imaster.exhibit.utils.broadcast.AppBroadcastHelper;
import com.brivomex.imaster.exhibit.utils.statistics.StatHelper;
import com.brivomex.imaster.exhibit.utils.timer.TimerHelper;
import com.liu.languagelib.LanguageUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class LoginRouter {

    /**
     * Counts the ticks of the current polling run; each run starts it again from 0.
     */
    private static int retryCount = 0;
    /**
     * One shared dialog, created by showLoading and released by dismissProgress.
     */
    private static ProgressDialog progressDialog;
    /**
     * The latest polling timer, kept so a paid result can cancel it from the request callback.
     */
    private static TimerHelper paymentTimer;

    /**
     * Ends the login flow and opens MainActivity; only the page id RegistrationResult is passed on
     * as an extra, any other page id is dropped.
     */
    private static void navigateToMain(Context context, String pageId) {
        LoginFlowHelper.onLoginFinished();
        Intent intent = new Intent(context, MainActivity.class);

        if (TextUtils.equals(pageId, "RegistrationResult")) {
            intent.putExtra("pageId", "RegistrationResult");
        }
        context.startActivity(intent);

        // The visitor flow counts as over once the main screen is opened.
        AppConfig.isVisitorFlow = false;
        // The reselect and info-update broadcasts go out only when VisitorGuard reports that the
        // user data needs refreshing.
        if (VisitorGuard.needsUserRefresh()) {
            AppBroadcastHelper.getInstance().send(context, "com.user.reselect");
            AppBroadcastHelper.getInstance().send(context, "com.user.info.update");
        }

        ConfigHolder.onEnterMain(context);
    }

    private static UserInfoNew getTemUserInfo2() {
        return UserTemHelper.getInstance().getTemUserInfo();
    }

    /**
     * Returns true when the user may go on: at once for non-visitors, and for visitors only after
     * every step passes, in which case the registration result screen is also opened. Each failing
     * step opens its own screen and returns false. For limitIdle the stored user is checked,
     * otherwise the temporary one; with no user at all it returns false.
     */
    public static boolean checkVisitorAccess(final Context context, String pageId) {

        UserInfoNew info = null;
        if (TextUtils.equals("limitIdle", pageId)) {
            info = UserOptHelper.getInstance().getUserInfo();
        } else {
            info = getTemUserInfo2();
        }
        if (info == null) return false;
        if (info.getSubjectType() != null && info.getSubjectType().equals("VISITOR")) {
            SwitchData switchData = ConfigHolder.getSwitchData();

            // Face verification comes first; it is skipped when the switch data is missing or
            // AppConfig.isLoggedIn is true.
            if (switchData != null && switchData.isFace() && !AppConfig.isLoggedIn) {
                Intent intent = new Intent(context, FaceVerifyActivity.class);
                intent.putExtra("pageId", pageId);
                context.startActivity(intent);
                return false;
            }

            if (!info.getCompleteVisitorRegister()) {
                Intent intent = new Intent(context, VisitorInfoActivity.class);
                // NEW_TASK allows this start from a context that is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("pageId", pageId);
                intent.putExtra("visitorPreRegister", "visitorPreRegister");
                context.startActivity(intent);
                return false;
            }

            // A null questionnaire flag counts as not done, and a true value on the temporary user
            // wins; for example stored null with temporary true gives isComplete true.
            boolean isComplete = info.getCompleteQuestionnaire() != null && info.getCompleteQuestionnaire();
            UserInfoNew infoN = getTemUserInfo2();
            if (infoN != null && infoN.getCompleteQuestionnaire() != null) {
                if (infoN.getCompleteQuestionnaire()) {
                    isComplete = true;
                }
            }
            if (!isComplete) {
                // A user already registered for the exhibition is stopped here on a language
                // mismatch, after the checker's toast.
                if (info.getCompleteExhibitionRegistration() != null && info.getCompleteExhibitionRegistration()) {
                    if (LanguageChecker.checkLanguageMismatch(context)) {
                        return false;
                    }
                }

                WebTagActivity.Entry entry = new WebTagActivity.Entry();
                entry.exhibitionId = info.getExhibitionId();
                entry.token = SharePreferHelper.getToken();
                entry.pageId = pageId;
                entry.title = context.getString(R.string.login_visitor_registration);
                // The registration web page is opened with a MainActivity intent passed along.
                WebTagActivity.start(context, entry, new Intent(context, MainActivity.class));
                return false;
            }

            boolean isPaid = info.getCompletePaid();
            // The ticket step applies only when switch data enables tickets; the flow then
            // continues in the payment dialog, so false is returned here.
            if (switchData != null && switchData.isTicket() && !isPaid) {
                openTicketPurchase(info.getExhibitionId(), info.getVisitorId(), context,
                        pageId);
                return false;
            }

            // Every visitor step has passed, so registration is marked done and no longer pending
            // before the result screen opens.
            VisitorGuard.setRegistrationDone(true);
            VisitorGuard.setRegistrationPending(false);

            Intent completeIntent = new Intent(context, RegistrationResultActivity.class);
            completeIntent.putExtra("pageId", pageId);
            context.startActivity(completeIntent);
        }
        return true;
    }

    /**
     * Polls the payment state at once and then every 3000 ms. Example: ticks at 0, 3000 and 6000
     * ms raise retryCount to 1, 2 and 3; the third tick cancels the timer and still sends its own
     * request.
     */
    private static void startPaymentPolling(final Context context, final String pageId) {
        final TimerHelper timer = new TimerHelper();
        paymentTimer = timer;
        // Reset per run, because checkPaymentState reads this count to decide when to give up.
        retryCount = 0;
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                retryCount++;
                if (retryCount >= 3) {
                    timer.cancel();
                }
                checkPaymentState(context, pageId);
            }
        }, 0, 3000);
    }

    /**
     * Only dismisses the loading dialog; each end of the payment flow calls it.
     */
    static void handleRoute(Context context) {
        dismissProgress(context);
    }

    /**
     * Sends one payment state request. A paid answer ends the flow on any tick; an unpaid answer
     * or a failure ends it only when retryCount has reached 3 by the time the answer arrives,
     * marking registration pending and entering the app anyway. Earlier unpaid answers are ignored
     * and the next tick asks again.
     */
    public static void checkPaymentState(final Context context, final String pageId) {
        CheckPaymentStateRequest r = new CheckPaymentStateRequest();
        BaseNewRequest br = new BaseNewRequest<>(r);
        br.post(new EFDataCallback<Boolean>(Boolean.class) {
            @Override
            public void onFailed(String msg) {
                if (retryCount >= 3) {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    handleRoute(context);

                    VisitorGuard.setRegistrationDone(false);
                    VisitorGuard.setRegistrationPending(true);

                    enterApp(context, pageId);
                }
            }

            @Override
            public void onDataSuccess(Boolean data) {
                // A paid result stops the polling and ends the flow right away.
                if (data) {
                    if (paymentTimer != null) {
                        paymentTimer.cancel();
                    }
                    handleRoute(context);

                    VisitorGuard.setRegistrationDone(true);
                    VisitorGuard.setRegistrationPending(false);

                    // Same end state as a visitor who passes every step in checkVisitorAccess.
                    Intent completeIntent = new Intent(context, RegistrationResultActivity.class);
                    completeIntent.putExtra("pageId", pageId);
                    context.startActivity(completeIntent);
                } else {
                    if (retryCount >= 3) {
                        Toast.makeText(context, "获取支付状态失败！", Toast.LENGTH_SHORT).show();
                        handleRoute(context);

                        VisitorGuard.setRegistrationDone(false);
                        VisitorGuard.setRegistrationPending(true);

                        enterApp(context, pageId);
                    }
                }
            }
        });

    }

    /**
     * For limitIdle the stored user is merged with temporary fields, or replaced outright when not
     * logged in; with the temporary user already cleared, the stored user stays as it is.
     */
    public static void enterApp(Context context, String pageId) {
        if (TextUtils.equals(pageId, "limitIdle")) {
            UserInfoNew info = UserOptHelper.getInstance().getUserInfo();
            UserInfoNew infoN = UserTemHelper.getInstance().getTemUserInfo();
            if (infoN == null) {
                infoN = info;
            }

            info.setPreRegistrationLater(infoN.getPreRegistrationLater());
            info.setCompleteExhibitionRegistration(infoN.getCompleteExhibitionRegistration());
            info.setCardNumber(infoN.getCardNumber());

            if (!SharePreferHelper.getLoginState()) {
                info = infoN;
            }

            UserOptHelper.getInstance().updateUserInfo(info);

            LoginFlowHelper.onLoginFinished();
        } else {
            // The exhibition id is read before syncUserInfo, which clears the temporary user; read
            // afterwards it would no longer be there.
            UserInfoNew info = UserTemHelper.getInstance().getTemUserInfo();
            String exhibitionId = "";
            if (info != null && !TextUtils.isEmpty(info.getExhibitionId())) {
                exhibitionId = info.getExhibitionId();
            }
            syncUserInfo();
            clearToken();

            // The theme request carries an empty exhibition id when the temporary user had none.
            ExhIdRequest req = new ThemeRequest();
            req.exhibitionId = exhibitionId;
            // Every outcome ends in navigateToMain, so a failed theme load never blocks entry;
            // only a success stores and applies new colours.
            new BaseNewRequest<>(req).post(new EFCallback<BaseResponse<ThemeConfigData>>(ThemeConfigData.class) {
                @Override
                public void onFailed(String msg) {
                    navigateToMain(context, pageId);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    super.onFailure(call, t);
                    navigateToMain(context, pageId);
                }

                @Override
                public void onSuccess(BaseResponse<ThemeConfigData> response) {
                    ThemeConfigData data = response.getData();
                    if (data != null) {
                        // The whole config is saved as JSON first; each colour pair is applied
                        // only when its section is present.
                        SharePreferHelper.putThemeConfigData(JsonUtils.toJson(data));
                        if (data.getNavigation() != null) {
                            ThemeUtils.setNavigationColor(data.getNavigation().getColorStart(), data.getNavigation().getColorEnd());
                        }
                        if (data.getHeader() != null) {
                            ThemeUtils.setHeaderColor(data.getHeader().getColorStart(), data.getHeader().getColorEnd());
                        }
                        if (data.getButton() != null) {
                            ThemeUtils.setButtonColor(data.getButton().getColorStart(), data.getButton().getColorEnd());
                        }
                    }
                    navigateToMain(context, pageId);
                }
            });

        }
    }

    /**
     * Checks the temporary user's required steps in a fixed order, password, exhibition, role,
     * exhibitor binding, and the first one set opens its screen and stops; with no temporary user
     * nothing happens.
     */
    public static void routeAfterLogin(LoginResponse response, Context context, String pageId) {
        final UserInfoNew userInfo = getTemUserInfo2();
        if (userInfo == null) {
            return;
        }
        if (userInfo.getRequiredSetPassword()) {
            Intent intent = new Intent(context, ModifyPwdActivity.class);
            intent.putExtra("pageId", pageId);

            context.startActivity(intent);
            return;
        }
        if (userInfo.getRequiredSelectExhibition()) {
            Intent intent = new Intent(context, SelectExhibitionActivity.class);
            intent.putExtra("pageId", pageId);
            context.startActivity(intent);
            return;
        }
        if (userInfo.getRequiredSelectSubject()) {
            Intent intent = new Intent(context, SelectCharacterActivity.class);
            intent.putExtra("pageId", pageId);
            context.startActivity(intent);
            return;
        }
        if (userInfo.getRequiredBindExhibitor()) {
            Intent intent = new Intent(context, BindExhibitorActivity.class);
            intent.putExtra("pageId", pageId);
            context.startActivity(intent);
            return;
        }
        // Read now, so the listener below works with the values the user had at this point.
        boolean requiredCompleteUserInfo = userInfo.getRequiredCompleteUserInfo();
        boolean completeVisitor = userInfo.getCompleteVisitor();

        if (userInfo.getSubjectType().equals("VISITOR")) {

            ConfigHolder.loadSwitchData();
            ConfigHolder.setOnLoadListener(new ConfigLoadListener() {
                @Override
                public void onLoaded() {
                    SwitchData switchData = ConfigHolder.getSwitchData();
                    // An incomplete visitor profile goes to card login when switch data enables
                    // business cards, otherwise to the visitor info form; either way the flow
                    // stops here.
                    if (!completeVisitor) {
                        if (switchData.isBusinessCard()) {
                            Intent completeIntent = new Intent(context, CardLoginActivity.class);
                            completeIntent.putExtra("pageId", pageId);
                            context.startActivity(completeIntent);
                        } else {
                            //首先进行语言判断
                            if (userInfo.getCompleteExhibitionRegistration() != null && userInfo.getCompleteExhibitionRegistration() && (LanguageChecker.checkLanguageMismatch(context))) {
                                return;
                            }
                            
                            // Counted only when the info form is really opened, not when a
                            // language mismatch stops the flow.
                            StatHelper.trackOpenRegisterPage(context);
                            Intent completeIntent = new Intent(context, VisitorInfoActivity.class);
                            completeIntent.putExtra("pageId", pageId);
                            context.startActivity(completeIntent);
                        }
                        return;
                    }

                    // A null registration flag counts as not registered; with visitor delay on,
                    // the app is entered with registration pending, otherwise the access checks
                    // run.
                    if (userInfo.getCompleteExhibitionRegistration() == null || !userInfo.getCompleteExhibitionRegistration()) {
                        if (switchData != null && switchData.isVisitorDelay()) {
                            VisitorGuard.setRegistrationPending(true);

                            enterApp(context, pageId);
                            return;
                        }
                        checkVisitorAccess(context, pageId);
                        return;
                    }

                    VisitorGuard.setRegistrationDone(true);
                    VisitorGuard.setRegistrationPending(false);
                    enterApp(context, pageId);
                }

                @Override
                public void onFailed() {

                }
            });


        } else {

            if (requiredCompleteUserInfo) {
                // On a language mismatch the profile form is skipped and the app is entered
                // instead, without the toast LanguageChecker would show.
                if (SharePreferHelper.getUserLoginLangugae() != LanguageUtils.getLanguage(context)) {
                    enterApp(context, pageId);
                    return;
                }
                Intent completeIntent = new Intent(context, UserInfoActivity.class);
                completeIntent.putExtra("pageId", pageId);
                context.startActivity(completeIntent);
            } else {
                enterApp(context, pageId);
            }
        }
    }

    private static void dismissProgress(Context context) {
        try {
            // A dialog tied to a finishing activity is not dismissed but let go, so it is not shown
            // again; IllegalArgumentException from dismiss is caught.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                progressDialog = null;
                return;
            }

            // Dismissed only while showing; a dialog that exists but is hidden is kept for
            // showLoading to reuse.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Fires the clear request and ignores every outcome apart from the base class's developer
     * failure handling.
     */
    public static void clearToken() {
        ClearTokenRequest request = new ClearTokenRequest();
        new BaseNewRequest<>(request).post(new EFDataCallback<String>(String.class) {
            @Override
            public void onDevFailed(String msg) {
                super.onDevFailed(msg);

            }

            @Override
            public void onDataSuccess(String response) {
            }

            @Override
            public void onFailed(String msg) {

            }
        });

    }


    /**
     * Returns true only when no step is left: no exhibition or role to select and no exhibitor to
     * bind; for visitors, the questionnaire and visitor profile must both be done, and for others
     * no user info may be required. With no register data those last checks are skipped and true
     * is returned.
     */
    public static boolean isLoginComplete(LoginResponse userAuthInfo) {
        if (userAuthInfo == null) {
            return false;
        }
        boolean requiredSelectExhibition = userAuthInfo.isRequiredSelectExhibition(); //true 前去选择展会
        if (requiredSelectExhibition) {
            return false;
        }

        boolean requiredSelectSubject = userAuthInfo.isRequiredSelectSubject(); //true 前去选择角色
        if (requiredSelectSubject) {
            return false;
        }

        if (userAuthInfo.isRequireBindExhibitor()) {
            return false;
        }

        ExhibitionUserRegisterData registerData = userAuthInfo.getExhibitionUserRegister();
        if (registerData != null) {
            if (TextUtils.equals("VISITOR", registerData.getSubjectType())) {
                ExhibitionUserCompleteStateData completeStateData = registerData.getExhibitionUserCompleteState();
                // Missing completion data counts as complete.
                if (completeStateData == null) {
                    return true;
                }
                boolean completeQuestionnaire = completeStateData.isCompleteQuestionnaire();
                if (!completeQuestionnaire) {
                    return false;
                }
                boolean completeVisitor = completeStateData.isCompleteVisitor();
                if (!completeVisitor) {
                    return false;
                }
            } else {
                if (userAuthInfo.isRequiredCompleteUserInfo()) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 把临时用户信息保存为当前用户信息，并保存token
     */
    public static void syncUserInfo() {
        // Without a temporary user only the token is saved and the stored user stays as it is.
        if (UserTemHelper.getInstance().getTemUserInfo() != null) {
            UserOptHelper.getInstance().updateUserInfo(UserTemHelper.getInstance().getTemUserInfo());
            UserTemHelper.getInstance().clearTemUserInfo();
        }
        // Saves whatever AppConfig.token holds at this point.
        SharePreferHelper.putToken(AppConfig.token);
    }

    /**
     * Opens the ticket page built by UrlUtils.buildUrl from the exhibition id, visitor id and
     * token, then asks about payment at once without waiting for any result from that page.
     */
    private static void openTicketPurchase(String exhibitionId, String visitorId, Context context, String pageId) {
        Map<String, String> params = new HashMap<>();
        params.put("exhibitionId", exhibitionId);
        params.put("visitorId", visitorId);
        String token = SharePreferHelper.getToken();
        params.put("token", token);

        String url = UrlUtils.buildUrl(API.PAGE_TAG_BUY_TICKET, params);
        LogUtils.log("url: " + API.PAGE_TAG_BUY_TICKET);
        // A failure to open the page is only logged; the payment question is shown either way.
        try {
            Uri uri = Uri.parse(url);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        showPaymentConfirmDialog("是否完成购票支付？", context, pageId);
    }

    /**
     * One button's handler marks registration pending and enters the app; the other shows the
     * loading dialog and starts polling the payment state.
     */
    private static void showPaymentConfirmDialog(String wenxintishi, Context context, String pageId) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_message, null);
        TextView tvContent = view.findViewById(R.id.tv_dialog_content);
        tvContent.setText(wenxintishi);

        DialogHelper.showViewDialog(context, view, "温馨提示", context.getString(R.string.Paid),
                "未支付", (dialog, which) -> {
                    dialog.dismiss();

                    VisitorGuard.setRegistrationDone(false);
                    VisitorGuard.setRegistrationPending(true);

                    enterApp(context, pageId);

                }, (dialog, which) -> {
                    showLoading("获取支付状态中...", context);
                    startPaymentPolling(context, pageId);
                    dialog.dismiss();
                });
    }

    private static void showLoading(String loadingText, Context context) {
        // Created once and reused across calls with the context it was first made with.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage(loadingText);
        // Shown only for an activity that is not finishing; otherwise only the message is set.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            progressDialog.show();
            progressDialog.setCanceledOnTouchOutside(false);
        }
    }
}
