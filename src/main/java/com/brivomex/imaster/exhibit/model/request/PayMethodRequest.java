/*
 * Request whose only behaviour is naming the pay-method lookup command through getCmd.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class PayMethodRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.PAY_GET_PAY_METHOD;
    }
}
