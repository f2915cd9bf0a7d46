// Stand-in for BaseRecyclerViewAdapterHelper 2.x (BRVAH): an item of a BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
