package com.brivomex.imaster.baselib.data.local.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept in one preferences file: booleans, else their text.
 */
public class SPUtils {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        if (value instanceof Boolean) {
            sp(context).edit().putBoolean(key, (Boolean) value).apply();
        } else {
            sp(context).edit().putString(key, String.valueOf(value)).apply();
        }
    }

    public static Object get(Context context, String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sp(context).getBoolean(key, (Boolean) defaultValue);
        }
        return sp(context).getString(key, String.valueOf(defaultValue));
    }
}
