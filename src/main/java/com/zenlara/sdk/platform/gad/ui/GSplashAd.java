package com.zenlara.sdk.platform.gad.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.zenlara.sdk.adInterface.SplashAdInterface;
import com.zenlara.sdk.adInterface.SplashAdListener;

/**
 * Creating the object starts the splash ad. The final argument 0 is passed through to SplashAD
 * unchanged.
 */
public class GSplashAd {
    private SplashAD splashAD;
    SplashAdInterface adInterface;
    private static GSplashAd instance;
    private static int retryCount = 0;

    public GSplashAd(Activity activity, ViewGroup container, View skipContainer, String appId, String posId, SplashAdListener listener,SplashAdInterface adInterface) {
        GSplashAd$SplashAdListenerImpl splashAdListenerImpl = new GSplashAd$SplashAdListenerImpl(this,listener);
        splashAD = new SplashAD(activity, container, skipContainer, appId, posId, splashAdListenerImpl, 0);
        this.adInterface = adInterface;
    }


    /**
     * The retry counter is static and shared by every splash instance.
     */
    public static void resetRetryCount() {
        retryCount = 0;
    }

    public static  int getRetryCount() {
        return retryCount;
    }

    public static void incrementRetryCount() {
        retryCount++;
    }


}
