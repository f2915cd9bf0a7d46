package com.brivomex.imaster.exhibit.common.callback;

import com.brivomex.imaster.exhibit.model.response.CustomerServiceResponse;

/**
 * A screen that starts a customer-service chat once ConversationLauncher has the account.
 */
public interface ConversationHost {
    /**
     * account may be null when the server answered without one.
     */
    void onCallCenterAccountLoadSuccess(CustomerServiceResponse account);

    /**
     * Called for both server and network failures.
     */
    void onCallCenterAccountFailed(String message);
}
