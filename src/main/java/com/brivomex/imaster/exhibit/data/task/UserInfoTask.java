package com.brivomex.imaster.exhibit.data.task;

import com.brivomex.imaster.baselib.utils.task.Task;
import com.brivomex.imaster.exhibit.data.UserOptHelper;
import com.brivomex.imaster.exhibit.entity.UserInfoNew;

/**
 * Reads the stored user off the main thread.
 */
public class UserInfoTask implements Task<UserInfoNew> {
    @Override
    public UserInfoNew run() {
        // Gives null when no user is stored; it shares getUserInfo's lock with updateUserInfo.
        return UserOptHelper.getInstance().getUserInfo();
    }
}
