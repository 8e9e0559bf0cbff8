package com.zenlara.sdk.platform.gad.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.adInterface.BannerAdInterface;

public class GBannerAd {
    public BannerView bannerView = null;
    BannerAdInterface adInterface;
    private String appId;
    private String posId;
    private static int retryCount = 0;
    private ViewGroup container;

    public static GBannerAd instance;



    /**
     * Returns the shared instance when its banner view is live and both ids match the ones passed
     * in; otherwise builds a new one. The adInterface is replaced in every case.
     */
    public static GBannerAd getOrCreate(Activity activity, ViewGroup container, String appId, String posId, BannerAdInterface adInterface) {
        boolean flag = true;
        if (instance != null) {
            // Checks for a missing view or empty ids before calling equals, so the comparison
            // never runs on a null stored id.
            if (instance.bannerView == null || TextUtils.isEmpty(instance.appId) || TextUtils.isEmpty(instance.posId) ||
                    !instance.appId.equals(appId) || !instance.posId.equals(posId)) {
                flag = false;
            }

            if (!flag) {//需要重新创建
                BannerView bannerView = instance.bannerView;
                // The old banner is detached from the container it was added to. It is destroyed
                // only when a container is given.
                if (bannerView != null && container != null) {
                    instance.container.removeView(instance.bannerView);//从父View中移除
                    instance.bannerView.destroy();
                }
                instance.appId = appId;
                instance.posId = posId;
                instance.adInterface = adInterface;
            }
            else{
                instance.adInterface = adInterface;
                return instance;
            }
        }
        // Reached both when there is no instance and when the old one was rejected. The field
        // updates just above are then overwritten by this new object.
        instance = new GBannerAd(activity, container, appId, posId, adInterface);
        return instance;
    }

    /**
     * Replaces whatever the container held with a new banner view. The container must be non-null,
     * because addView is called on it outside the null check.
     */
    public GBannerAd(Activity activity, ViewGroup container, String appId, String posId, BannerAdInterface adInterface) {
        this.bannerView = new BannerView(activity, ADSize.BANNER, appId, posId);
        this.appId = appId;
        this.posId = posId;
        this.adInterface = adInterface;
        this.container = container;
        if (this.container != null) {
            this.container.removeAllViews();
        }
        container.addView(this.bannerView);

    }

    public void setRefreshInterval(int interval) {
        if (this.bannerView != null) {
            this.bannerView.setRefresh(interval);
        }
    }

    /**
     * The banner view must still exist here; calling this after destroy() fails because the view
     * has been set to null.
     */
    public void setAdListener(AdListener listener) {
        this.bannerView.setADListener(new GBannerAd$BannerViewADListener(this, listener));
    }


    public void loadAd() {
        if (bannerView != null) {
            bannerView.loadAD();
        }
    }

    /**
     * Clears the container and releases the banner view. Afterwards loadAd and setRefreshInterval
     * do nothing.
     */
    public void destroy() {
        if (container != null) {
            container.removeAllViews();
        }
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }

    }

    /**
     * The retry counter is static, so it is shared by every banner instance and is never reset by
     * this class itself.
     */
    public static void resetRetryCount() {
        retryCount = 0;
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static void incrementRetryCount() {
        retryCount++;
    }


}
