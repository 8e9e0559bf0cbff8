/* Stand-in for the zenlara core: its native ads, adNum plain ad views per load; exposuredAd counts
 * only the core's own views. */
package com.zenlara.sdk.platform.framework;

import android.app.Activity;
import android.view.View;

import com.zenlara.sdk.adInterface.NativeAdInterface;
import com.zenlara.sdk.adInterface.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

class CoreNativeAd extends CoreAd implements NativeAdInterface {
    private final List<View> ownViews = new ArrayList<>();
    private NativeAdListener nativeAdListener;
    private int adNum = 1;

    @Override
    public void initialize(Activity activity, String appId, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    @Override
    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
        this.nativeAdListener = adListener;
    }

    @Override
    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    @Override
    void ownAdLoaded() {
        ownViews.clear();
        for (int i = 0; i < adNum; i++) {
            ownViews.add(adView(null, null));
        }
        if (nativeAdListener != null) {
            nativeAdListener.onNativeAdLoaded(new ArrayList<>(ownViews));
        }
    }

    @Override
    public void exposuredAd(View view) {
        if (ownViews.remove(view)) {
            if (adListener != null) {
                adListener.onAdOpen();
            }
            trackReport("AD_IMP");
        }
    }
}
