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
        // Stored as key_start and key_end, e.g. button_start and button_end. apply writes in the
        // background.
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

    /**
     * The theme colour as "#RRGGBB".
     */
    public static String getThemeColorHex() {
        // The mask drops the alpha byte: 0xFF1E6FD9 becomes "#1E6FD9".
        return String.format("#%06X", 0xFFFFFF & getThemeColor());
    }

    /**
     * A rounded button background in the given colour.
     */
    public static GradientDrawable getColorBackground(Context context, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // 4dp in px: 4 px at density 1, 12 px at density 3.
        drawable.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
        return drawable;
    }

    /**
     * A rounded button background in the theme's gradient.
     */
    public static GradientDrawable getThemeBackground(Context context) {
        GradientDrawable drawable = getThemeDrawable();
        drawable.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
        return drawable;
    }

    /**
     * A label's outline in the theme colour.
     */
    public static GradientDrawable getLabelBackground(int radius, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        // radius and strokeWidth are taken in px, not dp.
        drawable.setCornerRadius(radius);
        drawable.setStroke(strokeWidth, getThemeColor());
        return drawable;
    }

    private static int color(String key) {
        try {
            // An unset key gives the default. A stored value that parseColor rejects, such as
            // "#12", also falls back to it.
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

    /**
     * The theme's background colour as given by the server (the start of the header gradient).
     */
    public static String getBgColor() {
        // Returned as stored, without the parse check that color() makes.
        return sp().getString("header_start", DEFAULT_COLOR);
    }

    public static GradientDrawable getThemeDrawable() {
        // A new drawable on each call, so a caller may change its corners without affecting anyone
        // else's.
        return new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{color("button_start"), color("button_end")});
    }

    /**
     * The button gradient with round corners of the given radius (px).
     */
    public static GradientDrawable getThemeRoundDrawable(Context context, int radius) {
        GradientDrawable drawable = getThemeDrawable();
        // Unlike getThemeBackground, the radius is not scaled by density.
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
