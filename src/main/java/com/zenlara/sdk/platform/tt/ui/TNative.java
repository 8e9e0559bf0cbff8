/*
 * Requests one feed ad from the bytedance ad SDK at construction. The returned list is handed,
 * together with the activity, the listener and adInterface, to FeedAdHandler.process. A load error
 * retries once through adInterface, under a static count that all instances share. Later errors go
 * to the listener with the SDK's code and message until initTTRequestTimes resets the count.
 */
package com.zenlara.sdk.platform.tt.ui;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.zenlara.sdk.adInterface.NativeAdInterface;
import com.zenlara.sdk.adInterface.NativeAdListener;
import com.zenlara.sdk.platform.tt.FeedAdHandler;
import com.zenlara.sdk.platform.utils.AdLog;

import java.util.List;

/**
 * 类名: TNative
 */

public class TNative extends TBase {
    private static int requestTimes;
    private String codeId;
    NativeAdListener adListener;
    NativeAdInterface adInterface;

    public TNative(Activity activity, String codeId, NativeAdListener adListener, NativeAdInterface adInterface) {
        super(activity);
        this.codeId = codeId;
        this.adListener = adListener;
        this.adInterface = adInterface;
        loadAd();
    }

    private void loadAd() {
        // setAdCount(1) asks for a single ad with a 640 by 320 image.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(640, 320).setAdCount(1).build();
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.d("TNative", message);
                // A count of 0 with a non-null adInterface retries and raises the count to 1. From
                // then on, every error reaches the listener.
                if (TNative.getTTRequestTimes() < 1) {
                    if (adInterface != null) {
                        adInterface.loadAd(9);
                        addTTRequestTimes();
                    }
                } else {
                    if (adListener != null) {
                        adListener.onLoadFail(code, message);
                    }
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // A null list returns without notifying the listener, while an empty list still
                // reaches FeedAdHandler.
                if (ads == null) {
                    return;
                }
                AdLog.d("TNative", "tt广告数量:" + ads.size());
                new FeedAdHandler(activity, ads, adInterface, adListener).process();
            }
        });
    }

    public static void addTTRequestTimes() {
        requestTimes++;
    }

    public static int getTTRequestTimes() {
        return requestTimes;
    }

    /**
     * Resets the shared count to 0 so that the next error in any TNative retries.
     */
    public static void initTTRequestTimes() {
        TNative.requestTimes = 0;
    }
}
