/*
 * Loads a full-screen splash ad from the bytedance ad SDK, puts its view into the given container
 * on the main thread and reports show, click, skip and countdown end to the listener. Two timeouts
 * run side by side. The SDK call itself is given 4000 ms, and timeOutHandler posts message 1 after
 * 4000 ms, which counts as a timeout unless an SDK callback has set adLoaded first. The SDK error
 * path, the SDK timeout path and the timer all go through handleLoadError. That method retries
 * once under a static count shared by all splash instances, then reports onLoadFail on the main
 * thread.
 */
package com.zenlara.sdk.platform.tt.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zenlara.sdk.adInterface.SplashAdInterface;
import com.zenlara.sdk.adInterface.SplashAdListener;
import com.zenlara.sdk.platform.utils.AdErrorCode;
import com.zenlara.sdk.platform.utils.AdLog;

/**
 * 类名: TSplash
 * 功能: 頭條開屏廣告
 */

public class TSplash extends TBase {
    /**
     * Shared by every TSplash instance; initTTRequestTimes puts it back to 0.
     */
    private static int requestTimes;
    //构造时隐藏的视图
    private View placeholderView;
    //开屏广告容器
    ViewGroup splashContainer;
    private String codeId;
    /**
     * A Handler built with no Looper argument binds to the Looper of the constructing thread, so
     * the constructor must run on a thread that has one, such as the main thread.
     */
    Handler timeOutHandler;

    //开屏请求是否已经回调了
    boolean adLoaded;

    SplashAdListener adListener;
    SplashAdInterface adInterface;

    public TSplash(Activity context, ViewGroup splashContainer, View placeholderView, String codeId, SplashAdListener splashAdListener, SplashAdInterface adInterface) {
        super(context);
        this.splashContainer = splashContainer;
        this.placeholderView = placeholderView;
        this.codeId = codeId;
        this.adListener = splashAdListener;
        this.adInterface = adInterface;

        // 请求在限定时间内没有回调时，按请求超时处理
        timeOutHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only what == 1, the message the constructor posts, counts as the timer.
                if (msg.what != 1) return;
                //如果标志位为false，按超时处理
                if (!adLoaded) {
                    handleLoadError(AdErrorCode.REQUEST_AD_TIMEOUT.getCode(), AdErrorCode.REQUEST_AD_TIMEOUT.getMessage());
                }
            }
        };
        // The request starts first, and the timer is posted right after with the same 4000 ms
        // limit that is passed to loadSplashAd.
        loadAd();
        timeOutHandler.sendEmptyMessageDelayed(1, 4000);
        // The placeholder is hidden as soon as the request is under way, whatever its outcome.
        if (placeholderView != null) placeholderView.setVisibility(View.GONE);
    }

    private void loadAd() {
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(1080, 1920).build();

        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.print("TSplash", message);
                // Setting adLoaded before handleLoadError means that when the 4000 ms timer fires
                // later, it sees true and reports nothing further.
                adLoaded = true;
                handleLoadError(code, message);
            }

            @Override
            public void onTimeout() {
                adLoaded = true;
                handleLoadError(AdErrorCode.REQUEST_AD_TIMEOUT.getCode(), AdErrorCode.REQUEST_AD_TIMEOUT.getMessage());
            }

            @Override
            public void onSplashAdLoad(final TTSplashAd ad) {
                AdLog.print("TSplash", "开屏广告请求成功");
                adLoaded = true;
                // On success the pending timer message is also removed, so the handler never runs
                // for this request.
                timeOutHandler.removeCallbacksAndMessages(null);
                // A null ad ends here, after the timer is cancelled, with no call to the listener.
                if (ad == null) {
                    return;
                }
                runMainUIThread(new Runnable() {
                    @Override
                    public void run() {
                        View view = ad.getSplashView();
                        splashContainer.removeAllViews();
                        splashContainer.addView(view);

                        // The interaction listener is attached on the main thread, right after the
                        // splash view is placed in the container.
                        ad.setSplashInteractionListener(new TTAdInteractionListener(TSplash.this, adListener));
                    }
                });
            }
        }, 4000);
    }

    /**
     * Keeps the owning TSplash so that adInterface is read from it when each event happens.
     */
    class TTAdInteractionListener implements TTSplashAd.AdInteractionListener {
        final TSplash splash;
        private SplashAdListener adListener;

        public TTAdInteractionListener(TSplash splash, SplashAdListener adListener) {
            this.splash = splash;
            this.adListener = adListener;
        }

        @Override
        public void onAdClicked(View view, int type) {
            if (adListener != null) {
                adListener.onAdClick();
            }
            if (splash.adInterface != null) {
                splash.adInterface.trackReport("AD_CLICK");
            }
        }

        @Override
        public void onAdShow(View view, int type) {
            // The listener learns of success from the impression, not from the load callback, so
            // success means the splash is on screen.
            if (adListener != null) {
                adListener.onLoadSuccess();
            }
            if (splash.adInterface != null) {
                splash.adInterface.trackReport("AD_IMP");
            }
        }

        @Override
        public void onAdSkip() {
            if (adListener != null) {
                adListener.onAdClose();
            }
        }

        @Override
        public void onAdTimeOver() {
            // The shown splash has run its countdown: it closes as a skip does.
            if (adListener != null) {
                adListener.onAdClose();
            }
        }
    }

    /**
     * With a count of 0 and a non-null adInterface, it asks for another load and the count becomes
     * 1. With a count of 1 or more, it posts onLoadFail with the given code and message to the
     * main thread.
     */
    final void handleLoadError(final int code, final String message) {
        if (getTTRequestTimes() < 1) {
            if (adInterface != null) {
                adInterface.loadAd(9);
                addTTRequestTimes();
            }
        } else {
            runMainUIThread(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.onLoadFail(code, message);
                    }
                }
            });
        }
    }

    public static void addTTRequestTimes() {
        requestTimes++;
    }

    public static int getTTRequestTimes() {
        return requestTimes;
    }

    /**
     * Resets the shared count to 0 so that the next splash failure retries again.
     */
    public static void initTTRequestTimes() {
        TSplash.requestTimes = 0;
    }
}
