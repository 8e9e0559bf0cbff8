package com.zenlara.sdk.adInterface;

import android.view.View;

import java.util.List;

/**
 * Native callbacks: the loaded ads come as views for the host to place.
 */
public interface NativeAdListener extends AdListener {
    /**
     * One view per ad. FeedAdHandler never calls this with an empty list.
     */
    void onNativeAdLoaded(List<View> adViews);
}
