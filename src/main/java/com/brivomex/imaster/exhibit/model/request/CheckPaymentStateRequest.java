/*
 * Checks the payment state; only the inherited exhibitionId is posted.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class CheckPaymentStateRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.CHECK_PAYMENT_STATE;
    }
}
