/*
 * Asks for one product's detail: the id and the inherited exhibitionId are the only fields posted
 * as JSON.
 */
package com.brivomex.imaster.exhibit.model.request;

import com.brivomex.imaster.exhibit.data.API;
import com.google.gson.annotations.Expose;

public class ProductDetailRequest extends ExhIdRequest {
    @Expose
    public String id;

    public ProductDetailRequest(String id) {
        this.id = id;
    }

    @Override
    public String getCmd() {
        return API.GET_PRODUCT_DETAIL;
    }
}
