/*
 * Interstitial ad front end built like the banner one: it wraps an InterstitialAdInterface,
 * registers as its internal callback, and on source 1 or 9 creates a GInterstitialAd or
 * TInterstitial that receives the wrapped object and the current listener. showAd and
 * showAdAsDialog act only while the source is still 10000, and afterwards close any popup window
 * held by the GDT interstitial.
 */
package com.zenlara.sdk.platform.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.adInterface.InterstitialAdInterface;
import com.zenlara.sdk.platform.framework.ConstructClass;
import com.zenlara.sdk.platform.framework.SDK;
import com.zenlara.sdk.platform.gad.GdtConfig;
import com.zenlara.sdk.platform.gad.GdtHelper;
import com.zenlara.sdk.platform.gad.ui.GInterstitialAd;
import com.zenlara.sdk.platform.tt.TtConfig;
import com.zenlara.sdk.platform.tt.ui.TInterstitial;
import com.zenlara.sdk.platform.utils.AdErrorCode;
import com.zenlara.sdk.platform.utils.AdLog;

public class PInterstitial extends PBase {
	private InterstitialAdInterface interstitialAd = null;

	public PInterstitial(Activity activity, String appId, String posId) {
		super(activity, appId);
		interstitialAd = new ConstructClass(activity).getInterstitialAd();
		interstitialAd.initialize(activity, appId, posId);
		interstitialAd.setAdInternaInterface(this);
		// adListener is still null here, so the base class stores null.
		super.setParams(interstitialAd, adListener);
	}

	@Override
	protected void gadCreate() {
		if (SDK.hasGDT()) {
			// GDT settings are read after GdtHelper.init; the package name, app name and version
			// read here are used only for logging.
			GdtHelper.init(getActivity());
			final String appId = GdtConfig.getAppId(getActivity(), "");
			final String posId = GdtConfig.getInterstitialPosId();
			String packageName = GdtConfig.getPackageName(getActivity(), "");
			String appName = GdtConfig.getAppName(getActivity(), "");
			String version = GdtConfig.getVersion(getActivity(), "");
			AdLog.d("PInterstitial", "appId=" + appId + ";posId=" + posId + ";packageName="
					+ packageName + ";appName=" + appName + ";version=" + version );
			GInterstitialAd instance = GInterstitialAd.getOrCreate(getActivity(), appId, posId,interstitialAd);
			// With no listener set yet, the GDT instance is loaded without one.
			if (adListener != null) {
				instance.setAdListener(adListener);
			}
			instance.loadAd();
		}
	}

	@Override
	protected void ttCreate() {
		final String posId = TtConfig.getInterstitialPosId(getActivity());
		// An empty TT interstitial position id ends the call with an AD_ERROR report to the
		// listener, if any.
		if (TextUtils.isEmpty(posId)) {
			if (adListener != null) {
				adListener.onLoadFail(AdErrorCode.AD_ERROR.getCode(), AdErrorCode.AD_ERROR.getMessage());
			}
			return;
		}
		AdLog.d("PInterstitial", "posId="+posId);
		new TInterstitial(getActivity(), posId, adListener, interstitialAd);
	}

	/**
	 * 获取插屏广告数据；需要在展示广告之前执行
	 * */
	public void loadAd() {
		if (interstitialAd != null) {
			interstitialAd.loadAd();
		}
	}

	/**
	 * 展示插屏广告
	 * ***/
	public void showAd() {
		// Source 10000 means descriptionContent has not switched to another source; once it has,
		// this call does nothing.
		if (interstitialAd != null && getAdSource() == 10000) {
			interstitialAd.showAd();
			// After the wrapped ad is shown, a popup held by the GDT interstitial instance is
			// closed, guarded against a missing instance or interstitialAD.
			if (SDK.hasGDT()) {
				if (GInterstitialAd.instance != null
						&& GInterstitialAd.instance.interstitialAD != null) {
					GInterstitialAd.instance.interstitialAD.closePopupWindow();
				}
			}
		}
	}

	/***
	 * showAs dialog
	 * **/
	public void showAdAsDialog() {
		if (interstitialAd != null && getAdSource() == 10000) {
			// Same source check and GDT popup closing as showAd, but the wrapped ad is shown as a
			// dialog.
			interstitialAd.showAdAsDialog();
			if (SDK.hasGDT()) {
				if (GInterstitialAd.instance != null
						&& GInterstitialAd.instance.interstitialAD != null) {
					GInterstitialAd.instance.interstitialAD.closePopupWindow();
				}
			}
		}
	}

	public void setAdListener(AdListener adListener) {
		// Ignored when interstitialAd is null, so adListener stays unchanged.
		if (interstitialAd != null) {
			this.adListener = adListener;
			interstitialAd.setAdListener(adListener);
		}
	}

	@Override
	protected void initRequestTimes() {
		// Called from the PBase constructor, so only static retry counters are reset here.
		if (SDK.hasGDT()) {
			GInterstitialAd.resetRetryCount();
		}
		if (SDK.hasTT()) {
			TInterstitial.initTTRequestTimes();
		}
	}

}
