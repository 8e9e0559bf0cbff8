package com.elsarex.createstories;

import android.content.Context;

import com.elsarex.createstories.adsmob.AdmobController;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** Job 11: the full-screen ad schedule kept in preferences, and the banner's load. */
@RunWith(RobolectricTestRunner.class)
public class AdScheduleTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Calls adFullScreen as the export buttons do and lists the calls that showed an ad. */
    private String shownOn(int calls, int variableFirst, int numberClick) {
        StringBuilder shown = new StringBuilder();
        // The schedule lives in preferences, so state carries from one call to the next within a
        // test.
        for (int call = 1; call <= calls; call++) {
            // A call counts as shown when it replaces the static mInterstitialAd.
            InterstitialAd before = AdmobController.mInterstitialAd;
            AdmobController.adFullScreen(context.getString(R.string.appID),
                    context.getString(R.string.full_screen_id_ads), context, variableFirst, numberClick);
            if (AdmobController.mInterstitialAd != before) {
                shown.append(call).append(' ');
            }
        }
        return shown.toString().trim();
    }

    @Test
    public void exportsShowTheFirstAdAtOnceThenOnTheRepeatCounter() {
        AdmobController.adBanner(new AdView(context, null), context.getString(R.string.appID), context);
        // EditStoryActivity's own schedule (1, 1): the repeat counter starts at 0, so call 2 skips.
        assertEquals("1 3 4 5", shownOn(5, 1, 1));
    }

    @Test
    public void firstAdWaitsForItsCallThenRepeatsEveryNumberClick() {
        // With (3, 2), the first ad shows at call 3. The next gap is 3, because the counter starts
        // at 0, and later gaps are 2: 3, 6, 8.
        assertEquals("3 6 8", shownOn(8, 3, 2));
    }
}
