/*
 * Native ad front end wrapping a NativeAdInterface: loadAd, exposuredAd and setAdNum pass straight
 * to it when present. Only the TT path builds anything; gadCreate is empty, so source 1 leaves
 * nothing created.
 */
package com.zenlara.sdk.platform.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.zenlara.sdk.adInterface.NativeAdInterface;
import com.zenlara.sdk.adInterface.NativeAdListener;
import com.zenlara.sdk.platform.framework.ConstructClass;
import com.zenlara.sdk.platform.framework.SDK;
import com.zenlara.sdk.platform.tt.TtConfig;
import com.zenlara.sdk.platform.tt.ui.TNative;
import com.zenlara.sdk.platform.utils.AdErrorCode;
import com.zenlara.sdk.platform.utils.AdLog;

public class PNative extends PBase {
	private NativeAdInterface nativeAd = null;
	private NativeAdListener nativeAdListener = null;

	public PNative(Activity activity, String appId, String posId) {
		super(activity, appId);
		nativeAd = new ConstructClass(activity).getNativeAd();
		nativeAd.initialize(activity, appId, posId);
		nativeAd.setAdInternaInterface(this);
		// nativeAdListener is still null here, so the base is given no listener.
		super.setParams(nativeAd, nativeAdListener);
	}

	@Override
	protected void gadCreate() {
	}

	@Override
	protected void ttCreate() {
		final String posId = TtConfig.getNativePosId(getActivity());
		// An empty TT native position id is reported as AD_ERROR through nativeAdListener, not the
		// base adListener.
		if (TextUtils.isEmpty(posId)) {
			if (nativeAdListener != null) {
				nativeAdListener.onLoadFail(AdErrorCode.AD_ERROR.getCode(), AdErrorCode.AD_ERROR.getMessage());
			}
			return;
		}
		AdLog.d("PNative", "posId="+posId);
		new TNative(getActivity(), posId, nativeAdListener, nativeAd);
	}

	/**
	 * 获取原生广告数据 ；需要在展示广告之前执行
	 * */
	public void loadAd() {
		if (nativeAd != null) {
			nativeAd.loadAd();
		}
	}

	/**
	 * 展示广告
	 * 
	 * */
	public void exposuredAd(View view) {
		if (nativeAd != null) {
			nativeAd.exposuredAd(view);
		}
	}

	// 设置原生广告的数量
	public void setAdNum(int adNum) {
		if (nativeAd != null) {
			nativeAd.setAdNum(adNum);
		}
	}

	/**
	 * The listener is stored only when nativeAd exists; ttCreate later passes this stored one to
	 * TNative.
	 */
	public void setAdListener(NativeAdListener nativeAdListener) {
		if (nativeAd != null) {
			nativeAd.setAdListener(nativeAdListener);
			this.nativeAdListener = nativeAdListener;
		}
	}

	@Override
	protected void initRequestTimes() {
		// Only the TT counter is reset, matching that only ttCreate builds an ad.
		if (SDK.hasTT()) {
			TNative.initTTRequestTimes();
		}
	}

}
