/*
 * Has the same shape as ExpandableClickListener: group and child click callbacks carrying
 * positions and the View.
 */
package com.brivomex.imaster.exhibit.home.listener;

import android.view.View;

public interface ExpandableItemListener {

    void onGroupClick(int groupPosition,int position, View view);

    void onChildClick(int groupPosition,int childPosition,int position, View view);
}
