/*
 * Native contract: after initialize and a NativeAdListener, the host loads ads and reports each
 * view it puts on screen through exposuredAd.
 */
package com.zenlara.sdk.adInterface;

import android.app.Activity;
import android.view.View;

public interface NativeAdInterface extends AdInterface {
    void initialize(Activity activity, String appId, String posId);

    void setAdListener(NativeAdListener adListener);

    void loadAd();

    /** The host shows this ad view now. */
    void exposuredAd(View view);

    void setAdNum(int adNum);
}
