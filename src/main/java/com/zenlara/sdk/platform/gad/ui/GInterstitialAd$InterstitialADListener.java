package com.zenlara.sdk.platform.gad.ui;

import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.platform.utils.AdLog;

/**
 * Shows the interstitial as soon as it loads and reports clicks and impressions through the owning
 * ad's adInterface.
 */
class GInterstitialAd$InterstitialADListener extends AbstractInterstitialADListener {
    private AdListener listener;

    final GInterstitialAd interstitialAd;

    public GInterstitialAd$InterstitialADListener(GInterstitialAd interstitialAd, AdListener listener) {
        super();
        this.interstitialAd = interstitialAd;
        this.listener = listener;
    }

    @Override
    public void onADReceive() {
        interstitialAd.show();
    }

    /**
     * Allows one retry through adInterface while the shared counter is below 1. After that, or
     * with no adInterface, the failure is passed to the listener.
     */
    @Override
    public void onNoAD(AdError adError) {
        if (adError != null) {
            if (interstitialAd.adInterface != null && GInterstitialAd.getRetryCount() < 1) {//重试一次
                if (interstitialAd.adInterface != null) {
                    interstitialAd.adInterface.loadAd(false);
                    GInterstitialAd.incrementRetryCount();
                }
            } else {
                if (listener != null) {
                    AdLog.debug("GInterstitialAd", "adError=" + adError.getErrorMsg());
                    listener.onLoadFail(adError.getErrorCode(), adError.getErrorMsg());
                }
            }
        }
    }

    @Override
    public void onADClicked() {
        super.onADClicked();
        if (interstitialAd.adInterface != null) {
            interstitialAd.adInterface.trackReport("AD_CLICK");
        }
    }

    @Override
    public void onADExposure() {
        if (interstitialAd.adInterface != null) {
            interstitialAd.adInterface.trackReport("AD_IMP");
        }
    }

}
