/* Stand-in for the zenlara core: its ad content view, the plain ad filling the screen. */
package com.zenlara.sdk.platform.framework;

import android.app.Activity;
import android.view.ViewGroup;

import com.zenlara.sdk.adInterface.ViewBase;
import com.zenlara.sdk.platform.utils.AdLog;

class CoreContentView extends ViewBase {

    CoreContentView(Activity activity) {
        super(activity);
        addView(CoreAd.placeholder(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onActivityResume() {
        AdLog.d(CoreAd.TAG, "ad content shown");
    }

    @Override
    public void onActivityDestroy() {
        removeAllViews();
    }
}
