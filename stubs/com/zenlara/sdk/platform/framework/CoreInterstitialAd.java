/* Stand-in for the zenlara core: its interstitial. Its own ad shows once per load: showAd opens the
 * ad content activity (named through setParams), showAdAsDialog a dialog. */
package com.zenlara.sdk.platform.framework;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Window;

import com.zenlara.sdk.adInterface.InterstitialAdInterface;

class CoreInterstitialAd extends CoreAd implements InterstitialAdInterface {
    private Dialog dialog;

    @Override
    public void initialize(Activity activity, String appId, String posId) {
        this.activity = activity;
        this.posId = posId;
    }

    @Override
    public void showAd() {
        if (loaded) {
            activity.startActivity(new Intent().setClassName(activity, activityClassName));
            opened();
        }
    }

    @Override
    public void showAdAsDialog() {
        if (!loaded) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(adView("×", dialog::dismiss));
        dialog.setOnDismissListener(d -> {
            if (adListener != null) {
                adListener.onAdClose();
            }
        });
        dialog.show();
        opened();
    }

    @Override
    public void closeAd() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void opened() {
        loaded = false;
        if (adListener != null) {
            adListener.onAdOpen();
        }
        trackReport("AD_IMP");
    }
}
