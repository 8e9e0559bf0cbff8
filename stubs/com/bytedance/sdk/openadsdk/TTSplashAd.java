/* Stand-in for the TT ad SDK: a splash of one plain ad with a "Skip" mark; once shown it lasts 5 s. */
package com.bytedance.sdk.openadsdk;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.GdtStandIn;

public class TTSplashAd {
    private final FrameLayout splashView;
    private final TextView skip;
    private boolean ended;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(View ad) {
        splashView = new FrameLayout(ad.getContext());
        splashView.addView(ad, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        skip = new TextView(ad.getContext());
        skip.setText("Skip");
        skip.setPadding(16, 8, 16, 8);
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(0xFF424242);
        splashView.addView(skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        splashView.getChildAt(0).setOnClickListener(v -> listener.onAdClicked(v, TTBannerAd.TYPE_BROWSER));
        skip.setOnClickListener(v -> {
            if (!ended) {
                ended = true;
                listener.onAdSkip();
            }
        });
        GdtStandIn.onShown(splashView, () -> {
            listener.onAdShow(splashView, TTBannerAd.TYPE_BROWSER);
            splashView.postDelayed(() -> {
                if (!ended) {
                    ended = true;
                    listener.onAdTimeOver();
                }
            }, 5000);
        });
    }
}
