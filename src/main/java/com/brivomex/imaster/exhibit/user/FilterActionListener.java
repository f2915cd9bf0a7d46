package com.brivomex.imaster.exhibit.user;

import com.brivomex.imaster.exhibit.model.response.FilterExhibitorData;

import java.util.List;

/**
 * Receives filter selections, either as one value or as a list of values for a category.
 */
public interface FilterActionListener {
    /**
     * 筛选事件回调
     * @param tag 筛选标识
     * @param pos 筛选分类位置
     * @param value 筛选标识
     */
    void onAction(String tag, int pos, String value);

    /**
     * 筛选事件回调
     * @param tag 筛选标识
     * @param pos 筛选分类位置
     * @param values 筛选标识
     */
    void onAction(String tag, int pos, List<FilterExhibitorData> values);
}
