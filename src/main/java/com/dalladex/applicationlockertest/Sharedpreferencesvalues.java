/*
 * Stores and reads strings in the app's default shared preferences. apply writes to disk
 * asynchronously, but later reads in the process see the value at once, and an absent key reads as
 * null.
 */
package com.dalladex.applicationlockertest;

import android.content.Context;
import android.preference.PreferenceManager;

public class Sharedpreferencesvalues {

    public static void setDefaults(String key, String value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static String getDefaults(String key, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
    }
}
