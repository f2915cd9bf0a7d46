/*
 * Reports clicks on group rows and child rows of a two-level list, with their positions and the
 * View.
 */
package com.brivomex.imaster.exhibit.home.listener;

import android.view.View;

public interface ExpandableClickListener {

    void onGroupItemClick(int groupPosition,int position, View view);


    void onChildItemClick(int groupPosition,int childPosition, int position, View view);
}
