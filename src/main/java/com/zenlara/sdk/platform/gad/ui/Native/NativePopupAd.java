/*
 * Native express ad shown over the activity in either a PopupWindow or a Dialog. Both are held in
 * static fields so a later show or the close task can find and dismiss them. Each load gets a
 * fresh RelativeLayout from getContainer. After GNative adds the ad view, showAd computes size and
 * position from screen metrics and posts a ShowPopupTask to the main thread. showAdWindow then
 * picks dialog or popup; the popup path sets the activity window's alpha and locks its
 * orientation, and restoreOrientation puts back the saved value. On close, the showing popup and
 * dialog are dismissed on the main thread.
 */
package com.zenlara.sdk.platform.gad.ui.Native;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.qq.e.ads.nativ.ADSize;
import com.zenlara.sdk.adInterface.AdInterface;
import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.platform.utils.ScreenUtils;

public class NativePopupAd extends GNative {
    private RelativeLayout popupContainer;
    /**
     * Static, so only one popup and one dialog are tracked across all instances; DismissPopupsTask
     * reads them directly.
     */
    static PopupWindow popupWindow;
    static Dialog dialog;
    private static ADSize adSize;

    /**
     * Stays at this value until lockOrientation saves the activity's real requested orientation.
     */
    private int orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
    private int popupX, popupY; // Popup窗口位置
    private boolean fullScreen = false; // 是否全屏
    private boolean focusable = true; // 是否可点击外部隐藏，默认可以

    ///////////////////////////////////////////////////////////////////////////
    // Popup设置参数
    ///////////////////////////////////////////////////////////////////////////
    private float alpha = 0.5f; // 透明度[0.0,1.0];

    public NativePopupAd(Activity activity, String appId, String posId, AdListener adListener, AdInterface adInterface) {
        super(activity, appId, posId, adListener, adInterface);
    }

    private PopupWindow createPopupWindow(Activity activity, View contentView, boolean focusable, float bgAlpha) {
        PopupWindow window = new PopupWindow(contentView);
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Only when focusable does a touch outside close the popup; the background drawable is set
        // in the same branch.
        if (focusable) {
            window.setFocusable(true);// 设置允许在外点击消失
            window.setOutsideTouchable(true);
            window.setBackgroundDrawable(new BitmapDrawable());// 设置背景
        }


        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;// 设置透明度
        // Changes the whole activity window, and the value stays in place after this method
        // returns.
        activity.getWindow().setAttributes(lp);

        // Registered here, so each new popup gets its own dismiss handler tied to this ad and
        // activity.
        window.setOnDismissListener(new PopupDismissListener(this, activity));

        return window;
    }

    //显示Dialog
    private void showDialog(int width, int height) {
        // Only one dialog stays tracked: any showing dialog is dismissed first, and the static
        // field is overwritten only after the new one is shown.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Dialog newDialog = new Dialog(activity);
        newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//没有标题
        newDialog.setContentView(popupContainer);//content为设置为Dialog/PopupWindow显示的View

        //调整dialog背景大小
        Window dialogWindow = newDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = width;
        layoutParams.height = height;
        dialogWindow.setAttributes(layoutParams);

        //去除dialog上下左右边距
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        newDialog.setCanceledOnTouchOutside(false);
        // A dim amount of 0 keeps the activity behind the dialog undarkened.
        newDialog.getWindow().setDimAmount(0);//去除dialog默认的黑色背景
        newDialog.show();

        dialog = newDialog;
    }
    // 分辨Popup是否全屏显示并展示之
    final void showAdWindow(final int width, final int height, int x, int y, boolean useDialogs) {
        // Only fullScreen false with useDialogs false takes the popup path; the other cases both
        // go to showDialog.
        if (!fullScreen) {
            if (!useDialogs) {
                //使用PopupWindow进行广告展示
                showPopup(width, height, x, y);
                return;
            }
            //使用Dialog显示
            showDialog(width, height);
            return;
        }
        //使用Dialog显示
        showDialog(width, height);
    }

