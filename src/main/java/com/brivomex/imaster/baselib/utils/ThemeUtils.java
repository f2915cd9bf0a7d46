package com.brivomex.imaster.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.brivomex.imaster.baselib.BaseApp;

/**
 * The exhibition's theme colours: gradients for the navigation, the header and the buttons.
 */
public class ThemeUtils {
    private static final String FILE = "theme";
    private static final String DEFAULT_COLOR = "#1E6FD9";

    private static SharedPreferences sp() {
        return BaseApp.getAppContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static void put(String key, String start, String end) {
        sp().edit().putString(key + "_start", start).putString(key + "_end", end).apply();
    }

    public static void setNavigationColor(String start, String end) {
        put("navigation", start, end);
    }

    public static void setHeaderColor(String start, String end) {
        put("header", start, end);
    }

    public static void setButtonColor(String start, String end) {
        put("button", start, end);
    }

    private static int color(String key) {
        try {
            return Color.parseColor(sp().getString(key, DEFAULT_COLOR));
        } catch (IllegalArgumentException e) {
            return Color.parseColor(DEFAULT_COLOR);
        }
    }

    /**
     * The theme's main colour: the start of the button gradient.
     */
    public static int getThemeColor() {
        return color("button_start");
    }

    public static GradientDrawable getThemeDrawable() {
        return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{color("button_start"), color("button_end")});
    }

    /**
     * The button gradient with round corners of the given radius (px).
     */
    public static GradientDrawable getThemeRoundDrawable(Context context, int radius) {
        GradientDrawable drawable = getThemeDrawable();
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
