/*
 * Request carrying an order id, project id and trade type, all public fields that callers set
 * directly, sent under the order-pay command.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class PayOrderRequest extends ExhIdRequest {
    @Expose
    public String orderId;
    @Expose
    public String projectId;
    @Expose
    public String tradeType;

    @Override
    public String getCmd() {
        return API.PAY_ORDER_PAY;
    }
}
