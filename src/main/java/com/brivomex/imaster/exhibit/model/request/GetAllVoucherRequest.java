/*
 * Requests all vouchers; only the inherited exhibitionId is posted.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class GetAllVoucherRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.GET_ALL_VOUCHER;
    }
}
