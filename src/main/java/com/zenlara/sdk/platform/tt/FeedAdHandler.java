/*
 * Turns one batch of TT feed ads into views for the host. With no listener it does nothing, and an
 * empty batch is reported as AD_ERROR. Otherwise it attaches a click and show listener to each ad,
 * collects the ads' views in batch order, and hands the whole list to the listener once on the UI
 * thread. Clicks and shows go to the listener first, then to the core as AD_CLICK or AD_IMP when
 * an adInterface was given.
 */
package com.zenlara.sdk.platform.tt;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.zenlara.sdk.adInterface.NativeAdInterface;
import com.zenlara.sdk.adInterface.NativeAdListener;
import com.zenlara.sdk.platform.utils.AdErrorCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands TT's feed ads to the NativeAdListener as views, and reports their shows and clicks to
 * the listener and the core.
 */
public class FeedAdHandler {
    private final Activity activity;
    private final List<TTFeedAd> ads;
    private final NativeAdInterface adInterface;
    private final NativeAdListener adListener;

    public FeedAdHandler(Activity activity, List<TTFeedAd> ads, NativeAdInterface adInterface,
            NativeAdListener adListener) {
        this.activity = activity;
        this.ads = ads;
        this.adInterface = adInterface;
        this.adListener = adListener;
    }

    public void process() {
        // Without a listener nobody could receive views or errors, so the ads are left untouched,
        // with no interaction listeners set.
        if (adListener == null) {
            return;
        }
        // An empty answer is reported as no ad.
        if (ads.isEmpty()) {
            adListener.onLoadFail(AdErrorCode.AD_ERROR.getCode(), AdErrorCode.AD_ERROR.getMessage());
            return;
        }
        // Final so the runnable below can capture it; it is fully filled before the runnable is
        // posted.
        final List<View> views = new ArrayList<>();
        for (TTFeedAd ad : ads) {
            ad.setAdInteractionListener(new TTFeedAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view) {
                    adListener.onAdClick();
                    if (adInterface != null) {
                        adInterface.trackReport("AD_CLICK");
                    }
                }

                @Override
                public void onAdShow() {
                    adListener.onAdOpen();
                    if (adInterface != null) {
                        adInterface.trackReport("AD_IMP");
                    }
                }
            });
            views.add(ad.getAdView());
        }
        // The listener gets the views on the activity's UI thread, whichever thread process was
        // called on.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adListener.onNativeAdLoaded(views);
            }
        });
    }
}
