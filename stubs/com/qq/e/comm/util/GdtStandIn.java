/* Stand-in for the GDT ad SDK: what its plain ads share. A load is answered on the main thread with
 * one plain ad (a solid blue view with the word "Ad") while the device has a connected network, with
 * NO_NETWORK when it has none, and not at all while the network is only connecting (a lost request).
 * Its onShown also serves the TT stand-in. */
package com.qq.e.comm.util;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class GdtStandIn {
    public static final AdError NO_NETWORK = new AdError(3001, "network unavailable");

    public static void answer(Context context, Runnable loaded, Runnable failed) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network != null && !network.isConnected()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(network == null ? failed : loaded);
    }

    /** The ad: full width, as high as the width * height / width of the ad size (half the width if the size has no height). */
    public static TextView placeholder(Context context, int width, int height) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF1565C0);
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        view.setMinHeight(height > 0 && width > 0 ? screenWidth * height / width : screenWidth / 2);
        return view;
    }

    /** A word in the ad's top right corner that does something when tapped (close, skip). */
    public static TextView corner(Context context, String word, View.OnClickListener listener) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setPadding(16, 8, 16, 8);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFE0E0E0);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        view.setOnClickListener(listener);
        return view;
    }

    /** Runs shown once the view is on screen (attached to a window), after its layout. */
    public static void onShown(final View view, final Runnable shown) {
        if (view.isAttachedToWindow()) {
            view.post(shown);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                v.post(shown);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
