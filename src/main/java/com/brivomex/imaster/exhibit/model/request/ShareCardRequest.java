package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

/**
 * Gives a card to another account, named by its mobile number or email address.
 */
public class ShareCardRequest extends ExhIdRequest {
    /**
     * The caller sets all four fields; null ones are not posted.
     */
    @Expose
    public String cardId;
    @Expose
    public String exhibitorId;
    @Expose
    public String userName;
    @Expose
    public String account;

    @Override
    public String getCmd() {
        return API.SHARE_VOUCHER;
    }
}
