/*
 * Gives the ad library's shared preferences, private to the app, under one name, so that
 * AdSharedContext and ConfigHelper read and write the same file.
 */
package com.tools.ads;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesHelper {
    /** The ad library's own preferences file. */
    public static final String PREFERENCES_NAME = "ads_config";

    public static SharedPreferences getPreferences(Context context) {
        return getPreferences(context, PREFERENCES_NAME);
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
