/*
 * Tests the launcher, its image carousel, the rate dialog on back, the flash screen, the story
 * list in MainActivity and story deletion, all under Robolectric. Stories are written straight to
 * the database through StoryModify, with covers saved as small single-colour JPEGs in the cache.
 * Screens are rebuilt, or paused and resumed, to pick up those stories. shown polls the main
 * looper until an image arrives, draws it into a small bitmap and reads its centre colour;
 * assertColour then allows a small per-channel difference for JPEG loss. List rows are reached
 * either by binding a fresh holder or by laying the window out at 1080x1920.
 */
package com.elsarex.createstories;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsarex.createstories.activity.EditStoryActivity;
import com.elsarex.createstories.activity.FlashActivity;
import com.elsarex.createstories.activity.MainActivity;
import com.elsarex.createstories.activity.StartActivity;
import com.elsarex.createstories.data.Story;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1-4: the launcher, the start carousel, the story list and deleting a story. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAndStoriesTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Writes the same database the activities read, so stories added here appear on screen.
     */
    private final StoryModify modify = new StoryModify(app);

    private ActivityController<StartActivity> launch() {
        // Resolving the launch intent also checks that the manifest makes StartActivity the entry
        // point.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StartActivity.class, intent).setup();
    }

    /** From the launcher, the real click on the given start-screen button, then MainActivity. */
    private ActivityController<MainActivity> openStories(int button) {
        StartActivity start = launch().get();
        start.findViewById(button).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    private String addStory(String name, int colour) throws Exception {
        // Colour 0 means no cover: the story gets an empty image string and no file is written.
        // Any other colour writes a 16x16 JPEG to cache/<name>/Photo001.jpg.
        String cover = colour == 0 ? "" : jpeg(new File(app.getCacheDir(), name + "/Photo001.jpg"), colour);
        modify.addStory(new Story(name, cover));
        return cover;
    }

    private static String jpeg(File file, int colour) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getAbsolutePath();
    }

    private int assetColour(String name) throws Exception {
        try (InputStream in = app.getAssets().open("start/" + name)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // Takes the centre pixel, the same point that shown samples from the carousel.
            return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        }
    }

    /** Centre colour of what Glide put into the view (the last layer of a cross-fade). */
    private static int shown(ImageView view) throws Exception {
        // Polls up to 100 times, 50 ms apart, idling the main looper so the image load can land.
        for (int i = 0; i < 100; i++) {
            Drawable d = view.getDrawable();
            if (d instanceof LayerDrawable) {
                d = ((LayerDrawable) d).getDrawable(((LayerDrawable) d).getNumberOfLayers() - 1);
            }
            if (d != null) {
                // Draws the image scaled into 8x8 and samples (4,4). For a single-colour image the
                // scaling does not change the result.
                Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                d.setBounds(0, 0, 8, 8);
                d.draw(new Canvas(bitmap));
                return bitmap.getPixel(4, 4);
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("no image shown");
    }

    /** Binds one carousel position into a fresh holder and returns the colour it shows. */
    private static int carousel(Activity activity, int position) throws Exception {
        RecyclerView rv = activity.findViewById(R.id.item_picker);
        RecyclerView.Adapter adapter = rv.getAdapter();
        // A holder bound directly needs no layout, so any position can be checked, including ones
        // that wrap around.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return shown((ImageView) holder.itemView);
    }

    private static void assertColour(int expected, int actual) {
        // A per-channel difference below 10 absorbs JPEG error; the failure message shows both
        // colours in hex.
        assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual),
                Math.abs(Color.red(expected) - Color.red(actual)) < 10
                        && Math.abs(Color.green(expected) - Color.green(actual)) < 10
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 10);
    }

    private static View row(MainActivity main, int position) {
        RecyclerView rv = main.findViewById(R.id.rvHistory);
        View decor = main.getWindow().getDecorView();
        // Lays out the whole window so the list creates holders for its visible rows; the
        // requested position must be one of them.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View findText(View view, String text) {
        // Depth-first search for the first TextView whose text equals the string; returns null if
        // there is none.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void launcherAsksStoragePermissionsShowsStartImagesAndOpensStoriesAndPolicy() throws Exception {
        StartActivity start = launch().get();
        // The launcher requests at least both storage permissions.
        assertTrue(Arrays.asList(shadowOf(start).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)));
        assertEquals(View.VISIBLE, start.findViewById(R.id.imAdd).getVisibility());
        // With no stories, imStart is hidden and carousel position 0 shows the first start asset.
        assertEquals(View.GONE, start.findViewById(R.id.imStart).getVisibility());
        assertColour(assetColour(app.getAssets().list("start")[0]), carousel(start, 0));

        start.findViewById(R.id.imAdd).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        start.findViewById(R.id.tvPolicy).performClick();
        Intent policy = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // The policy link opens the address held in the policy string resource.
        assertEquals(start.getString(R.string.policy), policy.getDataString());
    }

    @Test
    public void permissionAnswerRestartsStartOnGrantAndToastsOnDenial() {
        StartActivity start = launch().get();
        shadowOf(start).clearNextStartedActivities();
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        start.onRequestPermissionsResult(0, StartActivity.PERMISSIONS, denied);
        // A denial shows a toast and starts nothing.
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(start).getNextStartedActivity());

        shadowOf(app).grantPermissions(StartActivity.PERMISSIONS);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        start.onRequestPermissionsResult(0, StartActivity.PERMISSIONS, granted);
        // After a grant, the activity starts its own intent again.
        assertEquals(start.getIntent(), shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void carouselShowsStartImagesBelowThreeStoriesElseAtMostTenCovers() throws Exception {
        int[] colours = new int[12];
        for (int i = 0; i < 12; i++) {
            // Red rises and blue falls by 20 per index: index 0 is (0,160,240) and index 11 is
            // (220,160,20). Each step exceeds assertColour's tolerance of 10, so neighbouring
            // covers can be told apart.
            colours[i] = Color.rgb(20 * i, 160, 240 - 20 * i);
        }
        addStory("S0", colours[0]);
        addStory("S1", colours[1]);
        ActivityController<StartActivity> controller = launch();
        // Two stories are too few, so the carousel still shows the start assets.
        assertColour(assetColour(app.getAssets().list("start")[0]), carousel(controller.get(), 0));

        addStory("S2", colours[2]);
        // Pausing and resuming reloads the stories; three covers are now enough.
        controller.pause().resume();
        assertColour(colours[0], carousel(controller.get(), 0));
        assertColour(colours[2], carousel(controller.get(), 2));
        // With three covers, position 3 wraps around to the first.
        assertColour(colours[0], carousel(controller.get(), 3));

        for (int i = 3; i < 12; i++) {
            addStory("S" + i, colours[i]);
        }
        controller.pause().resume();
        // With twelve stories, position 9 shows the tenth cover and position 10 wraps to
        // colours[0] rather than showing S10.
        assertColour(colours[9], carousel(controller.get(), 9));
        assertColour(colours[0], carousel(controller.get(), 10));
    }

    @Test
    public void backShowsRateDialogUntilRated() {
        StartActivity start = launch().get();
        // The first back press shows the rate dialog instead of finishing.
        start.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertFalse(start.isFinishing());

        ((Button) findText(rate.getWindow().getDecorView(), "Rate")).performClick();
        // After Rate is clicked, a back press finishes at once with no dialog.
        assertFalse(rate.isShowing());
        start.onBackPressed();
        assertFalse(rate.isShowing());
        assertTrue(start.isFinishing());
    }

    @Test
    public void flashShowsOnlyTheStartImages() throws Exception {
        // A story with a cover exists, yet flash still shows only the start assets; the position
        // after the last asset wraps to the first.
        addStory("S0", Color.BLACK);
        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class,
                new Intent(app, FlashActivity.class)).setup().get();
        String[] images = app.getAssets().list("start");
        for (int i = 0; i < images.length; i++) {
            assertColour(assetColour(images[i]), carousel(flash, i));
        }
        assertColour(assetColour(images[0]), carousel(flash, images.length));
    }

    @Test
    public void storyListFromStartShowsEmptyStateCreatesListsAndOpensStory() throws Exception {
        ActivityController<MainActivity> controller = openStories(R.id.imAdd);
        MainActivity main = controller.get();
        RecyclerView rv = main.findViewById(R.id.rvHistory);
        // Reached through imAdd; with no stories the empty-state layout shows and the list is
        // hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.lyNull).getVisibility());
        assertEquals(View.GONE, rv.getVisibility());

        // Tapping the empty state opens the name dialog.
        main.findViewById(R.id.lyNull).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edNameStory)).setText("Trip");
        dialog.findViewById(R.id.tvCreate).performClick();
        // Create starts EditStoryActivity with the name in namestory and closes the dialog.
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditStoryActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Trip", edit.getStringExtra("namestory"));
        assertFalse(dialog.isShowing());

        // The editor saves a page and makes it the cover; coming back redraws the grid.
        Story trip = modify.getAllStory().get(0);
        int cover = Color.rgb(30, 200, 90);
        trip.setImage(jpeg(new File(app.getCacheDir(), "Trip/Photo001.jpg"), cover));
        modify.updateStory(trip);
        controller.pause().resume();
        assertEquals(View.GONE, main.findViewById(R.id.lyNull).getVisibility());
        // The story list is a two-column grid.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        View row = row(main, 0);
        assertEquals("Trip", ((TextView) row.findViewById(R.id.tvNameStory)).getText().toString());
        assertColour(cover, shown((ImageView) row.findViewById(R.id.imStory)));

        // Tapping a row opens that story by name.
        row.performClick();
        edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditStoryActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Trip", edit.getStringExtra("namestory"));
    }

    @Test
    public void emptyOrTakenNameIsRefusedWithToastAndVibration() throws Exception {
        // Trip exists with no cover, which makes Trip a taken name.
        addStory("Trip", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowVibrator vibrator = shadowOf((Vibrator) main.getSystemService(Activity.VIBRATOR_SERVICE));
        main.findViewById(R.id.imAdd).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edNameStory);

        String[][] cases = {{"", "No name selected"}, {"Trip", "Select other name"}};
        for (String[] c : cases) {
            // Idling a second lets the previous 500 ms vibration end, so each case starts with the
            // vibrator still.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(vibrator.isVibrating());
            name.setText(c[0]);
            dialog.findViewById(R.id.tvCreate).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertTrue(vibrator.isVibrating());
            assertEquals(500, vibrator.getMilliseconds());
            assertTrue(dialog.isShowing());
            assertNull(shadowOf(main).getNextStartedActivity());
            // Neither case adds a story; only Trip remains.
            assertEquals(1, modify.getAllStory().size());
        }
    }

    @Test
    public void longPressConfirmDeletesRowAndPageFilesAndRedrawsGrid() throws Exception {
        addStory("Trip", Color.RED);
        // Trip has two page files, its Photo001 cover and Photo002; Keep has only its cover.
        File page2 = new File(jpeg(new File(app.getCacheDir(), "Trip/Photo002.jpg"), Color.BLUE));
        addStory("Keep", Color.GREEN);
        File kept = new File(app.getCacheDir(), "Keep/Photo001.jpg");
        // This time the list is opened through imStart, the other start button.
        MainActivity main = openStories(R.id.imStart).get();

        // a press held past the long-press time asks to delete and does not open the story too
        View held = row(main, 0);
        shadowOf(main).clearNextStartedActivities();
        // The DOWN event at time 0, a 1 s idle, and the UP at time 1000 let the long-press timeout
        // fire while the press is held. The later UP must not also count as a click.
        held.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        held.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        // No keeps both stories.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNo).performClick();
        assertEquals(2, modify.getAllStory().size());

        row(main, 0).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Yes removes only Trip's row and every file in its folder; Keep's cover stays.
        confirm.findViewById(R.id.tvYes).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(1, modify.getAllStory().size());
        assertEquals("Keep", modify.getAllStory().get(0).getName());
        assertFalse(page2.exists());
        assertFalse(new File(app.getCacheDir(), "Trip/Photo001.jpg").exists());
        assertTrue(kept.exists());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rvHistory)).getAdapter().getItemCount());
        assertEquals("Keep", ((TextView) row(main, 0).findViewById(R.id.tvNameStory)).getText().toString());

        // Deleting the last story brings the empty state back.
        row(main, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.lyNull).getVisibility());

        StoryDB db = new StoryDB(app); // a raised database version drops the table and says so
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertEquals("Drop successfully", ShadowToast.getTextOfLatestToast());
    }
}
