/*
 * Receives the notice results: a loaded detail or a load failure message, and an invite answer's
 * success or failure message.
 */
package com.brivomex.imaster.exhibit.module.notice;

import com.brivomex.imaster.exhibit.model.response.NoticeDetailResponse;

public interface NoticeView {
    void showNoticeDetail(NoticeDetailResponse detailResponse);

    void onLoadNoticeFailed(String msg);

    void onHandleFailed(String erroMsg);

    void onHandleSuccess();
}
