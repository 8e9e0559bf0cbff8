/*
 * Drives the page editor through Robolectric the way a user reaches it: a story named Trip is
 * stored, EditStoryActivity is opened for it, a frame is tapped in its list, and the intent that
 * tap starts is used to build EditActivity. A content provider registered under the media
 * authority answers every gallery Uri with the same 40x20 JPEG. Pick results and photo-editor
 * results can therefore be fed back with receiveResult. Image loads finish off the main thread, so
 * every step that expects a drawable polls through waitFor. PhotoEditorTest reuses the static
 * helpers and calls host before editor, the same order setUp keeps here.
 */
package com.elsarex.createstories;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elsarex.createstories.activity.CustomImageActivity;
import com.elsarex.createstories.activity.EditActivity;
import com.elsarex.createstories.activity.EditStoryActivity;
import com.elsarex.createstories.data.Story;
import com.github.chrisbanes.photoview.PhotoView;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the page editor (EditActivity), opened as EditStoryActivity opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageEditorTest {

    /** The host's media provider: a gallery Uri answers with one real image file. */
    public static class Media extends ContentProvider {
        /**
         * Written by setUp and read by both query and openFile. It is static because Robolectric
         * creates the provider instance itself, so the test can only reach it through a static
         * field. Each setUp replaces it with a new temp file.
         */
        static File image;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the Uri, projection and selection. Every query yields one row whose DATA
            // column is the temp file's path, so any media Uri, including each per-slot Uri from
            // gallery(), resolves to the same picture.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{image.getAbsolutePath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Opens that same file read-only for stream reads, whatever Uri is asked for.
            return ParcelFileDescriptor.open(image, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

        /** Serves a 40x20 JPEG, red on the left half; returns its gallery Uri. */
        public static Uri setUp() throws Exception {
            // Fills the image blue, then clips to the left 20 of its 40 columns and paints them
            // red. Columns 0-19 end up red and 20-39 blue; PhotoEditorTest relies on this when it
            // checks pixel (5,10) and, after mirroring, (34,10).
            Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.BLUE);
            Canvas canvas = new Canvas(bitmap);
            canvas.clipRect(0, 0, 20, 20);
            canvas.drawColor(Color.RED);
            image = File.createTempFile("gallery", ".jpg");
            try (FileOutputStream out = new FileOutputStream(image)) {
                // JPEG is lossy even at quality 100, so later checks compare colours with
                // thresholds rather than exact values.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            Robolectric.setupContentProvider(Media.class, "media");
            // The trailing id is read by neither query nor openFile.
            return Uri.parse("content://media/external/images/media/7");
        }
    }

    /** Lets image loads land on the main thread until done (at most 5 s). */
    static void waitFor(Callable<Boolean> done) throws Exception {
        // Each round sleeps 50 ms so the background load can finish, then idles the main looper so
        // the posted result is applied. 100 rounds give the 5 s ceiling, and the loop exits early
        // once done is true.
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checking once more after the loop makes a load that never lands fail the test rather
        // than return silently.
        assertTrue(done.call());
    }

    private Uri photo;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own host: granted permissions, the Trip story and a new temp image.
        photo = host();
    }

    /** The host's part: media provider, storage grants, a story named Trip. */
    static Uri host() throws Exception {
        // Grants both storage permissions up front, so the activities find them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Trip starts with an empty image string. backAsksToSaveAndNoLeavesWithoutAPage expects
        // that empty cover to remain when no page is saved.
        new StoryModify(RuntimeEnvironment.getApplication()).addStory(new Story("Trip", ""));
        return Media.setUp();
    }

    /** Picks the frame in the story's page list as the user does; returns the intent sent. */
    static Intent frameIntent(EditStoryActivity story, String template) throws IOException {
        // The frame list is reached through the story screen's imAdd button, as the user reaches
        // it.
        story.findViewById(R.id.imAdd).performClick();
        RecyclerView frames = story.findViewById(R.id.rvFrame);
        // The position comes from the frame asset folder, which the test takes to be in the
        // adapter's order. A name that is not there gives -1, and the holder lookup below then
        // returns null.
        int index = frameNames(story).indexOf(template);
        frames.scrollToPosition(index);
        // Robolectric lays nothing out on its own, so the list is measured and laid out at
        // 1000x200 after scrolling. Without this, findViewHolderForAdapterPosition finds no
        // holder.
        frames.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        frames.layout(0, 0, 1000, 200);
        frames.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.line).performClick();
        // Returns the intent that EditStoryActivity asked to start, without starting it; callers
        // build EditActivity from it.
        return shadowOf(story).getNextStartedActivity();
    }

    static EditStoryActivity story() {
        // The story screen finds its story through the namestory extra, so host must already have
        // stored Trip.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), EditStoryActivity.class);
        start.putExtra("namestory", "Trip");
        return Robolectric.buildActivity(EditStoryActivity.class, start).setup().get();
    }

    static EditActivity editor(String template) throws IOException {
        return Robolectric.buildActivity(EditActivity.class, frameIntent(story(), template)).setup().get();
    }

    static List<String> frameNames(Activity activity) throws IOException {
        // Asset names under frame, such as Template 7.png; an index into this list serves as the
        // adapter position in frameIntent.
        return Arrays.asList(activity.getAssets().list("frame"));
    }

    @Test
    public void pageFromFrameGetsPhotoColourTextStickerAndIsSaved() throws Exception {
        Intent open = frameIntent(story(), "Template 7.png");
        assertEquals(EditActivity.class.getName(), open.getComponent().getClassName());
        final EditActivity edit = Robolectric.buildActivity(EditActivity.class, open).setup().get();
        // lyTemlate7 is the container EditActivity shows for Template 7; every view used below is
        // looked up inside it.
        View page = edit.findViewById(R.id.lyTemlate7);
        assertEquals(View.VISIBLE, page.getVisibility());

        // edit mode needs a photo first
        edit.findViewById(R.id.imEdit).performClick();
        // With no photo in any slot, the edit button only shows a toast and leaves the slot's edit
        // icon hidden.
        assertEquals("Choose image to edit", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.findViewById(R.id.imEdit7).getVisibility());

        // photo from the gallery
        PhotoView slot = page.findViewById(R.id.imLay7);
        slot.performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Feeds back a pick result whose data is the host's media Uri, as the gallery would.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        waitFor(() -> slot.getDrawable() != null);

        // background colour
        edit.findViewById(R.id.imBg).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.lyColor).getVisibility());
        edit.findViewById(R.id.color2).performClick();
        assertEquals(edit.getResources().getColor(R.color.color2), ((ColorDrawable) page.getBackground()).getColor());
        EditText title = page.findViewById(R.id.edTitleLay7);
        // Choosing color2 also turns the title text white.
        assertEquals(Color.WHITE, title.getCurrentTextColor());

        // title text and its font
        title.setText("sunny day");
        // The title field upper-cases what is set, so "sunny day" reads back as SUNNY DAY.
        assertEquals("SUNNY DAY", title.getText().toString());
        Typeface before = title.getTypeface();
        pickFont(edit, 0);
        // assertNotSame compares object identity, so any freshly built Typeface passes.
        assertNotSame(before, title.getTypeface());

        // text sticker, double tap edits it
        edit.findViewById(R.id.imText).performClick();
        StickerView stickers = page.findViewById(R.id.imStick);
        // The text sticker is added asynchronously, so the test waits until StickerView reports a
        // current sticker.
        waitFor(() -> stickers.getCurrentSticker() != null);
        TextSticker sticker = (TextSticker) stickers.getCurrentSticker();
        // Two quick taps at the centre form the double tap that opens the sticker's text dialog.
        tap(stickers);
        tap(stickers);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText text = dialog.findViewById(R.id.edText);
        assertEquals("Beautiful day", text.getText().toString());
        before = text.getTypeface();
        pickFont(edit, 1); // before any typing
        assertNotSame(before, text.getTypeface());
        text.setText("Hello");
        // tvYes writes the dialog's text back into the sticker.
        dialog.findViewById(R.id.tvYes).performClick();
        assertEquals("Hello", ((TextSticker) stickers.getCurrentSticker()).getText());
        // a second sticker dragged aside: a double tap on the first edits the first's text
        edit.findViewById(R.id.imText).performClick();
        // The new sticker appears at the centre, so it is pressed there and dragged 120 px down.
        // The double tap that follows, at the centre, then hits only the first sticker.
        float x = stickers.getWidth() / 2f, y = stickers.getHeight() / 2f;
        touch(stickers, MotionEvent.ACTION_DOWN, x, y);
        touch(stickers, MotionEvent.ACTION_MOVE, x, y + 120);
        touch(stickers, MotionEvent.ACTION_UP, x, y + 120);
        tap(stickers);
        tap(stickers);
        assertEquals("Hello", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edText)).getText().toString());
        // assertSame shows that the first sticker object itself is current again, not the dragged
        // one.
        assertSame(sticker, stickers.getCurrentSticker());

        // save
        edit.findViewById(R.id.imSave).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        // A story's first page is saved as Photo000.jpg in a folder named after the story in the
        // cache.
        File saved = new File(edit.getCacheDir(), "Trip/Photo000.jpg");
        assertTrue(saved.length() > 0);
        // The saved page's path becomes the story's image in the database.
        assertEquals(saved.getAbsolutePath(), new StoryModify(edit).getStoryByName("Trip").getImage());
        assertTrue(edit.isFinishing());
    }

    /**
     * Every frame's template, each slot (imLay / imEdit views by id name): pick and photo edit start
     * with their own request code and both results land in that slot; colour and each text field's
     * font apply; the page saves as the next PhotoNNN and becomes the story's cover.
     */
    @Test
    public void everyTemplateFillsEachSlotTakesColourAndFontsAndSavesTheNextPage() throws Exception {
        EditStoryActivity story = story();
        List<String> frames = frameNames(story);
        // The frame folder holds 28 templates. Each one is opened from the same story screen in
        // turn, so its pages pile up in one story.
        assertEquals(28, frames.size());
        for (int page = 0; page < frames.size(); page++) {
            String template = frames.get(page);
            // The template number is read from the name's digits: Template 12.png gives 12.
            int n = Integer.parseInt(template.replaceAll("\\D", ""));
            EditActivity edit = Robolectric.buildActivity(EditActivity.class, frameIntent(story, template)).setup().get();
            // The container is looked up by the resource name lyTemlate plus n, so the test needs
            // no table of ids per template.
            ViewGroup container = edit.findViewById(edit.getResources().getIdentifier("lyTemlate" + n, "id", edit.getPackageName()));
            List<View> lays = new ArrayList<>(), edits = new ArrayList<>(), texts = new ArrayList<>();
            collect(container, lays, edits, texts);
            // lays and edits are sorted by the same rule, so index k pairs imLayX with imEditX as
            // long as their suffixes match.
            Comparator<View> byName = Comparator.comparing(v -> v.getResources().getResourceEntryName(v.getId()));
            lays.sort(byName);
            edits.sort(byName);
            int slots = lays.size();
            // Every template must have at least one slot and exactly one edit button per slot.
            assertTrue(template, slots > 0 && slots == edits.size());
            for (int k = 0; k < slots; k++) {
                PhotoView lay = (PhotoView) lays.get(k);
                lay.performClick();
                ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
                assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
                // A single-slot template picks with request code n; a multi-slot one uses
                // n*10+k+1. Template 3's second slot (k=1) therefore expects 32.
                assertEquals(template, slots == 1 ? n : n * 10 + k + 1, pick.requestCode);
                // Each slot gets its own Uri, gallery(n, k), so the edit intent can later prove it
                // carries that slot's photo. The provider serves the same image for all of them.
                shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(gallery(n, k)));
                waitFor(() -> lay.getDrawable() != null);
            }
            // Edit mode makes each slot's imEdit button visible, which the loop below checks.
            edit.findViewById(R.id.imEdit).performClick();
            File edited = null;
            for (int k = 0; k < slots; k++) {
                assertEquals(View.VISIBLE, edits.get(k).getVisibility());
                edits.get(k).performClick();
                ShadowActivity.IntentForResult custom = shadowOf(edit).getNextStartedActivityForResult();
                assertEquals(CustomImageActivity.class.getName(), custom.intent.getComponent().getClassName());
                assertEquals(gallery(n, k).toString(), custom.intent.getStringExtra("customimage"));
                // For one slot the code is 500+n for templates 1, 2, 5, 7 and 9 and 1000+n
                // otherwise, so Template 7 gives 507. For several slots it is 1000 (below 10) or
                // 10000 (from 10) plus n*10+k+1, so Template 12's first slot gives 10000+120+1 =
                // 10121.
                int code = slots == 1 ? (n == 1 || n == 2 || n == 5 || n == 7 || n == 9 ? 500 : 1000) + n
                        : (n < 10 ? 1000 : 10000) + n * 10 + k + 1;
                assertEquals(template + " slot " + k, code, custom.requestCode);
                // Replaced on each slot; only the last file is checked for deletion after the
                // save.
                edited = edited(edit);
                shadowOf(edit).receiveResult(custom.intent, Activity.RESULT_OK, new Intent().putExtra("result", edited.getPath()));
                // Width 12 comes from the edited file's 12x34 bitmap, not the 40-wide gallery
                // photo, which shows the result landed in slot k.
                assertEquals(template + " slot " + k, 12, ((BitmapDrawable) ((PhotoView) lays.get(k)).getDrawable()).getBitmap().getWidth());
                edits.get(k).performClick();
                // Editing the slot again hands the editor the edited file's path instead of the
                // gallery Uri.
                assertEquals(edited.getPath(), shadowOf(edit).getNextStartedActivity().getStringExtra("customimage"));
            }
            edit.findViewById(R.id.color1).performClick();
            assertEquals(template, edit.getResources().getColor(R.color.color1), ((ColorDrawable) container.getBackground()).getColor());
            // Each text field is given text first; font 3 must then replace its Typeface.
            for (View field : texts) {
                ((EditText) field).setText("words");
                Typeface before = ((EditText) field).getTypeface();
                pickFont(edit, 3);
                assertNotSame(template + " text font", before, ((EditText) field).getTypeface());
            }
            edit.findViewById(R.id.imSave).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
            // Page numbers follow the loop: index 0 writes Photo000.jpg and index 27 writes
            // Photo027.jpg, and each new page becomes the cover.
            File saved = new File(edit.getCacheDir(), String.format("Trip/Photo%03d.jpg", page));
            assertTrue(template, saved.length() > 0);
            assertEquals(saved.getPath(), new StoryModify(edit).getStoryByName("Trip").getImage());
            assertFalse(edited.exists()); // edited photos in the cache go with the save
        }
    }

    static Uri gallery(int template, int slot) {
        // The path id is template*10+slot, so template 3, slot 1 gives .../31. The provider
        // ignores it; only the Uri string is compared.
        return Uri.parse("content://media/external/images/media/" + (template * 10 + slot));
    }

    /** A photo as the photo editor leaves it in cache/customimage. */
    static File edited(Activity activity) throws IOException {
        File dir = new File(activity.getCacheDir(), "customimage");
        dir.mkdirs();
        File file = File.createTempFile("edit", "", dir);
        // At 12x34 the image differs in size from the 40x20 gallery image, so a slot's width shows
        // which file it holds. createTempFile gives every call a new name in cache/customimage.
        Bitmap bitmap = Bitmap.createBitmap(12, 34, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file;
    }

    /** The template's photo slots, edit buttons and text fields. */
    static void collect(View view, List<View> lays, List<View> edits, List<View> texts) {
        // Views without an id are not sorted into any list, but their children are still searched
        // below.
        if (view.getId() != View.NO_ID) {
            // Sorted by id-name prefix: imLay goes to lays, imEdit to edits, and any other name
            // starting with ed (such as edTitleLay7) to texts. Any other named view lands in a
            // throwaway list.
            String name = view.getResources().getResourceEntryName(view.getId());
            (name.startsWith("imLay") ? lays : name.startsWith("imEdit") ? edits
                    : name.startsWith("ed") ? texts : new ArrayList<View>()).add(view);
        }
        // Depth-first, so nested slots and fields are found at any depth.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), lays, edits, texts);
            }
        }
    }

    /** Taps a font in the font list (shown over the keyboard). */
    static void pickFont(Activity edit, int position) {
        RecyclerView fonts = edit.findViewById(R.id.rvFont);
        // Creating and binding a holder directly needs no layout, so this works while the list is
        // hidden. View type 0 is used for every position.
        RecyclerView.ViewHolder font = fonts.getAdapter().createViewHolder(fonts, 0);
        fonts.getAdapter().bindViewHolder(font, position);
        // The click fires whatever listener the adapter attached in bind for that position.
        font.itemView.performClick();
    }

    /**
     * Back asks to save; No leaves without a page and drops the photos edited for it. The save
     * button's No and the dialog's close icon only close the dialog.
     */
    @Test
    public void backAsksToSaveAndNoLeavesWithoutAPage() throws Exception {
        EditActivity edit = editor("Template 1.png");
        PhotoView slot = edit.findViewById(R.id.imLay1);
        slot.performClick();
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));
        waitFor(() -> slot.getDrawable() != null);
        edit.findViewById(R.id.imEdit).performClick();
        // With edit mode on, imEdit1 starts the photo editor; its result is fed back as a file in
        // cache/customimage.
        edit.findViewById(R.id.imEdit1).performClick();
        File edited = edited(edit);
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("result", edited.getPath()));

        edit.findViewById(R.id.imSave).performClick();
        // No in the save dialog only dismisses it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNo).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        edit.onBackPressed();
        // Back opens the save question; its close icon dismisses it and the editor stays open.
        ShadowDialog.getLatestDialog().findViewById(R.id.imClose).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(edit.isFinishing());

        edit.onBackPressed();
        // No on the back dialog finishes without saving: there is no Trip folder, the cover is
        // still the empty string stored by host, and the edited photo is deleted.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNo).performClick();
        assertTrue(edit.isFinishing());
        assertFalse(new File(edit.getCacheDir(), "Trip").exists());
        assertEquals("", new StoryModify(edit).getStoryByName("Trip").getImage());
        assertFalse(edited.exists());
    }

    static void tap(View view) {
        // DOWN and UP at the view's centre with no movement count as a single tap.
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    static void touch(View view, int action, float x, float y) {
        // Both downTime and eventTime are now, and metaState is 0.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
