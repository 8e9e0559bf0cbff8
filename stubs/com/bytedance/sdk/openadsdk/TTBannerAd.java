/* Stand-in for the TT ad SDK: a banner of one plain ad (nothing to slide); a long press on it picks
 * "not interested". */
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.qq.e.comm.util.GdtStandIn;

public class TTBannerAd {
    static final int TYPE_BROWSER = 2;
    private final View view;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);
    }

    TTBannerAd(View view) {
        this.view = view;
    }

    public View getBannerView() {
        return view;
    }

    /**
     * Ignored here. The real banner rotates its ads at this interval.
     */
    public void setSlideIntervalTime(int intervalMillis) {
    }

    public void setBannerInteractionListener(AdInteractionListener listener) {
        view.setOnClickListener(v -> listener.onAdClicked(v, TYPE_BROWSER));
        GdtStandIn.onShown(view, () -> listener.onAdShow(view, TYPE_BROWSER));
    }

    public void setShowDislikeIcon(TTAdDislike.DislikeInteractionCallback callback) {
        view.setOnLongClickListener(v -> {
            callback.onSelected(0, "Not interested");
            return true;
        });
    }
}
