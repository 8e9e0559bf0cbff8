/*
 * Edits one story template chosen by the launching intent: onCreate reads the template file name
 * and the story name, initView binds the menus shared by every template, and checkLayout binds
 * only the chosen template's views. Every later handler switches on that same layout string to
 * reach them. Image slots are filled from the gallery or from CustomImageActivity, and
 * onActivityResult records each source in listChoose by request code. Menu handlers toggle edit
 * controls, recolour the background, route font taps and add text stickers that are edited through
 * a dialog. Saving hides the edit controls, renders the template to a JPEG in the cache directory,
 * stores that path on the story and finishes.
 */
package com.elsarex.createstories.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elsarex.createstories.Contains;
import com.elsarex.createstories.R;
import com.elsarex.createstories.SquareRelativeView;
import com.elsarex.createstories.StoryModify;
import com.elsarex.createstories.adapter.FontAdapter;
import com.elsarex.createstories.data.Font;
import com.elsarex.createstories.data.Story;
import com.github.chrisbanes.photoview.PhotoView;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Template fields are bound only for the template named in layout and stay null for every other
 * template for the whole life of the activity. Any new code that touches a template's views
 * therefore has to sit inside a switch case for that same template name, as every handler below
 * does.
 */
public class EditActivity extends AppCompatActivity {

    /**
     * Story name from the "namestory" extra. onCreate uses it to pick mStory out of the stored
     * stories, and saveImageBitmap uses it as the sub-folder of the cache directory that rendered
     * pictures are written to.
     */
    private String nameStory;
    /**
     * Template file name from the "template" extra, for example "Template 24.png". Every switch in
     * this class compares against these exact strings, including the space and the ".png" suffix.
     * A name with no case binds no views in checkLayout, and the menu, colour, sticker and save
     * handlers then do nothing template-specific for it.
     */
    private String layout;
    /**
     * A single flag for the whole template, not one per slot. It becomes true once the edit button
     * has revealed at least one image's edit control, and the next tap on the edit button
     * re-enables every slot of the template and hides all its controls, whichever slots were in
     * edit mode.
     */
    private boolean isEdit;
    /**
     * Last background colour picked from the swatches, as a resolved ARGB int; onCreate starts it
     * at color4. Templates with text compare it with color4 to choose black text (equal) or white
     * text (any other value).
     */
    private int color;
    /**
     * True while the colour panel is shown. The imBg tap flips it, and the keyboard listener sets
     * it back to false when it hides the panel, so the next imBg tap opens the panel instead of
     * running the hide branch on an already hidden panel.
     */
    private boolean isColor;
    /**
     * Image source per slot, indexed by position in the template, so index 0 is the first image.
     * Entries start as empty strings, so length() > 0 means an image was chosen. Gallery picks
     * store a URI string and library edits store a file path. There are exactly four entries,
     * matching the four-slot templates 11, 24 and 30.
     */
    private String[] listChoose;

    // Data
    private Story mStory;
    /**
     * Created in onCreate. It supplies the list of stored stories and persists the story after
     * saveImage points it at a new picture.
     */
    private StoryModify storyModify;
    /**
     * Replaced in onCreate by the list that storyModify loads; it is only read to find the story
     * whose name equals nameStory.
     */
    private ArrayList<Story> listStory;
    /**
     * Reloaded by saveImageBitmap on every save. After a successful write its last entry is the
     * path just written, which saveImage reads back to update the story.
     */
    private ArrayList<String> listImageStory;
    /**
     * Fonts from Contains.getListFont shown in rvFont. The handlers here build each Font's
     * getFont() value into an asset path as "fonts/" + value.
     */
    private ArrayList<Font> listFont;
    /**
     * Holds one item-click listener at a time. The text watchers of the last-edited field, or an
     * open sticker text dialog, set it, so a tapped font goes only to whichever target set it most
     * recently.
     */
    private FontAdapter fontAdapter;

    // Template
    private LinearLayout template1, template2, template3, template4, template5, template6, template7, template8, template9, template10;
    /**
     * Each template container is looked up only in checkLayout's case for it. Until then, and for
     * every template not chosen, the field stays null.
     */
    private LinearLayout template11, template12, template13, template14, template15;
    /**
     * Templates 16 to 30 sit in SquareRelativeView containers. saveImage takes a plain View, so
     * both kinds of container go through the same capture path.
     */
    private SquareRelativeView template16, template17, template18, template19, template20, template21, template22, template23, template24, template25;
    private SquareRelativeView template26, template29, template30;

    /**
     * Horizontal strip of fonts, filled once by updateRvFont.
     */
    private RecyclerView rvFont;

    // View Menu
    private LinearLayout lyMenu;
    /**
     * Photo slot of template 1. Like every imLay view, it opens the gallery when tapped and is
     * disabled while its edit control is shown, so a tap on it then starts nothing.
     */
    private PhotoView imLay1;
    /**
     * Edit control over template 1's photo. It is visible only in edit mode and is hidden again
     * before capture, so it never appears in the saved image.
     */
    private ImageView imEdit1;
    /**
     * Text sticker layer of template 1. Every template's layer has the same id, imStick, and is
     * found by searching inside that template's own container.
     */
    private StickerView sticker1;

    private PhotoView imLay2;
    private ImageView imEdit2;
    private StickerView sticker2;
    /**
     * Title and body fields of template 2. The title forces capitals, and both fields start in
     * blackjack.otf.
     */
    private EditText edTitleLay2, edContentLay2;

    //Template3
    private PhotoView imLay3_1, imLay3_2;
    private ImageView imEdit3_1, imEdit3_2;
    /**
     * Templates 3 and 4 have two photo slots each but no text fields, so their save cases only
     * hide edit controls.
     */
    private StickerView sticker3;

    //template4
    private PhotoView imLay4_1, imLay4_2;
    private ImageView imEdit4_1, imEdit4_2;
    private StickerView sticker4;

    //template5
    private PhotoView imLay5;
    private ImageView imEdit5;
    private StickerView sticker5;
    /**
     * Title of template 5; its body field, edContentLay5, is declared further down and is bound in
     * the same checkLayout case.
     */
    private EditText edTitleLay5;

    //template6
    private PhotoView imLay6_1, imLay6_2;
    private ImageView imEdit6_1, imEdit6_2;
    private StickerView sticker6;

    //template7
    private PhotoView imLay7;
    private ImageView imEdit7;
    private StickerView sticker7;
    private EditText edTitleLay7, edContentLay7;

    //template8
    private PhotoView imLay8_1, imLay8_2;
    private ImageView imEdit8_1, imEdit8_2;
    private StickerView sticker8;

    //template9
    private PhotoView imLay9;
    private ImageView imEdit9;
    private StickerView sticker9;
    private EditText edTitleLay9, edContentLay9;

    //template10
    private PhotoView imLay10_1, imLay10_2;
    private ImageView imEdit10_1, imEdit10_2;
    private StickerView sticker10;
    private EditText edTitleLay10, edContentLay10;

    //template11
    private PhotoView imLay11_1, imLay11_2, imLay11_3, imLay11_4;
    private ImageView imEdit11_1, imEdit11_2, imEdit11_3, imEdit11_4;
    /**
     * Template 11's four slots use all four entries of listChoose, indexes 0 to 3.
     */
    private StickerView sticker11;


    //template12
    private PhotoView imLay12_1, imLay12_2;
    private ImageView imEdit12_1, imEdit12_2;
    private StickerView sticker12;
    private EditText edTitleLay12, edContentLay12;


    //template13
    private PhotoView imLay13;
    private ImageView imEdit13;
    private StickerView sticker13;
    private EditText edTitleLay13, edContentLay13;

    //template14
    private PhotoView imLay14;
    private ImageView imEdit14;
    private StickerView sticker14;

    //template15
    private PhotoView imLay15;
    private ImageView imEdit15;
    private StickerView sticker15;

    //template16
    private PhotoView imLay16;
    private ImageView imEdit16;
    private StickerView sticker16;

    //template17
    private PhotoView imLay17_1;
    private ImageView imEdit171;
    private StickerView sticker17;
    private EditText edTitleLay17, edContentLay17;

    //template18
    private PhotoView imLay18_1, imLay18_2;
    private ImageView imEdit181, imEdit182;
    private StickerView sticker18;

    //template19
    private PhotoView imLay19_1, imLay19_2;
    private ImageView imEdit191, imEdit192;
    private StickerView sticker19;
    /**
     * Template 19 has a body field but no title, so its colour rule and save case touch one text
     * field only.
     */
    private EditText edContentLay19;

    //template20
    private PhotoView imLay20_1, imLay20_2, imLay20_3;
    private ImageView imEdit201, imEdit202, imEdit203;
    private StickerView sticker20;

    //template21
    private PhotoView imLay21_1;
    private ImageView imEdit211;
    private StickerView sticker21;

    //template22
    private PhotoView imLay22_1;
    private ImageView imEdit221;
    private StickerView sticker22;

    //template23
    private PhotoView imLay23_1;
    private ImageView imEdit231;
    private StickerView sticker23;

    //template24
    private PhotoView imLay24_1, imLay24_2, imLay24_3, imLay24_4;
    private ImageView imEdit241, imEdit242, imEdit243, imEdit244;
    private StickerView sticker24;
    /**
     * Template 24's single text field; its colour is not changed by the swatches, only the
     * background is.
     */
    private EditText edContentLay24;

    //template25
    private PhotoView imLay25_1;
    private ImageView imEdit251;
    private StickerView sticker25;

    //template26
    private PhotoView imLay26_1, imLay26_2;
    private ImageView imEdit261, imEdit262;
    private StickerView sticker26;
    /**
     * Body fields of templates 5 and 18, each bound in its own template's checkLayout case.
     */
    private EditText edContentLay5;
    private EditText edContentLay18;

    //Template29
    private PhotoView imLay29_1;
    private ImageView imEdit291;
    private StickerView sticker29;

    //Template30
    private PhotoView imLay30_1, imLay30_2, imLay30_3, imLay30_4;
    private ImageView imEdit301, imEdit302, imEdit303, imEdit304;
    private StickerView sticker30;

    // View Text
    private PhotoView photoView;
    /**
     * Keyboard state found on the previous layout pass. It starts false, so passes that still find
     * the keyboard closed return early, and the bars are swapped only when the state changes.
     */
    private boolean wasOpened;
    /**
     * Pixels of the root view that the visible window frame does not cover, recomputed on every
     * layout pass.
     */
    private int heightDiff;
    private ImageView imColor;
    /**
     * Text field of the sticker text dialog. It is reassigned each time showDialogText builds a
     * new dialog, and the Yes handler reads it back.
     */
    private EditText edText;
    /**
     * Base threshold for deciding that the soft keyboard is open, in dp.
     */
    private final int DefaultKeyboardDP;
    private final int EstimatedKeyboardDP;
    private ImageView imText;
    private LinearLayout lyColor, lyKeyboard;

    // View Color
    private ImageView color1, color2, color3, color4, color5;
    /**
     * Menu buttons bound in initView. imEdit, imText and imSave share lsMenu with the imBg button
     * held in imColor.
     */
    private ImageView imEdit, imSave, imRotate;

    // Dialog Text
    private Dialog dialog, dialogText;

    // Click listeners
    private View.OnClickListener lsMenu, lsColor, lsLay30, lsLay26, lsLay24, lsLay20,
            lsLay19, lsLay18, lsLay3, lsLay4, lsLay6, lsLay8, lsLay10,lsLay11,
            lsLay12,lsText, lsSave;

    // Sets the initial editing state and the click listeners for the menu, colours, image slots and dialogs.
    public EditActivity() {
        // Fields are set here rather than in onCreate. The listeners created below hold no views;
        // they read the view fields only when clicked, which happens after onCreate has bound
        // them.
        isColor = false;
        listStory = new ArrayList<>();
        // Four empty strings, one per possible image slot, so the length checks in lsMenu and the
        // contains checks in saveImage never meet null.
        listChoose = new String[]{"", "", "", ""};
        isEdit = false;
        listFont = new ArrayList<>();

        // Final fields have to be assigned in the constructor, so both keyboard thresholds are set
        // here.
        DefaultKeyboardDP = 100;
        // Evaluates to 148 dp on Lollipop (API 21) and later and to 100 dp on earlier releases;
        // setKeyboardListener converts it to pixels for the running screen.
        EstimatedKeyboardDP = DefaultKeyboardDP + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0);

        // Handles the save dialog's Yes and close icon. Its No button is wired separately in
        // showDialogSave, because what No does depends on whether back was pressed.
        lsSave = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tvYes:
                        // The dialog is dismissed before the save work starts, so it has already
                        // closed by the time finish() runs at the end of this case.
                        dialog.dismiss();
                        // Each case hides that template's edit controls and text cursors before
                        // calling saveImage. The drawing cache renders the view as it looks now,
                        // so anything still visible would land in the JPEG. Nothing is shown again
                        // afterwards, because the activity finishes straight after the save.
                        switch (layout) {

                            case "Template 1.png":
                                // Template 1 has no text fields, so hiding its single edit control
                                // is all the preparation it needs.
                                imEdit1.setVisibility(View.GONE);

                                saveImage(template1);
                                break;

                            case "Template 2.png":
                                // Without this, the edit control and both carets could be drawn
                                // into the saved picture.
                                imEdit2.setVisibility(View.GONE);
                                edContentLay2.setCursorVisible(false);
                                edTitleLay2.setCursorVisible(false);
                                saveImage(template2);

                                break;

                            case "Template 3.png":
                                // Both controls are hidden whether or not edit mode showed them;
                                // hiding a view that is already gone changes nothing.
                                imEdit3_1.setVisibility(View.GONE);
                                imEdit3_2.setVisibility(View.GONE);

                                saveImage(template3);

                                break;

                            case "Template 4.png":
                                // Template 4, like 3, has two photo slots and no text.
                                imEdit4_1.setVisibility(View.GONE);
                                imEdit4_2.setVisibility(View.GONE);

                                saveImage(template4);

                                break;

                            case "Template 5.png":
                                // Template 5's edit control and both text cursors go before the
                                // capture.
                                imEdit5.setVisibility(View.GONE);
                                edContentLay5.setCursorVisible(false);
                                edTitleLay5.setCursorVisible(false);

                                saveImage(template5);
                                break;

                            case "Template 6.png":
                                // Template 6 has two slots and no text fields.
                                imEdit6_1.setVisibility(View.GONE);
                                imEdit6_2.setVisibility(View.GONE);


                                saveImage(template6);
                                break;

                            case "Template 7.png":
                                // Template 7 has one slot plus a title and a body field, and all
                                // three are prepared here.
                                imEdit7.setVisibility(View.GONE);
                                edContentLay7.setCursorVisible(false);
                                edTitleLay7.setCursorVisible(false);


                                saveImage(template7);
                                break;

                            case "Template 8.png":
                                // Template 8 has two slots and no text.
                                imEdit8_1.setVisibility(View.GONE);
                                imEdit8_2.setVisibility(View.GONE);


                                saveImage(template8);
                                break;

                            case "Template 9.png":
                                // Template 9 has one slot and two text fields.
                                imEdit9.setVisibility(View.GONE);
                                edContentLay9.setCursorVisible(false);
                                edTitleLay9.setCursorVisible(false);


                                saveImage(template9);
                                break;

                            case "Template 10.png":
                                // Template 10 has two slots and two text fields, so both controls
                                // and both carets are cleared.
                                imEdit10_1.setVisibility(View.GONE);
                                imEdit10_2.setVisibility(View.GONE);

                                edContentLay10.setCursorVisible(false);
                                edTitleLay10.setCursorVisible(false);


                                saveImage(template10);
                                break;
                            case "Template 11.png":
                                // Template 11 is one of the four-slot templates; all four controls
                                // are hidden.
                                imEdit11_1.setVisibility(View.GONE);
                                imEdit11_2.setVisibility(View.GONE);
                                imEdit11_3.setVisibility(View.GONE);
                                imEdit11_4.setVisibility(View.GONE);

                                saveImage(template11);
                                break;

                            case "Template 12.png":
                                // Template 12 has two slots and two text fields.
                                imEdit12_2.setVisibility(View.GONE);
                                imEdit12_1.setVisibility(View.GONE);
                                edContentLay12.setCursorVisible(false);
                                edTitleLay12.setCursorVisible(false);

                                saveImage(template12);
                                break;

                            case "Template 13.png":
                                // Template 13 has one slot and two text fields.
                                imEdit13.setVisibility(View.GONE);
                                edContentLay13.setCursorVisible(false);
                                edTitleLay13.setCursorVisible(false);

                                saveImage(template13);
                                break;

                            case "Template 14.png":
                                // Templates 14, 15 and 16 have one slot each and no text field, so
                                // only the edit control goes.
                                imEdit14.setVisibility(View.GONE);
                                saveImage(template14);
                                break;

                            case "Template 15.png":
                                imEdit15.setVisibility(View.GONE);
                                saveImage(template15);
                                break;

                            case "Template 16.png":
                                imEdit16.setVisibility(View.GONE);
                                saveImage(template16);
                                break;

                            case "Template 17.png":
                                // Template 17 turns off its carets before hiding its control.
                                // Order within a case does not matter, because nothing is rendered
                                // until saveImage builds the drawing cache.
                                edTitleLay17.setCursorVisible(false);
                                edContentLay17.setCursorVisible(false);
                                imEdit171.setVisibility(View.GONE);
                                saveImage(template17);
                                break;

                            case "Template 18.png":
                                // Template 18 has a body field but no title.
                                edContentLay18.setCursorVisible(false);
                                imEdit181.setVisibility(View.GONE);
                                imEdit182.setVisibility(View.GONE);
                                saveImage(template18);
                                break;

                            case "Template 19.png":
                                // Template 19 also has only a body field, next to its two slots.
                                edContentLay19.setCursorVisible(false);
                                imEdit191.setVisibility(View.GONE);
                                imEdit192.setVisibility(View.GONE);
                                saveImage(template19);
                                break;

                            case "Template 20.png":
                                // Template 20 has three slots and no text.
                                imEdit201.setVisibility(View.GONE);
                                imEdit202.setVisibility(View.GONE);
                                imEdit203.setVisibility(View.GONE);
                                saveImage(template20);
                                break;

                            case "Template 21.png":
                                // Templates 21, 22 and 23 have one slot each and no text.
                                imEdit211.setVisibility(View.GONE);
                                saveImage(template21);
                                break;

                            case "Template 22.png":
                                imEdit221.setVisibility(View.GONE);
                                saveImage(template22);
                                break;

                            case "Template 23.png":
                                imEdit231.setVisibility(View.GONE);
                                saveImage(template23);
                                break;

                            case "Template 24.png":
                                // Template 24 has four slots and one body field.
                                imEdit241.setVisibility(View.GONE);
                                imEdit242.setVisibility(View.GONE);
                                imEdit243.setVisibility(View.GONE);
                                imEdit244.setVisibility(View.GONE);
                                edContentLay24.setCursorVisible(false);
                                saveImage(template24);
                                break;

                            case "Template 25.png":
                                // Template 25 has one slot and no text.
                                imEdit251.setVisibility(View.GONE);

                                saveImage(template25);
                                break;

                            case "Template 26.png":
                                // Templates 26, 29 and 30 have no text fields here, so only edit
                                // controls are hidden.
                                imEdit261.setVisibility(View.GONE);
                                imEdit262.setVisibility(View.GONE);
                                saveImage(template26);
                                break;

                            case "Template 29.png":
                                imEdit291.setVisibility(View.GONE);
                                saveImage(template29);
                                break;

                            case "Template 30.png":
                                // Template 30 is a four-slot template, matching the four entries
                                // of listChoose.
                                imEdit301.setVisibility(View.GONE);
                                imEdit302.setVisibility(View.GONE);
                                imEdit303.setVisibility(View.GONE);
                                imEdit304.setVisibility(View.GONE);
                                saveImage(template30);
                                break;
                        }

