/*
 * Runnable that carries a popup's size, position and dialog choice to the main thread, where it
 * calls NativePopupAd.showAdWindow with them unchanged.
 */
package com.zenlara.sdk.platform.gad.ui.Native;

class ShowPopupTask implements Runnable {
    private boolean useDialog;

    final NativePopupAd popupAd;


    final private int width;

    final private int height;

    final private int x;

    final private int y;

    /**
     * The values are fixed when the task is built. showAd passes the screen width as width and the
     * popup width as height.
     */
    ShowPopupTask(NativePopupAd popupAd, int width, int height, int x, int y, boolean useDialog) {
        this.popupAd = popupAd;

        this.width = width;

        this.height = height;

        this.x = x;

        this.y = y;

        this.useDialog = useDialog;
    }

    public void run() {
        showPopup();
    }

    public void showPopup() {
        this.popupAd.showAdWindow(this.width, this.height, this.x, this.y, this.useDialog);
    }
}
