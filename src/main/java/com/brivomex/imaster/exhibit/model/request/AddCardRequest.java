package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * Redeems a card by its exchange code for the account with the given mobile number.
 */
public class AddCardRequest extends ExhIdRequest {
    /**
     * No constructor: the caller sets mobile and code, and a field left null is not posted.
     */
    @Expose
    public String mobile;
    @Expose
    public String code;

    @Override
    public String getCmd() {
        return API.GET_VOUCHER_APP_OUTSIDE;
    }
}
