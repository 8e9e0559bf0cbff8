package com.zenlara.sdk.platform.tt.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Base of the TT ads: the activity and the TT SDK's loader.
 */
public class TBase {
    protected Activity activity;
    protected TTAdNative mTTAdNative;

    /**
     * The loader is created for this activity when the ad is built.
     */
    public TBase(Activity activity) {
        this.activity = activity;
        this.mTTAdNative = TTAdSdk.createAdNative(activity);
    }

    /**
     * This always posts, even from the main thread, so the runnable runs after the current
     * message.
     */
    protected void runMainUIThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
