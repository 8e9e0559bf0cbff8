/*
 * Drives the story editor's save dialog in Robolectric and checks what lands in the ElsaRex folder
 * on external storage and what the viewer activity shows. Stories come from
 * StoryPagesTest.openStory, given a name and a page count. pickInSaveDialog opens the dialog and
 * clicks one option, and viewerFrom builds the viewer from the intent the editor started. The
 * tests cover a single page's pixels, a whole-story file count, the three share buttons, and a
 * video whose container and frame count are checked with ffprobe.
 */
package com.elsarex.createstories;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.elsarex.createstories.activity.EditStoryActivity;
import com.elsarex.createstories.activity.WathchIMageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9 (export from the save dialog) and 10 (viewer), reached from the story's screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportTest {

    /**
     * The export folder that parents and file counts are compared against; each call reads it
     * fresh from Environment.
     */
    private static File elsaRex() {
        return new File(Environment.getExternalStorageDirectory(), "ElsaRex");
    }

    /**
     * getLatestDialog only finds the dialog if the imSave click shows it synchronously, before the
     * option is looked up.
     */
    private static void pickInSaveDialog(EditStoryActivity activity, int option) {
        activity.findViewById(R.id.imSave).performClick();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so each started viewer can be
     * taken once; the assert fails if the editor started some other activity first.
     */
    private static WathchIMageActivity viewerFrom(EditStoryActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WathchIMageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WathchIMageActivity.class, intent).setup().get();
    }

    @Test
    public void exportsThePageAndTheWholeStory() throws Exception {
        EditStoryActivity activity = StoryPagesTest.openStory("Walk", 12);
        // Index 1 is the second of the twelve pages.
        StoryPagesTest.pager(activity).setCurrentItem(1); // the blue page
        pickInSaveDialog(activity, R.id.lyPage);
        // peek leaves the started intent queued; its path extra is the saved page file.
        String path = shadowOf(activity).peekNextStartedActivity().getStringExtra("path");
        assertEquals(elsaRex(), new File(path).getParentFile());
        int pixel = BitmapFactory.decodeFile(path).getPixel(32, 32);
        // Blue above 200 with red below 50 accepts a mostly blue pixel without requiring an exact
        // colour value.
        assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 50);

        pickInSaveDialog(activity, R.id.lyStory);
        // The earlier page file plus one file per page gives 1 + 12 = 13 entries, which holds only
        // if the folder held nothing else before this test.
        assertEquals(1 + 12, elsaRex().list().length);
    }

    @Test
    public void viewerShowsTheSavedPageAndSharesIt() throws Exception {
        EditStoryActivity activity = StoryPagesTest.openStory("Sea", 1);
        pickInSaveDialog(activity, R.id.lyPage);
        WathchIMageActivity viewer = viewerFrom(activity);
        String path = viewer.getIntent().getStringExtra("path");
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.lyImage).getVisibility());
        Bitmap shown = ((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.imgShow)).getDrawable()).getBitmap();
        // The width is read from the bitmap actually set on imgShow, so the viewer must have
        // decoded the saved file itself.
        assertEquals(64, shown.getWidth());

        // an installed app gets the file; a missing one gets a toast; "more" goes through the chooser
        ResolveInfo facebook = new ResolveInfo();
        facebook.activityInfo = new ActivityInfo();
        facebook.activityInfo.packageName = "com.facebook.katana";
        facebook.activityInfo.name = "ShareActivity";
        shadowOf(viewer.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND)
                .setType("image/*").setPackage("com.facebook.katana"), facebook);
        viewer.findViewById(R.id.imgShareFaceBook).performClick();
        Intent sent = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.facebook.katana", sent.getPackage());
        // createIntent builds the stream as a file URI of the saved path, so the two must be
        // equal.
        assertEquals(Uri.fromFile(new File(path)), sent.getParcelableExtra(Intent.EXTRA_STREAM));

        // No app is registered for this button's package, so resolveActivity gives null and
        // shareByApp shows the toast instead of starting anything.
        viewer.findViewById(R.id.imgShareTwitter).performClick();
        assertNull(shadowOf(viewer).getNextStartedActivity());
        assertEquals("App is not installed", ShadowToast.getTextOfLatestToast());

        viewer.findViewById(R.id.imgShareMore).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent under EXTRA_INTENT; shareMore sets no package, so
        // only the type and the stream are checked.
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", target.getType());
        assertEquals(Uri.fromFile(new File(path)), target.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void videoExportRunsFfmpegOnThePagesAndPlaysTheVideo() throws Exception {
        EditStoryActivity activity = StoryPagesTest.openStory("Film night", 3);
        // The viewer starts only after the export finishes, so the loop below polls for up to 60
        // seconds.
        pickInSaveDialog(activity, R.id.lyVideo);
        long start = System.currentTimeMillis();
        // Each round sleeps 100 ms of real time for the background work and advances the paused
        // main looper by 100 ms so posted callbacks run. If the time runs out, viewerFrom throws
        // on the missing intent.
        while (shadowOf(activity).peekNextStartedActivity() == null
                && System.currentTimeMillis() - start < 60000) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        WathchIMageActivity viewer = viewerFrom(activity);
        File video = new File(viewer.getIntent().getStringExtra("path"));
        assertEquals(elsaRex(), video.getParentFile());
        assertTrue(video.getName().endsWith(".mp4"));
        byte[] head = new byte[8];
        try (FileInputStream in = new FileInputStream(video)) {
            assertEquals(8, in.read(head));
        }
        // In an MP4 file, bytes 4 to 7 are the type of the first box, ftyp, so this checks the
        // container and not only the file name.
        assertEquals("ftyp", new String(head, 4, 4, "US-ASCII"));
        // ffprobe must be on the machine's PATH. It decodes the stream and prints its frame count,
        // which must be 3 for the three-page story.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-count_frames", "-show_entries",
                "stream=nb_read_frames", "-of", "csv=p=0", video.getPath()).start();
        assertEquals("3", new String(probe.getInputStream().readAllBytes(), "US-ASCII").trim());

        // the viewer plays it; imPause pauses and plays again, its icon following
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.lyVideo).getVisibility());
        // Advancing the looper by one second lets posted callbacks run before the video view is
        // inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        VideoView videoView = viewer.findViewById(R.id.videoView);
        assertEquals(video.getPath(), shadowOf(videoView).getVideoPath());
        assertTrue(videoView.isPlaying());
        ImageView imPause = viewer.findViewById(R.id.imPause);
        // Each click toggles playback, and the icon shows what the next click will do: play while
        // paused, pause while playing.
        imPause.performClick();
        assertFalse(videoView.isPlaying());
        assertEquals(R.drawable.play, shadowOf(imPause.getDrawable()).getCreatedFromResId());
        imPause.performClick();
        assertTrue(videoView.isPlaying());
        assertEquals(R.drawable.pause, shadowOf(imPause.getDrawable()).getCreatedFromResId());
        // Calling the registered completion listener by hand simulates the end of the video, after
        // which the icon must return to play.
        shadowOf(videoView).getOnCompletionListener().onCompletion(null);
        assertEquals(R.drawable.play, shadowOf(imPause.getDrawable()).getCreatedFromResId());
    }
}
