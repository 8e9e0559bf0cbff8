package com.zenlara.sdk.platform.gad.ui.Native;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * When the native popup is dismissed, the activity's window is opaque again and its orientation
 * is no longer locked.
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    private final NativePopupAd popupAd;
    private final Activity activity;

    PopupDismissListener(NativePopupAd popupAd, Activity activity) {
        this.popupAd = popupAd;
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // The popup dimmed the window through this alpha. 1 makes it opaque again.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().setAttributes(lp);
        // The orientation is restored after the alpha, since both come from one dismissal.
        popupAd.restoreOrientation();
    }
}
