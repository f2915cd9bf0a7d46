/*
 * Re-exports four event names of StasticsRequest under this package's own names; each value is
 * read from the request class's constant.
 */
package com.brivomex.imaster.exhibit.point;

import com.brivomex.imaster.exhibit.model.request.StasticsRequest;

public class StatisticsAction {
    public static final String STATISTIC_INVITE = StasticsRequest.EVENT_INVITE;
    public static final String STATISTIC_IM = StasticsRequest.EVENT_IM;
    public static final String STATISTIC_COLLECT = StasticsRequest.EVENT_COLLECTION;
    public static final String STATISTIC_DETAIL_EXHIBIT = StasticsRequest.EVENT_DETAIL;
}
