/* Stand-in for the zenlara core: its splash. Its own ad fills the container for 5 s, counting down
 * each second; the skip view ends it. */
package com.zenlara.sdk.platform.framework;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zenlara.sdk.adInterface.SplashAdInterface;
import com.zenlara.sdk.adInterface.SplashAdListener;

class CoreSplashAd extends CoreAd implements SplashAdInterface {
    private ViewGroup container;
    private View skipView;
    private SplashAdListener splashAdListener;
    private boolean ended;

    @Override
    public void initialize(Activity activity, ViewGroup container, String appId, String posId, View skipView,
            SplashAdListener splashAdListener) {
        this.activity = activity;
        this.container = container;
        this.posId = posId;
        this.skipView = skipView;
        this.adListener = splashAdListener;
        this.splashAdListener = splashAdListener;
        request(ConstructClass.sourceFor(posId));
    }

    @Override
    void ownAdLoaded() {
        container.removeAllViews();
        container.addView(adView(null, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (skipView != null) {
            skipView.setVisibility(View.VISIBLE);
            skipView.setOnClickListener(v -> end());
        }
        if (splashAdListener != null) {
            splashAdListener.onLoadSuccess();
            splashAdListener.onAdOpen();
        }
        trackReport("AD_IMP");
        tick(5);
    }

    private void tick(int seconds) {
        if (ended) {
            return;
        }
        if (seconds == 0) {
            end();
            return;
        }
        if (splashAdListener != null) {
            splashAdListener.onAdCountdown(seconds);
        }
        handler.postDelayed(() -> tick(seconds - 1), 1000);
    }

    private void end() {
        if (!ended) {
            ended = true;
            if (splashAdListener != null) {
                splashAdListener.onAdClose();
            }
        }
    }
}
