/*
 * Robolectric tests of ad rules: a retry after a network failure, the TT splash timeout, empty TT
 * position ids in the app's meta-data, and reuse of the shared banner. Loads go through Calls,
 * which records callbacks in order, while the connectivity shadow sets the network and the
 * ZenlaraCore log shows how many requests were sent. Shared ads are cleared before each test.
 */
package com.zenlara.sdk.platform;

import static com.zenlara.sdk.platform.AdJobsTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.zenlara.sdk.platform.gad.ui.GBannerAd;
import com.zenlara.sdk.platform.gad.ui.GInterstitialAd;
import com.zenlara.sdk.platform.utils.AdErrorCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {

    /**
     * Shared ads are static; without this reset, getOrCreate could return an ad that a previous
     * test made.
     */
    @Before
    public void forgetSharedAds() {
        GBannerAd.instance = null;
        GInterstitialAd.instance = null;
    }

    private static ShadowConnectivityManager network() {
        return shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    /** How often the core was asked for this position id. */
    private static long requests(String posId) {
        // The trailing space keeps "banner-tt" from also counting lines for, say, "banner-tt2".
        return ShadowLog.getLogsForTag("ZenlaraCore").stream()
                .filter(log -> log.msg.startsWith("request " + posId + " ")).count();
    }

    @Test
    public void firstNetworkFailureAsksTheCoreOnceMoreAndTheNextReachesTheListener() {
        network().setActiveNetworkInfo(null);
        for (String posId : new String[] {"banner-gdt", "interstitial-gdt", "splash-gdt",
                "banner-tt", "interstitial-tt", "native-tt", "splash-tt"}) {
            FrameLayout box = Calls.box();
            Calls calls = new Calls(null);
            calls.load((Activity) box.getContext(), box, posId);
            idle();
            // Each position id must give exactly one onLoadFail with a numeric code after two
            // requests. The first failure is retried unseen, and only the second reaches the
            // listener.
            assertTrue(posId + calls, calls.toString().matches("\\[onLoadFail \\d+]"));
            assertEquals(posId, 2, requests(posId));
        }
    }

    @Test
    public void ttSplashTimesOutWhenNoAnswerComes() {
        // While the network is only connecting, the TT stub drops the request, so only the SDK's
        // own timeout can end the load.
        network().setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        FrameLayout box = Calls.box();
        Calls calls = new Calls(null);
        calls.load((Activity) box.getContext(), box, "splash-tt");
        idle();
        // At 4 s the retry has been sent but nothing has reached the listener; by 8 s the timeout
        // has fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("[]", calls.toString());
        assertEquals(2, requests("splash-tt"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("[onLoadFail " + AdErrorCode.REQUEST_AD_TIMEOUT.getCode() + "]", calls.toString());
    }

    @Test
    public void emptyTtPositionIdReportsAdError() {
        Context app = RuntimeEnvironment.getApplication();
        // This is the app's meta-data bundle as Robolectric holds it, and keys put here are what
        // the SDK finds.
        Bundle metaData = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        for (String kind : new String[] {"banner", "interstitial", "native", "splash"}) {
            // For "banner" this empties TT_BANNER_POS_ID.
            metaData.putString("TT_" + kind.toUpperCase() + "_POS_ID", "");
            FrameLayout box = Calls.box();
            Calls calls = new Calls(null);
            calls.load((Activity) box.getContext(), box, kind + "-tt");
            idle();
            assertEquals(kind, "[onLoadFail " + AdErrorCode.AD_ERROR.getCode() + "]", calls.toString());
        }
    }

    @Test
    public void gBannerAdIsKeptOnlyForTheSameIdsAndALiveBanner() {
        FrameLayout box = Calls.box();
        Activity activity = (Activity) box.getContext();
        // The same ids give the same instance, and a new position id replaces it and removes the
        // old banner view from the box. After destroy, even the same ids get a new instance.
        GBannerAd first = GBannerAd.getOrCreate(activity, box, "app", "pos", null);
        assertSame(first, GBannerAd.getOrCreate(activity, box, "app", "pos", null));
        GBannerAd other = GBannerAd.getOrCreate(activity, box, "app", "pos2", null);
        assertNotSame(first, other);
        assertEquals(1, box.getChildCount());
        assertSame(other.bannerView, box.getChildAt(0));
        other.destroy();
        assertNotSame(other, GBannerAd.getOrCreate(activity, box, "app", "pos2", null));
    }
}
