/* Stand-in for the GDT ad SDK: interstitial callbacks; clicks and shows are optional. */
package com.qq.e.ads.interstitial;

import com.qq.e.comm.util.AdError;

public abstract class AbstractInterstitialADListener {

    public abstract void onADReceive();

    public abstract void onNoAD(AdError adError);

    public void onADClicked() {
    }

    public void onADExposure() {
    }
}
