/*
 * Runnable that dismisses whichever of NativePopupAd's static popup window and dialog is showing;
 * NativePopupAd posts it to the main thread when an ad closes.
 */
package com.zenlara.sdk.platform.gad.ui.Native;

class DismissPopupsTask implements Runnable {
    private final NativePopupAd popupAd;

    DismissPopupsTask(NativePopupAd popupAd) {
        this.popupAd = popupAd;
    }

    public void run() {
        dismissPopups();
    }

    /**
     * The two are checked separately, so either can be dismissed while the other is null or
     * hidden.
     */
    public void dismissPopups() {
        if (NativePopupAd.popupWindow != null) {
            synchronized (NativePopupAd.popupWindow) {
                if (NativePopupAd.popupWindow.isShowing()) {
                    NativePopupAd.popupWindow.dismiss();
                }
            }
        }

        if (NativePopupAd.dialog != null) {
            synchronized (NativePopupAd.dialog) {
                if (NativePopupAd.dialog.isShowing()) {
                    NativePopupAd.dialog.dismiss();
                }
            }
        }
    }
}
