/*
 * Backs the user screen. It loads vouchers and user info for a UserView, pulls server chat history
 * for each IM contact into the local Hyphenate client, marks the login state and caches the manual
 * source for the current exhibitor. Network requests go through BaseNewRequest with
 * EFDataCallback. User info goes through TaskManager, which reports back through this class's own
 * onResult as its TaskCallback. Preference access and each per-contact history fetch run as tasks
 * on the ThreadUtils executor.
 */
package com.brivomex.imaster.exhibit.user.impl;

import android.text.TextUtils;

import com.brivomex.imaster.baselib.BaseApp;
import com.brivomex.imaster.baselib.utils.LogUtils;
import com.brivomex.imaster.baselib.utils.task.TaskCallback;
import com.brivomex.imaster.baselib.utils.task.TaskManager;
import com.brivomex.imaster.baselib.utils.ThreadUtils;
import com.brivomex.imaster.baselib.utils.ToastUtils;
import com.brivomex.imaster.exhibit.chat.im.model.ImRecordResponse;
import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.data.SharePreferHelper;
import com.brivomex.imaster.exhibit.data.UserHelper;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.data.task.UserInfoTask;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.GetAllVoucherRequest;
import com.brivomex.imaster.exhibit.model.request.GetImRecordRequest;
import com.brivomex.imaster.exhibit.model.request.SourceObtainManualRequest;
import com.brivomex.imaster.exhibit.model.response.SourceObtainManualResponse;
import com.brivomex.imaster.exhibit.model.response.UnaccalimedVoucherResponse;
import com.brivomex.imaster.exhibit.user.UserPresenter;
import com.brivomex.imaster.exhibit.user.UserView;
import com.brivomex.imaster.exhibit.utils.CollectionUtils;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

public class UserPresenterImpl implements UserPresenter, TaskCallback<UserInfoNew> {

    /**
     * Assigned only in the constructor and never cleared by this class.
     */
    private UserView view;

    public UserPresenterImpl(UserView view) {
        this.view = view;
    }

    @Override
    public void loadVouchers() {
        GetAllVoucherRequest request = new GetAllVoucherRequest();
        new BaseNewRequest<>(request).post(new EFDataCallback<UnaccalimedVoucherResponse>(UnaccalimedVoucherResponse.class) {
            @Override
            public void onDataSuccess(UnaccalimedVoucherResponse data) {
                // A null body, or a list that CollectionUtils.isEmpty rejects, returns without any
                // call to the view, so neither showVouchers nor showVoucherError fires.
                if (data == null) {
                    return;
                }
                List<String> list = data.getDataList();
                if (CollectionUtils.isEmpty(list)) {
                    return;
                }
                view.showVouchers(list);
            }

            @Override
            public void onDevFailed(String message) {
                // Runs the base onDevFailed handling before passing the message to the view, which
                // onFailed does not do.
                super.onDevFailed(message);
                view.showVoucherError(message);
            }

            @Override
            public void onFailed(String msg) {
                view.showVoucherError(msg);
            }
        });
    }

    @Override
    public void loadUserInfo() {
        // UserInfoTask runs under TaskManager with this presenter as its callback, so the result
        // arrives in onResult below rather than here.
        TaskManager.getInstance().execute(new UserInfoTask(), this);
    }

