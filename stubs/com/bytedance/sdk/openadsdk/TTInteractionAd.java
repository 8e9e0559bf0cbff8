/* Stand-in for the TT ad SDK: an interstitial of one plain ad, shown in a dialog. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

public class TTInteractionAd {
    private final View view;
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();
    }

    TTInteractionAd(View view) {
        this.view = view;
    }

    /**
     * This is always the browser type in this stub, whereas the SDK reports each loaded ad's own
     * interaction type.
     */
    public int getInteractionType() {
        return TTBannerAd.TYPE_BROWSER;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInteractionAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        if (listener != null) {
            view.setOnClickListener(v -> listener.onAdClicked());
            dialog.setOnShowListener(d -> listener.onAdShow());
            dialog.setOnDismissListener(d -> listener.onAdDismiss());
        }
        dialog.show();
    }
}
