/*
 * Loads an interstitial from the bytedance ad SDK when the object is constructed and shows it as
 * soon as it arrives. Click, show and dismiss events go to the listener, and click and show events
 * also go to the report hook. A load error gets one retry through adInterface, counted in a static
 * requestTimes that every instance shares. After that, errors go to the listener with the SDK's
 * own code and message until initTTRequestTimes makes a retry possible again.
 */
package com.zenlara.sdk.platform.tt.ui;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.adInterface.InterstitialAdInterface;
import com.zenlara.sdk.platform.utils.AdLog;

/**
 * 类名: TInterstitial
 */

public class TInterstitial extends TBase {
    private static int requestTimes;
    private String codeId;
    AdListener adListener;
    InterstitialAdInterface adInterface;

    public TInterstitial(Activity context, String codeId, AdListener adListener, InterstitialAdInterface adInterface) {
        super(context);
        this.codeId = codeId;
        this.adListener = adListener;
        this.adInterface = adInterface;
        loadAd(codeId);
    }

    private void loadAd(String codeId) {
        // Requests a 900 by 900 image with deep links allowed.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(900, 900)
                .build();

        mTTAdNative.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLog.d("TInterstitial", "code: " + code + "  message: " + message);
                // The rule is one retry: a count of 0 means retry and the count becomes 1, while a
                // count of 1 means report. Here the failure is reported on the callback's own
                // thread, with no switch to the main thread.
                if (TInterstitial.getTTRequestTimes() < 1) {
                    if (adInterface != null) {
                        adInterface.loadAd(9);
                        addTTRequestTimes();
                    }
                } else {
                    if (adListener != null) {
                        adListener.onLoadFail(code, message);
                    }
                }
            }

            @Override
            public void onInteractionAdLoad(TTInteractionAd ttInteractionAd) {
                //获取广告互动弹窗交互类型
                AdLog.d("TInterstitial", "type:  " + ttInteractionAd.getInteractionType());
                // The listener is attached before showInteractionAd is called, so show events
                // raised by displaying the ad already have a receiver.
                ttInteractionAd.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        AdLog.d("TInterstitial", "广告被点击");
                        if (adListener != null) {
                            adListener.onAdClick();
                        }
                        if (adInterface != null) {
                            adInterface.trackReport("AD_CLICK");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        AdLog.d("TInterstitial", "广告被展示");
                        if (adListener != null) {
                            adListener.onAdOpen();
                        }
                        if (adInterface != null) {
                            adInterface.trackReport("AD_IMP");
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        AdLog.d("TInterstitial", "插屏广告消失");
                        // Dismiss only maps to onAdClose and sends no tracking report.
                        if (adListener != null) {
                            adListener.onAdClose();
                        }
                    }
                });
                //在获取到广告后展示
                ttInteractionAd.showInteractionAd(activity);
                // onLoadSuccess fires after the show call, so when a listener hears of success the
                // ad has already been asked to display.
                if (adListener != null) {
                    adListener.onLoadSuccess();
                }
            }
        });
    }

    public static void addTTRequestTimes() {
        requestTimes++;
    }

    public static int getTTRequestTimes() {
        return requestTimes;
    }

    /**
     * Resets the shared count to 0 so that the next error in any TInterstitial retries again.
     */
    public static void initTTRequestTimes() {
        TInterstitial.requestTimes = 0;
    }
}
