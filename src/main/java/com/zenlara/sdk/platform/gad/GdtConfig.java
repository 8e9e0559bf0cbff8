/*
 * Gives the GDT code its app id and the host app's package, label and version, each with a
 * fallback chosen by the caller. The three position ids are package-private static fields that
 * start as "" and hold only what GdtHelper.init last copied in. Their getters therefore return ""
 * until that init has run, and they never look at the manifest themselves.
 */
package com.zenlara.sdk.platform.gad;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * GDT ids, from the host app's manifest meta-data (GDT_APP_ID, GDT_BANNER_POS_ID,
 * GDT_INTERSTITIAL_POS_ID, GDT_SPLASH_POS_ID), and the app's name, package and version. The
 * position ids are those GdtHelper.init read last.
 */
public class GdtConfig {
    /**
     * Written directly by GdtHelper in the same package; each read sees the latest write, with no
     * new manifest lookup.
     */
    static String bannerPosId = "";
    static String interstitialPosId = "";
    static String splashPosId = "";

    public static String getAppId(Context context, String defaultValue) {
        return metaData(context, "GDT_APP_ID", defaultValue);
    }

    public static String getBannerPosId() {
        return bannerPosId;
    }

    public static String getInterstitialPosId() {
        return interstitialPosId;
    }

    public static String getSplashPosId() {
        return splashPosId;
    }

    public static String getPackageName(Context context, String defaultValue) {
        // A null context gives defaultValue; otherwise the real package name is returned and the
        // fallback is never used.
        return context == null ? defaultValue : context.getPackageName();
    }

    public static String getAppName(Context context, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        // String.valueOf turns the label's CharSequence into a String.
        return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
    }

    public static String getVersion(Context context, String defaultValue) {
        // Unlike the two getters above, this one has no null check, so the context must be
        // non-null.
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // The manifest may declare no versionName, so a null value also falls back.
            return version == null ? defaultValue : version;
        } catch (PackageManager.NameNotFoundException e) {
            return defaultValue;
        }
    }

    /** A meta-data value as text (aapt stores numbers as numbers), or defaultValue when absent. */
    static String metaData(Context context, String key, String defaultValue) {
        try {
            Bundle data = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // The bundle is null when the manifest has no meta-data at all, so both null levels
            // lead to defaultValue. For example, an integer value 123 comes back as "123".
            Object value = data == null ? null : data.get(key);
            return value == null ? defaultValue : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup also yields defaultValue, so callers never see the
            // exception.
            return defaultValue;
        }
    }
}
