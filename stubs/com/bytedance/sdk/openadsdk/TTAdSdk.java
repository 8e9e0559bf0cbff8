/* Stand-in for the TT ad SDK: its start; it needs an app id and an app name. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public final class TTAdSdk {

    /** Returns whether the SDK could start. */
    public static boolean init(Context context, String appId, String appName) {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appName);
    }

    public static TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
