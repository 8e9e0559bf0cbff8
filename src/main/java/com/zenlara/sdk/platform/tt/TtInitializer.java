package com.zenlara.sdk.platform.tt;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zenlara.sdk.platform.utils.AdLog;

/**
 * Initialises the TT SDK once, with the app id and name from TtConfig.
 */
public class TtInitializer {
    private static boolean initialized;

    public static void init(Context context) {
        if (initialized) {
            return;
        }
        // Only a successful init is remembered, so after a failure the next call tries again.
        initialized = TTAdSdk.init(context, TtConfig.getAppId(context), TtConfig.getAppName(context));
        AdLog.d("TtInitializer", "initialized=" + initialized);
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
