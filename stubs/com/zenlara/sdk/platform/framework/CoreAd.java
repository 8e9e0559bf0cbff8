/* Stand-in for the zenlara core: what its ads share. A request is answered on the main thread by
 * descriptionContent(source, posId) with the source ConstructClass's setting gives (or the one asked
 * for); source 10000 then loads the core's own plain ad (a solid green view with the word "Ad"). */
package com.zenlara.sdk.platform.framework;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlara.sdk.adInterface.AdInterface;
import com.zenlara.sdk.adInterface.AdInternalnterface;
import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.platform.utils.AdLog;

abstract class CoreAd implements AdInterface {
    static final String TAG = "ZenlaraCore";
    final Handler handler = new Handler(Looper.getMainLooper());
    Activity activity;
    String posId;
    String activityClassName;
    AdListener adListener;
    private AdInternalnterface adInternalnterface;

    @Override
    public void setParams(String activityClassName) {
        this.activityClassName = activityClassName;
    }

    @Override
    public void setAdInternaInterface(AdInternalnterface adInternalnterface) {
        this.adInternalnterface = adInternalnterface;
    }

    /** Banner, interstitial and native: asks for the source that ConstructClass's setting gives. */
    public void loadAd() {
        request(ConstructClass.sourceFor(posId));
    }

    @Override
    public void loadAd(int source) {
        request(source);
    }

    @Override
    public void loadAd(boolean repeat) {
        request(ConstructClass.sourceFor(posId));
    }

    @Override
    public void trackReport(String event) {
        AdLog.d(TAG, event + " " + posId);
    }

    void request(final int source) {
        AdLog.d(TAG, "request " + posId + " -> source " + source);
        handler.post(() -> {
            if (adInternalnterface != null) {
                adInternalnterface.descriptionContent(source, posId);
            }
            if (source == ConstructClass.OWN_SOURCE) {
                ownAdLoaded();
            }
        });
    }

    /** Banner and interstitial: the own ad is ready to show. */
    boolean loaded;

    void ownAdLoaded() {
        loaded = true;
        if (adListener != null) {
            adListener.onLoadSuccess();
        }
    }

    /** Banner and interstitial take a plain AdListener. */
    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The core's own ad, a tap on it being a click; with a corner word (e.g. "×") doing cornerAction. */
    FrameLayout adView(String corner, Runnable cornerAction) {
        FrameLayout ad = new FrameLayout(activity);
        ad.addView(placeholder(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ad.setOnClickListener(v -> {
            if (adListener != null) {
                adListener.onAdClick();
            }
            trackReport("AD_CLICK");
        });
        if (corner != null) {
            TextView word = new TextView(activity);
            word.setText(corner);
            word.setPadding(16, 8, 16, 8);
            word.setBackgroundColor(0xFFE0E0E0);
            word.setOnClickListener(v -> cornerAction.run());
            ad.addView(word, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        return ad;
    }

    static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF2E7D32);
        view.setMinHeight(context.getResources().getDisplayMetrics().widthPixels / 6);
        return view;
    }
}
