/*
 * Keeps one static wrapper around the ad SDK's InterstitialAD, shows it as a popup window as soon
 * as an ad arrives, and passes clicks and exposures to an InterstitialAdInterface for reporting.
 * getOrCreate closes and destroys any existing interstitial, then returns a fresh wrapper stamped
 * with the ids, activity and interface. The caller sets a listener and calls loadAd. The SDK's
 * onADReceive then calls show, which first asks the interface to closeAd. Load failures get one
 * retry through the interface, tracked by a static counter that all wrappers share.
 */
package com.zenlara.sdk.platform.gad.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;
import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.adInterface.InterstitialAdInterface;
import com.zenlara.sdk.platform.utils.AdLog;

public class GInterstitialAd {
    public InterstitialAD interstitialAD = null;
    InterstitialAdInterface adInterface;
    private String appId;
    private String posId;
    private Activity activity;
    public static GInterstitialAd instance;
    /**
     * Shared by all wrappers; once it reaches 1, later failures go to the listener until
     * resetRetryCount.
     */
    private static int retryCount = 0;

    public static GInterstitialAd getOrCreate(Activity activity, String appId, String posId, InterstitialAdInterface adInterface) {
        boolean reuse = true;
        if (instance != null) {

            if (instance.interstitialAD == null || TextUtils.isEmpty(instance.appId) || TextUtils.isEmpty(instance.posId) ||
                    !instance.appId.equals(appId) || !instance.posId.equals(posId)) {
                reuse = false;
            }
            // Runs whenever an interstitial exists, whatever reuse was set to, so the popup is
            // closed and the ad destroyed before anything else.
            if (instance.interstitialAD != null) {//释放
                instance.interstitialAD.closePopupWindow();
                instance.interstitialAD.destroy();
                instance.interstitialAD = null;

            }
        }
        // The step above leaves interstitialAD null on any existing instance, so this branch
        // builds a new wrapper on every call.
        if (instance == null || instance.interstitialAD == null) {
            instance = new GInterstitialAd(activity, appId, posId, adInterface);
        } else if (!reuse) {
            instance = null;
        }
        // The constructor does not set the activity or ids, so they are filled in here; loadAd and
        // show do nothing while activity is null.
        instance.posId = posId;
        instance.appId = appId;
        instance.activity = activity;
        instance.adInterface = adInterface;

        return instance;
    }

    /**
     * Creates the SDK interstitial right away and stores only adInterface.
     */
    public GInterstitialAd(Activity activity, String appId, String posId, InterstitialAdInterface adInterface) {
        super();
        this.adInterface = adInterface;
        this.interstitialAD = new InterstitialAD(activity, appId, posId);

    }


    public void setAdListener(AdListener listener) {
        // Ignored when either is null, so no adapter is attached without a listener.
        if (interstitialAD != null && listener != null) {
            interstitialAD.setADListener(new InterstitialADListener(this, listener));
        }
    }

    public void loadAd() {
        // Skipped for a finishing activity. The keyboard is hidden after the request, so it is not
        // covering the screen when the popup appears.
        if (activity != null && !activity.isFinishing() && interstitialAD != null) {
            interstitialAD.loadAD();
            hideKeyboard(activity);
        }


    }

    public void show() {
        // The interface is told to closeAd before every show, including the automatic one from
        // onADReceive.
        if (adInterface != null) {
            adInterface.closeAd();
        }
        if(interstitialAD != null && activity != null && !activity.isFinishing()){
            interstitialAD.showAsPopupWindow();
        }
    }

    public static int getRetryCount() {
        return retryCount;
    }

    /**
     * Does nothing unless the activity has a focused view with a window token.
     */
    public static final void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (activity != null && activity.getCurrentFocus() != null) {
                if (activity.getCurrentFocus().getWindowToken() != null) {
                    mInputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                }
            }
        }

    }

    public static void incrementRetryCount() {
        retryCount++;
    }

    public static void resetRetryCount() {
        retryCount = 0;
    }

    /**
     * Adapts SDK interstitial callbacks and reads the owner's current adInterface at callback
     * time.
     */
    static class InterstitialADListener extends AbstractInterstitialADListener {
        private AdListener listener;

        final GInterstitialAd interstitialAd;

        InterstitialADListener(GInterstitialAd interstitialAd, AdListener listener) {
            super();
            this.interstitialAd = interstitialAd;
            this.listener = listener;
        }

        @Override
        public void onADReceive() {
            // Showing is automatic: a received ad goes straight to show.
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
            // Only the interface report follows; the AdListener gets no click or exposure callback
            // from this adapter.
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
}
