/*
 * Stand-in for Google Mobile Ads' AdListener (no ad service here): hears about ads; since no ad
 * ever loads, onAdLoaded is never called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
