package com.brivomex.imaster.baselib.utils;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Tells whether an account typed by the user is a mobile number (11 digits starting with 1) or an
 * email address.
 */
public class AccountValidator {
    private static final AccountValidator INSTANCE = new AccountValidator();

    public static AccountValidator getInstance() {
        return INSTANCE;
    }

    public boolean isMobile(String text) {
        // Exactly 11 digits: 1, then 3-9, then nine more. 13812345678 matches; 12812345678 and
        // 1381234567 do not.
        return !TextUtils.isEmpty(text) && text.matches("1[3-9]\\d{9}");
    }

    public boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
