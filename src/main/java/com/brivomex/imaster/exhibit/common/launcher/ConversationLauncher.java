/*
 * Posts a CustomerServiceRequest, stores a non-null answer through LocalHelper so later screens
 * can read it, and reports to the ConversationHost given at construction. Each launch call sends a
 * new request.
 */
package com.brivomex.imaster.exhibit.common.launcher;

import com.brivomex.imaster.exhibit.common.callback.ConversationHost;
import com.brivomex.imaster.exhibit.data.LocalHelper;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.CustomerServiceRequest;
import com.brivomex.imaster.exhibit.model.response.CustomerServiceResponse;

/**
 * Asks the server for a customer-service account, keeps it for later chats and hands it to the host.
 */
public class ConversationLauncher {
    private final ConversationHost host;

    public ConversationLauncher(ConversationHost host) {
        this.host = host;
    }

    public void launch() {
        // The callback parses the reply as CustomerServiceResponse.
        new BaseNewRequest<>(new CustomerServiceRequest()).post(new EFDataCallback<CustomerServiceResponse>(CustomerServiceResponse.class) {
            @Override
            public void onDataSuccess(CustomerServiceResponse data) {
                // Null data is still passed to the host but not stored, so any earlier saved
                // account stays.
                if (data != null) {
                    LocalHelper.putCustomerServiceData(data);
                }
                host.onCallCenterAccountLoadSuccess(data);
            }

            // Both failure paths go to the same host method with their message.
            @Override
            public void onDevFailed(String message) {
                host.onCallCenterAccountFailed(message);
            }

            @Override
            public void onFailed(String msg) {
                host.onCallCenterAccountFailed(msg);
            }
        });
    }
}
