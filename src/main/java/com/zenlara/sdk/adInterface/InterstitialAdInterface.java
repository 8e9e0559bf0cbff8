package com.zenlara.sdk.adInterface;

import android.app.Activity;

/**
 * A full-screen ad, loaded with loadAd and shown with showAd or showAdAsDialog.
 */
public interface InterstitialAdInterface extends AdInterface {
    void initialize(Activity activity, String appId, String posId);

    void setAdListener(AdListener adListener);

    void loadAd();

    void showAd();

    void showAdAsDialog();

    /** Closes the core's own interstitial if it is showing. */
    void closeAd();
}
