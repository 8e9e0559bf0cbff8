package com.zenlara.sdk.platform.gad;

import android.content.Context;

public class GdtHelper {

    /** Reads the GDT position ids from the manifest's meta-data into GdtConfig. */
    public static void init(Context context) {
        // Each call reads the manifest again. A missing key makes the id "".
        GdtConfig.bannerPosId = GdtConfig.metaData(context, "GDT_BANNER_POS_ID", "");
        GdtConfig.interstitialPosId = GdtConfig.metaData(context, "GDT_INTERSTITIAL_POS_ID", "");
        GdtConfig.splashPosId = GdtConfig.metaData(context, "GDT_SPLASH_POS_ID", "");
    }
}
