/* Stand-in for the zenlara core: its banner. Its own ad shows in the container on showAd; while
 * looping, the request is repeated every refresh period. */
package com.zenlara.sdk.platform.framework;

import android.app.Activity;
import android.view.ViewGroup;

import com.zenlara.sdk.adInterface.BannerAdInterface;

class CoreBannerAd extends CoreAd implements BannerAdInterface {
    private ViewGroup container;
    private boolean showClose = true;
    private int refreshSeconds = 30;
    private final Runnable refresh = () -> loadAd(false);

    @Override
    public void initialize(Activity activity, ViewGroup container, String appId, String posId) {
        this.activity = activity;
        this.container = container;
        this.posId = posId;
    }

    @Override
    public void showAd() {
        if (!loaded) {
            return;
        }
        container.removeAllViews();
        container.addView(adView(showClose ? "×" : null, () -> {
            container.removeAllViews();
            if (adListener != null) {
                adListener.onAdClose();
            }
        }));
        if (adListener != null) {
            adListener.onAdOpen();
        }
        trackReport("AD_IMP");
    }

    @Override
    public void setRefreshRate(int refreshSeconds) {
        this.refreshSeconds = refreshSeconds;
    }

    @Override
    public void setShowCloseButton(boolean visible) {
        showClose = visible;
    }

    @Override
    public void setLoop(boolean loop) {
        handler.removeCallbacks(refresh);
        if (loop && refreshSeconds > 0) {
            handler.postDelayed(refresh, refreshSeconds * 1000L);
        }
    }
}
