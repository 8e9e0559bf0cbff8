/*
 * Banner ad front end that wraps a BannerAdInterface from ConstructClass and registers itself as
 * that object's internal callback. When PBase reports source 1 or 9, gadCreate or ttCreate builds
 * a GBannerAd or TBanner into the same container, handing over the wrapped banner and the current
 * listener. The close-button choice is remembered so it can be replayed onto a GBannerAd created
 * later.
 */
package com.zenlara.sdk.platform.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.adInterface.BannerAdInterface;
import com.zenlara.sdk.platform.framework.ConstructClass;
import com.zenlara.sdk.platform.framework.SDK;
import com.zenlara.sdk.platform.gad.GdtConfig;
import com.zenlara.sdk.platform.gad.GdtHelper;
import com.zenlara.sdk.platform.gad.ui.GBannerAd;
import com.zenlara.sdk.platform.tt.TtConfig;
import com.zenlara.sdk.platform.tt.ui.TBanner;
import com.zenlara.sdk.platform.utils.AdErrorCode;
import com.zenlara.sdk.platform.utils.AdLog;

/**广告展示*/
public class PBanner extends PBase {
	private ViewGroup container;
	private BannerAdInterface bannerAd;
	private int refreshSeconds = 29;
	private boolean closeButtonSet = false;
	private boolean closeButtonVisible = false;

	public PBanner(Activity activity, ViewGroup container, String appId, String posId) {
		super(activity, appId);
		this.bannerAd = new ConstructClass(activity).getBannerAd();
		this.bannerAd.initialize(activity, container, appId, posId);
		bannerAd.setAdInternaInterface(this);
		this.container = container;
		// No listener has been set yet, so the base receives null here until setAdListener
		// replaces it.
		super.setParams(bannerAd, adListener);
	}

	public void setRefreshRate(int refreshSeconds) {
		if (bannerAd != null) {
			bannerAd.setRefreshRate(refreshSeconds);
		}
	}

	@Override
	protected void gadCreate() {
		if (SDK.hasGDT()) {
			GdtHelper.init(getActivity());
			final String appId = GdtConfig.getAppId(getActivity(), "");
			final String posId = GdtConfig.getBannerPosId();
			GBannerAd gBannerAd = GBannerAd.getOrCreate(getActivity(), container, appId, posId, bannerAd);
			if (adListener != null) {
				gBannerAd.setAdListener(adListener);
			}
			// The recorded choice is applied only if setShowCloseButton ran earlier and the
			// GBannerAd has a bannerView.
			if (closeButtonSet && gBannerAd.bannerView != null) {
				gBannerAd.bannerView.setShowClose(closeButtonVisible);
			}
			gBannerAd.loadAd();
		}
	}

	@Override
	protected void ttCreate() {
		final String posId = TtConfig.getBannerPosId(getActivity());
		// A missing TT banner position id is reported as AD_ERROR to the listener instead of
		// building a TBanner.
		if (TextUtils.isEmpty(posId)) {
			if (adListener != null) {
				adListener.onLoadFail(AdErrorCode.AD_ERROR.getCode(), AdErrorCode.AD_ERROR.getMessage());
			}
			return;
		}
		AdLog.d("PBanner", "posId="+posId);
		new TBanner(getActivity(), container, posId, adListener, bannerAd);
	}

	/**展示广告*/
	public void showAd() {
		// Shows the wrapped banner only while the source is still the default 10000, destroying
		// any GDT banner instance first.
		if (getAdSource() == 10000) {
			if (SDK.hasGDT()) {
				if (GBannerAd.instance != null) {
					GBannerAd.instance.destroy();
				}
			}
			if (bannerAd != null) {
				bannerAd.showAd();
			}
		}
	}

	public void loadAd() {
		if (bannerAd != null) {
			bannerAd.loadAd();
		}
	}

	public void setAdListener(AdListener adListener) {
		if (bannerAd != null) {
			// Both this field and the wrapped banner take the listener, so later gadCreate and
			// ttCreate calls hand it on; nothing changes when bannerAd is null.
			this.adListener = adListener;
			bannerAd.setAdListener(adListener);
		}
	}

	public void setShowCloseButton(boolean visible) {
		if (bannerAd != null) {
			closeButtonSet = true;
			closeButtonVisible = visible;
			bannerAd.setShowCloseButton(visible);
		}
	}

	@Override
	protected void initRequestTimes() {
		if (SDK.hasGDT()) {
			GBannerAd.resetRetryCount();
		}
		if (SDK.hasTT()) {
			TBanner.initTTRequestTimes();
		}
	}

}
