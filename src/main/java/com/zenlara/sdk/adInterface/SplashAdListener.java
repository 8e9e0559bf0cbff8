package com.zenlara.sdk.adInterface;

/**
 * Splash callbacks: those of every ad plus the seconds left before the splash ends.
 */
public interface SplashAdListener extends AdListener {
    /**
     * Called as the splash counts down.
     */
    void onAdCountdown(int seconds);
}
