/*
 * Builds an ad SDK SplashAD in the caller's container with an optional skip view, and adapts its
 * callbacks to a SplashAdListener and a SplashAdInterface. Presence, exposure, countdown ticks,
 * clicks and dismissal are passed to the listener, and clicks and exposures are also reported
 * through trackReport. A no-ad error triggers one retry through the interface's loadAd(false),
 * counted by a static counter shared across instances.
 */
package com.zenlara.sdk.platform.gad.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.zenlara.sdk.adInterface.SplashAdInterface;
import com.zenlara.sdk.adInterface.SplashAdListener;
import com.zenlara.sdk.platform.utils.AdLog;

public class GSplashAd {
    private SplashAD splashAD;
    SplashAdInterface adInterface;
    private static GSplashAd instance;
    /**
     * Static; the single retry is shared by all splash instances until resetRetryCount.
     */
    private static int retryCount = 0;

    public GSplashAd(Activity activity, ViewGroup container, View skipContainer, String appId, String posId, SplashAdListener listener,SplashAdInterface adInterface) {
        // The adapter is created before the SplashAD so it can be handed to the SDK constructor.
        SplashAdListenerImpl splashAdListenerImpl = new SplashAdListenerImpl(this,listener);
        splashAD = new SplashAD(activity, container, skipContainer, appId, posId, splashAdListenerImpl, 0);
        // Assigned after the SplashAD is built; any callback delivered before this line sees
        // adInterface as null.
        this.adInterface = adInterface;
    }


    public static void resetRetryCount() {
        retryCount = 0;
    }

    public static  int getRetryCount() {
        return retryCount;
    }

    public static void incrementRetryCount() {
        retryCount++;
    }

    static class SplashAdListenerImpl implements SplashADListener {
        private SplashAdListener listener = null;

        final GSplashAd splashAd;

        SplashAdListenerImpl(GSplashAd splashAd, SplashAdListener listener) {
            this.splashAd = splashAd;
            if (listener != null) {
                this.listener = listener;
            }
        }

        @Override
        public void onADPresent() {
            if (listener != null) {
                listener.onLoadSuccess();
            }
        }

        @Override
        public void onADClicked() {
            if (listener != null) {
                listener.onAdClick();
            }
            if (splashAd.adInterface != null) {
                splashAd.adInterface.trackReport("AD_CLICK");
            }             //上报行为
        }

        @Override
        public void onADTick(long millisUntilFinished) {
            if (listener != null) {
                // Integer division truncates, for example 4999 ms becomes 4 seconds.
                listener.onAdCountdown((int) (millisUntilFinished / 1000));
            }
        }

        @Override
        public void onADExposure() {
            if (listener != null) {
                listener.onAdOpen();
            }
            if (splashAd.adInterface != null) {
                splashAd.adInterface.trackReport("AD_IMP");
            }             //上报曝光
        }

        @Override
        public void onADDismissed() {
            if (listener != null) {
                listener.onAdClose();
            }
        }


        @Override
        public void onNoAD(AdError adError) {
            // Needs a listener. If the interface is null on the first failure, nothing happens and
            // the counter stays at 0, so a later failure still gets its retry.
            if (listener != null && adError != null) {
                if (GSplashAd.getRetryCount() < 1) {//重试一次
                    if (splashAd.adInterface != null) {
                        splashAd.adInterface.loadAd(false);
                        GSplashAd.incrementRetryCount();
                    }
                } else {
                    if (adError != null) {
                        AdLog.debug("GSplashAd", "adError=" + adError.getErrorMsg());
                        listener.onLoadFail(adError.getErrorCode(), adError.getErrorMsg());
                    }
                }
            }
        }
    }
}
