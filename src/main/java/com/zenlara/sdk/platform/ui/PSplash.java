/*
 * Splash ad front end that wraps a SplashAdInterface and keeps the container, skip view and splash
 * listener given at construction. Unlike the other front ends it has its listener from the start,
 * so the base and the GSplashAd or TSplash built on source 1 or 9 all receive it at once. The
 * created GDT or TT object also gets the wrapped splash ad.
 */
package com.zenlara.sdk.platform.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zenlara.sdk.adInterface.SplashAdInterface;
import com.zenlara.sdk.adInterface.SplashAdListener;
import com.zenlara.sdk.platform.framework.ConstructClass;
import com.zenlara.sdk.platform.framework.SDK;
import com.zenlara.sdk.platform.gad.GdtConfig;
import com.zenlara.sdk.platform.gad.GdtHelper;
import com.zenlara.sdk.platform.gad.ui.GSplashAd;
import com.zenlara.sdk.platform.tt.TtConfig;
import com.zenlara.sdk.platform.tt.ui.TSplash;
import com.zenlara.sdk.platform.utils.AdErrorCode;
import com.zenlara.sdk.platform.utils.AdLog;

/**
 * splash 广告展示
 */
public class PSplash extends PBase {
	private ViewGroup container;
	private View skipView;// 跳过按钮
	private SplashAdListener splashListener;
	private SplashAdInterface splashAd;

	public PSplash(Activity activity, ViewGroup container, String appId, String posId, View skipView, SplashAdListener splashListener) {
		super(activity, appId);
		splashAd = new ConstructClass(activity).getSplashAd();
		splashAd.initialize(activity, container, appId, posId, skipView, splashListener);
		splashAd.setAdInternaInterface(this);
		this.container = container;
		this.skipView = skipView;
		this.splashListener = splashListener;
		super.setParams(splashAd, splashListener);
	}

	@Override
	protected void gadCreate() {
		if (SDK.hasGDT()) {
			GdtHelper.init(getActivity());
			final String appId = GdtConfig.getAppId(getActivity(), "");
			final String posId = GdtConfig.getSplashPosId();
			AdLog.d("PSplash", "gdt posId=" + posId);
			// The skip view is made visible before the GDT splash is created; the TT path leaves
			// its visibility as it is.
			if (skipView != null) {
				skipView.setVisibility(View.VISIBLE);
			}
			new GSplashAd(getActivity(), container, skipView, appId, posId, splashListener, this.splashAd);
		}
	}

	@Override
	protected void ttCreate() {
		final String posId = TtConfig.getSplashPosId(getActivity());
		// An empty TT splash position id fails through splashListener with AD_ERROR and nothing is
		// created.
		if (TextUtils.isEmpty(posId)) {
			if (splashListener != null) {
				splashListener.onLoadFail(AdErrorCode.AD_ERROR.getCode(), AdErrorCode.AD_ERROR.getMessage());
			}
			return;
		}
		AdLog.d("PSplash", "tt posId="+posId);
		new TSplash(getActivity(), container, skipView, posId, splashListener, splashAd);
	}
	
	@Override
	protected void initRequestTimes() {
		// Runs from the PBase constructor, before container and skipView are assigned, so it
		// touches only static counters.
		if (SDK.hasGDT()) {
			GSplashAd.resetRetryCount();
		}
		if (SDK.hasTT()) {
			TSplash.initTTRequestTimes();
		}
	}
}
