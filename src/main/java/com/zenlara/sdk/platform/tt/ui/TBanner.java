/*
 * Requests one banner from the bytedance ad SDK as soon as the object is constructed. The returned
 * view goes into the caller's container on the main thread, and clicks and impressions are passed
 * to the listener and to the report hook. A load error first asks adInterface to load again, but
 * only while the static requestTimes, which every TBanner shares, is below 1. Once the count has
 * reached 1, later errors clear the container and report AD_ERROR to the listener.
 * initTTRequestTimes sets the count back to 0 so that a retry is allowed again.
 */
package com.zenlara.sdk.platform.tt.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.adInterface.BannerAdInterface;
import com.zenlara.sdk.platform.utils.AdErrorCode;
import com.zenlara.sdk.platform.utils.AdLog;

/**
 * 类名: TBanner
 */

public class TBanner extends TBase {
    /**
     * Shared by all TBanner instances, so one retry spent by any banner turns every later banner
     * error into a reported failure until initTTRequestTimes sets it back to 0.
     */
    private static int requestTimes;
    private String codeId;
    ViewGroup adContainer;
    AdListener adListener;
    BannerAdInterface adInterface;

    public TBanner(Activity context, ViewGroup adContainer, String codeId, AdListener adListener, BannerAdInterface adInterface) {
        super(context);
        this.adContainer = adContainer;
        this.codeId = codeId;
        this.adListener = adListener;
        this.adInterface = adInterface;
        // The load starts inside the constructor, so every field must be assigned before this
        // call, because the SDK callbacks read them.
        loadAd(codeId);
    }

    private void loadAd(String codeId) {
        // Asks for a 600 by 150 image banner with deep links allowed; the code id picks the slot.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(600, 150).build();
        mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {

            @Override
            public void onError(int code, String message) {
                AdLog.d("TBanner", "load error : " + code + ", " + message);
                // With requestTimes at 0, the error triggers one retry and the count becomes 1.
                // The next error finds 1, which is not below 1, and takes the failure branch. The
                // count rises only when adInterface is non-null.
                if (TBanner.getTTRequestTimes() < 1) {
                    if (adInterface != null) {
                        adInterface.loadAd(9);
                        addTTRequestTimes();
                    }
                } else {
                    runMainUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // The container is cleared and the failure reported on the main thread
                            // because views may only be touched there. The listener gets the
                            // generic AD_ERROR code, not the SDK's own code and message.
                            adContainer.removeAllViews();
                            if (adListener != null) {
                                adListener.onLoadFail(AdErrorCode.AD_ERROR.getCode(), AdErrorCode.AD_ERROR.getMessage());
                            }
                        }
                    });
                }
            }

            @Override
            public void onBannerAdLoad(TTBannerAd ad) {
                // A null ad or a null banner view ends the callback without telling the listener
                // of either success or failure.
                if (ad == null) {
                    return;
                }
                //获取广告view
                final View bannerView = ad.getBannerView();
                if (bannerView == null) {
                    return;
                }

                // 30 * 1000 gives 30000 ms, a 30 second carousel interval.
                ad.setSlideIntervalTime(30 * 1000);
                runMainUIThread(new Runnable() {
                    @Override
                    public void run() {
                        adContainer.removeAllViews();
                        adContainer.addView(bannerView);
                        // addView gives the view default layout params if it had none, so reading
                        // them after adding returns non-null params. Only the width is changed, so
                        // that the banner fills the container.
                        ViewGroup.LayoutParams layoutParams = bannerView.getLayoutParams();
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        bannerView.setLayoutParams(layoutParams);
                        if (adListener != null) {
                            adListener.onLoadSuccess();
                        }
                    }
                });

                //设置广告互动监听回调
                ad.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // Each event goes both to the listener and to adInterface.trackReport, and
                        // each of the two calls has its own null check.
                        AdLog.d("TBanner", "广告被点击");
                        if (adListener != null) {
                            adListener.onAdClick();
                        }
                        if (adInterface != null) {
                            adInterface.trackReport("AD_CLICK");
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AdLog.d("TBanner", "广告展示");
                        if (adListener != null) {
                            adListener.onAdOpen();
                        }
                        if (adInterface != null) {
                            adInterface.trackReport("AD_IMP");
                        }
                    }
                });

                //设置dislike监听
                ad.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {

                    @Override
                    public void onSelected(int position, String value) {
                        AdLog.d("TBanner", "点击 " + value);
                        // Choosing a dislike reason removes the banner from the container;
                        // cancelling leaves it shown.
                        adContainer.removeAllViews();
                    }

                    @Override
                    public void onCancel() {
                        AdLog.d("TBanner", "点击取消 ");
                    }

                });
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
     * Resets the shared count to 0 so that the next load error in any TBanner retries instead of
     * failing.
     */
    public static void initTTRequestTimes() {
        TBanner.requestTimes = 0;
    }
}