    /**
     * Returns true when either dimension is WRAP_CONTENT and false when either is MATCH_PARENT.
     * Otherwise it is true when the screen exceeds the window, for example a screen 1080 wide
     * against a window 720 wide.
     */
    private boolean isFullSize(int widthPixels, int heightPixels, int width, int height) {
        if ((height == WindowManager.LayoutParams.WRAP_CONTENT) || (width == WindowManager.LayoutParams.WRAP_CONTENT)) {
            return true;
        }
        if ((height == WindowManager.LayoutParams.MATCH_PARENT) || (width == WindowManager.LayoutParams.MATCH_PARENT)) {
            return false;
        }
        return (widthPixels > width) || (heightPixels > height);
    }

    //使用PopupWindow进行广告展示
    private void showPopup(final int width, final int height, final int x, final int y) {
        // A new popup is built only when a container exists, and any showing popup is dismissed
        // first so that just one is visible.
        if (popupContainer != null) {
            if (popupWindow != null) {
                synchronized (popupWindow) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
            popupWindow = createPopupWindow(activity, popupContainer, focusable, alpha);
        }
        // The popup first appears at popupX/popupY; update then moves and resizes it to the
        // computed values, but only if it is actually showing.
        showPopupWindow();
        if (popupWindow != null && popupWindow.isShowing() && !activity.isFinishing()) {
            popupWindow.update(x, y, width, height, true);
        }
        // popupContainer is not null-checked here.
        popupContainer.setVisibility(View.VISIBLE);
    }

    // 返回屏幕短边的0.9倍
    private int getPopupWidth() {
        DisplayMetrics metrics = ScreenUtils.getDisplayMetrics(activity);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;

        // Example: a 1080 by 1920 screen gives (int)(0.9 × 1080) = 972.
        return (int) (0.9f * Math.min(widthPixels, heightPixels));
    }

    private void dismissPopupsOnUi() {
        runMainUIThread(new DismissPopupsTask(this));
    }


    private void showPopupWindow() {
        // Nothing happens when the popup is already showing or the activity is finishing. The
        // orientation is locked only when a show happens here, so restoreOrientation matches this
        // call.
        if ((popupWindow != null) && (!popupWindow.isShowing()) && (!activity.isFinishing())) {
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, this.popupX, this.popupY);
            lockOrientation();
        }
    }

    /**
     * Saves the current requested orientation so restoreOrientation can put it back. It then locks
     * to landscape or portrait to match the current configuration.
     */
    private void lockOrientation() {
        this.orientation = this.activity.getRequestedOrientation();
        if (this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    final void restoreOrientation() {
        // If lockOrientation never ran, this sets SCREEN_ORIENTATION_BEHIND, the field's starting
        // value.
        this.activity.setRequestedOrientation(this.orientation);
    }


    @Override
    protected ADSize getADSize() {
        if (adSize == null) {
            // Static and built once, so it can be read during the superclass constructor.
            adSize = new ADSize(600, -2);
        }
        return adSize;
    }

    @Override
    public ViewGroup getContainer() {
        // Each call replaces popupContainer with a new layout, and GNative calls this once per
        // load.
        popupContainer = new RelativeLayout(activity);
        return popupContainer;
    }

    @Override
    protected void showAd() {
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes(); //activity是当前广告的所属activity
        int width = layoutParams.width;//窗口宽
        int height = layoutParams.height;//窗口高
        DisplayMetrics metrics = ScreenUtils.getDisplayMetrics(activity); //获取设备的宽、高进行比较
        int widthPixels = metrics.widthPixels; //获取系统宽度
        int heightPixels = metrics.heightPixels;//获取系统高度

        // Trace on a 1080 by 1920 screen: popupwidth 972, x 0, y (1920 − 972) / 2 = 474. The task
        // gets width 1080 and height 972. useDialogs is true when the window's width or height is
        // WRAP_CONTENT, and false when either is MATCH_PARENT.
        int popupwidth = this.getPopupWidth(); //获取popup宽度
        int x = (widthPixels - widthPixels) / 2;
        int y = (heightPixels - popupwidth) / 2;
        boolean useDialogs = this.isFullSize(widthPixels, heightPixels, width, height);

        runMainUIThread(new ShowPopupTask(this, widthPixels, popupwidth, x, y, useDialogs));
    }

    /**
     * Popups are dismissed on the UI thread; the listener has heard onAdClose from
     * GNative.onADClosed.
     */
    @Override
    public void adClose() {
        // Dismissing goes through the main looper, so it is safe to call from whatever thread
        // delivers the SDK's close callback.
        dismissPopupsOnUi();
    }

}
