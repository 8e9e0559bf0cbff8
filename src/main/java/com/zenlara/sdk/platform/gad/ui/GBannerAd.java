/*
 * Wraps one ad SDK BannerView inside a caller's container and passes its callbacks on to an
 * AdListener and a BannerAdInterface. getOrCreate keeps a single static instance. It reuses that
 * instance when its banner exists and the app and position ids match, and builds a new one
 * otherwise. The caller then sets the listener and refresh interval and calls loadAd. A failed
 * load is retried once through the interface's loadAd(false), counted by a static retryCount that
 * all instances share and that only resetRetryCount clears. Exposure turns the interface's loop
 * flag on and close turns it off.
 */
package com.zenlara.sdk.platform.gad.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;
import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.adInterface.BannerAdInterface;
import com.zenlara.sdk.platform.utils.AdLog;

public class GBannerAd {
    /**
     * Set to null by destroy; setRefreshInterval and loadAd check for that, so both do nothing
     * afterwards.
     */
    public BannerView bannerView = null;
    BannerAdInterface adInterface;
    private String appId;
    private String posId;
    /**
     * Static, so one failure on any banner uses up the single retry for all of them until
     * resetRetryCount is called.
     */
    private static int retryCount = 0;
    private ViewGroup container;

    public static GBannerAd instance;



    /**
     * On reuse, only adInterface is swapped; the listener already set on the banner stays. For
     * example, stored ids "a","b" with the same ids passed return the old instance, while a
     * different posId leads to a new instance that replaces the static field.
     */
    public static GBannerAd getOrCreate(Activity activity, ViewGroup container, String appId, String posId, BannerAdInterface adInterface) {
        boolean reuse = true;
        if (instance != null) {
            // Empty stored ids force a rebuild. Calling equals on the stored, non-empty ids means
            // a null argument gives false here instead of throwing.
            if (instance.bannerView == null || TextUtils.isEmpty(instance.appId) || TextUtils.isEmpty(instance.posId) ||
                    !instance.appId.equals(appId) || !instance.posId.equals(posId)) {
                reuse = false;
            }

            if (!reuse) {//需要重新创建
                BannerView bannerView = instance.bannerView;
                // The old banner is detached from the container it was added to. It is destroyed
                // only when a container is given.
                if (bannerView != null && container != null) {
                    instance.container.removeView(instance.bannerView);//从父View中移除
                    instance.bannerView.destroy();
                }
                instance.appId = appId;
                instance.posId = posId;
                instance.adInterface = adInterface;
            }
            else{
                instance.adInterface = adInterface;
                return instance;
            }
        }
        // Reached both on the first call and when reuse was refused.
        instance = new GBannerAd(activity, container, appId, posId, adInterface);
        return instance;
    }

    /**
     * The container ends up holding only this banner, because every existing child is removed
     * before addView. The container must be non-null, since addView sits outside the null check.
     */
    public GBannerAd(Activity activity, ViewGroup container, String appId, String posId, BannerAdInterface adInterface) {
        this.bannerView = new BannerView(activity, ADSize.BANNER, appId, posId);
        this.appId = appId;
        this.posId = posId;
        this.adInterface = adInterface;
        this.container = container;
        if (this.container != null) {
            this.container.removeAllViews();
        }
        container.addView(this.bannerView);

    }

    /**
     * The interval is handed straight to the SDK's setRefresh.
     */
    public void setRefreshInterval(int interval) {
        if (this.bannerView != null) {
            this.bannerView.setRefresh(interval);
        }
    }

    /**
     * Each call wraps the listener in a new adapter bound to this instance. bannerView is not
     * null-checked here, so this must run before destroy.
     */
    public void setAdListener(AdListener listener) {
        this.bannerView.setADListener(new BannerViewADListener(this, listener));
    }


    public void loadAd() {
        if (bannerView != null) {
            bannerView.loadAD();
        }
    }

    /**
     * Clears every child of the container, not just the banner. Nulling bannerView makes a later
     * getOrCreate rebuild.
     */
    public void destroy() {
        if (container != null) {
            container.removeAllViews();
        }
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }

    }

    public static void resetRetryCount() {
        retryCount = 0;
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static void incrementRetryCount() {
        retryCount++;
    }

    /**
     * Adapts SDK banner callbacks to the AdListener and reads the owner's current adInterface at
     * callback time.
     */
    static class BannerViewADListener implements BannerADListener {
        private AdListener listener;

        final GBannerAd bannerAd;

        BannerViewADListener(GBannerAd bannerAd, AdListener listener) {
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
            // Trace: first failure with count 0 calls loadAd(false) and the count becomes 1; the
            // next failure logs and calls onLoadFail. With no interface or a null error, nothing
            // happens.
            if (bannerAd.adInterface != null && adError != null) {
                if (GBannerAd.getRetryCount() < 1) {//重试一次
                    if (bannerAd.adInterface != null) {
                        bannerAd.adInterface.loadAd(false);
                        GBannerAd.incrementRetryCount();
                    }
                } else {
                    if (adError != null) {
                        AdLog.debug("GBannerAd", "adError=" + adError.getErrorMsg());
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
                // Set to true on each exposure; onADClosed sets it back to false only when a
                // listener is present.
                bannerAd.adInterface.setLoop(true);
            }   //上报曝光
        }

        @Override
        public void onADClosed() {
            if (listener != null) {
                // The close is passed on before the loop flag is cleared.
                listener.onAdClose();
                if (bannerAd.adInterface != null) {
                    bannerAd.adInterface.setLoop(false);
                }
            }
        }

    }
}
