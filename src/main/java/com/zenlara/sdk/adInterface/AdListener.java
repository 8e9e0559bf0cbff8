package com.zenlara.sdk.adInterface;

/**
 * Callbacks an ad gives the host app.
 */
public interface AdListener {
    void onLoadSuccess();

    /**
     * When the library itself fails, code and message come from AdErrorCode.
     */
    void onLoadFail(int code, String message);

    void onAdOpen();

    void onAdClick();

    void onAdClose();
}
