package com.zenlara.sdk.adInterface;

/**
 * An ad of the core: it asks for an ad source and answers through the AdInternalnterface.
 */
public interface AdInterface {
    /** Class name of the activity that shows the core's ad content. */
    void setParams(String activityClassName);

    /**
     * The receiver of descriptionContent for this ad.
     */
    void setAdInternaInterface(AdInternalnterface adInternalnterface);

    /** Asks again, for the given source. */
    void loadAd(int source);

    /** Repeats the request. */
    void loadAd(boolean repeat);

    /** Reports an event such as AD_CLICK or AD_IMP. */
    void trackReport(String event);
}