    @Override
    public void loadImRecords(String listCondition) {
        // The request is built by the static factory from the list condition as passed in.
        new BaseNewRequest<>(GetImRecordRequest.createRequest(listCondition))
                .post(new EFDataCallback<ImRecordResponse>(ImRecordResponse.class) {
                    @Override
                    public void onDataSuccess(ImRecordResponse data) {
                        // A null body or an empty record list does nothing. Otherwise each record
                        // may start its own background task.
                        if (data != null && data.getList().size() > 0) {
                            for (ImRecordResponse.ImRecordItem item : data.getList()) {
                                // Records without an IM user name are skipped, because that name
                                // keys the conversation and the history fetch below.
                                if (TextUtils.isEmpty(item.getImUserName())) {
                                    continue;
                                }
                                // 拉取该会话的服务器历史消息
                                ThreadUtils.getInstance().getExecutor().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Passing true as createIfNotExists makes sure a local
                                            // conversation for this user exists before its history
                                            // is fetched.
                                            EMClient.getInstance().chatManager().getConversation(item.getImUserName(), EMConversation.EMConversationType.Chat, true);
                                            // Asks the server for up to 10000 messages of this
                                            // conversation in one page. This is a blocking call,
                                            // which is why it runs inside an executor task.
                                            EMCursorResult<EMMessage> result = EMClient.getInstance().chatManager().fetchHistoryMessages(item.getImUserName(), EaseCommonUtils.getConversationType(1), 10000, "");

                                            // The fetched messages are only logged: file messages
                                            // by file name, text messages by their text, and other
                                            // body types not at all.
                                            LogUtils.d("fetch " + item.getImUserName() + " size:" + result.getData().size());

                                            for (EMMessage emMessage : result.getData()) {
                                                if (emMessage.getBody() instanceof EMNormalFileMessageBody) {
                                                    LogUtils.d("fetch EMNormalFileMessageBody " + ((EMNormalFileMessageBody) emMessage.getBody()).getFileName());
                                                } else if (emMessage.getBody() instanceof EMTextMessageBody) {
                                                    LogUtils.d("fetch EMTextMessageBody " + ((EMTextMessageBody) emMessage.getBody()).getMessage());
                                                }
                                            }
                                        } catch (HyphenateException e) {
                                            // A HyphenateException from either call is printed and
                                            // ends only this contact's task. Other contacts have
                                            // their own tasks.
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }

                        }
                    }

                    @Override
                    public void onDevFailed(String message) {
                        super.onDevFailed(message);
                        // Both failure kinds are only logged, and the view is never told that IM
                        // records failed.
                        LogUtils.e(message);
                    }

                    @Override
                    public void onFailed(String msg) {
                        LogUtils.e(msg);
                    }
                });
    }


    @Override
    public void markLoggedIn() {
        // Both steps share one executor task, so setLoginState always runs before markUserLoggedIn
        // and the caller waits for neither.
        ThreadUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                SharePreferHelper.setLoginState();
                UserHelper.getInstance().markUserLoggedIn();
            }
        });
    }

    @Override
    public void loadManualSource() {
        // When getUserInfo returns null, the request object is built but never posted and nothing
        // is reported.
        UserInfoNew userInfo = UserOptHelper.getInstance().getUserInfo();
        SourceObtainManualRequest request = new SourceObtainManualRequest();
        if (userInfo == null) {
            return;
        }
        // The server request is keyed by the current user's exhibitor id, sent as actorId.
        request.actorId = userInfo.getExhibitorId();
        new BaseNewRequest<>(request).post(new EFDataCallback<SourceObtainManualResponse>(SourceObtainManualResponse.class) {
            @Override
            public void onDataSuccess(SourceObtainManualResponse data) {
                if (data == null) {
                    return;
                }
                // A non-null response is stored through LocalHelper, and nothing is passed to the
                // view.
                LocalHelper.putManualAppendUrlData(data);
            }

            @Override
            public void onDevFailed(String message) {
                // This load has no view method, so both failure kinds show the message as a toast
                // using the BaseApp context.
                ToastUtils.show(BaseApp.getContext(), message);
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.show(BaseApp.getContext(), msg);
            }
        });
    }

    @Override
    public void loadPermissionRefuse() {
        ThreadUtils.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The flag is read inside the executor task, so showPermissionRefuse is called
                // from that task too.
                boolean permissonRefuse = SharePreferHelper.getUppcPermissionRefuse();
                if (view != null) {
                    view.showPermissionRefuse(permissonRefuse);
                }
            }
        });
    }

    @Override
    public void onResult(UserInfoNew data) {
        if (view != null) {
            view.showUserInfo(data);
        }
    }

}
