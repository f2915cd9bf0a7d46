// Stand-in for the language library.
package com.liu.languagelib;

import android.content.Context;

import java.util.Locale;

/**
 * Stand-in for the language library: the app's language follows the device locale; 1 is
 * Chinese, 2 is English.
 */
public class LanguageUtils {
    public static final int CHINESE = 1;
    public static final int ENGLISH = 2;

    public static int getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return Locale.CHINESE.getLanguage().equals(locale.getLanguage()) ? CHINESE : ENGLISH;
    }

    public static int getLanguageType(Context context) {
        return getLanguage(context);
    }

    public static int getCurrentLanguage(Context context) {
        return getLanguage(context);
    }

    public static boolean isChinese(Context context) {
        return getLanguage(context) == CHINESE;
    }
}
