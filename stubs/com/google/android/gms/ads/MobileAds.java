/*
 * Stand-in for Google Mobile Ads' MobileAds (no ad service here): nothing to initialise.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    /**
     * Does nothing in this stub, unlike Google Mobile Ads, where this call starts the SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
