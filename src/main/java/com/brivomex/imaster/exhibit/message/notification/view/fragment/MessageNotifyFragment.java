package com.brivomex.imaster.exhibit.message.notification.view.fragment;

import android.support.v4.app.Fragment;

/**
 * The message centre's notice lists (the notifications area fills it).
 */
public class MessageNotifyFragment extends Fragment {
}
