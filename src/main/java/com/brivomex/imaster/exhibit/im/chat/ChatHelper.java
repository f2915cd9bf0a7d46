package com.brivomex.imaster.exhibit.im.chat;

import android.content.Context;

import com.brivomex.imaster.exhibit.kotlin.employee.view.EmployeeListActivity;

/**
 * Chat with an exhibitor: through its receptionists, one of whom the user picks.
 */
public class ChatHelper {
    /**
     * The one shared instance.
     */
    public static final ChatHelper Companion = new ChatHelper();

    public void startChat(Context context, String exhibitorId, String logo) {
        // Opens the exhibitor's receptionist list for the user to pick from. The last argument is
        // left empty.
        EmployeeListActivity.Companion.start(context, exhibitorId, logo, "");
    }
}
