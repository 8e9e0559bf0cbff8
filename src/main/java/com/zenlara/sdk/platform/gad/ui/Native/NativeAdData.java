/*
 * Value holder pairing an ad SDK NativeADDataRef with its image URLs, the AdListener to notify and
 * the AdInterface used for reporting. Every field has a plain getter and setter, and no value is
 * checked.
 */
package com.zenlara.sdk.platform.gad.ui.Native;

import com.qq.e.ads.nativ.NativeADDataRef;
import com.zenlara.sdk.adInterface.AdInterface;
import com.zenlara.sdk.adInterface.AdListener;

import java.io.Serializable;
import java.util.List;

public class NativeAdData implements Serializable {
    private NativeADDataRef adData;
    private List<String> imageUrls;

    /**
     * Protected, so subclasses and classes in this package can read them directly as well as
     * through the getters.
     */
    protected AdListener adListener;
    protected AdInterface adInterface;

    public NativeAdData(NativeADDataRef adData, List<String> imageUrls, AdListener adListener, AdInterface adInterface) {
        // All four values are stored exactly as passed, nulls included.
        this.adData = adData;
        this.imageUrls = imageUrls;
        this.adListener = adListener;
        this.adInterface = adInterface;
    }

    public NativeADDataRef getAdData() {
        return adData;
    }

    public void setAdData(NativeADDataRef adData) {
        this.adData = adData;
    }

    public void setAdInterface(AdInterface adInterface) {
        this.adInterface = adInterface;
    }


    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public AdInterface getAdInterface() {
        return adInterface;
    }
}