                        // Reached after any template case, and also when layout matches none of
                        // them. Yes therefore always leaves the editor, and for an unmatched name
                        // it leaves without saving anything.
                        finish();
                        break;
                    // The close icon only dismisses the dialog and editing continues.
                    case R.id.imClose:
                        dialog.dismiss();
                        break;
                }

            }
        };

        // Cancel paths of the sticker text dialog. Both leave the sticker unchanged, because the
        // edits are copied onto the sticker only by the Yes handler built in showDialogText.
        lsText = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {

                    case R.id.tvNo:
                        dialogText.dismiss();
                        break;
                    case R.id.imClose:
                        dialogText.dismiss();
                        break;
                }

            }
        };

        // Dispatches the four menu buttons by view id: save, background colour, edit-mode toggle
        // and add-text.
        lsMenu = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Opens the save dialog in its non-back mode, where No simply closes the
                    // dialog and editing continues.
                    case R.id.imSave:
                        showDialogSave(false);
                        break;
                    case R.id.imBg:
                        // Hiding sets the panel to GONE at once and attaches fade-out animations
                        // to the swatches. Showing makes the panel visible and attaches fade-in
                        // animations. The flag is updated in both branches so it always matches
                        // the panel.
                        if (isColor) {
                            isColor = false;
                            lyColor.setVisibility(View.GONE);
                            fadeOut(color1);
                            fadeOut(color2);
                            fadeOut(color3);
                            fadeOut(color4);
                            fadeOut(color5);
                        } else {
                            lyColor.setVisibility(View.VISIBLE);
                            fadeIn(color1);
                            fadeIn(color2);
                            fadeIn(color3);
                            fadeIn(color4);
                            fadeIn(color5);
                            isColor = true;
                        }
                        break;
                    // The edit button flips the current template between two states. Entering edit
                    // mode shows an edit control only for slots whose listChoose entry is
                    // non-empty, and disables those photo views so a tap cannot open the gallery
                    // underneath. Leaving it re-enables every slot of the template and hides all
                    // of its controls.
                    case R.id.imEdit:
                        switch (layout) {
                            case "Template 1.png":
                                // Second tap: leave edit mode, let the photo open the gallery
                                // again, and hide the control.
                                if (isEdit) {
                                    isEdit = false;
                                    imLay1.setEnabled(true);

                                    imEdit1.setVisibility(View.GONE);
                                } else {

                                    // Single-slot templates test only listChoose[0]. With no image
                                    // chosen yet, isEdit stays false and a toast is shown instead,
                                    // so the next tap tries again.
                                    if (listChoose[0].length() > 0) {
                                        isEdit = true;
                                        // The photo is disabled while the edit control covers it;
                                        // a disabled view does not run its click listener.
                                        imLay1.setEnabled(false);

                                        imEdit1.setVisibility(View.VISIBLE);
                                    } else
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();

                                }
                                break;

                            case "Template 2.png":
                                // Template 2 follows the same single-slot toggle as template 1.
                                if (isEdit) {
                                    isEdit = false;
                                    imEdit2.setVisibility(View.GONE);
                                    imLay2.setEnabled(true);
                                } else {

                                    if (listChoose[0].length() > 0) {
                                        isEdit = true;
                                        imLay2.setEnabled(false);
                                        imEdit2.setVisibility(View.VISIBLE);
                                    } else
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();

                                }
                                break;

                            case "Template 3.png":

                                // isEdit applies to the whole template, so leaving edit mode
                                // re-enables and hides both slots even if only one of them had
                                // entered edit mode.
                                if (isEdit) {
                                    isEdit = false;
                                    imLay3_1.setEnabled(true);
                                    imLay3_2.setEnabled(true);
                                    imEdit3_1.setVisibility(View.GONE);
                                    imEdit3_2.setVisibility(View.GONE);
                                } else {
                                    // c counts how many slots entered edit mode. Example: an image
                                    // in slot 2 only gives c = 1; isEdit becomes true, imEdit3_2
                                    // shows, and imLay3_1 stays enabled so it can still be picked.
                                    // With both slots empty, c = 0 and only the toast appears.
                                    int c = 0;
                                    if (listChoose[0].length() > 0) {
                                        imLay3_1.setEnabled(false);
                                        isEdit = true;
                                        imEdit3_1.setVisibility(View.VISIBLE);
                                        c++;
                                    }
                                    // Each slot is checked on its own, so a template with one
                                    // filled and one empty slot still enters edit mode for the
                                    // filled one.
                                    if (listChoose[1].length() > 0) {
                                        imLay3_2.setEnabled(false);
                                        isEdit = true;
                                        imEdit3_2.setVisibility(View.VISIBLE);
                                        c++;
                                    }
                                    // isEdit was only set inside the slot checks, so with c == 0
                                    // it is still false here.
                                    if (c == 0)
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();
                                }
                                break;

                            case "Template 4.png":

                                if (isEdit) {
                                    isEdit = false;
                                    imLay4_1.setEnabled(true);
                                    imLay4_2.setEnabled(true);
                                    imEdit4_1.setVisibility(View.GONE);
                                    imEdit4_2.setVisibility(View.GONE);
                                } else {
                                    // Same two-slot count for template 4. Both slots filled gives
                                    // c = 2 and shows both controls.
                                    int c = 0;
                                    if (listChoose[0].length() > 0) {
                                        imLay4_1.setEnabled(false);
                                        isEdit = true;
                                        imEdit4_1.setVisibility(View.VISIBLE);
                                        c++;
                                    }
                                    if (listChoose[1].length() > 0) {
                                        isEdit = true;
                                        c++;
                                        imLay4_2.setEnabled(false);
                                        imEdit4_2.setVisibility(View.VISIBLE);
                                    }
                                    if (c == 0)
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();
                                }
                                break;

                            case "Template 5.png":

                                // Template 5 uses the single-slot toggle.
                                if (isEdit) {
                                    isEdit = false;

                                    imLay5.setEnabled(true);
                                    imEdit5.setVisibility(View.GONE);
                                } else {
                                    if (listChoose[0].length() > 0) {
                                        isEdit = true;
                                        imLay5.setEnabled(false);
                                        imEdit5.setVisibility(View.VISIBLE);
                                    } else
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();

                                }
                                break;

                            case "Template 6.png":

                                if (isEdit) {
                                    isEdit = false;
                                    imLay6_1.setEnabled(true);
                                    imLay6_2.setEnabled(true);
                                    imEdit6_1.setVisibility(View.GONE);
                                    imEdit6_2.setVisibility(View.GONE);
                                } else {
                                    // Template 6: a filled first slot with an empty second gives c
                                    // = 1, so imEdit6_1 shows and imLay6_2 stays tappable.
                                    int c = 0;
                                    if (listChoose[0].length() > 0) {
                                        isEdit = true;
                                        imLay6_1.setEnabled(false);
                                        c++;
                                        imEdit6_1.setVisibility(View.VISIBLE);
                                    }
                                    if (listChoose[1].length() > 0) {
                                        isEdit = true;
                                        c++;
                                        imLay6_2.setEnabled(false);

                                        imEdit6_2.setVisibility(View.VISIBLE);
                                    }
                                    if (c == 0)
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();
                                }
                                break;

                            case "Template 7.png":

                                if (isEdit) {
                                    isEdit = false;

                                    imLay7.setEnabled(true);
                                    imEdit7.setVisibility(View.GONE);
                                } else {

                                    if (listChoose[0].length() > 0) {
                                        isEdit = true;
                                        imLay7.setEnabled(false);
                                        imEdit7.setVisibility(View.VISIBLE);
                                    } else
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();

                                }
                                break;

                            case "Template 8.png":

                                if (isEdit) {
                                    isEdit = false;
                                    imLay8_1.setEnabled(true);
                                    imLay8_2.setEnabled(true);
                                    imEdit8_1.setVisibility(View.GONE);
                                    imEdit8_2.setVisibility(View.GONE);
                                } else {
                                    // Template 8 uses the same two-slot count.
                                    int c = 0;
                                    if (listChoose[0].length() > 0) {
                                        imLay8_1.setEnabled(false);
                                        isEdit = true;
                                        c++;
                                        imEdit8_1.setVisibility(View.VISIBLE);
                                    }
                                    if (listChoose[1].length() > 0) {
                                        imLay8_2.setEnabled(false);
                                        isEdit = true;

                                        c++;
                                        imEdit8_2.setVisibility(View.VISIBLE);
                                    }
                                    if (c == 0)
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();
                                }
                                break;

                            case "Template 9.png":

                                if (isEdit) {
                                    isEdit = false;

                                    imLay9.setEnabled(true);
                                    imEdit9.setVisibility(View.GONE);
                                } else {

                                    if (listChoose[0].length() > 0) {
                                        isEdit = true;
                                        imLay9.setEnabled(false);
                                        imEdit9.setVisibility(View.VISIBLE);
                                    } else
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();

                                }
                                break;

                            case "Template 10.png":

                                if (isEdit) {
                                    isEdit = false;
                                    imLay10_1.setEnabled(true);
                                    imLay10_2.setEnabled(true);
                                    imEdit10_1.setVisibility(View.GONE);
                                    imEdit10_2.setVisibility(View.GONE);
                                } else {
                                    // Template 10 uses the same two-slot count as 3, 4, 6 and 8.
                                    int c = 0;
                                    if (listChoose[0].length() > 0) {
                                        isEdit = true;
                                        imLay10_1.setEnabled(false);
                                        c++;
                                        imEdit10_1.setVisibility(View.VISIBLE);
                                    }
                                    if (listChoose[1].length() > 0) {
                                        imLay10_2.setEnabled(false);
                                        isEdit = true;
                                        c++;
                                        imEdit10_2.setVisibility(View.VISIBLE);
                                    }
                                    if (c == 0)
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case "Template 11.png":

                                // Leaving edit mode restores all four slots together.
                                if (isEdit) {
                                    isEdit = false;
                                    imLay11_1.setEnabled(true);
                                    imLay11_2.setEnabled(true);
                                    imLay11_3.setEnabled(true);
                                    imLay11_4.setEnabled(true);


                                    imEdit11_1.setVisibility(View.GONE);
                                    imEdit11_2.setVisibility(View.GONE);
                                    imEdit11_3.setVisibility(View.GONE);
                                    imEdit11_4.setVisibility(View.GONE);
                                } else {
                                    // The count runs over four slots. With images in slots 0 and
                                    // 3, c ends at 2: imEdit11_1 and imEdit11_4 appear, while
                                    // slots 1 and 2 stay enabled for picking.
                                    int c = 0;
                                    if (listChoose[0].length() > 0) {
                                        isEdit = true;
                                        imLay11_1.setEnabled(false);
                                        c++;
                                        imEdit11_1.setVisibility(View.VISIBLE);
                                    }
                                    if (listChoose[1].length() > 0) {
                                        c++;
                                        isEdit = true;
                                        imLay11_2.setEnabled(false);
                                        imEdit11_2.setVisibility(View.VISIBLE);
                                    }
                                    if (listChoose[2].length() > 0) {
                                        c++;
                                        isEdit = true;
                                        imLay11_3.setEnabled(false);
                                        imEdit11_3.setVisibility(View.VISIBLE);
                                    }
                                    if (listChoose[3].length() > 0) {
                                        c++;
                                        isEdit = true;
                                        imLay11_4.setEnabled(false);
                                        imEdit11_4.setVisibility(View.VISIBLE);
                                    }
                                    if (c == 0)
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case "Template 12.png":
                                if (isEdit) {
                                    isEdit = false;
                                    imLay12_1.setEnabled(true);
                                    imLay12_2.setEnabled(true);
                                    imEdit12_1.setVisibility(View.GONE);
                                    imEdit12_2.setVisibility(View.GONE);
                                } else {


                                    // Template 12 uses the two-slot count.
                                    int c = 0;
                                    if (listChoose[0].length() > 0) {
                                        imLay12_1.setEnabled(false);
                                        isEdit = true;
                                        c++;
                                        imEdit12_1.setVisibility(View.VISIBLE);
                                    }
                                    if (listChoose[1].length() > 0) {
                                        c++;
                                        imLay12_2.setEnabled(false);
                                        isEdit = true;
                                        imEdit12_2.setVisibility(View.VISIBLE);
                                    }
                                    if (c == 0)
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();

                                }
                                break;

                            case "Template 13.png":
                                // Templates 13 to 17 each have one slot and use the single-slot
                                // toggle against listChoose[0].
                                if (isEdit) {
                                    isEdit = false;
                                    imLay13.setEnabled(true);
                                    imEdit13.setVisibility(View.GONE);
                                } else {


                                    if (listChoose[0].length() > 0) {
                                        imLay13.setEnabled(false);
                                        isEdit = true;

                                        imEdit13.setVisibility(View.VISIBLE);
                                    } else
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();

                                }
                                break;

                            case "Template 14.png":
                                if (isEdit) {
                                    isEdit = false;
                                    imLay14.setEnabled(true);
                                    imEdit14.setVisibility(View.GONE);
                                } else {


                                    if (listChoose[0].length() > 0) {
                                        imLay14.setEnabled(false);
                                        isEdit = true;

                                        imEdit14.setVisibility(View.VISIBLE);
                                    } else
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();

                                }
                                break;

                            case "Template 15.png":
                                if (isEdit) {
                                    isEdit = false;
                                    imLay15.setEnabled(true);
                                    imEdit15.setVisibility(View.GONE);
                                } else {


                                    if (listChoose[0].length() > 0) {
                                        imLay15.setEnabled(false);
                                        isEdit = true;

                                        imEdit15.setVisibility(View.VISIBLE);
                                    } else
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();

                                }
                                break;

                            case "Template 16.png":
                                if (isEdit) {
                                    isEdit = false;
                                    imLay16.setEnabled(true);
                                    imEdit16.setVisibility(View.GONE);
                                } else {


                                    if (listChoose[0].length() > 0) {
                                        imLay16.setEnabled(false);
                                        isEdit = true;

                                        imEdit16.setVisibility(View.VISIBLE);
                                    } else
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();

                                }
                                break;

                            case "Template 17.png":
                                if (isEdit) {
                                    isEdit = false;
                                    imLay17_1.setEnabled(true);

                                    imEdit171.setVisibility(View.GONE);
                                } else {


                                    if (listChoose[0].length() > 0) {
                                        imLay17_1.setEnabled(false);
                                        isEdit = true;

                                        imEdit171.setVisibility(View.VISIBLE);
                                    } else
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();

                                }
                                break;

                            case "Template 18.png":
                                if (isEdit) {
                                    isEdit = false;
                                    imLay18_1.setEnabled(true);
                                    imLay18_2.setEnabled(true);
                                    imEdit181.setVisibility(View.GONE);
                                    imEdit182.setVisibility(View.GONE);
                                } else {
                                    // Template 18 uses the two-slot count, with its controls named
                                    // imEdit181 and imEdit182.
                                    int c = 0;

                                    if (listChoose[0].length() > 0) {
                                        imLay18_1.setEnabled(false);
                                        isEdit = true;
                                        c++;
                                        imEdit181.setVisibility(View.VISIBLE);
                                    }
                                    if (listChoose[1].length() > 0) {
                                        c++;
                                        imLay18_2.setEnabled(false);
                                        isEdit = true;
                                        imEdit182.setVisibility(View.VISIBLE);
                                    }
                                    if (c == 0)
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();

                                }
                                break;
                            case "Template 19.png":
                                if (isEdit) {
                                    isEdit = false;
                                    imLay19_1.setEnabled(true);
                                    imLay19_2.setEnabled(true);
                                    imEdit191.setVisibility(View.GONE);
                                    imEdit192.setVisibility(View.GONE);
                                } else {
                                    // Template 19 uses the same two-slot count.
                                    int c = 0;

                                    if (listChoose[0].length() > 0) {
                                        imLay19_1.setEnabled(false);
                                        isEdit = true;
                                        c++;
                                        imEdit191.setVisibility(View.VISIBLE);
                                    }
                                    if (listChoose[1].length() > 0) {
                                        c++;
                                        imLay19_2.setEnabled(false);
                                        isEdit = true;
                                        imEdit192.setVisibility(View.VISIBLE);
                                    }
                                    if (c == 0)
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();

                                }
                                break;
                            case "Template 20.png":
                                if (isEdit) {
                                    isEdit = false;
                                    imLay20_1.setEnabled(true);
                                    imLay20_2.setEnabled(true);
                                    imLay20_3.setEnabled(true);
                                    imEdit201.setVisibility(View.GONE);
                                    imEdit202.setVisibility(View.GONE);
                                    imEdit203.setVisibility(View.GONE);
                                } else {
                                    // Three slots, listChoose[0] to [2]; listChoose[3] is never
                                    // read for template 20.
                                    int c = 0;

                                    if (listChoose[0].length() > 0) {
                                        imLay20_1.setEnabled(false);
                                        isEdit = true;
                                        c++;
                                        imEdit201.setVisibility(View.VISIBLE);
                                    }
                                    if (listChoose[1].length() > 0) {
                                        c++;
                                        imLay20_2.setEnabled(false);
                                        isEdit = true;
                                        imEdit202.setVisibility(View.VISIBLE);
                                    }
                                    if (listChoose[2].length() > 0) {
                                        c++;
                                        imLay20_3.setEnabled(false);
                                        isEdit = true;
                                        imEdit203.setVisibility(View.VISIBLE);
                                    }
                                    if (c == 0)
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();

                                }
                                break;

                            case "Template 21.png":
                                // Templates 21, 22, 23, 25 and 29 use the single-slot toggle.
                                if (isEdit) {
                                    isEdit = false;
                                    imLay21_1.setEnabled(true);
                                    imEdit211.setVisibility(View.GONE);
                                } else {


                                    if (listChoose[0].length() > 0) {
                                        imLay21_1.setEnabled(false);
                                        isEdit = true;

                                        imEdit211.setVisibility(View.VISIBLE);
                                    } else
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();

                                }
                                break;

                            case "Template 22.png":
                                if (isEdit) {
                                    isEdit = false;
                                    imLay22_1.setEnabled(true);
                                    imEdit221.setVisibility(View.GONE);
                                } else {


                                    if (listChoose[0].length() > 0) {
                                        imLay22_1.setEnabled(false);
                                        isEdit = true;

                                        imEdit221.setVisibility(View.VISIBLE);
                                    } else
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();

                                }
                                break;
                            case "Template 23.png":
                                if (isEdit) {
                                    isEdit = false;
                                    imLay23_1.setEnabled(true);
                                    imEdit231.setVisibility(View.GONE);
                                } else {


                                    if (listChoose[0].length() > 0) {
                                        imLay23_1.setEnabled(false);
                                        isEdit = true;

                                        imEdit231.setVisibility(View.VISIBLE);
                                    } else
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();

                                }
                                break;

                            case "Template 24.png":
                                if (isEdit) {
                                    isEdit = false;
                                    imLay24_1.setEnabled(true);
                                    imLay24_2.setEnabled(true);
                                    imLay24_3.setEnabled(true);
                                    imLay24_4.setEnabled(true);
                                    imEdit241.setVisibility(View.GONE);
                                    imEdit242.setVisibility(View.GONE);
                                    imEdit243.setVisibility(View.GONE);
                                    imEdit244.setVisibility(View.GONE);
                                } else {
                                    // Example: slots 1 and 2 filled gives c = 2; imEdit242 and
                                    // imEdit243 are shown, while imLay24_1 and imLay24_4 still
                                    // open the gallery.
                                    int c = 0;

                                    if (listChoose[0].length() > 0) {
                                        isEdit = true;
                                        imLay24_1.setEnabled(false);
                                        c++;
                                        imEdit241.setVisibility(View.VISIBLE);
                                    }
                                    if (listChoose[1].length() > 0) {
                                        isEdit = true;
                                        c++;
                                        imLay24_2.setEnabled(false);
                                        imEdit242.setVisibility(View.VISIBLE);
                                    }
                                    if (listChoose[2].length() > 0) {
                                        isEdit = true;
                                        c++;
                                        imLay24_3.setEnabled(false);
                                        imEdit243.setVisibility(View.VISIBLE);
                                    }
                                    if (listChoose[3].length() > 0) {
                                        isEdit = true;
                                        c++;
                                        imLay24_4.setEnabled(false);
                                        imEdit244.setVisibility(View.VISIBLE);
                                    }
                                    if (c == 0)
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();

                                }
                                break;
                            case "Template 25.png":
                                if (isEdit) {
                                    isEdit = false;
                                    imLay25_1.setEnabled(true);
                                    imEdit251.setVisibility(View.GONE);
                                } else {


                                    if (listChoose[0].length() > 0) {
                                        imLay25_1.setEnabled(false);
                                        isEdit = true;

                                        imEdit251.setVisibility(View.VISIBLE);
                                    } else
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();

                                }
                                break;

                            case "Template 26.png":
                                if (isEdit) {
                                    isEdit = false;
                                    imLay26_1.setEnabled(true);
                                    imLay26_2.setEnabled(true);
                                    imEdit261.setVisibility(View.GONE);
                                    imEdit262.setVisibility(View.GONE);
                                } else {
                                    // Template 26 uses the two-slot count.
                                    int c = 0;
                                    if (listChoose[0].length() > 0) {
                                        imLay26_1.setEnabled(false);
                                        isEdit = true;
                                        c++;
                                        imEdit261.setVisibility(View.VISIBLE);
                                    }
                                    if (listChoose[1].length() > 0) {
                                        c++;
                                        imLay26_2.setEnabled(false);
                                        isEdit = true;
                                        imEdit262.setVisibility(View.VISIBLE);
                                    }
                                    if (c == 0)
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();

                                }
                                break;

                            case "Template 29.png":
                                if (isEdit) {
                                    isEdit = false;
                                    imLay29_1.setEnabled(true);
                                    imEdit291.setVisibility(View.GONE);
                                } else {


                                    if (listChoose[0].length() > 0) {
                                        imLay29_1.setEnabled(false);
                                        isEdit = true;

                                        imEdit291.setVisibility(View.VISIBLE);
                                    } else
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();

                                }
                                break;

                            case "Template 30.png":

                                if (isEdit) {
                                    isEdit = false;
                                    imLay30_1.setEnabled(true);
                                    imLay30_2.setEnabled(true);
                                    imLay30_3.setEnabled(true);
                                    imLay30_4.setEnabled(true);
                                    imEdit301.setVisibility(View.GONE);
                                    imEdit302.setVisibility(View.GONE);
                                    imEdit303.setVisibility(View.GONE);
                                    imEdit304.setVisibility(View.GONE);
                                } else {
                                    // Four slots, counted like template 24. All four filled gives
                                    // c = 4, which is the most any template can reach because
                                    // listChoose has four entries.
                                    int c = 0;

                                    if (listChoose[0].length() > 0) {
                                        isEdit = true;
                                        imLay30_1.setEnabled(false);
                                        c++;
                                        imEdit301.setVisibility(View.VISIBLE);
                                    }
                                    if (listChoose[1].length() > 0) {
                                        isEdit = true;
                                        c++;
                                        imLay30_2.setEnabled(false);
                                        imEdit302.setVisibility(View.VISIBLE);
                                    }
                                    if (listChoose[2].length() > 0) {
                                        isEdit = true;
                                        c++;
                                        imLay30_3.setEnabled(false);
                                        imEdit303.setVisibility(View.VISIBLE);
                                    }
                                    if (listChoose[3].length() > 0) {
                                        isEdit = true;
                                        c++;
                                        imLay30_4.setEnabled(false);
                                        imEdit304.setVisibility(View.VISIBLE);
                                    }
                                    if (c == 0)
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();

                                }
                                break;

                        }
                        break;
                    // Adds a new default text sticker to the current template's layer. Each tap
                    // adds one more, and a template name without a case adds nothing.
                    case R.id.imText:
                        switch (layout) {

                            case "Template 1.png":
                                // Every template has its own layer, found by the shared id imStick
                                // inside its container.
                                addSticker(sticker1);
                                break;

                            case "Template 2.png":
                                addSticker(sticker2);
                                break;

                            case "Template 3.png":
                                addSticker(sticker3);
                                break;

                            case "Template 4.png":
                                addSticker(sticker4);
                                break;

                            case "Template 5.png":
                                addSticker(sticker5);
                                break;

                            case "Template 6.png":
                                addSticker(sticker6);
                                break;

                            case "Template 7.png":
                                addSticker(sticker7);
                                break;

                            case "Template 8.png":
                                addSticker(sticker8);
                                break;

                            case "Template 9.png":
                                addSticker(sticker9);
                                break;

                            case "Template 10.png":
                                addSticker(sticker10);
                                break;
                            case "Template 11.png":
                                addSticker(sticker11);
                                break;

                            case "Template 12.png":
                                addSticker(sticker12);
                                break;

                            case "Template 13.png":
                                addSticker(sticker13);
                                break;

                            case "Template 14.png":
                                addSticker(sticker14);
                                break;

                            case "Template 15.png":
                                addSticker(sticker15);
                                break;

                            case "Template 16.png":
                                addSticker(sticker16);
                                break;

                            case "Template 17.png":
                                addSticker(sticker17);
                                break;

                            case "Template 18.png":
                                addSticker(sticker18);
                                break;

                            case "Template 19.png":
                                addSticker(sticker19);
                                break;

                            case "Template 20.png":
                                addSticker(sticker20);
                                break;

                            case "Template 21.png":
                                addSticker(sticker21);
                                break;

                            case "Template 22.png":
                                addSticker(sticker22);
                                break;

                            case "Template 23.png":
                                addSticker(sticker23);
                                break;

                            case "Template 24.png":
                                addSticker(sticker24);
                                break;

                            case "Template 25.png":
                                addSticker(sticker25);
                                break;

                            case "Template 26.png":
                                addSticker(sticker26);
                                break;

                            case "Template 29.png":
                                addSticker(sticker29);
                                break;

                            case "Template 30.png":
                                addSticker(sticker30);
                                break;

                        }
                        break;
                }
            }
        };

        // First maps the tapped swatch to its colour resource; a view id with no case leaves color
        // at its previous value. Then the current template's background is repainted with that
        // colour.
        lsColor = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.color1:
                        // The five swatches map one to one onto the colour resources color1 to
                        // color5.
                        color = getResources().getColor(R.color.color1);
                        break;
                    case R.id.color2:
                        color = getResources().getColor(R.color.color2);
                        break;
                    case R.id.color3:
                        color = getResources().getColor(R.color.color3);
                        break;
                    case R.id.color4:
                        color = getResources().getColor(R.color.color4);
                        break;
                    case R.id.color5:
                        color = getResources().getColor(R.color.color5);
                        break;

                }
                switch (layout) {

                    case "Template 1.png":
                        // Template 1 has no text fields, so only its background changes.
                        template1.setBackgroundColor(color);
                        break;

                    case "Template 2.png":
                        template2.setBackgroundColor(color);
                        // Contrast rule shared by the templates with text: color4 gets black text
                        // and every other swatch gets white. The comparison is on the resolved
                        // int, so any swatch defined with the same value as color4 would also get
                        // black text.
                        if (color != getResources().getColor(R.color.color4)) {
                            edContentLay2.setTextColor(Color.WHITE);
                            edTitleLay2.setTextColor(Color.WHITE);
                        } else {
                            edContentLay2.setTextColor(Color.BLACK);
                            edTitleLay2.setTextColor(Color.BLACK);
                        }
                        break;

                    case "Template 3.png":

                        // Image-only templates such as 3, 4, 6 and 8 change their background only.
                        template3.setBackgroundColor(color);
                        break;

                    case "Template 4.png":

                        template4.setBackgroundColor(color);

                        break;

                    case "Template 5.png":

                        // Template 5 repaints its background and applies the contrast rule to its
                        // title and body.
                        template5.setBackgroundColor(color);
                        if (color != getResources().getColor(R.color.color4)) {
                            edContentLay5.setTextColor(Color.WHITE);
                            edTitleLay5.setTextColor(Color.WHITE);
                        } else {
                            edContentLay5.setTextColor(Color.BLACK);
                            edTitleLay5.setTextColor(Color.BLACK);
                        }
                        break;

                    case "Template 6.png":

                        template6.setBackgroundColor(color);


                        break;

                    case "Template 7.png":

                        // Template 7 applies the same contrast rule to both of its fields.
                        template7.setBackgroundColor(color);

                        if (color != getResources().getColor(R.color.color4)) {

                            edContentLay7.setTextColor(Color.WHITE);

                            edTitleLay7.setTextColor(Color.WHITE);
                        } else {
                            edContentLay7.setTextColor(Color.BLACK);
                            edTitleLay7.setTextColor(Color.BLACK);
                        }
                        break;

                    case "Template 8.png":

                        template8.setBackgroundColor(color);
                        break;

                    case "Template 9.png":

                        // Template 9 applies the contrast rule to both of its fields.
                        template9.setBackgroundColor(color);


                        if (color != getResources().getColor(R.color.color4)) {
                            edContentLay9.setTextColor(Color.WHITE);
                            edTitleLay9.setTextColor(Color.WHITE);
                        } else {
                            edContentLay9.setTextColor(Color.BLACK);
                            edTitleLay9.setTextColor(Color.BLACK);
                        }
                        break;

                    case "Template 10.png":

                        // Template 10 applies the contrast rule to both of its fields.
                        template10.setBackgroundColor(color);

                        if (color != getResources().getColor(R.color.color4)) {
                            edContentLay10.setTextColor(Color.WHITE);
                            edTitleLay10.setTextColor(Color.WHITE);
                        } else {
                            edContentLay10.setTextColor(Color.BLACK);
                            edTitleLay10.setTextColor(Color.BLACK);
                        }
                        break;
                    case "Template 11.png":

                        template11.setBackgroundColor(color);
                        break;

                    case "Template 12.png":
                        // Template 12 applies the contrast rule to both of its fields.
                        template12.setBackgroundColor(color);

                        if (color != getResources().getColor(R.color.color4)) {
                            edContentLay12.setTextColor(Color.WHITE);
                            edTitleLay12.setTextColor(Color.WHITE);
                        } else {
                            edContentLay12.setTextColor(Color.BLACK);
                            edTitleLay12.setTextColor(Color.BLACK);
                        }
                        break;

                    case "Template 13.png":
                        // Template 13 changes its background only; its two text fields keep their
                        // colour.
                        template13.setBackgroundColor(color);

                        break;

                    case "Template 14.png":
                        template14.setBackgroundColor(color);
                        break;

                    case "Template 15.png":
                        template15.setBackgroundColor(color);
                        break;

                    case "Template 16.png":
                        template16.setBackgroundColor(color);
                        break;

                    case "Template 17.png":
                        // Template 17 applies the contrast rule to its title and body.
                        template17.setBackgroundColor(color);

                        if (color != getResources().getColor(R.color.color4)) {
                            edContentLay17.setTextColor(Color.WHITE);
                            edTitleLay17.setTextColor(Color.WHITE);
                        } else {
                            edContentLay17.setTextColor(Color.BLACK);
                            edTitleLay17.setTextColor(Color.BLACK);
                        }
                        break;

                    case "Template 18.png":
                        // Templates 18 and 19 have a body field only, so only that field follows
                        // the contrast rule before the background changes.
                        if (color != getResources().getColor(R.color.color4)) {
                            edContentLay18.setTextColor(Color.WHITE);
                        } else {
                            edContentLay18.setTextColor(Color.BLACK);
                        }
                        template18.setBackgroundColor(color);
                        break;

                    case "Template 19.png":
                        if (color != getResources().getColor(R.color.color4)) {
                            edContentLay19.setTextColor(Color.WHITE);
                        } else {
                            edContentLay19.setTextColor(Color.BLACK);
                        }
                        template19.setBackgroundColor(color);

                        break;

                    case "Template 20.png":

                        template20.setBackgroundColor(color);
                        break;

                    case "Template 21.png":

                        template21.setBackgroundColor(color);
                        break;

                    case "Template 22.png":

                        template22.setBackgroundColor(color);
                        break;

                    case "Template 23.png":

                        template23.setBackgroundColor(color);
                        break;


                    case "Template 24.png":

                        // Template 24 changes its background only; its text field keeps its
                        // colour.
                        template24.setBackgroundColor(color);

                        break;

                    case "Template 25.png":

                        template25.setBackgroundColor(color);
                        break;

                    case "Template 26.png":

                        template26.setBackgroundColor(color);
                        break;

                    case "Template 29.png":

                        template29.setBackgroundColor(color);
                        break;

                    case "Template 30.png":

                        template30.setBackgroundColor(color);
                        break;

                }

            }
        };

        // Shared handler for template 18's four views. Photo taps start a gallery pick with
        // request code 180 + slot (181, 182). Edit taps send the slot's current source to
        // CustomImageActivity under 10000 + 180 + slot (10181, 10182). onActivityResult uses these
        // codes to know which slot to fill.
        lsLay18 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i;
                switch (view.getId()) {
                    case R.id.imEdit181:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        // "customimage" carries whatever the slot holds: a gallery URI string, or
                        // a file path from an earlier edit. Edit controls only appear for
                        // non-empty slots, so an empty string is not passed from here in normal
                        // use.
                        i.putExtra("customimage", listChoose[0]);
                        startActivityForResult(i, 10181);
                        break;
                    case R.id.imEdit182:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[1]);
                        startActivityForResult(i, 10182);
                        break;


                    case R.id.imLay18_1:

                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, 181);

                        break;

                    case R.id.imLay18_2:

                        Intent intent2 = new Intent(Intent.ACTION_PICK);
                        intent2.setType("image/*");
                        startActivityForResult(intent2, 182);

                        break;
                }
            }
        };
        // Template 19 follows the same scheme: gallery codes 191 and 192, editor codes 10191 and
        // 10192, with slot n using listChoose[n - 1].
        lsLay19 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i;
                switch (view.getId()) {
                    case R.id.imEdit191:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[0]);
                        startActivityForResult(i, 10191);
                        break;
                    case R.id.imEdit192:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[1]);
                        startActivityForResult(i, 10192);
                        break;


                    case R.id.imLay19_1:

                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, 191);

                        break;

                    case R.id.imLay19_2:

                        Intent intent2 = new Intent(Intent.ACTION_PICK);
                        intent2.setType("image/*");
                        startActivityForResult(intent2, 192);

                        break;
                }
            }
        };
        // Template 20 has three slots: gallery codes 201 to 203 and editor codes 10201 to 10203,
        // covering listChoose[0] to [2].
        lsLay20 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i;
                switch (view.getId()) {
                    case R.id.imEdit201:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[0]);
                        startActivityForResult(i, 10201);
                        break;
                    case R.id.imEdit202:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[1]);
                        startActivityForResult(i, 10202);
                        break;
                    case R.id.imEdit203:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[2]);
                        startActivityForResult(i, 10203);
                        break;


                    case R.id.imLay20_1:

                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, 201);

                        break;

                    case R.id.imLay20_2:

                        Intent intent2 = new Intent(Intent.ACTION_PICK);
                        intent2.setType("image/*");
                        startActivityForResult(intent2, 202);

                        break;


                    case R.id.imLay20_3:

                        Intent intent3 = new Intent(Intent.ACTION_PICK);
                        intent3.setType("image/*");
                        startActivityForResult(intent3, 203);

                        break;
                }

            }
        };

        // Template 24 has four slots: gallery codes 241 to 244 and editor codes 10241 to 10244.
        // For example, tapping imEdit243 sends listChoose[2] under 10243.
        lsLay24 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i;
                switch (view.getId()) {
                    case R.id.imEdit241:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[0]);
                        startActivityForResult(i, 10241);
                        break;
                    case R.id.imEdit242:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[1]);
                        startActivityForResult(i, 10242);
                        break;
                    case R.id.imEdit243:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[2]);
                        startActivityForResult(i, 10243);
                        break;
                    case R.id.imEdit244:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[3]);
                        startActivityForResult(i, 10244);
                        break;


                    case R.id.imLay24_1:

                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, 241);

                        break;

                    case R.id.imLay24_2:

                        Intent intent2 = new Intent(Intent.ACTION_PICK);
                        intent2.setType("image/*");
                        startActivityForResult(intent2, 242);

                        break;


                    case R.id.imLay24_3:

                        Intent intent3 = new Intent(Intent.ACTION_PICK);
                        intent3.setType("image/*");
                        startActivityForResult(intent3, 243);

                        break;

                    case R.id.imLay24_4:

                        Intent intent4 = new Intent(Intent.ACTION_PICK);
                        intent4.setType("image/*");
                        startActivityForResult(intent4, 244);

                        break;
                }
            }
        };

        // Template 26 uses gallery codes 261 and 262 and editor codes 10261 and 10262.
        lsLay26 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i;
                switch (view.getId()) {
                    case R.id.imEdit261:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[0]);
                        startActivityForResult(i, 10261);
                        break;
                    case R.id.imEdit262:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[1]);
                        startActivityForResult(i, 10262);
                        break;


                    case R.id.imLay26_1:

                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, 261);

                        break;

                    case R.id.imLay26_2:

                        Intent intent2 = new Intent(Intent.ACTION_PICK);
                        intent2.setType("image/*");
                        startActivityForResult(intent2, 262);

                        break;
                }

            }
        };

        // Template 30 has four slots: gallery codes 301 to 304 and editor codes 10301 to 10304,
        // one per entry of listChoose.
        lsLay30 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i;
                switch (view.getId()) {
                    case R.id.imEdit301:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[0]);
                        startActivityForResult(i, 10301);
                        break;
                    case R.id.imEdit302:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[1]);
                        startActivityForResult(i, 10302);
                        break;

                    case R.id.imEdit303:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[2]);
                        startActivityForResult(i, 10303);
                        break;

                    case R.id.imEdit304:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[3]);
                        startActivityForResult(i, 10304);
                        break;


                    case R.id.imLay30_1:

                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, 301);

                        break;

                    case R.id.imLay30_2:

                        Intent intent2 = new Intent(Intent.ACTION_PICK);
                        intent2.setType("image/*");
                        startActivityForResult(intent2, 302);

                        break;


                    case R.id.imLay30_3:

                        Intent intent3 = new Intent(Intent.ACTION_PICK);
                        intent3.setType("image/*");
                        startActivityForResult(intent3, 303);

                        break;

                    case R.id.imLay30_4:

                        Intent intent4 = new Intent(Intent.ACTION_PICK);
                        intent4.setType("image/*");
                        startActivityForResult(intent4, 304);

                        break;
                }

            }
        };

        // Template 10 uses gallery codes 101 and 102 and editor codes 10101 and 10102 (10000 + 10
        // × 10 + slot).
        lsLay10 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i;
                switch (view.getId()) {
                    case R.id.imEdit101:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[0]);
                        startActivityForResult(i, 10101);
                        break;
                    case R.id.imEdit102:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[1]);
                        startActivityForResult(i, 10102);
                        break;


                    case R.id.imLay10_1:

                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, 101);

                        break;

                    case R.id.imLay10_2:

                        Intent intent2 = new Intent(Intent.ACTION_PICK);
                        intent2.setType("image/*");
                        startActivityForResult(intent2, 102);

                        break;
                }

            }
        };
        // Template 12 uses gallery codes 121 and 122 and editor codes 10121 and 10122.
        lsLay12 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i;
                switch (view.getId()) {
                    case R.id.imEdit121:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[0]);
                        startActivityForResult(i, 10121);
                        break;
                    case R.id.imEdit122:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[1]);
                        startActivityForResult(i, 10122);
                        break;


                    case R.id.imLay12_1:

                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, 121);

                        break;

                    case R.id.imLay12_2:

                        Intent intent2 = new Intent(Intent.ACTION_PICK);
                        intent2.setType("image/*");
                        startActivityForResult(intent2, 122);

                        break;
                }
            }
        };

        // Template 11 has four slots: gallery codes 111 to 114 and editor codes 10111 to 10114.
        // Every code is distinct from those of the other templates, so one switch in
        // onActivityResult serves them all.
        lsLay11 = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i;
                switch (view.getId()) {
                    case R.id.imEdit111:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[0]);
                        startActivityForResult(i, 10111);
                        break;
                    case R.id.imEdit112:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[1]);
                        startActivityForResult(i, 10112);
                        break;

                    case R.id.imEdit113:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[2]);
                        startActivityForResult(i, 10113);
                        break;

                    case R.id.imEdit114:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[3]);
                        startActivityForResult(i, 10114);
                        break;


                    case R.id.imLay11_1:

                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, 111);

                        break;

                    case R.id.imLay11_2:

                        Intent intent2 = new Intent(Intent.ACTION_PICK);
                        intent2.setType("image/*");
                        startActivityForResult(intent2, 112);

                        break;

                    case R.id.imLay11_3:

                        Intent intent3 = new Intent(Intent.ACTION_PICK);
                        intent3.setType("image/*");
                        startActivityForResult(intent3, 113);

                        break;


                    case R.id.imLay11_4:
                        Intent intent4 = new Intent(Intent.ACTION_PICK);
                        intent4.setType("image/*");
                        startActivityForResult(intent4, 114);

                        break;
                }
            }
        };
        // Template 4 uses the shorter scheme of templates 3, 6 and 8: gallery codes 41 and 42 and
        // editor codes 1041 and 1042 (1000 + template × 10 + slot).
        lsLay4 = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i;
                switch (view.getId()) {
                    case R.id.imEdit41:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[0]);
                        startActivityForResult(i, 1041);
                        break;
                    case R.id.imEdit42:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[1]);
                        startActivityForResult(i, 1042);
                        break;


                    case R.id.imLay4_1:

                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, 41);

                        break;

                    case R.id.imLay4_2:

                        Intent intent2 = new Intent(Intent.ACTION_PICK);
                        intent2.setType("image/*");
                        startActivityForResult(intent2, 42);

                        break;
                }

            }
        };
        // Template 3 uses gallery codes 31 and 32 and editor codes 1031 and 1032.
        lsLay3 = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i;
                switch (view.getId()) {
                    case R.id.imEdit31:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[0]);
                        startActivityForResult(i, 1031);
                        break;
                    case R.id.imEdit32:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[1]);
                        startActivityForResult(i, 1032);
                        break;


                    case R.id.imLay3_1:

                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, 31);

                        break;

                    case R.id.imLay3_2:

                        Intent intent2 = new Intent(Intent.ACTION_PICK);
                        intent2.setType("image/*");
                        startActivityForResult(intent2, 32);

                        break;
                }
            }
        };
        // Template 6 uses gallery codes 61 and 62 and editor codes 1061 and 1062.
        lsLay6 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i;
                switch (view.getId()) {
                    case R.id.imEdit61:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[0]);
                        startActivityForResult(i, 1061);
                        break;
                    case R.id.imEdit62:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[1]);
                        startActivityForResult(i, 1062);
                        break;


                    case R.id.imLay6_1:

                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, 61);

                        break;

                    case R.id.imLay6_2:

                        Intent intent2 = new Intent(Intent.ACTION_PICK);
                        intent2.setType("image/*");
                        startActivityForResult(intent2, 62);

                        break;
                }

            }
        };
        // Template 8 uses gallery codes 81 and 82 and editor codes 1081 and 1082.
        lsLay8 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i;
                switch (view.getId()) {
                    case R.id.imEdit81:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[0]);
                        startActivityForResult(i, 1081);
                        break;
                    case R.id.imEdit82:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        i.putExtra("customimage", listChoose[1]);
                        startActivityForResult(i, 1082);
                        break;


                    case R.id.imLay8_1:

                        Intent intent = new Intent(Intent.ACTION_PICK);
                        intent.setType("image/*");
                        startActivityForResult(intent, 81);

                        break;

                    case R.id.imLay8_2:

                        Intent intent2 = new Intent(Intent.ACTION_PICK);
                        intent2.setType("image/*");
                        startActivityForResult(intent2, 82);

                        break;
                }

            }
        };
    }

    /**
     * Sets the screen up for the template and story named in the launching intent. Views shared by
     * all templates are bound before the keyboard watcher and the font strip, and the chosen
     * template is bound last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        Intent intent = getIntent();
        // Both extras are read without defaults. The template name drives checkLayout and every
        // switch; the story name selects mStory and the folder that saves go to.
        layout = intent.getStringExtra("template");
        nameStory = intent.getStringExtra("namestory");

        storyModify = new StoryModify(this);
        // Loads every stored story and keeps the last one whose name equals nameStory, because the
        // loop does not stop at the first match. If none matches, mStory stays null.
        listStory = storyModify.getAllStory();
        for (Story story : listStory){
            if (story.getName().equals(nameStory)){
                mStory = story;
            }
        }



        // initView binds lyKeyboard, lyMenu and lyColor, which the keyboard listener shows and
        // hides whenever it detects a change.
        initView();
        // The starting colour equals color4, the value lsColor pairs with black text.
        color = getResources().getColor(R.color.color4);

        setKeyboardListener();
        // Asks the input method to hide the soft keyboard as the editor opens.
        hideKeyboard(this);

        // The font strip and its adapter exist before checkLayout registers the text watchers that
        // call fontAdapter.
        updateRvFont();

        checkLayout(layout);


    }
    /**
     * Binds the parts common to every template: the keyboard bar, the menu bar, the font strip,
     * the colour panel and the menu buttons. The swatches are searched inside lyColor. The five
     * swatches share lsColor and the four menu buttons share lsMenu, and each handler tells its
     * views apart by id.
     */
    private void initView() {

        lyKeyboard = findViewById(R.id.lyKeyboard);
        lyMenu = findViewById(R.id.lyMenu);
        rvFont = findViewById(R.id.rvFont);

        lyColor = findViewById(R.id.lyColor);
        color1 = lyColor.findViewById(R.id.color1);
        color2 = lyColor.findViewById(R.id.color2);
        color3 = lyColor.findViewById(R.id.color3);
        color4 = lyColor.findViewById(R.id.color4);
        color5= lyColor.findViewById(R.id.color5);

        color1.setOnClickListener(lsColor);
        color2.setOnClickListener(lsColor);
        color3.setOnClickListener(lsColor);
        color4.setOnClickListener(lsColor);
        color5.setOnClickListener(lsColor);

        imColor = findViewById(R.id.imBg);
        imText = findViewById(R.id.imText);
        imRotate = findViewById(R.id.imRotate);
        imSave = findViewById(R.id.imSave);
        imEdit = findViewById(R.id.imEdit);

        imColor.setOnClickListener(lsMenu);
        imText.setOnClickListener(lsMenu);
        imSave.setOnClickListener(lsMenu);
        imEdit.setOnClickListener(lsMenu);
    }

    /**
     * Builds a default text sticker in blackjack.otf and the textSTicker colour, centred, and adds
     * it to the given layer. resizeText runs after the text and font are set, so the sticker's
     * sizing uses them. invalidate makes the layer redraw with the new sticker.
     */
    private void addSticker(StickerView imSticker) {

        final TextSticker textSticker = new TextSticker(this);
        textSticker.setText("Beautiful day");
        textSticker.setTextColor(getResources().getColor(R.color.textSTicker));
        textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        textSticker.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/" + "blackjack.otf"));
        textSticker.resizeText();

        imSticker.addSticker(textSticker);
        imSticker.invalidate();

        // The operation listener is set again on each call. Only double-tap does anything: it
        // opens the text dialog for this layer with the tapped sticker's current text.
        imSticker.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerClicked(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDeleted(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDragFinished(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerZoomFinished(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerFlipped(@NonNull Sticker sticker) {
            }

            @Override
            public void onStickerDoubleTapped(@NonNull Sticker sticker) {
                // Reads the text of the tapped sticker passed in. imSticker is used inside this
                // listener, so it must stay effectively final.
                String tmp = ((TextSticker) sticker).getText().toString();
                showDialogText(imSticker, tmp);
            }
        });


    }

    /**
     * Fills the horizontal font strip once from Contains.getListFont. The adapter's item-click
     * listener is set later, by the text watchers in checkLayout and by showDialogText.
     */
    private void updateRvFont() {
        listFont = Contains.getListFont();
        fontAdapter = new FontAdapter(this, listFont);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvFont.setLayoutManager(linearLayoutManager);
        rvFont.setAdapter(fontAdapter);
    }

    /**
     * Binds and shows exactly one template. Child views are searched inside that template's
     * container, which is how the shared sticker id resolves to the template's own layer. An
     * unknown name binds nothing. A null name throws NullPointerException, since a switch on a
     * String dereferences it.
     */
    private void checkLayout(String chooselayout) {
        switch (chooselayout) {
            case "Template 1.png":
                template1 = findViewById(R.id.lyTemlate1);
                template1.setVisibility(View.VISIBLE);
                // These lookups are scoped to template1, so the ids resolve to this template's own
                // views.
                imLay1 = template1.findViewById(R.id.imLay1);
                sticker1 = template1.findViewById(R.id.imStick);
                imEdit1 = template1.findViewById(R.id.imEdit1);
                // Single-slot templates 1, 2, 5, 7 and 9 pick from the gallery with the template
                // number as request code (1 here) and open the library editor with 500 + number
                // (501 below).
                imLay1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2_1 = new Intent(Intent.ACTION_PICK);
                        intent2_1.setType("image/*");
                        startActivityForResult(intent2_1, 1);
                    }
                });
                imEdit1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(EditActivity.this, CustomImageActivity.class);
                        intent.putExtra("customimage", listChoose[0]);
                        startActivityForResult(intent, 501);
                    }
                });
                break;
            case "Template 2.png":
                template2 = findViewById(R.id.lyTemlate2);
                sticker2 = template2.findViewById(R.id.imStick);
                template2.setVisibility(View.VISIBLE);
                imLay2 = template2.findViewById(R.id.imLay2);
                imEdit2 = template2.findViewById(R.id.imEdit2);
                edContentLay2 = template2.findViewById(R.id.edContentLay2);
                edTitleLay2 = template2.findViewById(R.id.edTitleLay2);
                // AllCaps upper-cases letters as they are typed. setFilters replaces any filters
                // the layout gave this field.
                edTitleLay2.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
                // Both fields start in blackjack.otf; a later font tap replaces the typeface only
                // on the field the strip is pointing at.
                edTitleLay2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/blackjack.otf"));
                edContentLay2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/blackjack.otf"));
                imLay2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2_1 = new Intent(Intent.ACTION_PICK);
                        intent2_1.setType("image/*");
                        startActivityForResult(intent2_1, 2);
                    }
                });
                imEdit2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(EditActivity.this, CustomImageActivity.class);
                        intent.putExtra("customimage", listChoose[0]);
                        startActivityForResult(intent, 502);
                    }
                });
                // Typing in a field re-points the font strip at that field, so the next font tap
                // restyles the field that was edited last.
                edTitleLay2.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        fontAdapter.setOnClickItemListener(new FontAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(Font font) {
                                edTitleLay2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font.getFont()));
                            }
                        });

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        fontAdapter.setOnClickItemListener(new FontAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(Font font) {
                                edTitleLay2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font.getFont()));
                            }
                        });
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                // For the body field, beforeTextChanged first points the strip at the title.
                // onTextChanged runs next for the same edit and points it at the body, so after
                // any keystroke here a font tap restyles the body.
                edContentLay2.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        fontAdapter.setOnClickItemListener(new FontAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(Font font) {
                                edTitleLay2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font.getFont()));
                            }
                        });
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        fontAdapter.setOnClickItemListener(new FontAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(Font font) {
                                edContentLay2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font.getFont()));
                            }
                        });
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                break;
            case "Template 3.png":
                template3 = findViewById(R.id.lyTemlate3);
                template3.setVisibility(View.VISIBLE);
                imLay3_1 = template3.findViewById(R.id.imLay3_1);
                imLay3_2 = template3.findViewById(R.id.imLay3_2);
                imEdit3_1 = template3.findViewById(R.id.imEdit31);
                imEdit3_2 = template3.findViewById(R.id.imEdit32);
                sticker3 = template3.findViewById(R.id.imStick);
                // The four views of this template share lsLay3, which tells them apart by id.
                imLay3_1.setOnClickListener(lsLay3);
                imLay3_2.setOnClickListener(lsLay3);
                imEdit3_1.setOnClickListener(lsLay3);
                imEdit3_2.setOnClickListener(lsLay3);
                break;
            case "Template 4.png":
                template4 = findViewById(R.id.lyTemlate4);
                template4.setVisibility(View.VISIBLE);
                imLay4_1 = template4.findViewById(R.id.imLay4_1);
                imLay4_2 = template4.findViewById(R.id.imLay4_2);
                imEdit4_1 = template4.findViewById(R.id.imEdit41);
                imEdit4_2 = template4.findViewById(R.id.imEdit42);
                sticker4 = template4.findViewById(R.id.imStick);
                imLay4_1.setOnClickListener(lsLay4);
                imLay4_2.setOnClickListener(lsLay4);
                imEdit4_1.setOnClickListener(lsLay4);
                imEdit4_2.setOnClickListener(lsLay4);
                break;
            case "Template 5.png":
                template5 = findViewById(R.id.lyTemlate5);
                template5.setVisibility(View.VISIBLE);
                imLay5 = template5.findViewById(R.id.imLay5);
                edContentLay5 = template5.findViewById(R.id.edContentLay5);
                edTitleLay5 = template5.findViewById(R.id.edTitleLay5);
                imEdit5 = template5.findViewById(R.id.imEdit5);
                sticker5 = template5.findViewById(R.id.imStick);
                // Template 5's editor request code is 505, matched in onActivityResult.
                imEdit5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(EditActivity.this, CustomImageActivity.class);
                        intent.putExtra("customimage", listChoose[0]);
                        startActivityForResult(intent, 505);
                    }
                });
                // Template 5's fields start in KaushanScript-Regular.ttf.
                edContentLay5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/KaushanScript-Regular.ttf"));
                edTitleLay5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/KaushanScript-Regular.ttf"));
                edTitleLay5.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
                imLay5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2_1 = new Intent(Intent.ACTION_PICK);
                        intent2_1.setType("image/*");
                        startActivityForResult(intent2_1, 5);
                    }
                });
                // Template 5's watchers re-point the strip only in onTextChanged;
                // beforeTextChanged and afterTextChanged do nothing.
                edTitleLay5.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        fontAdapter.setOnClickItemListener(new FontAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(Font font) {
                                edTitleLay5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font.getFont()));
                            }
                        });
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                edContentLay5.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        fontAdapter.setOnClickItemListener(new FontAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(Font font) {
                                edContentLay5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font.getFont()));
                            }
                        });
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                break;
            case "Template 6.png":
                template6 = findViewById(R.id.lyTemlate6);
                template6.setVisibility(View.VISIBLE);
                imLay6_1 = template6.findViewById(R.id.imLay6_1);
                imLay6_2 = template6.findViewById(R.id.imLay6_2);
                sticker6 = template6.findViewById(R.id.imStick);
                imEdit6_1 = template6.findViewById(R.id.imEdit61);
                imEdit6_2 = template6.findViewById(R.id.imEdit62);
                imLay6_1.setOnClickListener(lsLay6);
                imLay6_2.setOnClickListener(lsLay6);
                imEdit6_1.setOnClickListener(lsLay6);
                imEdit6_2.setOnClickListener(lsLay6);
                break;
            case "Template 7.png":
                template7 = findViewById(R.id.lyTemlate7);
                template7.setVisibility(View.VISIBLE);
                imLay7 = template7.findViewById(R.id.imLay7);
                edContentLay7 = template7.findViewById(R.id.edContentLay7);
                edTitleLay7 = template7.findViewById(R.id.edTitleLay7);
                sticker7 = template7.findViewById(R.id.imStick);
                imEdit7 = template7.findViewById(R.id.imEdit7);
                // Templates 7, 10, 13 and 17 start their text fields in Banaue-Regular.otf.
                edContentLay7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Banaue-Regular.otf"));
                edTitleLay7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Banaue-Regular.otf"));
                edTitleLay7.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
                imLay7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2_1 = new Intent(Intent.ACTION_PICK);
                        intent2_1.setType("image/*");
                        // Gallery code 7 and editor code 507 (below) identify template 7's slot.
                        startActivityForResult(intent2_1, 7);
                    }
                });
                imEdit7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(EditActivity.this, CustomImageActivity.class);
                        intent.putExtra("customimage", listChoose[0]);
                        startActivityForResult(intent, 507);
                    }
                });
                edTitleLay7.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        fontAdapter.setOnClickItemListener(new FontAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(Font font) {
                                edTitleLay7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font.getFont()));
                            }
                        });
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                edContentLay7.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        fontAdapter.setOnClickItemListener(new FontAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(Font font) {
                                edContentLay7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font.getFont()));
                            }
                        });
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                break;
            case "Template 8.png":
                template8 = findViewById(R.id.lyTemlate8);
                template8.setVisibility(View.VISIBLE);
                imLay8_1 = template8.findViewById(R.id.imLay8_1);
                imLay8_2 = template8.findViewById(R.id.imLay8_2);
                sticker8 = template8.findViewById(R.id.imStick);
                imEdit8_1 = template8.findViewById(R.id.imEdit81);
                imEdit8_2 = template8.findViewById(R.id.imEdit82);
                // The four views of template 8 share lsLay8.
                imEdit8_1.setOnClickListener(lsLay8);
                imEdit8_2.setOnClickListener(lsLay8);
                imLay8_1.setOnClickListener(lsLay8);
                imLay8_2.setOnClickListener(lsLay8);
                break;
            case "Template 9.png":
                template9 = findViewById(R.id.lyTemlate9);
                template9.setVisibility(View.VISIBLE);
                imLay9 = template9.findViewById(R.id.imLay9);
                imEdit9 = findViewById(R.id.imEdit9);
                edContentLay9 = template9.findViewById(R.id.edContentLay9);
                edTitleLay9 = template9.findViewById(R.id.edTitleLay9);
                sticker9 = template9.findViewById(R.id.imStick);
                // Template 9's fields keep the typeface from the layout; no font is set here.
                edTitleLay9.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
                imLay9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2_1 = new Intent(Intent.ACTION_PICK);
                        intent2_1.setType("image/*");
                        // Gallery code 9 and editor code 509 identify template 9's slot.
                        startActivityForResult(intent2_1, 9);
                    }
                });
                imEdit9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(EditActivity.this, CustomImageActivity.class);
                        intent.putExtra("customimage", listChoose[0]);
                        startActivityForResult(intent, 509);
                    }
                });
                edTitleLay9.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        fontAdapter.setOnClickItemListener(new FontAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(Font font) {
                                edTitleLay9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font.getFont()));
                            }
                        });
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                edContentLay9.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        fontAdapter.setOnClickItemListener(new FontAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(Font font) {
                                edContentLay9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font.getFont()));
                            }
                        });
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                break;
            case "Template 10.png":
                template10 = findViewById(R.id.lyTemlate10);
                template10.setVisibility(View.VISIBLE);
                imLay10_1 = template10.findViewById(R.id.imLay10_1);
                imLay10_2 = template10.findViewById(R.id.imLay10_2);
                imEdit10_1 = template10.findViewById(R.id.imEdit101);
                imEdit10_2 = template10.findViewById(R.id.imEdit102);
                edContentLay10 = template10.findViewById(R.id.edContentLay10);
                edTitleLay10 = template10.findViewById(R.id.edTitleLay10);
                sticker10 = template10.findViewById(R.id.imStick);
                edContentLay10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Banaue-Regular.otf"));
                edTitleLay10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Banaue-Regular.otf"));
                edTitleLay10.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
                // The four views of template 10 share lsLay10.
                imLay10_1.setOnClickListener(lsLay10);
                imLay10_2.setOnClickListener(lsLay10);
                imEdit10_1.setOnClickListener(lsLay10);
                imEdit10_2.setOnClickListener(lsLay10);
                edTitleLay10.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        fontAdapter.setOnClickItemListener(new FontAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(Font font) {
                                edTitleLay10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font.getFont()));
                            }
                        });
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                edContentLay10.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        fontAdapter.setOnClickItemListener(new FontAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(Font font) {
                                edContentLay10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font.getFont()));
                            }
                        });
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                break;
            case "Template 11.png":
                template11 = findViewById(R.id.lyTemlate11);
                template11.setVisibility(View.VISIBLE);
                imLay11_1 = template11.findViewById(R.id.imLay11_1);
                imLay11_2 = template11.findViewById(R.id.imLay11_2);
                imLay11_3 = template11.findViewById(R.id.imLay11_3);
                imLay11_4 = template11.findViewById(R.id.imLay11_4);
                imEdit11_1 = template11.findViewById(R.id.imEdit111);
                imEdit11_2 = template11.findViewById(R.id.imEdit112);
                imEdit11_3 = template11.findViewById(R.id.imEdit113);
                imEdit11_4 = template11.findViewById(R.id.imEdit114);
                sticker11 = template11.findViewById(R.id.imStick);
                // All eight views of template 11, four photos and four edit controls, share
                // lsLay11.
                imLay11_1.setOnClickListener(lsLay11);
                imLay11_2.setOnClickListener(lsLay11);
                imLay11_3.setOnClickListener(lsLay11);
                imLay11_4.setOnClickListener(lsLay11);
                imEdit11_1.setOnClickListener(lsLay11);
                imEdit11_2.setOnClickListener(lsLay11);
                imEdit11_3.setOnClickListener(lsLay11);
                imEdit11_4.setOnClickListener(lsLay11);
                break;
            case "Template 12.png":
                template12 = findViewById(R.id.lyTemlate12);
                template12.setVisibility(View.VISIBLE);
                imLay12_1 = template12.findViewById(R.id.imLay12_1);
                imLay12_2 = template12.findViewById(R.id.imLay12_2);
                edContentLay12 = template12.findViewById(R.id.edContentLay12);
                edTitleLay12 = template12.findViewById(R.id.edTitleLay12);
                sticker12 = template12.findViewById(R.id.imStick);
                imEdit12_1 = template12.findViewById(R.id.imEdit121);
                imEdit12_2 = template12.findViewById(R.id.imEdit122);
                // Template 12 starts both fields in blackjack.otf, like template 2.
                edContentLay12.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/blackjack.otf"));
                edTitleLay12.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/blackjack.otf"));
                edTitleLay12.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
                imLay12_1.setOnClickListener(lsLay12);
                imLay12_2.setOnClickListener(lsLay12);
                imEdit12_1.setOnClickListener(lsLay12);
                imEdit12_2.setOnClickListener(lsLay12);
                edTitleLay12.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        fontAdapter.setOnClickItemListener(new FontAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(Font font) {
                                edTitleLay12.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font.getFont()));
                            }
                        });
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                edContentLay12.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        fontAdapter.setOnClickItemListener(new FontAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(Font font) {
                                edContentLay12.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font.getFont()));
                            }
                        });
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                break;
            case "Template 13.png":
                template13 = findViewById(R.id.lyTemlate13);
                template13.setVisibility(View.VISIBLE);
                imLay13 = template13.findViewById(R.id.imLay13);
                edContentLay13 = template13.findViewById(R.id.edContentLay13);
                edTitleLay13 = template13.findViewById(R.id.edTitleLay13);
                sticker13 = template13.findViewById(R.id.imStick);
                imEdit13 = template13.findViewById(R.id.imEdit13);
                imEdit13.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(EditActivity.this, CustomImageActivity.class);
                        intent.putExtra("customimage", listChoose[0]);
                        // From template 13 on, single-slot editor codes are 1000 + template number
                        // (1013 here), which never coincides with the 5xx codes of templates 1 to
                        // 9.
                        startActivityForResult(intent, 1013);
                    }
                });
                edContentLay13.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Banaue-Regular.otf"));
                edTitleLay13.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Banaue-Regular.otf"));
                edTitleLay13.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
                imLay13.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2_1 = new Intent(Intent.ACTION_PICK);
                        intent2_1.setType("image/*");
                        // Gallery code 13 is the template number, as for every single-slot
                        // template.
                        startActivityForResult(intent2_1, 13);
                    }
                });
                // Template 13 registers its body watcher before its title watcher. Either way, the
                // field typed in last owns the font strip.
                edContentLay13.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        fontAdapter.setOnClickItemListener(new FontAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(Font font) {
                                edContentLay13.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font.getFont()));
                            }
                        });
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                edTitleLay13.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        fontAdapter.setOnClickItemListener(new FontAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(Font font) {
                                edTitleLay13.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font.getFont()));
                            }
                        });
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                break;
            case "Template 14.png":
                template14 = findViewById(R.id.lyTemlate14);
                template14.setVisibility(View.VISIBLE);
                // Template 14's views use ids ending in _1 and 141. It picks with code 14 and
                // edits with code 1014.
                imLay14 = template14.findViewById(R.id.imLay14_1);
                imEdit14 = template14.findViewById(R.id.imEdit141);
                sticker14 = template14.findViewById(R.id.imStick);
                imLay14.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2_1 = new Intent(Intent.ACTION_PICK);
                        intent2_1.setType("image/*");
                        startActivityForResult(intent2_1, 14);
                    }
                });
                imEdit14.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(EditActivity.this, CustomImageActivity.class);
                        intent.putExtra("customimage", listChoose[0]);
                        startActivityForResult(intent, 1014);
                    }
                });
                break;
            case "Template 15.png":
                template15 = findViewById(R.id.lyTemlate15);
                template15.setVisibility(View.VISIBLE);
                // Template 15 picks with code 15 and edits with code 1015.
                imLay15 = template15.findViewById(R.id.imLay15_1);
                imEdit15 = template15.findViewById(R.id.imEdit151);
                sticker15 = template15.findViewById(R.id.imStick);
                imLay15.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2_1 = new Intent(Intent.ACTION_PICK);
                        intent2_1.setType("image/*");
                        startActivityForResult(intent2_1, 15);
                    }
                });
                imEdit15.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(EditActivity.this, CustomImageActivity.class);
                        intent.putExtra("customimage", listChoose[0]);
                        startActivityForResult(intent, 1015);
                    }
                });
                break;
            case "Template 16.png":
                template16 = findViewById(R.id.lyTemlate16);
                template16.setVisibility(View.VISIBLE);
                // Template 16 picks with code 16 and edits with code 1016.
                imLay16 = template16.findViewById(R.id.imLay16_1);
                imEdit16 = template16.findViewById(R.id.imEdit161);
                sticker16 = template16.findViewById(R.id.imStick);
                imLay16.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2_1 = new Intent(Intent.ACTION_PICK);
                        intent2_1.setType("image/*");
                        startActivityForResult(intent2_1, 16);
                    }
                });
                imEdit16.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(EditActivity.this, CustomImageActivity.class);
                        intent.putExtra("customimage", listChoose[0]);
                        startActivityForResult(intent, 1016);
                    }
                });
                break;
            case "Template 17.png":
                template17 = findViewById(R.id.lyTemlate17);
                template17.setVisibility(View.VISIBLE);
                imLay17_1 = template17.findViewById(R.id.imLay17_1);
                imEdit171 = template17.findViewById(R.id.imEdit171);
                sticker17 = template17.findViewById(R.id.imStick);
                edTitleLay17 = template17.findViewById(R.id.edTitleLay17);
                edContentLay17 = template17.findViewById(R.id.edContentLay17);
                edContentLay17.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Banaue-Regular.otf"));
                edTitleLay17.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Banaue-Regular.otf"));
                // Template 17's title forces capitals; it picks with code 17 and edits with code
                // 1017.
                edTitleLay17.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
                imLay17_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2_1 = new Intent(Intent.ACTION_PICK);
                        intent2_1.setType("image/*");
                        startActivityForResult(intent2_1, 17);
                    }
                });
                imEdit171.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(EditActivity.this, CustomImageActivity.class);
                        intent.putExtra("customimage", listChoose[0]);
                        startActivityForResult(intent, 1017);
                    }
                });
                edContentLay17.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        fontAdapter.setOnClickItemListener(new FontAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(Font font) {
                                edContentLay17.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font.getFont()));
                            }
                        });
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                edTitleLay17.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        fontAdapter.setOnClickItemListener(new FontAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(Font font) {
                                edTitleLay17.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font.getFont()));
                            }
                        });
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                break;
            case "Template 18.png":
                template18 = findViewById(R.id.lyTemlate18);
                template18.setVisibility(View.VISIBLE);
                imLay18_1 = template18.findViewById(R.id.imLay18_1);
                imEdit181 = template18.findViewById(R.id.imEdit181);
                imLay18_2 = template18.findViewById(R.id.imLay18_2);
                imEdit182 = template18.findViewById(R.id.imEdit182);
                sticker18 = template18.findViewById(R.id.imStick);
                // Template 18's only text field; the font strip follows it when it is typed in.
                edContentLay18 = template18.findViewById(R.id.edContentLay18);
                imLay18_1.setOnClickListener(lsLay18);
                imLay18_2.setOnClickListener(lsLay18);
                imEdit181.setOnClickListener(lsLay18);
                imEdit182.setOnClickListener(lsLay18);
                // Typing in the body re-points the font strip at it.
                edContentLay18.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        fontAdapter.setOnClickItemListener(new FontAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(Font font) {
                                edContentLay18.setTypeface(Typeface.createFromAsset(getAssets(),  "fonts/" + font.getFont()));
                            }
                        });
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                break;
            case "Template 19.png":
                template19 = findViewById(R.id.lyTemlate19);
                template19.setVisibility(View.VISIBLE);
                imLay19_1 = template19.findViewById(R.id.imLay19_1);
                imEdit191 = template19.findViewById(R.id.imEdit191);
                imLay19_2 = template19.findViewById(R.id.imLay19_2);
                imEdit192 = template19.findViewById(R.id.imEdit192);
                sticker19 = template19.findViewById(R.id.imStick);
                // Template 19's only text field, watched the same way as template 18's.
                edContentLay19 = template19.findViewById(R.id.edContentLay19);
                imLay19_1.setOnClickListener(lsLay19);
                imLay19_2.setOnClickListener(lsLay19);
                imEdit191.setOnClickListener(lsLay19);
                imEdit192.setOnClickListener(lsLay19);
                edContentLay19.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        fontAdapter.setOnClickItemListener(new FontAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(Font font) {
                                edContentLay19.setTypeface(Typeface.createFromAsset(getAssets(),  "fonts/" + font.getFont()));
                            }
                        });
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                break;
            case "Template 20.png":
                template20 = findViewById(R.id.lyTemlate20);
                template20.setVisibility(View.VISIBLE);
                imLay20_1 = template20.findViewById(R.id.imLay20_1);
                imEdit201 = template20.findViewById(R.id.imEdit201);
                imLay20_2 = template20.findViewById(R.id.imLay20_2);
                imEdit202 = template20.findViewById(R.id.imEdit202);
                imLay20_3  = template20.findViewById(R.id.imLay20_3);
                imEdit203 = template20.findViewById(R.id.imEdit203);
                sticker20 = template20.findViewById(R.id.imStick);
                // All six views of template 20 share lsLay20.
                imLay20_1.setOnClickListener(lsLay20);
                imLay20_2.setOnClickListener(lsLay20);
                imEdit201.setOnClickListener(lsLay20);
                imEdit202.setOnClickListener(lsLay20);
                imEdit203.setOnClickListener(lsLay20);
                imLay20_3.setOnClickListener(lsLay20);
                break;
            case "Template 21.png":
                template21 = findViewById(R.id.lyTemlate21);
                template21.setVisibility(View.VISIBLE);
                imLay21_1 = template21.findViewById(R.id.imLay21_1);
                imEdit211 = template21.findViewById(R.id.imEdit211);
                sticker21 = template21.findViewById(R.id.imStick);
                // Template 21 picks with code 21 and edits with code 1021.
                imLay21_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2_1 = new Intent(Intent.ACTION_PICK);
                        intent2_1.setType("image/*");
                        startActivityForResult(intent2_1, 21);
                    }
                });
                imEdit211.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(EditActivity.this, CustomImageActivity.class);
                        intent.putExtra("customimage", listChoose[0]);
                        startActivityForResult(intent, 1021);
                    }
                });
                break;
            case "Template 22.png":
                template22 = findViewById(R.id.lyTemlate22);
                template22.setVisibility(View.VISIBLE);
                imLay22_1 = template22.findViewById(R.id.imLay22_1);
                imEdit221 = template22.findViewById(R.id.imEdit221);
                sticker22 = template22.findViewById(R.id.imStick);
                // Template 22 picks with code 22 and edits with code 1022.
                imLay22_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2_1 = new Intent(Intent.ACTION_PICK);
                        intent2_1.setType("image/*");
                        startActivityForResult(intent2_1, 22);
                    }
                });
                imEdit221.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(EditActivity.this, CustomImageActivity.class);
                        intent.putExtra("customimage", listChoose[0]);
                        startActivityForResult(intent, 1022);
                    }
                });
                break;
            case "Template 23.png":
                template23 = findViewById(R.id.lyTemlate23);
                template23.setVisibility(View.VISIBLE);
                imLay23_1 = template23.findViewById(R.id.imLay23_1);
                imEdit231 = template23.findViewById(R.id.imEdit231);
                sticker23 = template23.findViewById(R.id.imStick);
                // Template 23 picks with code 23 and edits with code 1023.
                imLay23_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2_1 = new Intent(Intent.ACTION_PICK);
                        intent2_1.setType("image/*");
                        startActivityForResult(intent2_1, 23);
                    }
                });
                imEdit231.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(EditActivity.this, CustomImageActivity.class);
                        intent.putExtra("customimage", listChoose[0]);
                        startActivityForResult(intent, 1023);
                    }
                });
                break;
            case "Template 24.png":
                template24 = findViewById(R.id.lyTemlate24);
                template24.setVisibility(View.VISIBLE);
                imLay24_1 = template24.findViewById(R.id.imLay24_1);
                imEdit241 = template24.findViewById(R.id.imEdit241);
                imLay24_2 = template24.findViewById(R.id.imLay24_2);
                imEdit242 = template24.findViewById(R.id.imEdit242);
                imLay24_3 = template24.findViewById(R.id.imLay24_3);
                imEdit243 = template24.findViewById(R.id.imEdit243);
                imLay24_4 = template24.findViewById(R.id.imLay24_4);
                imEdit244 = template24.findViewById(R.id.imEdit244);
                sticker24 = template24.findViewById(R.id.imStick);
                // Template 24's single text field; typing in it re-points the font strip through
                // the watcher below.
                edContentLay24 = template24.findViewById(R.id.edContentLay24);
                imLay24_1.setOnClickListener(lsLay24);
                imLay24_2.setOnClickListener(lsLay24);
                imLay24_3.setOnClickListener(lsLay24);
                imLay24_4.setOnClickListener(lsLay24);
                imEdit242.setOnClickListener(lsLay24);
                imEdit243.setOnClickListener(lsLay24);
                imEdit241.setOnClickListener(lsLay24);
                imEdit244.setOnClickListener(lsLay24);
                edContentLay24.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        fontAdapter.setOnClickItemListener(new FontAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(Font font) {
                                edContentLay24.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + font.getFont()));
                            }
                        });
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                break;
            case "Template 25.png":
                template25 = findViewById(R.id.lyTemlate25);
                template25.setVisibility(View.VISIBLE);
                imLay25_1 = template25.findViewById(R.id.imLay25_1);
                imEdit251 = template25.findViewById(R.id.imEdit251);
                sticker25 = template25.findViewById(R.id.imStick);
                // Template 25 picks with code 25 and edits with code 1025.
                imLay25_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2_1 = new Intent(Intent.ACTION_PICK);
                        intent2_1.setType("image/*");
                        startActivityForResult(intent2_1, 25);
                    }
                });
                imEdit251.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(EditActivity.this, CustomImageActivity.class);
                        intent.putExtra("customimage", listChoose[0]);
                        startActivityForResult(intent, 1025);
                    }
                });
                break;
            case "Template 26.png":
                template26 = findViewById(R.id.lyTemlate26);
                template26.setVisibility(View.VISIBLE);
                imLay26_1 = template26.findViewById(R.id.imLay26_1);
                imEdit261 = template26.findViewById(R.id.imEdit261);
                imLay26_2 = template26.findViewById(R.id.imLay26_2);
                imEdit262 = template26.findViewById(R.id.imEdit262);
                sticker26 = template26.findViewById(R.id.imStick);
                // The four views of template 26 share lsLay26.
                imLay26_1.setOnClickListener(lsLay26);
                imLay26_2.setOnClickListener(lsLay26);
                imEdit261.setOnClickListener(lsLay26);
                imEdit262.setOnClickListener(lsLay26);
                break;
            case "Template 29.png":
                template29 = findViewById(R.id.lyTemlate29);
                template29.setVisibility(View.VISIBLE);
                imLay29_1 = template29.findViewById(R.id.imLay29_1);
                imEdit291 = template29.findViewById(R.id.imEdit291);
                sticker29 = template29.findViewById(R.id.imStick);
                // Template 29 picks with code 29 and edits with code 1029.
                imLay29_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2_1 = new Intent(Intent.ACTION_PICK);
                        intent2_1.setType("image/*");
                        startActivityForResult(intent2_1, 29);
                    }
                });
                imEdit291.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(EditActivity.this, CustomImageActivity.class);
                        intent.putExtra("customimage", listChoose[0]);
                        startActivityForResult(intent, 1029);
                    }
                });
                break;
            case "Template 30.png":
                template30 = findViewById(R.id.lyTemlate30);
                template30.setVisibility(View.VISIBLE);
                imLay30_1 = template30.findViewById(R.id.imLay30_1);
                imEdit301 = template30.findViewById(R.id.imEdit301);
                imLay30_2 = template30.findViewById(R.id.imLay30_2);
                imEdit302 = template30.findViewById(R.id.imEdit302);
                imLay30_3 = template30.findViewById(R.id.imLay30_3);
                imEdit303 = template30.findViewById(R.id.imEdit303);
                imLay30_4 = template30.findViewById(R.id.imLay30_4);
                imEdit304 = template30.findViewById(R.id.imEdit304);
                sticker30 = template30.findViewById(R.id.imStick);
                // All eight views of template 30 share lsLay30.
                imLay30_1.setOnClickListener(lsLay30);
                imLay30_2.setOnClickListener(lsLay30);
                imLay30_3.setOnClickListener(lsLay30);
                imLay30_4.setOnClickListener(lsLay30);
                imEdit302.setOnClickListener(lsLay30);
                imEdit303.setOnClickListener(lsLay30);
                imEdit301.setOnClickListener(lsLay30);
                imEdit304.setOnClickListener(lsLay30);
                break;

        }
    }

    // Handles the results returned to the activity: it takes the picked image or the
    // chosen library file and places it into the matching photo view.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or editor returns a different result code, so the slot and its
        // listChoose entry keep their previous image.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                /*  (1) Get Image */
                case 1:  //Keterangan: 1 = no. layout, 0 = urutan gambar
                    // Template 1's single slot, from request 1. data.getData() is the picked
                    // image's URI, and its string form is kept so the edit control can hand it to
                    // CustomImageActivity later.
                    Uri uri = data.getData();
                    // The source is recorded before Glide loads, so the slot already counts as
                    // chosen for the edit toggle while the bitmap is still being decoded.
                    listChoose[0] = uri.toString();
                    // Glide decodes the URI as a bitmap in the background and hands it to
                    // onResourceReady on the main thread, which puts it on the PhotoView. Cases 1
                    // and 2 centre-crop; the other gallery cases load without a crop.
                    Glide.with(this)
                            .load(uri)
                            .asBitmap()
                            .centerCrop()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay1.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (2) Get Image */
                case 2:
                    // Template 2's single slot, from request 2; like case 1 it is centre-cropped.
                    Uri uri2 = data.getData();
                    listChoose[0] = uri2.toString();
                    Glide.with(this)
                            .load(uri2)
                            .asBitmap()
                            .centerCrop()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay2.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (3) Get Image */
                case 31:
                    // First slot of template 3 (code 31), stored at index 0.
                    Uri uri3_1 = data.getData();
                    listChoose[0] = uri3_1.toString();
                    Glide.with(this)
                            .load(uri3_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay3_1.setImageBitmap(resource);
                                }
                            });
                    break;

                // Code 32 is the second slot of template 3. It is stored at index 1, which lsLay3
                // later sends on under 1032.
                case 32:
                    Uri uri3_2 = data.getData();
                    listChoose[1] = uri3_2.toString();
                    Glide.with(this)
                            .load(uri3_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay3_2.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (4) Get Image */
                case 41:
                    // Code 41 is the first slot of template 4, stored at index 0.
                    Uri uri4_1 = data.getData();
                    listChoose[0] = uri4_1.toString();
                    Glide.with(this)
                            .load(uri4_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay4_1.setImageBitmap(resource);
                                }
                            });
                    break;

                // Code 42 is the second slot of template 4, stored at index 1.
                case 42:
                    Uri uri4_2 = data.getData();
                    listChoose[1] = uri4_2.toString();
                    Glide.with(this)
                            .load(uri4_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay4_2.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (5) Get Image */
                case 5:
                    // Code 5 is template 5's only slot.
                    Uri uri5 = data.getData();
                    listChoose[0] = uri5.toString();
                    Glide.with(this)
                            .load(uri5)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay5.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (6) Get Image */
                case 61:
                    // Code 61 is the first slot of template 6.
                    Uri uri6_1 = data.getData();
                    listChoose[0] = uri6_1.toString();
                    Glide.with(this)
                            .load(uri6_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay6_1.setImageBitmap(resource);
                                }
                            });
                    break;

                // Code 62 is the second slot of template 6, stored at index 1.
                case 62:
                    Uri uri6_2 = data.getData();
                    listChoose[1] = uri6_2.toString();
                    Glide.with(this)
                            .load(uri6_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay6_2.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (7) Get Image */
                case 7:
                    // Code 7 is template 7's only slot.
                    Uri uri7 = data.getData();
                    listChoose[0] = uri7.toString();
                    Glide.with(this)
                            .load(uri7)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay7.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (8) Get Image */
                case 81:
                    // Code 81 is the first slot of template 8.
                    Uri uri8_1 = data.getData();
                    listChoose[0] = uri8_1.toString();
                    Glide.with(this)
                            .load(uri8_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay8_1.setImageBitmap(resource);
                                }
                            });
                    break;

                // Code 82 is the second slot of template 8, stored at index 1.
                case 82:
                    Uri uri8_2 = data.getData();
                    listChoose[1] = uri8_2.toString();
                    Glide.with(this)
                            .load(uri8_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay8_2.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (9) Get Image */
                case 9:
                    // Code 9 is template 9's only slot.
                    Uri uri9 = data.getData();
                    listChoose[0] = uri9.toString();
                    Glide.with(this)
                            .load(uri9)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay9.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (10) Get Image */
                case 101:
                    // Code 101 is the first slot of template 10.
                    Uri uri10_1 = data.getData();
                    listChoose[0] = uri10_1.toString();
                    Glide.with(this)
                            .load(uri10_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay10_1.setImageBitmap(resource);
                                }
                            });
                    break;

                // Code 102 is the second slot of template 10, stored at index 1.
                case 102:
                    Uri uri10_2 = data.getData();
                    listChoose[1] = uri10_2.toString();
                    Glide.with(this)
                            .load(uri10_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay10_2.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (11) Get Image */
                case 111:
                    // Code 111 is the first of template 11's four slots.
                    Uri uri11_1 = data.getData();
                    listChoose[0] = uri11_1.toString();
                    Glide.with(this)
                            .load(uri11_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay11_1.setImageBitmap(resource);
                                }
                            });
                    break;

                // Code 112 is template 11's second slot, stored at index 1.
                case 112:
                    Uri uri11_2 = data.getData();
                    listChoose[1] = uri11_2.toString();
                    Glide.with(this)
                            .load(uri11_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay11_2.setImageBitmap(resource);
                                }
                            });
                    break;

                // Code 113 is template 11's third slot, stored at index 2.
                case 113:
                    Uri uri11_3 = data.getData();
                    listChoose[2] = uri11_3.toString();
                    Glide.with(this)
                            .load(uri11_3)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay11_3.setImageBitmap(resource);
                                }
                            });
                    break;

                // Code 114 is template 11's fourth slot and fills the last entry of listChoose,
                // index 3.
                case 114:
                    Uri uri11_4 = data.getData();
                    listChoose[3] = uri11_4.toString();
                    Glide.with(this)
                            .load(uri11_4)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay11_4.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (12) Get Image */
                case 121:
                    // Code 121 is the first slot of template 12.
                    Uri uri12_1 = data.getData();
                    listChoose[0] = uri12_1.toString();
                    Glide.with(this)
                            .load(uri12_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay12_1.setImageBitmap(resource);
                                }
                            });
                    break;

                // Code 122 is the second slot of template 12, stored at index 1.
                case 122:
                    Uri uri12_2 = data.getData();
                    listChoose[1] = uri12_2.toString();
                    Glide.with(this)
                            .load(uri12_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay12_2.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (13) Get Image */
                case 13:
                    // Code 13 is template 13's only slot.
                    Uri uri13 = data.getData();
                    listChoose[0] = uri13.toString();
                    Glide.with(this)
                            .load(uri13)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay13.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (14) Get Image */
                case 14:
                    // Code 14 is template 14's only slot.
                    Uri uri14 = data.getData();
                    listChoose[0] = uri14.toString();
                    Glide.with(this)
                            .load(uri14)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay14.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (15) Get Image */
                case 15:
                    // Code 15 is template 15's only slot.
                    Uri uri15 = data.getData();
                    listChoose[0] = uri15.toString();
                    Glide.with(this)
                            .load(uri15)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay15.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (16) Get Image */
                case 16:
                    // Code 16 is template 16's only slot.
                    Uri uri16 = data.getData();
                    listChoose[0] = uri16.toString();
                    Glide.with(this)
                            .load(uri16)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay16.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (17) Get Image */
                case 17:
                    // Code 17 is template 17's only slot.
                    Uri uri17_1 = data.getData();
                    listChoose[0] = uri17_1.toString();
                    Glide.with(this)
                            .load(uri17_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay17_1.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (18) Get Image */
                case 181:
                    // Code 181 is the first slot of template 18.
                    Uri uri18_1 = data.getData();
                    listChoose[0] = uri18_1.toString();
                    Glide.with(this)
                            .load(uri18_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay18_1.setImageBitmap(resource);
                                }
                            });
                    break;

                // Code 182 is the second slot of template 18, stored at index 1.
                case 182:
                    Uri uri18_2 = data.getData();
                    listChoose[1] = uri18_2.toString();
                    Glide.with(this)
                            .load(uri18_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay18_2.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (19) Get Image */
                case 191:
                    // Code 191 is the first slot of template 19.
                    Uri uri19_1 = data.getData();
                    listChoose[0] = uri19_1.toString();
                    Glide.with(this)
                            .load(uri19_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay19_1.setImageBitmap(resource);
                                }
                            });
                    break;

                // Code 192 is the second slot of template 19, stored at index 1.
                case 192:
                    Uri uri19_2 = data.getData();
                    listChoose[1] = uri19_2.toString();
                    Glide.with(this)
                            .load(uri19_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay19_2.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (20) Get Image */
                case 201:
                    // Code 201 is the first of template 20's three slots.
                    Uri uri20_1 = data.getData();
                    listChoose[0] = uri20_1.toString();
                    Glide.with(this)
                            .load(uri20_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay20_1.setImageBitmap(resource);
                                }
                            });
                    break;

                // Code 202 is template 20's second slot, stored at index 1.
                case 202:
                    Uri uri20_2 = data.getData();
                    listChoose[1] = uri20_2.toString();
                    Glide.with(this)
                            .load(uri20_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay20_2.setImageBitmap(resource);
                                }
                            });
                    break;

                // Code 203 is template 20's third slot, stored at index 2.
                case 203:
                    Uri uri20_3 = data.getData();
                    listChoose[2] = uri20_3.toString();
                    Glide.with(this)
                            .load(uri20_3)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay20_3.setImageBitmap(resource);
                                }
                            });
                    break;

                /*  (21) Get Image */
                case 21:
                    // Code 21 is template 21's only slot.
                    Uri uri21_1 = data.getData();
                    listChoose[0] = uri21_1.toString();
                    Glide.with(this)
                            .load(uri21_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay21_1.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (22) Get Image */
                case 22:
                    // Code 22 is template 22's only slot.
                    Uri uri22_1 = data.getData();
                    listChoose[0] = uri22_1.toString();
                    Glide.with(this)
                            .load(uri22_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay22_1.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (23) Get Image */
                case 23:
                    // Code 23 is template 23's only slot.
                    Uri uri23_1 = data.getData();
                    listChoose[0] = uri23_1.toString();
                    Glide.with(this)
                            .load(uri23_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay23_1.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (24) Get Image */
                case 241:
                    // Code 241 is the first of template 24's four slots.
                    Uri uri24_1 = data.getData();
                    listChoose[0] = uri24_1.toString();
                    Glide.with(this)
                            .load(uri24_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay24_1.setImageBitmap(resource);
                                }
                            });
                    break;

                // Code 242 is template 24's second slot, stored at index 1.
                case 242:
                    Uri uri24_2 = data.getData();
                    listChoose[1] = uri24_2.toString();
                    Glide.with(this)
                            .load(uri24_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay24_2.setImageBitmap(resource);
                                }
                            });
                    break;

                // Code 243 is template 24's third slot, stored at index 2.
                case 243:
                    Uri uri24_3 = data.getData();
                    listChoose[2] = uri24_3.toString();
                    Glide.with(this)
                            .load(uri24_3)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay24_3.setImageBitmap(resource);
                                }
                            });
                    break;

                // Code 244 is template 24's fourth slot, stored at index 3.
                case 244:
                    Uri uri24_4 = data.getData();
                    listChoose[3] = uri24_4.toString();
                    Glide.with(this)
                            .load(uri24_4)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay24_4.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (25) Get Image */
                case 25:
                    // Code 25 is template 25's only slot.
                    Uri uri25_1 = data.getData();
                    listChoose[0] = uri25_1.toString();
                    Glide.with(this)
                            .load(uri25_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay25_1.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (26) Get Image */
                case 261:
                    // Code 261 is the first slot of template 26.
                    Uri uri26_1 = data.getData();
                    listChoose[0] = uri26_1.toString();
                    Glide.with(this)
                            .load(uri26_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay26_1.setImageBitmap(resource);
                                }
                            });
                    break;

                // Code 262 is the second slot of template 26, stored at index 1.
                case 262:
                    Uri uri26_2 = data.getData();
                    listChoose[1] = uri26_2.toString();
                    Glide.with(this)
                            .load(uri26_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay26_2.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (29) Get Image */
                case 29:
                    // Code 29 is template 29's only slot.
                    Uri uri29_1 = data.getData();
                    listChoose[0] = uri29_1.toString();
                    Glide.with(this)
                            .load(uri29_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay29_1.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (30) Get Image */
                case 301:
                    // Code 301 is the first of template 30's four slots.
                    Uri uri30_1 = data.getData();
                    listChoose[0] = uri30_1.toString();
                    Glide.with(this)
                            .load(uri30_1)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay30_1.setImageBitmap(resource);
                                }
                            });
                    break;

                // Code 302 is template 30's second slot, stored at index 1.
                case 302:
                    Uri uri30_2 = data.getData();
                    listChoose[1] = uri30_2.toString();
                    Glide.with(this)
                            .load(uri30_2)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay30_2.setImageBitmap(resource);
                                }
                            });
                    break;

                // Code 303 is template 30's third slot, stored at index 2.
                case 303:
                    Uri uri30_3 = data.getData();
                    listChoose[2] = uri30_3.toString();
                    Glide.with(this)
                            .load(uri30_3)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay30_3.setImageBitmap(resource);
                                }
                            });
                    break;

                // Code 304 is template 30's fourth slot, stored at index 3.
                case 304:
                    Uri uri30_4 = data.getData();
                    listChoose[3] = uri30_4.toString();
                    Glide.with(this)
                            .load(uri30_4)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    imLay30_4.setImageBitmap(resource);
                                }
                            });
                    break;


                /*  (1) LOAD LIBRARY */
                case 501:
                    // Result of the editor started from imEdit1 (code 501). The "result" extra is
                    // a file path, decoded here on the main thread. BitmapFactory.decodeFile
                    // returns null for a missing or undecodable file, and the slot then shows no
                    // image.
                    String tuk1 = data.getStringExtra("result");
                    Bitmap bitmap1 = BitmapFactory.decodeFile(tuk1);
                    // The path replaces the URI in listChoose[0], so a later edit starts from the
                    // edited file. If the path contains "cache", saveImage or a No on back deletes
                    // it.
                    listChoose[0] = tuk1;
                    imLay1.setImageBitmap(bitmap1);
                    break;


                /*  (2) LOAD LIBRARY */
                case 502:
                    // Editor result for template 2 (code 502); the path becomes the slot's new
                    // source.
                    String tuk2 = data.getStringExtra("result");
                    listChoose[0] = tuk2;
                    imLay2.setImageBitmap(BitmapFactory.decodeFile(tuk2));
                    break;


                /*  (5) LOAD LIBRARY */
                case 505:
                    // Editor result for template 5 (code 505).
                    String tuk5 = data.getStringExtra("result");
                    listChoose[0] = tuk5;
                    imLay5.setImageBitmap(BitmapFactory.decodeFile(tuk5));
                    break;


                /*  (7) LOAD LIBRARY */
                case 507:
                    // Editor result for template 7 (code 507).
                    String tuk7_1 = data.getStringExtra("result");
                    listChoose[0] = tuk7_1;
                    imLay7.setImageBitmap(BitmapFactory.decodeFile(tuk7_1));
                    break;


                /*  (9) LOAD LIBRARY */
                case 509:
                    // Editor result for template 9 (code 509).
                    String tuk9 = data.getStringExtra("result");
                    listChoose[0] = tuk9;
                    imLay9.setImageBitmap(BitmapFactory.decodeFile(tuk9));
                    break;


                /*  (13) LOAD LIBRARY */
                case 1013:
                    // Editor result for template 13 (code 1013), the first of the 1000 + template
                    // codes.
                    String tuk13 = data.getStringExtra("result");
                    listChoose[0] = tuk13;
                    imLay13.setImageBitmap(BitmapFactory.decodeFile(tuk13));
                    break;


                /*  (14) LOAD LIBRARY */
                case 1014:
                    // Editor result for template 14 (code 1014).
                    String tuk14 = data.getStringExtra("result");
                    listChoose[0] = tuk14;
                    imLay14.setImageBitmap(BitmapFactory.decodeFile(tuk14));
                    break;


                /*  (15) LOAD LIBRARY */
                case 1015:
                    // Editor result for template 15 (code 1015).
                    String tuk15 = data.getStringExtra("result");
                    listChoose[0] = tuk15;
                    imLay15.setImageBitmap(BitmapFactory.decodeFile(tuk15));
                    break;


                /*  (16) LOAD LIBRARY */
                case 1016:
                    // Editor result for template 16 (code 1016).
                    String tuk16 = data.getStringExtra("result");
                    listChoose[0] = tuk16;
                    imLay16.setImageBitmap(BitmapFactory.decodeFile(tuk16));
                    break;


                /*  (17) LOAD LIBRARY */
                case 1017:
                    // Editor result for template 17 (code 1017).
                    String tuk17_1 = data.getStringExtra("result");
                    listChoose[0] = tuk17_1;
                    imLay17_1.setImageBitmap(BitmapFactory.decodeFile(tuk17_1));
                    break;


                /*  (21) LOAD LIBRARY */
                case 1021:
                    // Editor result for template 21 (code 1021).
                    String tuk21_1 = data.getStringExtra("result");
                    listChoose[0] = tuk21_1;
                    imLay21_1.setImageBitmap(BitmapFactory.decodeFile(tuk21_1));
                    break;


                /*  (22) LOAD LIBRARY */
                case 1022:
                    // Editor result for template 22 (code 1022).
                    String tuk22_1 = data.getStringExtra("result");
                    listChoose[0] = tuk22_1;
                    imLay22_1.setImageBitmap(BitmapFactory.decodeFile(tuk22_1));
                    break;


                /*  (23) LOAD LIBRARY */
                case 1023:
                    // Editor result for template 23 (code 1023).
                    String tuk23_1 = data.getStringExtra("result");
                    listChoose[0] = tuk23_1;
                    imLay23_1.setImageBitmap(BitmapFactory.decodeFile(tuk23_1));
                    break;


                /*  (29) LOAD LIBRARY */
                case 1029:
                    // Editor result for template 29 (code 1029).
                    String tuk29 = data.getStringExtra("result");
                    listChoose[0] = tuk29;
                    imLay29_1.setImageBitmap(BitmapFactory.decodeFile(tuk29));
                    break;


                /*  (3) LOAD LIBRARY */
                case 1031:
                    // Editor result for template 3's first slot (code 1031, sent from imEdit3_1
                    // through lsLay3).
                    String tuk3_1 = data.getStringExtra("result");
                    listChoose[0] = tuk3_1;
                    imLay3_1.setImageBitmap(BitmapFactory.decodeFile(tuk3_1));
                    break;

                // Code 1032 is template 3's second slot, written to index 1.
                case 1032:
                    String tuk3_2 = data.getStringExtra("result");
                    listChoose[1] = tuk3_2;
                    imLay3_2.setImageBitmap(BitmapFactory.decodeFile(tuk3_2));
                    break;


                /*  (4) LOAD LIBRARY */
                case 1041:
                    // Editor result for template 4's first slot (code 1041).
                    String tuk4_1 = data.getStringExtra("result");
                    listChoose[0] = tuk4_1;
                    imLay4_1.setImageBitmap(BitmapFactory.decodeFile(tuk4_1));
                    break;

                // Code 1042 is template 4's second slot, index 1.
                case 1042:
                    String tuk4_2 = data.getStringExtra("result");
                    listChoose[1] = tuk4_2;
                    imLay4_2.setImageBitmap(BitmapFactory.decodeFile(tuk4_2));
                    break;


                /*  (6) LOAD LIBRARY */
                case 1061:
                    // Editor result for template 6's first slot (code 1061).
                    String tuk6_1 = data.getStringExtra("result");
                    listChoose[0] = tuk6_1;
                    imLay6_1.setImageBitmap(BitmapFactory.decodeFile(tuk6_1));
                    break;

                // Code 1062 is template 6's second slot, index 1.
                case 1062:
                    String tuk6_2 = data.getStringExtra("result");
                    listChoose[1] = tuk6_2;
                    imLay6_2.setImageBitmap(BitmapFactory.decodeFile(tuk6_2));
                    break;


                /*  (8) LOAD LIBRARY */
                case 1081:
                    // Editor result for template 8's first slot (code 1081).
                    String tuk8_1 = data.getStringExtra("result");
                    listChoose[0] = tuk8_1;
                    imLay8_1.setImageBitmap(BitmapFactory.decodeFile(tuk8_1));
                    break;

                // Code 1082 is template 8's second slot, index 1.
                case 1082:
                    String tuk8_2 = data.getStringExtra("result");
                    listChoose[1] = tuk8_2;
                    imLay8_2.setImageBitmap(BitmapFactory.decodeFile(tuk8_2));
                    break;


                /*  (10) LOAD LIBRARY */
                case 10101:
                    // Editor result for template 10's first slot (code 10101 = 10000 + 101).
                    String tuk10_1 = data.getStringExtra("result");
                    listChoose[0] = tuk10_1;
                    imLay10_1.setImageBitmap(BitmapFactory.decodeFile(tuk10_1));
                    break;

                // Code 10102 is template 10's second slot, index 1.
                case 10102:
                    String tuk10_2 = data.getStringExtra("result");
                    listChoose[1] = tuk10_2;
                    imLay10_2.setImageBitmap(BitmapFactory.decodeFile(tuk10_2));
                    break;


                /*  (11) LOAD LIBRARY */
                case 10111:
                    // Editor result for template 11's first slot (code 10111).
                    String tuk11_1 = data.getStringExtra("result");
                    listChoose[0] = tuk11_1;
                    imLay11_1.setImageBitmap(BitmapFactory.decodeFile(tuk11_1));
                    break;

                // Code 10112 is template 11's second slot, index 1.
                case 10112:
                    String tuk11_2 = data.getStringExtra("result");
                    listChoose[1] = tuk11_2;
                    imLay11_2.setImageBitmap(BitmapFactory.decodeFile(tuk11_2));
                    break;

                // Code 10113 is template 11's third slot, index 2.
                case 10113:
                    String tuk11_3 = data.getStringExtra("result");
                    listChoose[2] = tuk11_3;
                    imLay11_3.setImageBitmap(BitmapFactory.decodeFile(tuk11_3));
                    break;

                // Code 10114 is template 11's fourth slot, index 3.
                case 10114:
                    String tuk11_4 = data.getStringExtra("result");
                    listChoose[3] = tuk11_4;
                    imLay11_4.setImageBitmap(BitmapFactory.decodeFile(tuk11_4));
                    break;


                /*  (12) LOAD LIBRARY */
                case 10121:
                    // Editor result for template 12's first slot (code 10121).
                    String tuk12_1 = data.getStringExtra("result");
                    listChoose[0] = tuk12_1;
                    imLay12_1.setImageBitmap(BitmapFactory.decodeFile(tuk12_1));
                    break;

                // Code 10122 is template 12's second slot, index 1.
                case 10122:
                    String tuk12_2 = data.getStringExtra("result");
                    listChoose[1] = tuk12_2;
                    imLay12_2.setImageBitmap(BitmapFactory.decodeFile(tuk12_2));
                    break;


                /*  (18) LOAD LIBRARY */
                case 10181:
                    // Editor result for template 18's first slot (code 10181).
                    String tuk18_1 = data.getStringExtra("result");
                    listChoose[0] = tuk18_1;
                    imLay18_1.setImageBitmap(BitmapFactory.decodeFile(tuk18_1));
                    break;

                // Code 10182 is template 18's second slot, index 1.
                case 10182:
                    String tuk18_2 = data.getStringExtra("result");
                    listChoose[1] = tuk18_2;
                    imLay18_2.setImageBitmap(BitmapFactory.decodeFile(tuk18_2));
                    break;


                /*  (19) LOAD LIBRARY */
                case 10191:
                    // Editor result for template 19's first slot (code 10191).
                    String tuk19_1 = data.getStringExtra("result");
                    listChoose[0] = tuk19_1;
                    imLay19_1.setImageBitmap(BitmapFactory.decodeFile(tuk19_1));
                    break;

                // Code 10192 is template 19's second slot, index 1.
                case 10192:
                    String tuk19_2 = data.getStringExtra("result");
                    listChoose[1] = tuk19_2;
                    imLay19_2.setImageBitmap(BitmapFactory.decodeFile(tuk19_2));
                    break;


                /*  (20) LOAD LIBRARY */
                case 10201:
                    // Editor result for template 20's first slot (code 10201).
                    String tuk20_1 = data.getStringExtra("result");
                    listChoose[0] = tuk20_1;
                    imLay20_1.setImageBitmap(BitmapFactory.decodeFile(tuk20_1));
                    break;

                // Code 10202 is template 20's second slot, index 1.
                case 10202:
                    String tuk20_2 = data.getStringExtra("result");
                    listChoose[1] = tuk20_2;
                    imLay20_2.setImageBitmap(BitmapFactory.decodeFile(tuk20_2));
                    break;

                // Code 10203 is template 20's third slot, index 2.
                case 10203:
                    String tuk20_3 = data.getStringExtra("result");
                    listChoose[2] = tuk20_3;
                    imLay20_3.setImageBitmap(BitmapFactory.decodeFile(tuk20_3));
                    break;


                /*  (24) LOAD LIBRARY */
                case 10241:
                    // Editor result for template 24's first slot (code 10241).
                    String tuk24_1 = data.getStringExtra("result");
                    listChoose[0] = tuk24_1;
                    imLay24_1.setImageBitmap(BitmapFactory.decodeFile(tuk24_1));
                    break;

                // Code 10242 is template 24's second slot, index 1.
                case 10242:
                    String tuk24_2 = data.getStringExtra("result");
                    listChoose[1] = tuk24_2;
                    imLay24_2.setImageBitmap(BitmapFactory.decodeFile(tuk24_2));
                    break;

                // Code 10243 is template 24's third slot, index 2.
                case 10243:
                    String tuk24_3 = data.getStringExtra("result");
                    listChoose[2] = tuk24_3;
                    imLay24_3.setImageBitmap(BitmapFactory.decodeFile(tuk24_3));
                    break;

                // Code 10244 is template 24's fourth slot, index 3.
                case 10244:
                    String tuk24_4 = data.getStringExtra("result");
                    listChoose[3] = tuk24_4;
                    imLay24_4.setImageBitmap(BitmapFactory.decodeFile(tuk24_4));
                    break;


                /*  (25) LOAD LIBRARY */
                case 1025:
                    // Editor result for template 25 (code 1025), which follows the single-slot
                    // 1000 + template scheme.
                    String tuk25_1 = data.getStringExtra("result");
                    listChoose[0] = tuk25_1;
                    imLay25_1.setImageBitmap(BitmapFactory.decodeFile(tuk25_1));
                    break;


                /*  (26) LOAD LIBRARY */
                case 10261:
                    // Editor result for template 26's first slot (code 10261).
                    String tuk26_1 = data.getStringExtra("result");
                    listChoose[0] = tuk26_1;
                    imLay26_1.setImageBitmap(BitmapFactory.decodeFile(tuk26_1));
                    break;

                // Code 10262 is template 26's second slot, index 1.
                case 10262:
                    String tuk26_2 = data.getStringExtra("result");
                    listChoose[1] = tuk26_2;
                    imLay26_2.setImageBitmap(BitmapFactory.decodeFile(tuk26_2));
                    break;


                /*  (30) LOAD LIBRARY */
                case 10301:
                    // Editor result for template 30's first slot (code 10301).
                    String tuk30_1 = data.getStringExtra("result");
                    listChoose[0] = tuk30_1;
                    imLay30_1.setImageBitmap(BitmapFactory.decodeFile(tuk30_1));
                    break;

                // Code 10302 is template 30's second slot, index 1.
                case 10302:
                    String tuk30_2 = data.getStringExtra("result");
                    listChoose[1] = tuk30_2;
                    imLay30_2.setImageBitmap(BitmapFactory.decodeFile(tuk30_2));
                    break;

                // Code 10303 is template 30's third slot, index 2.
                case 10303:
                    String tuk30_3 = data.getStringExtra("result");
                    listChoose[2] = tuk30_3;
                    imLay30_3.setImageBitmap(BitmapFactory.decodeFile(tuk30_3));
                    break;

                // Code 10304 is template 30's fourth slot, the last entry of listChoose.
                case 10304:
                    String tuk30_4 = data.getStringExtra("result");
                    listChoose[3] = tuk30_4;
                    imLay30_4.setImageBitmap(BitmapFactory.decodeFile(tuk30_4));
                    break;
            }
        }
    }

	/**
	 * Opens a text editor for the double-tapped sticker. The font strip previews fonts on the
	 * dialog's field, and Yes copies the text, plus the font if one was tapped, onto the layer's
	 * current sticker.
	 */
	private void showDialogText(final StickerView sticker, String content) {
		// A new Dialog is built on every double-tap; dialogText keeps only the latest one, which
		// is the one lsText dismisses.
		dialogText = new Dialog(EditActivity.this);
		dialogText.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A transparent window background means only the dialog layout's own background is drawn.
		dialogText.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialogText.setContentView(R.layout.dialog_text);
		// Not cancellable: the back key and outside taps do not close it, only the close icon, No
		// or Yes.
		dialogText.setCancelable(false);

		ImageView imgClose = dialogText.findViewById(R.id.imClose);
		TextView tvNo = dialogText.findViewById(R.id.tvNo);
		TextView tvYes = dialogText.findViewById(R.id.tvYes);

		edText = dialogText.findViewById(R.id.edText);
		// Prefills the field with the sticker's current text, passed in by the double-tap
		// listener.
		edText.setText(content);

		// A one-element array so the anonymous listener can record the chosen font: a captured
		// local must be effectively final, but its element may change. An empty element means no
		// font was tapped in this dialog.
		String[] mFont = {""};

		// The font list applies to this dialog's text from the moment it opens.
		fontAdapter.setOnClickItemListener(new FontAdapter.OnClickItemListener() {
			@Override
			public void onClickItem(Font font) {
				// Only the dialog's preview changes here; the sticker gets the font on Yes.
				edText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/"+font.getFont()));
				mFont[0] = font.getFont();
			}
		});


		// Close and No only dismiss, through lsText.
		imgClose.setOnClickListener(lsText);
		tvNo.setOnClickListener(lsText);
		tvYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((TextSticker) sticker.getCurrentSticker()).setText(edText.getText().toString()).resizeText();
				// The font is applied only when one was tapped in this dialog, so confirming
				// without a tap keeps the sticker's existing typeface.
				if(mFont[0].length()>0) {
					((TextSticker) sticker.getCurrentSticker()).setTypeface(Typeface.createFromAsset(getAssets(), "fonts/" + mFont[0]));
				}
					// Hands the updated sticker back to the layer, then redraws it, hides the
					// keyboard and closes the dialog.
					sticker.replace(sticker.getCurrentSticker());
					sticker.invalidate();
					hideKeyboard(EditActivity.this);
					dialogText.dismiss();
			}
		});

		dialogText.show();
	}

	/**
	 * Capture steps, in order: lock the sticker layer, render the template through its drawing
	 * cache, write the JPEG, point the story at it, then delete temporary files named in
	 * listChoose. Callers must have hidden edit controls and cursors first, because the cache
	 * renders what is currently visible.
	 */
	private void saveImage(View view) {
			// Locks the current template's sticker layer before the render.
			saveSticker(layout);

			// Enabling and building the drawing cache renders the view at its current size into a
			// bitmap, which getDrawingCache then returns.
			view.setDrawingCacheEnabled(true);
			view.buildDrawingCache();

			// The cover becomes the new file only when the write succeeded.
			if (saveImageBitmap(view.getDrawingCache())) {
				// saveImageBitmap appended the new path last, so size() - 1 is the file just
				// written. With 3 earlier pictures, the list has 4 entries and index 3 holds
				// .../Photo003.jpg.
				mStory.setImage(listImageStory.get(listImageStory.size() - 1));
				storyModify.updateStory(mStory);
			}

			// Any slot source whose text contains "cache" is removed as a file; empty slots never
			// contain it and are skipped. This runs whether or not the write succeeded.
			for (String aListChoose : listChoose) {
				if (aListChoose.contains("cache"))
					deleteDir(aListChoose);
			}
	}

	/**
	 * Locks only the layer of the named template; the null checks skip a layer that was not found.
	 * A name with no case locks nothing.
	 */
	private void saveSticker(String name) {
		switch (name) {
			case "Template 1.png":
				if (sticker1 != null)
					sticker1.setLocked(true);
				break;
			case "Template 2.png":
				if (sticker2 != null)
					sticker2.setLocked(true);
				break;
			case "Template 3.png":
				if (sticker3 != null)
					sticker3.setLocked(true);
				break;
			case "Template 4.png":
				if (sticker4 != null)
					sticker4.setLocked(true);
				break;
			case "Template 5.png":
				if (sticker5 != null)
					sticker5.setLocked(true);
				break;
			case "Template 6.png":
				if (sticker6 != null)
					sticker6.setLocked(true);
				break;

			case "Template 7.png":
				if (sticker7 != null)
					sticker7.setLocked(true);
				break;
			case "Template 8.png":
				if (sticker8 != null)
					sticker8.setLocked(true);
				break;
			case "Template 9.png":
				if (sticker9 != null)
					sticker9.setLocked(true);
				break;
			case "Template 10.png":
				if (sticker10 != null)
					sticker10.setLocked(true);
				break;
			case "Template 11.png":
				if (sticker11 != null)
					sticker11.setLocked(true);
				break;
			case "Template 12.png":
				if (sticker12 != null)
					sticker12.setLocked(true);
				break;

			case "Template 13.png":
				if (sticker13 != null)
					sticker13.setLocked(true);

				break;
			case "Template 14.png":
				if (sticker14 != null)
					sticker14.setLocked(true);
				break;
			case "Template 15.png":
				if (sticker15 != null)
					sticker15.setLocked(true);
				break;
			case "Template 16.png":
				if (sticker16 != null)
					sticker16.setLocked(true);
				break;
			case "Template 17.png":
				if (sticker17 != null)
					sticker17.setLocked(true);
				break;
			case "Template 18.png":
				if (sticker18 != null)
					sticker18.setLocked(true);
				break;

			case "Template 19.png":
				if (sticker19 != null)
					sticker19.setLocked(true);
				break;
			case "Template 20.png":
				if (sticker20 != null)
					sticker20.setLocked(true);
				break;
			case "Template 21.png":
				if (sticker21 != null)
					sticker21.setLocked(true);
				break;
			case "Template 22.png":
				if (sticker22 != null)
					sticker22.setLocked(true);
				break;
			case "Template 23.png":
				if (sticker23 != null)
					sticker23.setLocked(true);
				break;
			case "Template 24.png":
				if (sticker24 != null)
					sticker24.setLocked(true);
				break;

			case "Template 25.png":
				if (sticker25 != null)
					sticker25.setLocked(true);
				break;
			case "Template 26.png":
				if (sticker26 != null)
					sticker26.setLocked(true);
				break;
			case "Template 29.png":
				if (sticker29 != null)
					sticker29.setLocked(true);
				break;
			case "Template 30.png":
				if (sticker30 != null)
					sticker30.setLocked(true);
				break;

		}
	}

	/**
	 * Back never leaves directly. It opens the save dialog with isBack true, so No there finishes
	 * without saving.
	 */
	@Override
	public void onBackPressed() {
		showDialogSave(true);
	}


	private void showDialogSave(final boolean isBack) {

		// A fresh dialog is built each time; the dialog field keeps the latest one so lsSave can
		// dismiss it.
		dialog = new Dialog(EditActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.dialog_save_detail);
		dialog.setCancelable(false);

		ImageView imgClose = dialog.findViewById(R.id.imClose);
		TextView tvNo = dialog.findViewById(R.id.tvNo);
		TextView tvYes = dialog.findViewById(R.id.tvYes);

		// Yes and the close icon go through lsSave, the same for both modes.
		imgClose.setOnClickListener(lsSave);
		tvYes.setOnClickListener(lsSave);
		tvNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Reached from back: close, finish and delete temporary cache files without
				// saving. Reached from the save button: just close and keep editing, with
				// temporary files left in place.
				if (isBack) {
					dialog.dismiss();
					finish();
					// The loop still runs after finish(), because finish only asks for the
					// activity to end and returns.
					for (String aListChoose : listChoose) {
						if (aListChoose.contains("cache"))
							deleteDir(aListChoose);
					}
				}else
					dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Writes the bitmap as a quality-100 JPEG into <cache dir>/<nameStory>/ under the next number.
	 * On success it returns true and appends the path to listImageStory. On any exception it
	 * prints the trace and returns false, with nothing appended.
	 */
	public boolean saveImageBitmap(Bitmap bitmap) {
		String path = getCacheDir().getAbsolutePath();
		File dir = new File(path+ "/" + nameStory);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// The number comes from how many pictures Contains.getListPicture reports for this story;
		// with none, the first file is Photo000.jpg.
		listImageStory = Contains.getListPicture(this, nameStory);
		int count = listImageStory.size();
		String name;
		// Pads the number to three digits: 7 becomes Photo007.jpg, 42 becomes Photo042.jpg and 123
		// becomes Photo123.jpg. From 1000 on the name simply grows, for example Photo1000.jpg.
		if (count < 10)
			name = "Photo00" + count + ".jpg";
		else if (10 <= count && count < 100)
			name = "Photo0" + count + ".jpg";
		else
			name = "Photo" + count + ".jpg";
		File file = new File(dir, name);

		// try-with-resources closes the stream even when compress or flush throws.
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();
			// The recorded path joins dir and name with "/", naming the same file that was just
			// written.
			listImageStory.add(dir + "/" + name);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}


	public final void setKeyboardListener() {
		// The first child of the content frame is the root of the inflated layout. Its tree
		// observer reports every layout pass, and each pass re-checks the keyboard.
		final View activityRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
		activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					// One Rect is reused across passes instead of allocating one per layout.
					private final Rect r = new Rect();

					@Override
					public void onGlobalLayout() {
						// Treat the keyboard as open when the hidden part of the root view reaches the threshold
						int thresholdPixel = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
								EstimatedKeyboardDP, activityRootView.getResources().getDisplayMetrics());
						activityRootView.getWindowVisibleDisplayFrame(r);
						// Example at density 2.0 on Lollipop or later: the threshold is 148 dp,
						// which is 296 px. With a root of 1920 px and a visible frame from 0 to
						// 1100, heightDiff is 820, which is at least 296, so the keyboard counts
						// as open. With a frame from 48 to 1920, heightDiff is 48, so it counts as
						// closed.
						heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
						boolean isOpen = heightDiff >= thresholdPixel;
						// The bars are swapped only on a change, so the many layout passes with
						// the same state do nothing.
						if (isOpen == wasOpened) {
							return;
						}
						wasOpened = isOpen;
						if (wasOpened) {
							lyKeyboard.setVisibility(View.VISIBLE);
							lyMenu.setVisibility(View.GONE);
							lyColor.setVisibility(View.GONE);
							// Hiding the colour panel here also clears isColor, so imBg's next tap
							// shows the panel rather than running the hide branch.
							isColor = false;
						} else {
							// When the keyboard closes, the menu returns but the colour panel
							// stays hidden until imBg is tapped again.
							lyMenu.setVisibility(View.VISIBLE);
							lyKeyboard.setVisibility(View.GONE);
						}

					}
				});
	}


	/**
	 * Static, so it needs only an activity. It hides the soft keyboard using the window token of
	 * the focused view.
	 */
	public static void hideKeyboard(Activity activity) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		View view = activity.getCurrentFocus();
		if (view == null) {
			// With nothing focused, a new unattached View stands in so there is still a view to
			// ask; an unattached view has no window token.
			view = new View(activity);
		}
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Fades the view in, from transparent to opaque over one second.
	 */
	private void fadeIn(View v) {
		Animation animation = new AlphaAnimation(0f, 1f);
		// Decelerate interpolation makes opacity rise quickly and then ease into full at the end
		// of the 1000 ms.
		animation.setInterpolator(new DecelerateInterpolator());
		animation.setDuration(1000);
		v.setAnimation(animation);
	}

	/**
	 * Fades the view out, starting after a one-second delay and lasting one second.
	 */
	private void fadeOut(View v) {
		Animation animation = new AlphaAnimation(1f, 0f);
		// Accelerate interpolation starts the fade slowly and speeds it up toward transparent once
		// the offset has passed.
		animation.setInterpolator(new AccelerateInterpolator());
		animation.setStartOffset(1000);
		animation.setDuration(1000);
		v.setAnimation(animation);
	}

	/**
	 * Deletes the single file, or empty directory, at path through File.delete. The boolean result
	 * is ignored, so a delete that fails goes unnoticed.
	 */
	public void deleteDir(String path){
		File f = new File(path);
		f.delete();
	}

}
