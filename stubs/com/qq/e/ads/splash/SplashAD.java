/* Stand-in for the GDT ad SDK: a splash, requested when it is made (fetchDelay is not used). One
 * plain ad (see GdtStandIn) fills the container for 5 s, ticking each second; the skip view ends it. */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.GdtStandIn;

public class SplashAD {
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean dismissed;

    /**
     * appId and posId are ignored in this stub, unlike the GDT SDK, which requests the splash by
     * them.
     */
    public SplashAD(Activity activity, ViewGroup container, View skipContainer, String appId, String posId,
            SplashADListener listener, int fetchDelay) {
        this.listener = listener;
        GdtStandIn.answer(activity, () -> {
            View ad = GdtStandIn.placeholder(activity, 9, 16);
            ad.setOnClickListener(v -> listener.onADClicked());
            container.removeAllViews();
            container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (skipContainer != null) {
                skipContainer.setOnClickListener(v -> dismiss());
            }
            listener.onADPresent();
            listener.onADExposure();
            tick(5000);
        }, () -> listener.onNoAD(GdtStandIn.NO_NETWORK));
    }

    private void tick(long left) {
        if (dismissed) {
            return;
        }
        if (left <= 0) {
            dismiss();
            return;
        }
        listener.onADTick(left);
        handler.postDelayed(() -> tick(left - 1000), 1000);
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            listener.onADDismissed();
        }
    }
}
