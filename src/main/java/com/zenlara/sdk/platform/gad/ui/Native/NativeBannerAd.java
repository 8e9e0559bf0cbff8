/*
 * Native express ad shown in a caller-supplied banner container at a fixed 600 by 80 size; it does
 * nothing extra once loaded and, on close, empties and hides the container.
 */
package com.zenlara.sdk.platform.gad.ui.Native;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.ADSize;
import com.zenlara.sdk.adInterface.AdInterface;
import com.zenlara.sdk.adInterface.AdListener;

public class NativeBannerAd extends GNative {

    private ViewGroup bannerContainer;
    /**
     * Static and created once, which lets getADSize work during the superclass constructor before
     * any instance field is set.
     */
    private static ADSize adSize;

    /**
     * bannerContainer is assigned only after the superclass constructor has already started the load.
     */
    public NativeBannerAd(Activity activity, ViewGroup container, String appId, String posId, AdListener adListener, AdInterface adInterface) {
        super(activity, appId, posId, adListener, adInterface);
        this.bannerContainer = container;
    }


    @Override
    protected ADSize getADSize() {
        if (adSize == null) {
            adSize = new ADSize(600, 80);
        }
        return adSize;
    }

    @Override
    protected ViewGroup getContainer() {
        // Returns the caller's container, so GNative clears it and puts the ad view inside.
        return bannerContainer;
    }

    @Override
    protected void showAd() {
    }

    @Override
    protected void adClose() {
        // GONE also frees the space; the next onADLoaded sets the container back to VISIBLE.
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
            bannerContainer.setVisibility(View.GONE);
        }
    }
}
