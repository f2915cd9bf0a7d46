package com.brivomex.imaster.exhibit.model.response;

import java.util.List;

/**
 * The vouchers given to the user and not yet received.
 */
public class UnaccalimedVoucherResponse {
    /**
     * Vouchers as plain strings; the list is null when the answer omits it.
     */
    private List<String> dataList;

    public List<String> getDataList() {
        return dataList;
    }
}
