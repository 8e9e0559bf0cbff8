/*
 * Test listener that turns every ad callback into a short name in names, so a test can compare the
 * whole sequence as one string such as "[onLoadSuccess, onAdOpen]". load picks the ad class from
 * the position id's prefix, box gives a container inside a running activity, and find searches a
 * view tree for a text.
 */
package com.zenlara.sdk.platform;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlara.sdk.adInterface.NativeAdListener;
import com.zenlara.sdk.adInterface.SplashAdListener;
import com.zenlara.sdk.platform.ui.PBanner;
import com.zenlara.sdk.platform.ui.PBase;
import com.zenlara.sdk.platform.ui.PInterstitial;
import com.zenlara.sdk.platform.ui.PNative;
import com.zenlara.sdk.platform.ui.PSplash;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * A host app's listener for the tests and the example: records every callback (and prints it when
 * it has a label), and starts ads as a host app does.
 */
public class Calls implements SplashAdListener, NativeAdListener {
    public final List<String> names = new ArrayList<>();
    public List<View> views;
    /**
     * The Skip view made by the last splash load; null before one.
     */
    public TextView skip;
    /**
     * Null keeps callbacks silent; otherwise each one is printed with this prefix.
     */
    private final String label;

    public Calls(String label) {
        this.label = label;
    }

    /** Makes the ad the position id names (banner..., interstitial..., native..., splash...), listens and loads. */
    public PBase load(Activity activity, ViewGroup container, String posId) {
        // The listener is set before loadAd so that a callback posted by the load finds it.
        String appId = "zen-app";
        if (posId.startsWith("banner")) {
            PBanner banner = new PBanner(activity, container, appId, posId);
            banner.setAdListener(this);
            banner.loadAd();
            return banner;
        } else if (posId.startsWith("interstitial")) {
            PInterstitial interstitial = new PInterstitial(activity, appId, posId);
            interstitial.setAdListener(this);
            interstitial.loadAd();
            return interstitial;
        } else if (posId.startsWith("native")) {
            PNative nativeAd = new PNative(activity, appId, posId);
            nativeAd.setAdListener(this);
            nativeAd.loadAd();
            return nativeAd;
        }
        // Any other prefix ends here, so "splash-tt" and "video" both become a PSplash. It takes
        // the listener and Skip view in its constructor and gets no loadAd call.
        skip = new TextView(activity);
        skip.setText("Skip");
        return new PSplash(activity, container, appId, posId, skip, this);
    }

    /** A started activity's container. */
    public static FrameLayout box() {
        // setup runs the activity through to resumed and visible, so the box sits in a live
        // window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout box = new FrameLayout(activity);
        activity.setContentView(box);
        return box;
    }

    /** The view showing this text, or null. */
    public static View find(View view, String text) {
        // contentEquals compares characters, so styled text with the same letters also matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The search is depth first in child order. The loop condition fails at once for a view
        // that is not a ViewGroup, so a leaf returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Only the name is recorded. The detail, such as an onLoadFail message, is printed but not
     * kept, so a failure records as "onLoadFail <code>" whatever its message.
     */
    private void add(String name, String detail) {
        names.add(name);
        if (label != null) {
            System.out.println("  " + label + ": " + name + detail);
        }
    }

    @Override
    public void onLoadSuccess() {
        add("onLoadSuccess", "");
    }

    @Override
    public void onLoadFail(int code, String message) {
        add("onLoadFail " + code, " " + message);
    }

    @Override
    public void onAdOpen() {
        add("onAdOpen", "");
    }

    @Override
    public void onAdClick() {
        add("onAdClick", "");
    }

    @Override
    public void onAdClose() {
        add("onAdClose", "");
    }

    @Override
    public void onAdCountdown(int seconds) {
        add("onAdCountdown " + seconds, "");
    }

    @Override
    public void onNativeAdLoaded(List<View> adViews) {
        views = adViews;
        // The count is recorded, e.g. "onNativeAdLoaded 3" for three views.
        add("onNativeAdLoaded " + adViews.size(), "");
    }

    @Override
    public String toString() {
        return names.toString();
    }
}
