/*
 * Shows the ad library's behaviour by printing it rather than asserting it. A bare host activity
 * provides three containers. run() loads a banner, an interstitial and a splash for each of the
 * three sources, then native ads, and Calls reports the callbacks as they arrive. The main looper
 * is idled after each load so posted ad work runs before the next interaction. The -gdt native
 * formats are created directly from their classes, using the app id from GdtConfig, instead of
 * going through Calls.load.
 */
package com.zenlara.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenlara.sdk.platform.Calls;
import com.zenlara.sdk.platform.gad.GdtConfig;
import com.zenlara.sdk.platform.gad.ui.Native.NativeBannerAd;
import com.zenlara.sdk.platform.gad.ui.Native.NativePopupAd;
import com.zenlara.sdk.platform.ui.MActivity;
import com.zenlara.sdk.platform.ui.PBanner;
import com.zenlara.sdk.platform.ui.PInterstitial;
import com.zenlara.sdk.platform.ui.PNative;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * A host app's part, in Robolectric: an activity with containers shows the ad library's banner,
 * interstitial, native ads, splash and MActivity through each ad source the code has, and prints
 * every listener callback. The core's stand-in picks the source by the position id's ending:
 * none = 10000 (the core's own ad), "-gdt" = 1 (GDT), "-tt" = 9 (TT).
 * Run: mvn -q test -Dtest=AdExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdExample {

    /**
     * Host with three stacked containers for banner, native and splash ads; the fields are
     * assigned inside the array initializer so run() can reach each container.
     */
    public static class HostActivity extends Activity {
        FrameLayout banner;
        FrameLayout natives;
        FrameLayout splash;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            for (FrameLayout box : new FrameLayout[] {banner = new FrameLayout(this),
                    natives = new FrameLayout(this), splash = new FrameLayout(this)}) {
                root.addView(box);
            }
            setContentView(root);
        }
    }

    /**
     * idleFor shifts the looper clock by the given seconds; with 0 it runs only tasks that are
     * already due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void run() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The empty string selects the library's own source; each suffix is appended to every
        // position id.
        for (String source : new String[] {"", "-gdt", "-tt"}) {
            System.out.println("Banner " + source);
            // The cast assumes that a banner position id yields a PBanner.
            PBanner banner = (PBanner) new Calls("banner" + source).load(host, host.banner, "banner" + source);
            idle(0);
            banner.showAd();
            idle(0);
            // Clicks the first child that the banner added to its container.
            host.banner.getChildAt(0).performClick();

            System.out.println("Interstitial " + source);
            // Where the interstitial appears depends on the source, so each branch below inspects
            // a different place: a started MActivity, a popup window or a dialog.
            PInterstitial interstitial = (PInterstitial) new Calls("interstitial" + source)
                    .load(host, null, "interstitial" + source);
            idle(0);
            interstitial.showAd();
            idle(0);
            if (source.isEmpty()) {
                Intent started = shadowOf(host).getNextStartedActivity();
                System.out.println("  started " + started.getComponent().getShortClassName());
                // MActivity is built from the started intent so the test can print whether it
                // renders an Ad view and which toast it showed.
                MActivity content = Robolectric.buildActivity(MActivity.class, started).setup().get();
                System.out.println("  MActivity shows the ad: " + (Calls.find(content.getWindow().getDecorView(), "Ad")
                        != null) + ", toast: " + ShadowToast.getTextOfLatestToast());
            } else if (source.equals("-gdt")) {
                System.out.println("  popup showing: " + shadowOf(RuntimeEnvironment.getApplication())
                        .getLatestPopupWindow().isShowing());
            } else {
                // The -tt interstitial shows in a dialog, which is dismissed here before the
                // splash loads.
                ShadowDialog.getLatestDialog().dismiss();
                idle(0);
            }

            System.out.println("Splash " + source + " (runs out)");
            new Calls("splash" + source).load(host, host.splash, "splash" + source);
            // Six seconds of looper time lets the splash countdown run to its end.
            idle(6);
        }
        // -gdt is left out of this loop and handled by the direct constructors below.
        for (String source : new String[] {"", "-tt"}) {
            System.out.println("Native " + source);
            // Clears the previous source's native views from the shared container.
            host.natives.removeAllViews();
            Calls calls = new Calls("native" + source);
            PNative nativeAd = (PNative) calls.load(host, host.natives, "native" + source);
            idle(0);
            // calls.views holds the views the load delivered; each is attached and reported as
            // exposed, and then the first one is clicked.
            for (View ad : calls.views) {
                host.natives.addView(ad);
                nativeAd.exposuredAd(ad);
            }
            idle(0);
            calls.views.get(0).performClick();
        }
        System.out.println("Native -gdt (native express banner and popup)");
        host.natives.removeAllViews();
        String appId = GdtConfig.getAppId(host, "");
        new NativeBannerAd(host, host.natives, appId, "native-banner", new Calls("native banner-gdt"), null);
        idle(0);
        // Presses the banner's close mark, which is found by its text.
        Calls.find(host.natives, "×").performClick();
        new NativePopupAd(host, appId, "native-popup", new Calls("native popup-gdt"), null);
        idle(0);
        // The window alpha is printed while the popup shows and again after dismissal, to show
        // whether the dimming is undone.
        System.out.println("  popup showing, window alpha " + host.getWindow().getAttributes().alpha);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        System.out.println("  popup dismissed, window alpha " + host.getWindow().getAttributes().alpha);
    }
}
