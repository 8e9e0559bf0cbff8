/*
 * Each constant pairs a numeric code, from 1001 to 1003, with a message, and the two are passed
 * together to onLoadFail, as FeedAdHandler does with AD_ERROR.
 */
package com.zenlara.sdk.platform.utils;

/**
 * Errors the library itself reports to the listeners.
 */
public enum AdErrorCode {
    AD_ERROR(1001, "no ad"),
    REQUEST_AD_TIMEOUT(1002, "ad request timed out"),
    TT_INIT_ERROR(1003, "TT SDK could not be initialised");

    private final int code;
    private final String message;

    AdErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
