/*
 * Every call reopens the one private preferences file named config, so all callers share its
 * values. Writes use apply, which updates the in-memory values at once and saves to disk in the
 * background. A read right after a put therefore already sees the new value, so EquipmentInfo's
 * stored id is readable at once.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences. An unset string reads as "" unless a default is given.
 */
public class SpUtils {
    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static String getStringOrEmpty(Context context, String key) {
        String value = getString(context, key);
        return value == null ? "" : value;
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * getInt has no overload without a default, so every caller picks what an unset key reads as.
     */
    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }
}
