/* Stand-in for the TT ad SDK: its loader. A load is answered on the main thread with one plain ad
 * (a solid orange view with the word "Ad", as wide as its container, shaped like the accepted image
 * size) while the device has a connected network, with NO_NETWORK when it has none, and not at all
 * while the network is only connecting (a lost request). */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    static final int NO_NETWORK = 40001;
    private final Context context;

    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TTBannerAd ad);
    }

    public interface InteractionAdListener {
        void onError(int code, String message);

        void onInteractionAdLoad(TTInteractionAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    private interface Failure {
        void onError(int code, String message);
    }

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerAd(AdSlot slot, BannerAdListener listener) {
        answer(() -> listener.onBannerAdLoad(new TTBannerAd(adView(slot))), listener::onError);
    }

    public void loadInteractionAd(AdSlot slot, InteractionAdListener listener) {
        answer(() -> listener.onInteractionAdLoad(new TTInteractionAd(adView(slot))), listener::onError);
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        answer(() -> {
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTFeedAd(adView(slot)));
            }
            listener.onFeedAdLoad(ads);
        }, listener::onError);
    }

    /** An answer always comes within the timeout, or none at all. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        answer(() -> listener.onSplashAdLoad(new TTSplashAd(adView(slot))), listener::onError);
    }

    private void answer(Runnable loaded, Failure failed) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network != null && !network.isConnected()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(network == null
                ? () -> failed.onError(NO_NETWORK, "network unavailable") : loaded);
    }

    private TextView adView(AdSlot slot) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFA726);
        view.setMinHeight(context.getResources().getDisplayMetrics().widthPixels * slot.height / slot.width);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
