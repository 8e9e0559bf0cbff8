/*
 * Reads the TT app id and the four position ids from the host's manifest meta-data by key, plus
 * the app's label for TT's init. Each getter repeats the package-manager lookup, so nothing is
 * cached and no setup call is needed first.
 */
package com.zenlara.sdk.platform.tt;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * TT ids, from the host app's manifest meta-data (TT_APP_ID, TT_BANNER_POS_ID,
 * TT_INTERSTITIAL_POS_ID, TT_NATIVE_POS_ID, TT_SPLASH_POS_ID), and the app's name; "" when
 * absent.
 */
public class TtConfig {

    public static String getAppId(Context context) {
        return metaData(context, "TT_APP_ID");
    }

    public static String getAppName(Context context) {
        // Needs a non-null context; the label's CharSequence is turned into a String.
        return String.valueOf(context.getPackageManager().getApplicationLabel(context.getApplicationInfo()));
    }

    public static String getBannerPosId(Context context) {
        return metaData(context, "TT_BANNER_POS_ID");
    }

    public static String getInterstitialPosId(Context context) {
        return metaData(context, "TT_INTERSTITIAL_POS_ID");
    }

    public static String getNativePosId(Context context) {
        return metaData(context, "TT_NATIVE_POS_ID");
    }

    public static String getSplashPosId(Context context) {
        return metaData(context, "TT_SPLASH_POS_ID");
    }

    private static String metaData(Context context, String key) {
        try {
            Bundle data = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Object value = data == null ? null : data.get(key);
            // A missing meta-data bundle, a missing key and a failed lookup all give "", so
            // callers cannot tell an absent id from an empty one.
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
