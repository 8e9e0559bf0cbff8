/*
 * Seeds a story of generated JPEG pages, opens it through MainActivity's list the way a user
 * would, and checks the story screen. The checks cover the page pager, the frame picker that
 * launches EditActivity, page deletion and its effect on the stored cover, and SeeMoreActivity's
 * timed slideshow with music. openStory is the shared entry for all three tests. It writes the
 * pages under the app cache directory, so file names and cover paths can be rebuilt from the story
 * name alone. The main looper is idled by hand after clicks so that work posted to it runs before
 * each assertion.
 */
package com.elsarex.createstories;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elsarex.createstories.activity.EditActivity;
import com.elsarex.createstories.activity.EditStoryActivity;
import com.elsarex.createstories.activity.MainActivity;
import com.elsarex.createstories.activity.SeeMoreActivity;
import com.elsarex.createstories.data.Story;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static com.elsarex.createstories.PageEditorTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5 (story pages) and 8 (slideshow), reached from MainActivity's story tap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoryPagesTest {

    /** Seeds a story with 64x64 JPEG pages (cover = last page) and opens it by tapping it in the list. */
    static EditStoryActivity openStory(String name, int pages) throws Exception {
        // Both storage permissions are granted up front, so the activities opened below see them
        // as already held.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = new File(app.getCacheDir(), name);
        dir.mkdirs();
        // Stays empty when pages is 0; otherwise each pass overwrites it, leaving the last page's
        // path, e.g. Photo002.jpg for 3 pages.
        String cover = "";
        for (int i = 0; i < pages; i++) {
            Bitmap bmp = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            // Alternates red and blue so neighbouring pages differ in content.
            bmp.eraseColor(i % 2 == 0 ? Color.RED : Color.BLUE);
            // Zero-padded names, e.g. i = 1 gives Photo001.jpg, which the deletion test rebuilds
            // by name.
            File page = new File(dir, String.format("Photo%03d.jpg", i));
            try (FileOutputStream out = new FileOutputStream(page)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            cover = page.getAbsolutePath();
        }
        new StoryModify(app).addStory(new Story(name, cover));
        // setup() takes the activity through create, start and resume, so the list is laid out and
        // its view holders exist.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = main.findViewById(R.id.rvHistory);
        // Taps the row at adapter position 0, so the seeded story must be the list's first row.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.line).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(EditStoryActivity.class.getName(), intent.getComponent().getClassName());
        // The story screen is built from the intent MainActivity actually started, so it receives
        // the extras the app sends.
        return Robolectric.buildActivity(EditStoryActivity.class, intent).setup().get();
    }

    static ViewPager pager(EditStoryActivity activity) {
        return activity.findViewById(R.id.pager);
    }

    @Test
    public void pagesShowAndAFramePickOpensTheEditorOnIt() throws Exception {
        EditStoryActivity activity = openStory("Trip", 2);
        assertEquals(2, pager(activity).getAdapter().getCount());

        activity.findViewById(R.id.imAdd).performClick();
        // idleFor moves the looper clock 500 ms forward, letting delayed work that shows the frame
        // panel run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutFrame).getVisibility());
        RecyclerView rvFrame = activity.findViewById(R.id.rvFrame);
        // One frame row is expected per entry in the assets frame folder.
        assertEquals(activity.getAssets().list("frame").length, rvFrame.getAdapter().getItemCount());

        // a holder rebound while its earlier frame still loads shows only its new frame
        Glide.get(activity).clearMemory();
        RecyclerView.ViewHolder holder = rvFrame.getAdapter().createViewHolder(rvFrame, 0);
        ImageView thumb = holder.itemView.findViewById(R.id.imFrame);
        rvFrame.getAdapter().bindViewHolder(holder, 21);
        waitFor(() -> thumb.getDrawable() != null);
        Bitmap frame21 = ((BitmapDrawable) thumb.getDrawable()).getBitmap();
        // Binding 20 starts a load that is not cached, and that load can still complete after the
        // holder is rebound to 21.
        rvFrame.getAdapter().bindViewHolder(holder, 20);
        rvFrame.getAdapter().bindViewHolder(holder, 21); // from memory at once
        // About one second of real time, idling the looper every 50 ms, gives the frame-20 load
        // time to arrive before the check.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // assertSame checks identity: the holder must still show the cached frame-21 bitmap, not
        // the later frame-20 result.
        assertSame(frame21, ((BitmapDrawable) thumb.getDrawable()).getBitmap());

        // Position 0 corresponds to the first asset name, which the template extra must carry.
        rvFrame.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(activity.getAssets().list("frame")[0], intent.getStringExtra("template"));
        assertEquals("Trip", intent.getStringExtra("namestory"));
        assertEquals(View.GONE, activity.findViewById(R.id.layoutFrame).getVisibility());
        // Building EditActivity from the produced intent checks that it can start with those
        // extras.
        Robolectric.buildActivity(EditActivity.class, intent).setup();
    }

    @Test
    public void deletingPagesKeepsOrMovesOrClearsTheCover() throws Exception {
        // Three pages, Photo000 to Photo002, with Photo002 as the cover.
        EditStoryActivity activity = openStory("Cover", 3);
        File dir = new File(activity.getCacheDir(), "Cover");
        String p1 = new File(dir, "Photo001.jpg").getAbsolutePath();
        String p2 = new File(dir, "Photo002.jpg").getAbsolutePath();

        deleteCurrent(activity, 0); // not the last page: cover stays
        assertFalse(new File(dir, "Photo000.jpg").exists());
        assertEquals(2, pager(activity).getAdapter().getCount());
        assertEquals(p2, cover(activity));

        // After the first deletion the pager holds Photo001 at index 0 and Photo002 at index 1, so
        // index 1 is the cover page.
        deleteCurrent(activity, 1); // last page: cover moves to the page before
        assertFalse(new File(p2).exists());
        assertEquals(p1, cover(activity));

        // Only Photo001 remains, at index 0.
        deleteCurrent(activity, 0); // last remaining page: cover cleared, empty state shown
        assertEquals("", cover(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyEmpty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.imDel).getVisibility());
    }

    /**
     * Selects a page, taps delete and confirms in the newest dialog; the final idle runs whatever
     * the confirmation posted to the main thread.
     */
    private static void deleteCurrent(EditStoryActivity activity, int page) {
        pager(activity).setCurrentItem(page);
        activity.findViewById(R.id.imDel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tvYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks up the story named Cover, so it only serves the deletion test.
     */
    private static String cover(EditStoryActivity activity) {
        return new StoryModify(activity).getStorybyName("Cover").getImage();
    }

    @Test
    public void slideshowAdvancesEveryThreeSecondsWithMusic() throws Exception {
        // Every media source reports a 60000 ms duration with no preparation delay, so the
        // slideshow player can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        EditStoryActivity story = openStory("Show", 2);
        story.findViewById(R.id.imSee).performClick();
        Intent intent = shadowOf(story).getNextStartedActivity();
        ActivityController<SeeMoreActivity> controller = Robolectric.buildActivity(SeeMoreActivity.class, intent).setup();
        SeeMoreActivity show = controller.get();

        // The player is read from the private field named player by reflection, so renaming that
        // field breaks this test.
        java.lang.reflect.Field field = SeeMoreActivity.class.getDeclaredField("player");
        field.setAccessible(true);
        ShadowMediaPlayer music = shadowOf((MediaPlayer) field.get(show));
        assertEquals(ShadowMediaPlayer.State.STARTED, music.getState());
        ViewPager pager = show.findViewById(R.id.pagerMore);
        assertEquals(2, pager.getAdapter().getCount());

        long start = System.currentTimeMillis();
        // Polls in real time, idling the looper every 50 ms, until the pager leaves page 0 or 8 s
        // have passed.
        while (pager.getCurrentItem() == 0 && System.currentTimeMillis() - start < 8000) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        long took = System.currentTimeMillis() - start;
        assertEquals(1, pager.getCurrentItem());
        // Accepts 3 s with 0.5 s of early and 1.5 s of late slack; e.g. 3100 ms passes and 2400 ms
        // fails.
        assertTrue("advanced after " + took + " ms", took > 2500 && took < 4500);

        // two pages play 6 s, then the music stops
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // Seven seconds of looper time covers both 3 s pages plus slack.
        assertEquals(ShadowMediaPlayer.State.STOPPED, music.getState());

        // recreated (a rotation), the slideshow still shows its pictures
        controller.recreate();
        // The view is looked up in the new instance that recreate produced, not in the original
        // show.
        ImageView picture = controller.get().findViewById(R.id.imShowMore);
        // waitFor, shared from PageEditorTest, polls until the recreated activity has loaded a
        // picture.
        waitFor(() -> picture.getDrawable() != null);
    }
}
