/* Stand-in for the zenlara core: hands out its ads and its content view. Its plain setting picks the
 * ad source for a position id: ids ending in "-gdt" get 1 (GDT), ids ending in "-tt" get 9 (TT), all
 * others 10000 (the core's own ad). */
package com.zenlara.sdk.platform.framework;

import android.app.Activity;
import android.content.Context;

import com.zenlara.sdk.adInterface.BannerAdInterface;
import com.zenlara.sdk.adInterface.InterstitialAdInterface;
import com.zenlara.sdk.adInterface.NativeAdInterface;
import com.zenlara.sdk.adInterface.SplashAdInterface;
import com.zenlara.sdk.adInterface.ViewBase;

public class ConstructClass {
    static final int OWN_SOURCE = 10000;

    /** The core keeps no context of its own; each ad gets its activity in initialize. */
    public ConstructClass(Context context) {
    }

    public BannerAdInterface getBannerAd() {
        return new CoreBannerAd();
    }

    public InterstitialAdInterface getInterstitialAd() {
        return new CoreInterstitialAd();
    }

    public NativeAdInterface getNativeAd() {
        return new CoreNativeAd();
    }

    public SplashAdInterface getSplashAd() {
        return new CoreSplashAd();
    }

    public ViewBase getViewWeb(Activity activity) {
        return new CoreContentView(activity);
    }

    static int sourceFor(String posId) {
        if (posId.endsWith("-gdt")) {
            return 1;
        }
        return posId.endsWith("-tt") ? 9 : OWN_SOURCE;
    }
}
