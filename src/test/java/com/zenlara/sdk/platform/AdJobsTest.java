/*
 * Asserts, for each ad kind and each source it supports, the exact sequence of listener callbacks
 * that a Calls recorder logs, compared through its string form. Calls.box() provides a container
 * inside a running activity, and Calls.load dispatches on the position id. Calls.find locates
 * views by their text so that close and skip marks can be pressed. Static ad instances are reset
 * before each test, and the main looper is idled after loads and interactions so posted work lands
 * before the next assertion.
 */
package com.zenlara.sdk.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.zenlara.sdk.adInterface.ViewBase;
import com.zenlara.sdk.platform.gad.ui.GBannerAd;
import com.zenlara.sdk.platform.gad.ui.GInterstitialAd;
import com.zenlara.sdk.platform.gad.ui.Native.NativeBannerAd;
import com.zenlara.sdk.platform.gad.ui.Native.NativePopupAd;
import com.zenlara.sdk.platform.ui.MActivity;
import com.zenlara.sdk.platform.ui.PBanner;
import com.zenlara.sdk.platform.ui.PInterstitial;
import com.zenlara.sdk.platform.ui.PNative;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The ad library's jobs, each through the sources the code has: "" = 10000 (core), "-gdt" = 1, "-tt" = 9. */
@RunWith(RobolectricTestRunner.class)
public class AdJobsTest {

    /**
     * GBannerAd and GInterstitialAd keep a static instance; clearing both before each test stops
     * an ad from one test being reused in the next.
     */
    @Before
    public void forgetSharedAds() {
        GBannerAd.instance = null;
        GInterstitialAd.instance = null;
    }

    /**
     * Runs only tasks that are already due; the looper clock is not advanced.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void banner() {
        for (String posId : new String[] {"banner", "banner-gdt", "banner-tt"}) {
            // Each source gets a fresh container and recorder, so one source's callbacks never mix
            // into another's.
            FrameLayout box = Calls.box();
            Calls calls = new Calls(null);
            PBanner banner = (PBanner) calls.load((Activity) box.getContext(), box, posId);
            idle();
            banner.showAd();
            idle();
            box.getChildAt(0).performClick();
            // The position id is the failure message, naming the source that broke.
            assertEquals(posId, "[onLoadSuccess, onAdOpen, onAdClick]", calls.toString());
        }
    }

    @Test
    public void interstitial() {
        Activity activity = (Activity) Calls.box().getContext();
        Calls own = new Calls(null);
        PInterstitial interstitial = (PInterstitial) own.load(activity, null, "interstitial");
        idle();
        interstitial.showAd();
        // The core source shows as MActivity, which is already started by the time showAd returns,
        // with no idle in between.
        assertEquals(MActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("[onLoadSuccess, onAdOpen]", own.toString());

        Calls gdt = new Calls(null);
        gdt.load(activity, null, "interstitial-gdt");
        idle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // The -gdt interstitial shows in a popup window and has recorded no callback at this
        // point, hence the empty list.
        assertEquals("[]", gdt.toString());

        Calls tt = new Calls(null);
        tt.load(activity, null, "interstitial-tt");
        idle();
        // The -tt interstitial opens a dialog, and dismissing it produces onAdClose.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals("[onLoadSuccess, onAdOpen, onAdClose]", tt.toString());
    }

    @Test
    public void nativeAd() {
        for (String posId : new String[] {"native", "native-tt"}) {
            FrameLayout box = Calls.box();
            Calls calls = new Calls(null);
            PNative nativeAd = (PNative) calls.load((Activity) box.getContext(), box, posId);
            idle();
            View ad = calls.views.get(0);
            box.addView(ad);
            nativeAd.exposuredAd(ad);
            idle();
            ad.performClick();
            // onNativeAdLoaded 1 records that one view was delivered.
            assertEquals(posId, "[onNativeAdLoaded 1, onAdOpen, onAdClick]", calls.toString());
        }
        // GDT native express: a banner in its container until closed, and a popup that dims and
        // locks the activity until dismissed.
        FrameLayout box = Calls.box();
        Activity activity = (Activity) box.getContext();
        Calls calls = new Calls(null);
        // Built directly with a fixed app id instead of through Calls.load.
        new NativeBannerAd(activity, box, "gdt-app-demo", "native-banner", calls, null);
        idle();
        Calls.find(box, "×").performClick();
        assertEquals("[onLoadSuccess, onAdOpen, onAdClose]", calls.toString());
        // Closing hides the container itself, not only the ad inside it.
        assertEquals(View.GONE, box.getVisibility());

        Calls popupCalls = new Calls(null);
        new NativePopupAd(activity, "gdt-app-demo", "native-popup", popupCalls, null);
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Alpha is 0.5 and orientation portrait while the popup shows; both return to 1 and
        // unspecified after the close mark is pressed.
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        Calls.find(popup.getContentView(), "×").performClick();
        idle();
        assertFalse(popup.isShowing());
        assertEquals("[onLoadSuccess, onAdOpen, onAdClose]", popupCalls.toString());
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }

    @Test
    public void splash() {
        for (String posId : new String[] {"splash", "splash-gdt", "splash-tt"}) {
            FrameLayout box = Calls.box();
            Calls calls = new Calls(null);
            calls.load((Activity) box.getContext(), box, posId);
            idle();
            assertTrue(posId, box.getChildCount() > 0);
            boolean tt = posId.endsWith("-tt");
            (tt ? Calls.find(box, "Skip") : calls.skip).performClick();
            assertEquals(posId, tt ? "[onLoadSuccess, onAdClose]"
                    : "[onLoadSuccess, onAdOpen, onAdCountdown 5, onAdClose]", calls.toString());
        }
        // a TT splash left to run its countdown closes as a skipped one does
        FrameLayout box = Calls.box();
        Calls calls = new Calls(null);
        calls.load((Activity) box.getContext(), box, "splash-tt");
        // Six seconds of looper time outlasts the countdown, which the other sources log as 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("[onLoadSuccess, onAdClose]", calls.toString());
    }

    @Test
    public void mActivity() {
        // Even when built with no intent, MActivity shows a ViewBase as its content's first child.
        ActivityController<MActivity> controller = Robolectric.buildActivity(MActivity.class).setup();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        ViewBase view = (ViewBase) content.getChildAt(0);
        assertTrue(Calls.find(view, "Ad") != null);
        // Compared against the exact toast text that the activity shows during setup.
        assertEquals("加载中，请稍后", ShadowToast.getTextOfLatestToast());
        controller.destroy();
        // Destroying the activity removes all children from the ViewBase.
        assertEquals(0, view.getChildCount());
    }
}
