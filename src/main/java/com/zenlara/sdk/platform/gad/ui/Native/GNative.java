/*
 * Base for native express ads. The constructor stores its arguments and immediately asks the ad
 * SDK for one ad, and this class receives every SDK callback. When ads load, the first view
 * replaces whatever is in the subclass's container, is rendered, and then the subclass's showAd
 * runs. Subclasses choose the ad size, the container, and how to show and close. Clicks and
 * exposures are reported through the AdInterface and forwarded to the AdListener, and
 * runMainUIThread lets subclasses post UI work to the main looper.
 */
package com.zenlara.sdk.platform.gad.ui.Native;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.zenlara.sdk.adInterface.AdInterface;
import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.platform.utils.AdLog;

import java.util.List;

public abstract class GNative implements NativeExpressAD.NativeExpressADListener {
    public GNative(Activity activity, String appId, String posId, AdListener adListener, AdInterface adInterface) {
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
        this.adListener = adListener;
        this.adInterface = adInterface;
        // Runs inside the constructor, so getADSize is called before any subclass field is set;
        // both shown subclasses read only static state there.
        createNativeAd();
    }

    protected Activity activity;
    protected AdListener adListener;
    protected AdInterface adInterface;
    private String posId;
    private String appId;
    private ViewGroup container;
    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView adView;

    public void createNativeAd() {
        // Each call creates a new NativeExpressAD bound to this listener and requests a count of
        // 1.
        nativeExpressAD = new NativeExpressAD(activity, getADSize(), appId, posId, this);
        nativeExpressAD.loadAD(1);
    }

    protected abstract ADSize getADSize();

    protected abstract ViewGroup getContainer();

    protected abstract void showAd();


    /**
     * Created on first use by runMainUIThread.
     */
    private Handler handler;

    @Override
    public void onNoAD(AdError adError) {
        // Unlike the banner, interstitial and splash wrappers, no retry is made; the failure goes
        // straight to the listener.
        if (adListener != null) {
            adListener.onLoadFail(adError.getErrorCode(), adError.getErrorMsg());
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        //销毁之前的广告view
        if (adView != null) {
            // The previous ad view is destroyed before a new one is taken, so only one is alive
            // per instance.
            adView.destroy();
        }
        //获取广告view容器
        container = getContainer();
        // With no container, the loaded view is dropped and neither onLoadSuccess nor showAd runs.
        if (container == null) {
            return;
        }
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        // Only the first view of the list is used.
        adView = list.get(0);
        //接入view
        container.addView(adView);
        adView.render();
        if (adListener != null) {
            // Load success is reported right after render is requested; onAdOpen follows later
            // from onRenderSuccess.
            adListener.onLoadSuccess();
        }
        showAd();
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        AdLog.info("GNative", "onRenderFail");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        AdLog.info("GNative", "onRenderSuccess");
        if (adListener != null) {
            adListener.onAdOpen();
        }
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        AdLog.info("GNative", "onADExposure");
        if (adInterface != null) {
            adInterface.trackReport("AD_IMP");
        }
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        AdLog.info("GNative", "onADClicked");
        if (adInterface != null) {
            adInterface.trackReport("AD_CLICK");
        }
        if (adListener != null) {
            adListener.onAdClick();
        }
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        AdLog.info("GNative", "onADClosed");
        if (adListener != null) {
            // The listener hears the close before the subclass cleans up.
            adListener.onAdClose();
        }
        adClose();
    }

    protected abstract void adClose();

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }

    protected void runMainUIThread(Runnable runnable) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // post queues the task on the main looper, so it runs later even when called from the main
        // thread.
        handler.post(runnable);
    }
}
