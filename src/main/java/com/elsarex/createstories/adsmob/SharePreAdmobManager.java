/*
 * Stores the three ad-pacing values that AdmobController reads and writes: the repeat counter, the
 * first-phase counter and the first-shown flag. Each getter and setter looks up the default
 * SharedPreferences from the Context it is given, so the values outlive the process and every
 * caller sees the same storage. getInstance creates the single shared object lazily on first use.
 */
package com.elsarex.createstories.adsmob;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharePreAdmobManager {
    public static SharePreAdmobManager instance;
    private static final String KEY_VALUE_NUMBER_ADMOB = "KEY_VALUE_NUMBER_ADMOB";
    private static final String KEY_VALUE_NUMBER_ADMOB_FIRST = "KEY_VALUE_NUMBER_ADMOB_FIRST";
    private static final String KEY_VALUE_NUMBER_ADMOB_CHECK = "KEY_VALUE_NUMBER_ADMOB_CHECK";
    private SharedPreferences pref;

    public SharePreAdmobManager() {
    }

    public static SharePreAdmobManager getInstance() {
        if (SharePreAdmobManager.instance == null) {
            SharePreAdmobManager.instance = new SharePreAdmobManager();
        }
        return SharePreAdmobManager.instance;
    }

    /**
     * Writes the repeat counter. apply() writes to disk in the background but updates memory at
     * once, so an immediate getAdmobAgain already sees the new value.
     */
    public void putAdmobAgain(Context context, int check) {
        SharedPreferences mSettings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor mEditor = mSettings.edit();
        mEditor.putInt(KEY_VALUE_NUMBER_ADMOB, check);
        mEditor.apply();
    }

    /**
     * Returns 0 before any write. That makes the first repeat cycle one call longer than later
     * cycles, which restart from 1.
     */
    public int getAdmobAgain(Context context) {
        SharedPreferences mSettings = PreferenceManager.getDefaultSharedPreferences(context);
        return mSettings.getInt(KEY_VALUE_NUMBER_ADMOB, 0);
    }

    public void putAdmobFirst(Context context, int check) {
        SharedPreferences mSettings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor mEditor = mSettings.edit();
        mEditor.putInt(KEY_VALUE_NUMBER_ADMOB_FIRST, check);
        mEditor.apply();
    }

    /**
     * Returns 1 before any write, so the first call to adFullScreen counts as call one toward
     * variableFirst.
     */
    public int getAdmobFirst(Context context) {
        SharedPreferences mSettings = PreferenceManager.getDefaultSharedPreferences(context);
        return mSettings.getInt(KEY_VALUE_NUMBER_ADMOB_FIRST, 1);
    }

    public void putCheckFirst(Context context, boolean check) {
        SharedPreferences mSettings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor mEditor = mSettings.edit();
        mEditor.putBoolean(KEY_VALUE_NUMBER_ADMOB_CHECK, check);
        mEditor.apply();
    }

    /**
     * Returns false until the first interstitial has been shown. It selects which counter
     * adFullScreen advances.
     */
    public boolean getCheckFirst(Context context) {
        SharedPreferences mSettings = PreferenceManager.getDefaultSharedPreferences(context);
        return mSettings.getBoolean(KEY_VALUE_NUMBER_ADMOB_CHECK, false);
    }
}
