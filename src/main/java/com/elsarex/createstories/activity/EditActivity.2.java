package com.elsarex.createstories.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.elsarex.createstories.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.xiaopo.flying.sticker.StickerView;
import java.util.ArrayList;

public class EditActivity extends AppCompatActivity {

    private ImageView imSave, imEdit;
    private Dialog dialog, dialogText;
    private ImageView imText;

    private StickerView sticker1, sticker2, sticker10, sticker11, sticker12, sticker13, sticker14, sticker15, sticker16, sticker17, sticker18, sticker19, sticker20, sticker21, sticker22, sticker23, sticker24, sticker25, sticker26, sticker29;

    private PhotoView imLay1, imLay2, imLay5, imLay7, imLay9, imLay10_1, imLay10_2, imLay11_1, imLay11_2, imLay11_3, imLay11_4, imLay12_1, imLay12_2, imLay13, imLay14, imLay15, imLay16, imLay17_1, imLay18_1, imLay18_2, imLay19_1, imLay19_2, imLay20_1, imLay20_2, imLay20_3, imLay21_1, imLay22_1, imLay23_1, imLay24_1, imLay24_2, imLay24_3, imLay24_4, imLay25_1, imLay26_1, imLay26_2, imLay29_1, imLay30_1, imLay30_2, imLay30_3, imLay30_4;
    private ImageView imEdit1, imEdit2, imEdit5, imEdit7, imEdit9, imEdit10_1, imEdit10_2, imEdit11_1, imEdit11_2, imEdit11_3, imEdit11_4, imEdit12_1, imEdit12_2, imEdit13, imEdit14, imEdit15, imEdit16, imEdit171, imEdit181, imEdit182, imEdit191, imEdit192, imEdit201, imEdit202, imEdit203, imEdit211, imEdit221, imEdit231, imEdit241, imEdit242, imEdit243, imEdit244, imEdit251, imEdit261, imEdit262, imEdit291, imEdit301, imEdit302, imEdit303, imEdit304;
    private EditText edTitleLay2, edContentLay2, edTitleLay5, edContentLay5, edTitleLay7, edContentLay7, edTitleLay9, edContentLay9, edTitleLay10, edContentLay10, edTitleLay12, edContentLay12, edTitleLay13, edContentLay13, edTitleLay17, edContentLay17, edContentLay18, edContentLay19, edContentLay24;
    private ImageView imEdit3_1, imEdit3_2, imEdit4_1, imEdit4_2, imEdit6_1, imEdit6_2, imEdit8_1, imEdit8_2;
    private PhotoView imLay3_1, imLay3_2, imLay4_1, imLay4_2, imLay6_1, imLay6_2, imLay8_1, imLay8_2;
    private String layout;
    private ImageView color1, color2, color3, color4, color5;
    private LinearLayout lyColor;
    private int color;

