/*
 * Requests the customer-service contacts; only exhibitionId is posted.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;

public class CustomerServiceRequest extends ExhIdRequest {
    @Override
    public String getCmd() {
        return API.CUSTOMER_SERVICE;
    }
}
