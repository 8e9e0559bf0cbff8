package com.zenlara.sdk.platform.gad.ui;

import com.qq.e.ads.banner.BannerADListener;
import com.qq.e.comm.util.AdError;
import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.platform.utils.AdLog;

/**
 * Forwards banner SDK callbacks to the AdListener and reports clicks and impressions through the
 * owning ad's adInterface.
 */
class GBannerAd$BannerViewADListener implements BannerADListener {
    private AdListener listener;

    final GBannerAd bannerAd;

    public GBannerAd$BannerViewADListener(GBannerAd bannerAd, AdListener listener) {
        this.bannerAd = bannerAd;

        if (listener != null) {
            this.listener = listener;
        }
    }


    @Override
    public void onADReceiv() {
        if (listener != null) {
            listener.onLoadSuccess();
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // The first failure triggers one reload through adInterface. Later failures go to the
        // listener until the shared counter is reset.
        if (bannerAd.adInterface != null && adError != null) {
            if (GBannerAd.getRetryCount() < 1) {//重试一次
                if (bannerAd.adInterface != null) {
                    bannerAd.adInterface.loadAd(false);
                    GBannerAd.incrementRetryCount();
                }
            } else {
                if (adError != null) {
                    AdLog.debug("GBannerAd", "adError=" + adError.getErrorMsg());
                    // Unlike the other callbacks, this line does not check listener for null.
                    listener.onLoadFail(adError.getErrorCode(), adError.getErrorMsg());
                }
            }
        }

    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADOpenOverlay() {

    }

    @Override
    public void onADCloseOverlay() {

    }

    @Override
    public void onADClicked() {
        if (listener != null) {
            listener.onAdClick();
        }
        if (bannerAd.adInterface != null) {
            bannerAd.adInterface.trackReport("AD_CLICK");
        }   //上报行为
    }

    @Override
    public void onADExposure() {
        if (listener != null) {
            listener.onAdOpen();
        }
        if (bannerAd.adInterface != null) {
            bannerAd.adInterface.trackReport("AD_IMP");
            // Exposure turns looping on; onADClosed turns it off, but only when a listener is set.
            bannerAd.adInterface.setLoop(true);
        }   //上报曝光
    }

    @Override
    public void onADClosed() {
        if (listener != null) {
            listener.onAdClose();
            if (bannerAd.adInterface != null) {
                bannerAd.adInterface.setLoop(false);
            }
        }
    }

}
