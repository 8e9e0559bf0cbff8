/* Stand-in for the TT ad SDK: one feed ad, as a plain ad view the host places. */
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.qq.e.comm.util.GdtStandIn;

public class TTFeedAd {
    private final View view;

    public interface AdInteractionListener {
        void onAdClicked(View view);

        void onAdShow();
    }

    TTFeedAd(View view) {
        this.view = view;
    }

    public View getAdView() {
        return view;
    }

    /** Clicks on the ad view, and its first time on screen, go to the listener. */
    public void setAdInteractionListener(AdInteractionListener listener) {
        view.setOnClickListener(listener::onAdClicked);
        GdtStandIn.onShown(view, listener::onAdShow);
    }
}