    // Sets the initial editing state and the click listeners for the menu, colours, image slots and dialogs.
    public EditActivity() {
        isColor = false;
        listStory = new ArrayList<>();
        // One entry per image slot, four in all, because no template uses more than four slots. An
        // empty string means the slot has no chosen image yet, and every edit toggle tests for
        // that with length() > 0. The entries start as "" rather than null so those checks never
        // throw.
        listChoose = new String[]{"", "", "", ""};
        isEdit = false;
        listFont = new ArrayList<>();

        DefaultKeyboardDP = 100;
        // On API 21 and above this gives 100 + 48 = 148; on older versions it stays at 100.
        EstimatedKeyboardDP = DefaultKeyboardDP + (Build.VERSION.SDK_INT >= 21 ? 48 : 0);

        // Handles the save dialog. Answering yes closes the dialog, hides the overlays of the
        // current template, saves it as an image and then closes the screen.
        lsSave = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tvYes:
                        dialog.dismiss();
                        // Java throws a NullPointerException when switching on a null String, so
                        // layout must be set before any of these listeners can fire.
                        switch (layout) {

                            // The edit icons are hidden before saveImage is called so they do not
                            // appear in the saved picture.
                            case "Template 1.png":
                                imEdit1.setVisibility(View.GONE);

                                saveImage(template1);
                                break;

                            case "Template 2.png":
                                imEdit2.setVisibility(View.GONE);
                                // The text cursors are turned off for the same reason, so the
                                // blinking caret is not captured in the image.
                                edContentLay2.setCursorVisible(false);
                                edTitleLay2.setCursorVisible(false);
                                saveImage(template2);

                                break;

                            case "Template 3.png":
                                imEdit3_1.setVisibility(View.GONE);
                                imEdit3_2.setVisibility(View.GONE);

                                saveImage(template3);

                                break;

                            case "Template 4.png":
                                imEdit4_1.setVisibility(View.GONE);
                                imEdit4_2.setVisibility(View.GONE);

                                saveImage(template4);

                                break;

                            case "Template 5.png":
                                imEdit5.setVisibility(View.GONE);
                                edContentLay5.setCursorVisible(false);
                                edTitleLay5.setCursorVisible(false);

                                saveImage(template5);
                                break;

                            case "Template 6.png":
                                imEdit6_1.setVisibility(View.GONE);
                                imEdit6_2.setVisibility(View.GONE);


                                saveImage(template6);
                                break;

                            case "Template 7.png":
                                imEdit7.setVisibility(View.GONE);
                                edContentLay7.setCursorVisible(false);
                                edTitleLay7.setCursorVisible(false);


                                saveImage(template7);
                                break;

                            case "Template 8.png":
                                imEdit8_1.setVisibility(View.GONE);
                                imEdit8_2.setVisibility(View.GONE);


                                saveImage(template8);
                                break;

                            case "Template 9.png":
                                imEdit9.setVisibility(View.GONE);
                                edContentLay9.setCursorVisible(false);
                                edTitleLay9.setCursorVisible(false);


                                saveImage(template9);
                                break;

                            case "Template 10.png":
                                imEdit10_1.setVisibility(View.GONE);
                                imEdit10_2.setVisibility(View.GONE);

                                edContentLay10.setCursorVisible(false);
                                edTitleLay10.setCursorVisible(false);


                                saveImage(template10);
                                break;
                            case "Template 11.png":
                                imEdit11_1.setVisibility(View.GONE);
                                imEdit11_2.setVisibility(View.GONE);
                                imEdit11_3.setVisibility(View.GONE);
                                imEdit11_4.setVisibility(View.GONE);

                                saveImage(template11);
                                break;

                            case "Template 12.png":
                                imEdit12_2.setVisibility(View.GONE);
                                imEdit12_1.setVisibility(View.GONE);
                                edContentLay12.setCursorVisible(false);
                                edTitleLay12.setCursorVisible(false);

                                saveImage(template12);
                                break;

                            case "Template 13.png":
                                imEdit13.setVisibility(View.GONE);
                                edContentLay13.setCursorVisible(false);
                                edTitleLay13.setCursorVisible(false);

                                saveImage(template13);
                                break;

                            case "Template 14.png":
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
                                edTitleLay17.setCursorVisible(false);
                                edContentLay17.setCursorVisible(false);
                                imEdit171.setVisibility(View.GONE);
                                saveImage(template17);
                                break;

                            case "Template 18.png":
                                edContentLay18.setCursorVisible(false);
                                imEdit181.setVisibility(View.GONE);
                                imEdit182.setVisibility(View.GONE);
                                saveImage(template18);
                                break;

                            case "Template 19.png":
                                edContentLay19.setCursorVisible(false);
                                imEdit191.setVisibility(View.GONE);
                                imEdit192.setVisibility(View.GONE);
                                saveImage(template19);
                                break;

                            case "Template 20.png":
                                imEdit201.setVisibility(View.GONE);
                                imEdit202.setVisibility(View.GONE);
                                imEdit203.setVisibility(View.GONE);
                                saveImage(template20);
                                break;

                            case "Template 21.png":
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
                                imEdit241.setVisibility(View.GONE);
                                imEdit242.setVisibility(View.GONE);
                                imEdit243.setVisibility(View.GONE);
                                imEdit244.setVisibility(View.GONE);
                                edContentLay24.setCursorVisible(false);
                                saveImage(template24);
                                break;

                            case "Template 25.png":
                                imEdit251.setVisibility(View.GONE);

                                saveImage(template25);
                                break;

                            case "Template 26.png":
                                imEdit261.setVisibility(View.GONE);
                                imEdit262.setVisibility(View.GONE);
                                saveImage(template26);
                                break;

                            case "Template 29.png":
                                imEdit291.setVisibility(View.GONE);
                                saveImage(template29);
                                break;

                            case "Template 30.png":
                                imEdit301.setVisibility(View.GONE);
                                imEdit302.setVisibility(View.GONE);
                                imEdit303.setVisibility(View.GONE);
                                imEdit304.setVisibility(View.GONE);
                                saveImage(template30);
                                break;
                        }

                        // This runs after the switch, so the screen closes even when layout
                        // matches no case and nothing was saved.
                        finish();
                        break;
                    // The close icon only dismisses the dialog; nothing is saved and the screen
                    // stays open.
                    case R.id.imClose:
                        dialog.dismiss();
                        break;
                }

            }
        };

        // Both the no button and the close icon simply dismiss the text dialog.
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

        // Handles the top menu: save, the background colour bar, the edit toggle and adding text
        // stickers.
        lsMenu = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.imSave:
                        // Passing false to showDialogSave asks before saving; the save itself
                        // happens in lsSave.
                        showDialogSave(false);
                        break;
                    // isColor tracks whether the colour bar is open, and each tap flips it. The
                    // flag is cleared before the bar is hidden when closing, and set only after
                    // the bar is shown when opening.
                    case R.id.imBg:
                        if (isColor) {
                            isColor = false;
                            lyColor.setVisibility(View.GONE);
                            animShow(color1);
                            animShow(color2);
                            animShow(color3);
                            animShow(color4);
                            animShow(color5);
                        } else {
                            lyColor.setVisibility(View.VISIBLE);
                            animHide(color1);
                            animHide(color2);
                            animHide(color3);
                            animHide(color4);
                            animHide(color5);
                            isColor = true;
                        }
                        break;
                    // isEdit is one flag shared by all slots of the current template. A second tap
                    // always leaves edit mode and turns every slot of that template back on,
                    // whichever slots were switched on when edit mode started.
                    case R.id.imEdit:
                        switch (layout) {
                            case "Template 1.png":
                                // While in edit mode the slot is disabled so it no longer
                                // responds; the visible edit icon takes over its taps instead.
                                if (isEdit) {
                                    isEdit = false;
                                    imLay1.setEnabled(true);

                                    imEdit1.setVisibility(View.GONE);
                                } else {

                                    // Edit mode is entered only when slot 0 holds an image.
                                    // Otherwise the user only sees a toast and isEdit stays false.
                                    if (listChoose[0].length() > 0) {
                                        isEdit = true;
                                        imLay1.setEnabled(false);

                                        imEdit1.setVisibility(View.VISIBLE);
                                    } else
                                        Toast.makeText(EditActivity.this, "Choose image to edit", Toast.LENGTH_SHORT).show();

                                }
                                break;

                            case "Template 2.png":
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

                                if (isEdit) {
                                    isEdit = false;
                                    imLay3_1.setEnabled(true);
                                    imLay3_2.setEnabled(true);
                                    imEdit3_1.setVisibility(View.GONE);
                                    imEdit3_2.setVisibility(View.GONE);
                                } else {
                                    // c counts how many slots hold an image. Only slots that have
                                    // one get an edit icon and are disabled, so with images in
                                    // slot 1 alone, only the second slot changes. The toast
                                    // appears only when c stays 0, and in that case isEdit is left
                                    // unchanged.
                                    int c = 0;
                                    if (listChoose[0].length() > 0) {
                                        imLay3_1.setEnabled(false);
                                        isEdit = true;
                                        imEdit3_1.setVisibility(View.VISIBLE);
                                        c++;
                                    }
                                    if (listChoose[1].length() > 0) {
                                        imLay3_2.setEnabled(false);
                                        isEdit = true;
                                        imEdit3_2.setVisibility(View.VISIBLE);
                                        c++;
                                    }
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
                                    // In this template isEdit is set before any slot is checked,
                                    // so edit mode is entered even when c ends at 0 and the toast
                                    // is shown. The next tap then takes the leaving branch.
                                    isEdit = true;
                                    int c = 0;
                                    if (listChoose[0].length() > 0) {
                                        imLay8_1.setEnabled(false);
                                        c++;
                                        imEdit8_1.setVisibility(View.VISIBLE);
                                    }
                                    if (listChoose[1].length() > 0) {
                                        imLay8_2.setEnabled(false);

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
                                    // Four slots map to listChoose[0] to listChoose[3], in order.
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
                                    int c = 0;

                                    // This template has three slots, so listChoose[3] is never
                                    // read here.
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
                    // Each template has its own sticker view, and text is added to the one for the
                    // current layout.
                    case R.id.imText:
                        switch (layout) {

                            case "Template 1.png":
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

        // First turns the tapped swatch into a colour, then paints the background of the current
        // template with it. If the view id matches no swatch, color keeps its previous value,
        // which is 0 before the first pick, and that value is still applied.
        lsColor = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.color1:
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
                        template1.setBackgroundColor(color);
                        break;

                    case "Template 2.png":
                        template2.setBackgroundColor(color);
                        // Text on these templates is black only on the color4 background and white
                        // on every other swatch. The check compares resolved colour values, so
                        // another swatch with the same value as color4 would also get black text.
                        if (color != getResources().getColor(R.color.color4)) {
                            edContentLay2.setTextColor(Color.WHITE);
                            edTitleLay2.setTextColor(Color.WHITE);
                        } else {
                            edContentLay2.setTextColor(Color.BLACK);
                            edTitleLay2.setTextColor(Color.BLACK);
                        }
                        break;

                    case "Template 3.png":

                        template3.setBackgroundColor(color);
                        break;

                    case "Template 4.png":

                        template4.setBackgroundColor(color);

                        break;

                    case "Template 5.png":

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
                        // Here the text colour is set before the background. The two steps are
                        // independent, so the order has no effect on the result.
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

        // Handles taps in the slots of template 18. A tap on an empty slot picks an image from the
        // gallery with request code 181 or 182, which is the template number followed by the slot
        // number. A tap on an edit icon opens CustomImageActivity for that slot's image, with the
        // same code prefixed by 10, giving 10181 or 10182. The result handler must use this same
        // scheme to know which slot to fill.
        lsLay18 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i;
                switch (view.getId()) {
                    case R.id.imEdit181:
                        i = new Intent(EditActivity.this, CustomImageActivity.class);
                        // Passes the stored entry for slot 0. While edit mode is active this entry
                        // is not empty, because the icon is only shown for slots that hold an
                        // image.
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
        // Works like lsLay18 for template 19: pick codes 191 and 192, edit codes 10191 and 10192.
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
        // Template 20 has three slots: pick codes 201 to 203 and edit codes 10201 to 10203. Each
        // edit icon reads listChoose at its own slot number minus one.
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

        // Template 24 has four slots: pick codes 241 to 244 and edit codes 10241 to 10244, reading
        // listChoose[0] to listChoose[3].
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

        // Template 26 has two slots: pick codes 261 and 262, edit codes 10261 and 10262.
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

        // Template 30 has four slots: pick codes 301 to 304, edit codes 10301 to 10304.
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

        // Template 10 uses the same scheme: pick codes 101 and 102, edit codes 10101 and 10102.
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
        // Template 12 has two slots: pick codes 121 and 122, edit codes 10121 and 10122.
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

        // Template 11 has four slots: pick codes 111 to 114, edit codes 10111 to 10114.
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
        // Single-digit templates keep the same pattern with a shorter number. For example, slot 1
        // of template 4 picks with 41 and edits with 1041.
        lsLay4 = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent i;
                switch (view.getId()) {
                    // The view ids here are written without an underscore, such as imEdit41,
                    // unlike the fields such as imEdit4_1, so the layout file has to use these ids
                    // for the cases to match.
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
        // Template 3 has two slots: pick codes 31 and 32, edit codes 1031 and 1032.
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
        // Template 6 has two slots: pick codes 61 and 62, edit codes 1061 and 1062.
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
        // Template 8 has two slots: pick codes 81 and 82, edit codes 1081 and 1082.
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

}
