/*
 * Loads banner ads and paces full-screen interstitial ads using counters kept in
 * SharePreAdmobManager. adFullScreen is the gate for interstitials. Before the first interstitial
 * it counts calls up to variableFirst, shows the ad and sets a flag. After that a second counter
 * decides when to show again, using numberClick. showAdMob builds a new interstitial, keeps it in
 * the static field and shows it when loading finishes.
 */
package com.elsarex.createstories.adsmob;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdmobController {
    public static InterstitialAd mInterstitialAd;

    public static void adBanner(AdView adView, String mApp, Context context) {
        MobileAds.initialize(context, mApp);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
    }

    public static void adFullScreen(String mApp, String adsFullScreen, Context context, int variableFirst, int numberClick) {
        int admobFirst = SharePreAdmobManager.getInstance().getAdmobFirst(context);
        boolean admobCheck = SharePreAdmobManager.getInstance().getCheckFirst(context);
        // Worked case: with variableFirst 3, the first counter starts at 1, so calls one and two
        // raise it to 2 and 3, and call three matches and shows.
        if (admobFirst == variableFirst && !admobCheck) {
            showAdMob(context, mApp, adsFullScreen);
            SharePreAdmobManager.getInstance().putCheckFirst(context, true);
        } else {
            if (admobCheck == false) {  //admob lần 1
                SharePreAdmobManager.getInstance().putAdmobFirst(context, admobFirst+1);
            } else {  //admob lần 2,3..
                // The repeat counter defaults to 0. With numberClick 2 it goes 0, 1, 2, then shows
                // and resets to 1, so from then on every second call shows an ad.
                int admobAgain = SharePreAdmobManager.getInstance().getAdmobAgain(context);
                if (admobAgain == numberClick) {
                    showAdMob(context, mApp, adsFullScreen);
                    SharePreAdmobManager.getInstance().putAdmobAgain(context, 1);
                } else {
                    SharePreAdmobManager.getInstance().putAdmobAgain(context, admobAgain+1);
                }
            }
        }
    }

    private static void showAdMob(Context context, String mApp, String adsFullScreen) {
        MobileAds.initialize(context, mApp);
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(adsFullScreen);
        // The listener reads the static field when loading completes, not the local instance, so a
        // later showAdMob call that replaces the field changes which ad it shows.
        AdListener mAdListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                mInterstitialAd.show();
            }
        };
        mInterstitialAd.setAdListener(mAdListener);
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.show();
    }
}
