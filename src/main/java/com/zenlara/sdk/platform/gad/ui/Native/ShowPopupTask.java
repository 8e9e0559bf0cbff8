package com.zenlara.sdk.platform.gad.ui.Native;

/**
 * Carries the show arguments to the main thread, where window operations must run.
 */
class ShowPopupTask implements Runnable {
    private boolean useDialog;

    final NativePopupAd outer;


    final private int width;

    final private int height;

    final private int x;

    final private int y;

    ShowPopupTask(NativePopupAd outer, int width, int height, int x, int y, boolean useDialog) {
        this.outer = outer;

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
        this.outer.showAdWindow(this.width, this.height, this.x, this.y, this.useDialog);
    }
}
