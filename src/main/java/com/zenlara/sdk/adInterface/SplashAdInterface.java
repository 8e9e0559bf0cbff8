package com.zenlara.sdk.adInterface;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the other ads, the listener comes with initialize and there is no loadAd.
 */
public interface SplashAdInterface extends AdInterface {
    /** Starts the request; the splash shows in the container. */
    void initialize(Activity activity, ViewGroup container, String appId, String posId, View skipView,
            SplashAdListener splashAdListener);
}
