/*
 * Exercises CustomImageActivity as reached from a filled page slot. setUp uses PageEditorTest's
 * host and editor to open Template 1, fills imLay1 with the red-and-blue gallery image and turns
 * on edit mode, so each test starts from a click on imEdit1. The intent that click starts builds
 * CustomImageActivity and, after a save, carries its result back to EditActivity through
 * receiveResult. Checks read the bitmap in imMain or the saved file's pixels with loose colour
 * thresholds, because the picture passes through JPEG.
 */
package com.elsarex.createstories;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.elsarex.createstories.activity.CustomImageActivity;
import com.elsarex.createstories.activity.EditActivity;
import com.github.chrisbanes.photoview.PhotoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static com.elsarex.createstories.PageEditorTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the photo editor (CustomImageActivity), opened from a page slot's edit button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorTest {

    /**
     * The page editor and its only photo slot, which already holds the gallery picture when a test
     * starts.
     */
    private EditActivity edit;
    private PhotoView slot;

    @Before
    public void setUp() throws Exception {
        Uri photo = PageEditorTest.host();
        edit = PageEditorTest.editor("Template 1.png");
        slot = edit.findViewById(R.id.imLay1);
        slot.performClick();
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));
        waitFor(() -> slot.getDrawable() != null);
        // Turns on edit mode so that imEdit1 starts the photo editor instead of showing a toast.
        edit.findViewById(R.id.imEdit).performClick();
    }

    /** Opens the photo editor from the slot's edit intent; waits for the photo. */
    private CustomImageActivity openEditor(Intent intent) throws Exception {
        CustomImageActivity custom = Robolectric.buildActivity(CustomImageActivity.class, intent).setup().get();
        ImageView main = custom.findViewById(R.id.imMain);
        // The photo is decoded asynchronously, so the method waits until imMain has a drawable;
        // callers then read it through shown.
        waitFor(() -> main.getDrawable() != null);
        return custom;
    }

    private static Bitmap shown(Activity custom) {
        // Assumes imMain holds a BitmapDrawable once loaded.
        return ((BitmapDrawable) ((ImageView) custom.findViewById(R.id.imMain)).getDrawable()).getBitmap();
    }

    private static boolean red(int pixel) {
        // Red above 200 and blue below 60 separate the red half from the blue half despite JPEG
        // noise.
        return Color.red(pixel) > 200 && Color.blue(pixel) < 60;
    }

    @Test
    public void slotPhotoIsTintedFadedMirroredRotatedAndSavedBackIntoTheSlot() throws Exception {
        edit.findViewById(R.id.imEdit1).performClick();
        Intent open = shadowOf(edit).getNextStartedActivity();
        CustomImageActivity custom = openEditor(open);
        // Pixel (5,10) lies in the left, red half of the 40x20 picture.
        assertTrue(red(shown(custom).getPixel(5, 10)));

        // tint: the third swatch lays mcolor3 over the photo and shows the opacity bar
        RecyclerView blends = custom.findViewById(R.id.rvBlend);
        blends.findViewHolderForAdapterPosition(2).itemView.performClick();
        ImageView overlay = custom.findViewById(R.id.imBlend);
        assertEquals(custom.getResources().getColor(R.color.mcolor3), ((ColorDrawable) overlay.getBackground()).getColor());
        SeekBar opacity = custom.findViewById(R.id.seekbar);
        assertEquals(View.VISIBLE, opacity.getVisibility());
        // Progress 255 maps to full opacity, alpha 1.
        opacity.setProgress(255);
        assertEquals(1f, overlay.getAlpha(), 0.001f);

        // mirror puts the red half on the right; rotating turns it to the bottom
        custom.findViewById(R.id.imMirror).performClick();
        // After the mirror, x=34 is where x=5 lands (39-5), so red there shows a horizontal flip.
        assertTrue(red(shown(custom).getPixel(34, 10)));
        custom.findViewById(R.id.imRotate).performClick();
        Bitmap turned = shown(custom);
        // Rotation swaps the sides, turning 40x20 into 20x40; red at (10,34) lies in the lower
        // half.
        assertEquals(20, turned.getWidth());
        assertTrue(red(turned.getPixel(10, 34)));

        // save: the picture goes to cache/customimage and back to the page's slot
        custom.findViewById(R.id.imSave).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        assertTrue(custom.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(custom).getResultCode());
        String result = shadowOf(custom).getResultIntent().getStringExtra("result");
        // The result is written into cache/customimage, the same folder edited() uses in
        // PageEditorTest.
        assertEquals(new File(custom.getCacheDir(), "customimage"), new File(result).getParentFile());
        Bitmap file = BitmapFactory.decodeFile(result);
        int tint = custom.getResources().getColor(R.color.mcolor3);
        int pixel = file.getPixel(file.getWidth() / 2, file.getHeight() / 2);
        // With the overlay fully opaque, the saved file's centre must match mcolor3 to within 24
        // summed over the three channels. This shows the tint is written into the file, not only
        // shown on screen.
        assertTrue(Math.abs(Color.red(tint) - Color.red(pixel)) + Math.abs(Color.green(tint) - Color.green(pixel))
                + Math.abs(Color.blue(tint) - Color.blue(pixel)) < 24);

        // Returns the editor's result to EditActivity as an answer to the intent it started.
        shadowOf(edit).receiveResult(open, Activity.RESULT_OK, shadowOf(custom).getResultIntent());
        // Matching widths show the slot now holds the saved file rather than the original pick.
        assertEquals(file.getWidth(), ((BitmapDrawable) slot.getDrawable()).getBitmap().getWidth());

        // editing the slot again opens the saved file
        edit.findViewById(R.id.imEdit1).performClick();
        assertEquals(file.getWidth(), shown(openEditor(shadowOf(edit).getNextStartedActivity())).getWidth());
    }

    /** A picked photo that the gallery has no row for leaves the editor empty; rotate and mirror wait. */
    @Test
    public void unreadablePickOpensAnEmptyEditorWhoseRotateAndMirrorWait() {
        // No provider is registered for this authority, so the editor gets no image to load.
        Intent open = new Intent().putExtra("customimage", "content://nowhere/images/1");
        CustomImageActivity custom = Robolectric.buildActivity(CustomImageActivity.class, open).setup().get();
        custom.findViewById(R.id.imRotate).performClick();
        custom.findViewById(R.id.imMirror).performClick();
        // Rotate and mirror with no image leave imMain empty instead of failing.
        assertEquals(null, ((ImageView) custom.findViewById(R.id.imMain)).getDrawable());
    }

    /**
     * Back asks to save: No leaves with RESULT_CANCELED and writes nothing. The save button's No and
     * the dialog's close icon only close the dialog; the close button leaves at once.
     */
    @Test
    public void backAsksToSaveNoCancelsAndCloseLeaves() throws Exception {
        edit.findViewById(R.id.imEdit1).performClick();
        Intent open = shadowOf(edit).getNextStartedActivity();
        CustomImageActivity custom = openEditor(open);
        custom.findViewById(R.id.imSave).performClick();
        // No in the save dialog only dismisses it; back followed by the close icon also leaves the
        // editor open.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNo).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        custom.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.imClose).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(custom.isFinishing());

        custom.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNo).performClick();
        assertTrue(custom.isFinishing());
        // No after back cancels, and no customimage folder exists at all because nothing was
        // written.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(custom).getResultCode());
        assertFalse(new File(custom.getCacheDir(), "customimage").exists());

        // The same intent can open the editor again; imCLose finishes it at once with no dialog.
        CustomImageActivity again = openEditor(open);
        again.findViewById(R.id.imCLose).performClick();
        assertTrue(again.isFinishing());
    }
}
