/*
 * Requests the company information; only the inherited exhibitionId is posted.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class CompanyInfoRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.COMPANY_INFO;
    }
}
