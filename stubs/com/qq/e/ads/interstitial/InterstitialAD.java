/* Stand-in for the GDT ad SDK: an interstitial; a load gives one plain ad (see GdtStandIn), shown in
 * a popup window over the activity. */
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.qq.e.comm.util.GdtStandIn;

public class InterstitialAD {
    private final Activity activity;
    private AbstractInterstitialADListener listener;
    private PopupWindow popup;

    /**
     * appId and posId are ignored in this stub, unlike the GDT SDK, which requests the ad by them.
     */
    public InterstitialAD(Activity activity, String appId, String posId) {
        this.activity = activity;
    }

    public void setADListener(AbstractInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        GdtStandIn.answer(activity, () -> {
            if (listener != null) {
                listener.onADReceive();
            }
        }, () -> {
            if (listener != null) {
                listener.onNoAD(GdtStandIn.NO_NETWORK);
            }
        });
    }

    public void showAsPopupWindow() {
        View ad = GdtStandIn.placeholder(activity, 1, 1);
        ad.setOnClickListener(v -> {
            if (listener != null) {
                listener.onADClicked();
            }
        });
        int size = activity.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        popup = new PopupWindow(ad, size, size, true);
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        if (listener != null) {
            listener.onADExposure();
        }
    }

    public void closePopupWindow() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public void destroy() {
        closePopupWindow();
        listener = null;
    }
}
