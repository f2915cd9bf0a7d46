/*
 * Takes the loaded home notice, or an error message when loading fails.
 */
package com.brivomex.imaster.exhibit.home;

import com.brivomex.imaster.exhibit.model.response.IndexNoticeResponse;

public interface HomeNoticeView {
    void onNoticeInfoSuccess(IndexNoticeResponse resultBean);

    void onNoticeInfoFailed(String errorMassage);
}
