/*
 * Banner contract on top of AdInterface: the host initializes it with an activity, a container and
 * ids, sets a listener, then loads and shows it. Refresh rate, close button and looping tune how
 * it repeats.
 */
package com.zenlara.sdk.adInterface;

import android.app.Activity;
import android.view.ViewGroup;

public interface BannerAdInterface extends AdInterface {
    void initialize(Activity activity, ViewGroup container, String appId, String posId);

    void setAdListener(AdListener adListener);

    void loadAd();

    void showAd();

    void setRefreshRate(int refreshSeconds);

    void setShowCloseButton(boolean visible);

    /** While looping, the request is repeated every refresh period. */
    void setLoop(boolean loop);
}
