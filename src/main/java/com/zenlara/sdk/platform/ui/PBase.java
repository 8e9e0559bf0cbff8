/*
 * Shared base for the ad front ends: the constructor starts MService and resets the subclass retry
 * counters, and setParams gives the wrapped ad object the MActivity class name. The wrapped object
 * calls descriptionContent with a source code, which is stored and then decides on the main thread
 * whether the subclass builds a GDT ad, a TT ad or nothing.
 */
package com.zenlara.sdk.platform.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.zenlara.sdk.adInterface.AdInterface;
import com.zenlara.sdk.adInterface.AdInternalnterface;
import com.zenlara.sdk.adInterface.AdListener;
import com.zenlara.sdk.platform.framework.SDK;
import com.zenlara.sdk.platform.service.MService;
import com.zenlara.sdk.platform.tt.TtInitializer;
import com.zenlara.sdk.platform.utils.AdErrorCode;
import com.zenlara.sdk.platform.utils.AdLog;

public abstract class PBase implements AdInternalnterface {
	Activity activity;
	private AdInterface adInterface;
	int adSource = 10000;// 广告来源
	private String appId;
	AdListener adListener;

	public PBase(Activity activity, String appId) {
		this.activity = activity;
		this.appId = appId;
		MService.startService(activity, appId);
		// Runs the subclass override before the subclass's own fields are initialised, so
		// overrides may only touch static state, as the shown ones do.
		initRequestTimes();
	}

	protected void setParams(AdInterface adInterface, AdListener adListener) {
		this.adInterface = adInterface;
		this.adListener = adListener;
		if (adInterface != null) {
			adInterface.setParams("com.zenlara.sdk.platform.ui.MActivity");
		}
	}

	@Override
	public void descriptionContent(final int source, final String content) {
		adSource = source;
		// Posted to the main looper so the subclass builds its ad on the UI thread; the runnable
		// reads adSource when it runs, so a later call made before then wins.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					switch (adSource) {
					case 1:
						if (SDK.hasGDT()) {
							gadCreate();
						}
						break;
					case 9:
						TtInitializer.init(activity.getApplicationContext());
						if (TtInitializer.isInitialized()) {
							ttCreate();
						} else {
							if (adListener != null) {
								adListener.onLoadFail(AdErrorCode.TT_INIT_ERROR.getCode(),
										AdErrorCode.TT_INIT_ERROR.getMessage());
							}
						}
						break;
					default:
						break;
					}
				} catch (Exception e) {
					// An exception while creating the ad is logged and swallowed, so no failure
					// callback reaches the listener from it.
					e.printStackTrace();
					AdLog.error("PBase", e);
				}
			}
		});
	}

	protected abstract void gadCreate();

	protected abstract void ttCreate();

	/**
	 * 广告来源
	 * **/
	public int getAdSource() {
		return adSource;
	}

	public Activity getActivity() {
		return activity;
	}

	protected abstract void initRequestTimes();

	public static final String AD_TRACK_CLICK = "AD_CLICK";
	public static final String AD_TRACK_IMP = "AD_IMP";
	public static final String AD_TRACK_ACTION = "AD_ACTION";
	public static final String AD_TRACK_DOWNLOAD = "AD_DOWNLOAD";

}
