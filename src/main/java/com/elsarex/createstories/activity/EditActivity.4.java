package com.elsarex.createstories.activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.elsarex.createstories.R;
import com.elsarex.createstories.adapter.FontAdapter;
import com.elsarex.createstories.data.Font;
import com.github.chrisbanes.photoview.PhotoView;
import com.xiaopo.flying.sticker.StickerView;

public class EditActivity extends AppCompatActivity {
    /**
     * Template containers and their child views are filled in only for the template chosen in
     * checkLayout. Fields for the other templates stay null, so code touching them must check
     * which template is in use.
     */
    private LinearLayout template1;
    private ImageView imEdit1;
    private ImageView imEdit2;
    private PhotoView imLay1;
    /**
     * Each sticker view is found under the id imStick inside its own template container.
     */
    private StickerView sticker1;
    private PhotoView imLay2;
    private EditText edContentLay2,edTitleLay2;
    private LinearLayout template10;
    private LinearLayout template11;
    //Template3
    private PhotoView imLay3_1;
    private PhotoView imLay3_2;
    private ImageView imEdit3_1;
    private ImageView imEdit3_2;
    private StickerView sticker2;
    private StickerView sticker3;
    //template4

    private PhotoView imLay4_1;
    private PhotoView imLay4_2;
    private ImageView imEdit4_1;
    private ImageView imEdit4_2;
    private StickerView sticker4;
    //template5
    private PhotoView imLay5;
    private EditText edContentLay5;
    private EditText edTitleLay5;
    private StickerView sticker5;
    private ImageView imEdit5;
    //template6
    private PhotoView imLay6_1;
    private PhotoView imLay6_2;
    private StickerView sticker6;
    private ImageView imEdit6_1;
    private ImageView imEdit6_2;

    //template7
    private PhotoView imLay7;
    private EditText edContentLay7,edTitleLay7;
    private StickerView sticker7;
    private ImageView imEdit7;
    //template8
    private PhotoView imLay8_1;
    private PhotoView imLay8_2;
    private StickerView sticker8;
    private ImageView imEdit8_1;
    private ImageView imEdit8_2;

    //template9
    private PhotoView imLay9;
    private ImageView imEdit9;
    private EditText edContentLay9,edTitleLay9;
    private StickerView sticker9;
    //template10
    private PhotoView imLay10_1;
    private PhotoView imLay10_2;
    private ImageView imEdit10_1;
    private ImageView imEdit10_2;
    private EditText edContentLay10,edTitleLay10;
    private StickerView sticker10;
    //template11
    private PhotoView imLay11_1;
    private PhotoView imLay11_2;
    private PhotoView imLay11_3;
    private PhotoView imLay11_4;
    private ImageView imEdit11_1;
    private ImageView imEdit11_2;
    private ImageView imEdit11_3;
    private ImageView imEdit11_4;
    private StickerView sticker11;
    //template12
    private PhotoView imLay12_1;
    private PhotoView imLay12_2;
    private EditText edContentLay12,edTitleLay12;
    private StickerView sticker12;
    private ImageView imEdit12_1;
    private ImageView imEdit12_2;
    //template13
    private PhotoView imLay13;
    private EditText edContentLay13,edTitleLay13;
    private StickerView sticker13;
    private ImageView imEdit13;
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
    private EditText edContentLay17,edTitleLay17;
    private StickerView sticker17;
    private ImageView imEdit171;
    //template18
    private PhotoView imLay18_1;
    private PhotoView imLay18_2;
    private ImageView imEdit181;
    private ImageView imEdit182;
    private EditText edContentLay18;
    private StickerView sticker18;
    //template19
    private PhotoView imLay19_1;
    private PhotoView imLay19_2;
    private ImageView imEdit191;
    private ImageView imEdit192;
    private EditText edContentLay19;
    private StickerView sticker19;
    //template20
    private PhotoView imLay20_1;
    private PhotoView imLay20_2;
    private PhotoView imLay20_3;

    private ImageView imEdit201;
    private ImageView imEdit202;
    private ImageView imEdit203;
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
    private PhotoView imLay24_1;
    private PhotoView imLay24_2;
    private PhotoView imLay24_3;
    private PhotoView imLay24_4;
    private ImageView imEdit241;
    private ImageView imEdit242;
    private ImageView imEdit243;
    private ImageView imEdit244;
    private StickerView sticker24;
    //template25
    private PhotoView imLay25_1;
    private ImageView imEdit251;
    private StickerView sticker25;
    //template26
    private PhotoView imLay26_1;
    private PhotoView imLay26_2;
    private ImageView imEdit261;
    private ImageView imEdit262;
    private StickerView sticker26;
    //Template29
    private PhotoView imLay29_1;
    private ImageView imEdit291;
    private StickerView sticker29;
    //Template30
    private PhotoView imLay30_1;
    private PhotoView imLay30_2;
    private PhotoView imLay30_3;
    private PhotoView imLay30_4;
    private ImageView imEdit301;
    private ImageView imEdit302;
    private ImageView imEdit303;
    private ImageView imEdit304;
    private StickerView sticker30;

    /**
     * Every text watcher in checkLayout points this adapter's single click listener at its own
     * field. It must be created before any text field can receive input.
     */
    private FontAdapter fontAdapter;

    /**
     * Shows the one template named by chooselayout and wires up its photo slots, edit buttons,
     * text fields and sticker view. The name must match a case label exactly, including the
     * "Template " prefix, the space and the ".png" suffix; any other string matches no case, so
     * every template stays hidden and no listeners are set. Switching on a null String throws
     * NullPointerException before any case is tested. Each case only turns its own container
     * VISIBLE and never hides another, so calling this twice with different names leaves both
     * templates showing.
     */
    private void checkLayout(String chooselayout) {
        switch (chooselayout) {
            case "Template 1.png":
                template1 = findViewById(R.id.lyTemlate1);
                template1.setVisibility(View.VISIBLE);
                // The children are looked up inside template1 rather than the whole activity.
                // Several templates reuse ids such as imStick, and a lookup scoped to the
                // container returns this template's view instead of the first match in the layout.
                imLay1 = template1.findViewById(R.id.imLay1);
                // imStick is the id every template uses for its sticker view, which is why each
                // case must look it up through its own container.
                sticker1 = template1.findViewById(R.id.imStick);
                imEdit1 = template1.findViewById(R.id.imEdit1);
                // Tapping the photo slot opens the system picker for any image type. The request
                // code 1 matches the template number, which is how the returned image can be
                // routed back to this slot.
                imLay1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2_1 = new Intent(Intent.ACTION_PICK);
                        intent2_1.setType("image/*");
                        // Pick codes follow the template number: 1 to 26, then 29. They must stay
                        // distinct from each other and from the edit codes so one result cannot be
                        // taken for another.
                        startActivityForResult(intent2_1, 1);
                    }
                });
                // The edit button opens CustomImageActivity for further editing of the image.
                imEdit1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(EditActivity.this, CustomImageActivity.class);
                        // listChoose[0] is read when the button is tapped, not when the listener
                        // is set, so it sends whatever value is stored at that moment. Every
                        // template sends index 0, even those with more than one photo slot.
                        intent.putExtra("customimage", listChoose[0]);
                        // Edit codes for templates 1 to 9 are 500 plus the template number, e.g.
                        // 501 here and 509 for template 9. Later templates use 1000 plus the
                        // number, e.g. 1013. The two ranges do not overlap with each other or with
                        // the pick codes 1 to 29.
                        startActivityForResult(intent, 501);
                    }
                });
                break;
            case "Template 2.png":
                // Template 2 fetches its sticker view before making the container visible; the
                // order does not matter, since findViewById works on hidden views too.
                template2 = findViewById(R.id.lyTemlate2);
                sticker2 = template2.findViewById(R.id.imStick);
                template2.setVisibility(View.VISIBLE);
                imLay2 = template2.findViewById(R.id.imLay2);
                imEdit2 = template2.findViewById(R.id.imEdit2);
                edContentLay2 = template2.findViewById(R.id.edContentLay2);
                edTitleLay2 = template2.findViewById(R.id.edTitleLay2);
                // setFilters replaces the whole filter array, so any filters set on this field
                // earlier, such as a length limit, no longer apply. AllCaps turns typed and pasted
                // letters into upper case as they are entered.
                edTitleLay2.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
                // createFromAsset reads the font file from the APK assets each time it is called
                // and throws if the path does not exist. The path is relative to the assets
                // folder, so the file must sit under assets/fonts with this exact name and case.
                edTitleLay2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/blackjack.otf"));
                edContentLay2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/blackjack.otf"));
                imLay2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2_1 = new Intent(Intent.ACTION_PICK);
                        intent2_1.setType("image/*");
                        // Pick code 2 belongs to template 2's single photo slot.
                        startActivityForResult(intent2_1, 2);
                    }
                });
                imEdit2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(EditActivity.this, CustomImageActivity.class);
                        intent.putExtra("customimage", listChoose[0]);
                        // Code 502 follows the 500-plus-template-number pattern used up to
                        // template 9.
                        startActivityForResult(intent, 502);
                    }
                });
                // The title watcher only re-points the font list at this field; the typed text
                // itself is left unchanged. Setting the listener in both beforeTextChanged and
                // onTextChanged has the same end result, since the second call overwrites the
                // first.
                edTitleLay2.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // Each text change replaces the single listener held by fontAdapter, so a
                        // font picked from the list goes to whichever field was typed in last.
                        // fontAdapter must already be set before the first keystroke reaches this
                        // watcher, or the call throws NullPointerException.
                        fontAdapter.setOnClickItemListener(new FontAdapter.OnClickItemListener() {
                            @Override
                            public void onClickItem(Font font) {
                                // The font name from the adapter is appended to "fonts/", so
                                // Font.getFont() must return a file name under that folder, e.g.
                                // "blackjack.otf" gives "fonts/blackjack.otf".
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
                // Typing in the content field re-points the font list on every change. The last
                // call to run, in onTextChanged, decides which field a later font pick affects.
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
            // Template 3 has two photo slots and two edit buttons, and all four share the one
            // listener lsLay3. That listener has to tell the slots apart from the view it
            // receives, because the same object is attached to each.
            case "Template 3.png":
                template3 = findViewById(R.id.lyTemlate3);
                template3.setVisibility(View.VISIBLE);
                imLay3_1 = template3.findViewById(R.id.imLay3_1);
                imLay3_2 = template3.findViewById(R.id.imLay3_2);
                imEdit3_1 = template3.findViewById(R.id.imEdit31);
                imEdit3_2 = template3.findViewById(R.id.imEdit32);
                sticker3 = template3.findViewById(R.id.imStick);
                // The same listener object is attached to both photo slots and both edit buttons;
                // changing one registration leaves the other views unchanged.
                imLay3_1.setOnClickListener(lsLay3);
                imLay3_2.setOnClickListener(lsLay3);
                imEdit3_1.setOnClickListener(lsLay3);
                imEdit3_2.setOnClickListener(lsLay3);
                break;
            // Template 4 follows the same pattern as template 3: two slots, two edit buttons and
            // one shared listener, lsLay4.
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
            // Template 5 has one photo slot and both a title and a content field, each with its
            // own font-switching watcher.
            case "Template 5.png":
                template5 = findViewById(R.id.lyTemlate5);
                template5.setVisibility(View.VISIBLE);
                imLay5 = template5.findViewById(R.id.imLay5);
                edContentLay5 = template5.findViewById(R.id.edContentLay5);
                edTitleLay5 = template5.findViewById(R.id.edTitleLay5);
                imEdit5 = template5.findViewById(R.id.imEdit5);
                sticker5 = template5.findViewById(R.id.imStick);
                imEdit5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(EditActivity.this, CustomImageActivity.class);
                        intent.putExtra("customimage", listChoose[0]);
                        // Code 505 marks the edit result for template 5.
                        startActivityForResult(intent, 505);
                    }
                });
                // Both fields start in the KaushanScript font; a later pick from the font list
                // replaces it on whichever field was typed in last.
                edContentLay5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/KaushanScript-Regular.ttf"));
                edTitleLay5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/KaushanScript-Regular.ttf"));
                // The title is upper-cased as it is typed. Since setFilters replaces the array,
                // this is the only filter left on the field.
                edTitleLay5.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
                imLay5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2_1 = new Intent(Intent.ACTION_PICK);
                        intent2_1.setType("image/*");
                        // Pick code 5 matches template 5.
                        startActivityForResult(intent2_1, 5);
                    }
                });
                // The empty beforeTextChanged means only onTextChanged moves the font list to this
                // field.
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
            // Template 6 uses the shared listener lsLay6 for its two slots and two edit buttons.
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
            // Template 7 starts both text fields in the Banaue font and upper-cases the title.
            case "Template 7.png":
                template7 = findViewById(R.id.lyTemlate7);
                template7.setVisibility(View.VISIBLE);
                imLay7 = template7.findViewById(R.id.imLay7);
                edContentLay7 = template7.findViewById(R.id.edContentLay7);
                edTitleLay7 = template7.findViewById(R.id.edTitleLay7);
                sticker7 = template7.findViewById(R.id.imStick);
                imEdit7 = template7.findViewById(R.id.imEdit7);
                edContentLay7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Banaue-Regular.otf"));
                edTitleLay7.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Banaue-Regular.otf"));
                edTitleLay7.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
                imLay7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2_1 = new Intent(Intent.ACTION_PICK);
                        intent2_1.setType("image/*");
                        // Pick code 7 matches template 7.
                        startActivityForResult(intent2_1, 7);
                    }
                });
                imEdit7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(EditActivity.this, CustomImageActivity.class);
                        intent.putExtra("customimage", listChoose[0]);
                        // Code 507 follows the 500-plus-template-number pattern.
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
            // Template 8 wires its edit buttons before its photo slots. The order does not matter,
            // since each view simply gets the same lsLay8 listener.
            case "Template 8.png":
                template8 = findViewById(R.id.lyTemlate8);
                template8.setVisibility(View.VISIBLE);
                imLay8_1 = template8.findViewById(R.id.imLay8_1);
                imLay8_2 = template8.findViewById(R.id.imLay8_2);
                sticker8 = template8.findViewById(R.id.imStick);
                imEdit8_1 = template8.findViewById(R.id.imEdit81);
                imEdit8_2 = template8.findViewById(R.id.imEdit82);
                imEdit8_1.setOnClickListener(lsLay8);
                imEdit8_2.setOnClickListener(lsLay8);
                imLay8_1.setOnClickListener(lsLay8);
                imLay8_2.setOnClickListener(lsLay8);
                break;
            // Template 9 sets no starting typeface, so its fields keep whatever font the layout
            // gives them until a font is picked.
            case "Template 9.png":
                template9 = findViewById(R.id.lyTemlate9);
                template9.setVisibility(View.VISIBLE);
                imLay9 = template9.findViewById(R.id.imLay9);
                // This lookup searches the whole activity rather than template9. It returns the
                // first view with id imEdit9 anywhere in the content view.
                imEdit9 = findViewById(R.id.imEdit9);
                edContentLay9 = template9.findViewById(R.id.edContentLay9);
                edTitleLay9 = template9.findViewById(R.id.edTitleLay9);
                sticker9 = template9.findViewById(R.id.imStick);
                edTitleLay9.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
                imLay9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2_1 = new Intent(Intent.ACTION_PICK);
                        intent2_1.setType("image/*");
                        // Pick code 9 matches template 9.
                        startActivityForResult(intent2_1, 9);
                    }
                });
                imEdit9.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(EditActivity.this, CustomImageActivity.class);
                        intent.putExtra("customimage", listChoose[0]);
                        // Code 509 is the last one in the 500 range; templates from 13 on use the
                        // 1000 range.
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
            // Template 10 combines the shared listener lsLay10 for two slots and two edit buttons
            // with two font-switching text fields.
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
                // Both fields start in Banaue; the title is upper-cased by the filter set next.
                edContentLay10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Banaue-Regular.otf"));
                edTitleLay10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Banaue-Regular.otf"));
                edTitleLay10.setFilters(new InputFilter[] {new InputFilter.AllCaps()});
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
            // Template 11 has four photo slots and four edit buttons, all sharing lsLay11. It has
            // no text fields.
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
                imLay11_1.setOnClickListener(lsLay11);
                imLay11_2.setOnClickListener(lsLay11);
                imLay11_3.setOnClickListener(lsLay11);
                imLay11_4.setOnClickListener(lsLay11);
                imEdit11_1.setOnClickListener(lsLay11);
                imEdit11_2.setOnClickListener(lsLay11);
                imEdit11_3.setOnClickListener(lsLay11);
                imEdit11_4.setOnClickListener(lsLay11);
                break;
            // Template 12 starts both fields in the blackjack font, upper-cases the title, and
            // routes its two slots and two edit buttons through lsLay12.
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
            // Template 13 has one photo slot, one edit button and two text fields in the Banaue
            // font.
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
                        // Code 1013 starts the 1000-plus-template-number range used from here on.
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
                        // Pick code 13 matches template 13.
                        startActivityForResult(intent2_1, 13);
                    }
                });
                // Here the content watcher is added before the title watcher. Each watcher acts
                // only on its own field, so the order has no effect.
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
            // Template 14 looks up its slot by the id imLay14_1 even though the field is named
            // imLay14. It has one slot, one edit button and no text fields.
            case "Template 14.png":
                template14 = findViewById(R.id.lyTemlate14);
                template14.setVisibility(View.VISIBLE);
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
                        // Code 1014 is 1000 plus the template number.
                        startActivityForResult(intent, 1014);
                    }
                });
                break;
            // Template 15 has the same single-slot shape as template 14.
            case "Template 15.png":
                template15 = findViewById(R.id.lyTemlate15);
                template15.setVisibility(View.VISIBLE);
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
                        // Code 1015 is 1000 plus the template number.
                        startActivityForResult(intent, 1015);
                    }
                });
                break;
            // Template 16 has the same single-slot shape as template 14.
            case "Template 16.png":
                template16 = findViewById(R.id.lyTemlate16);
                template16.setVisibility(View.VISIBLE);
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
                        // Code 1016 is 1000 plus the template number.
                        startActivityForResult(intent, 1016);
                    }
                });
                break;
            // Template 17 has one photo slot and two Banaue text fields, with the title
            // upper-cased.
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
                        // Code 1017 is 1000 plus the template number.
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
            // Template 18 has two photo slots through lsLay18 and a single content field. With no
            // title field, only this field takes part in font switching.
            case "Template 18.png":
                template18 = findViewById(R.id.lyTemlate18);
                template18.setVisibility(View.VISIBLE);
                imLay18_1 = template18.findViewById(R.id.imLay18_1);
                imEdit181 = template18.findViewById(R.id.imEdit181);
                imLay18_2 = template18.findViewById(R.id.imLay18_2);
                imEdit182 = template18.findViewById(R.id.imEdit182);
                sticker18 = template18.findViewById(R.id.imStick);
                edContentLay18 = template18.findViewById(R.id.edContentLay18);
                imLay18_1.setOnClickListener(lsLay18);
                imLay18_2.setOnClickListener(lsLay18);
                imEdit181.setOnClickListener(lsLay18);
                imEdit182.setOnClickListener(lsLay18);
                // Only the content field is watched, so typing here points the font list back at
                // it.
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
            // Template 19 has the same shape as template 18, with its own listener lsLay19 and
            // content field.
            case "Template 19.png":
                template19 = findViewById(R.id.lyTemlate19);
                template19.setVisibility(View.VISIBLE);
                imLay19_1 = template19.findViewById(R.id.imLay19_1);
                imEdit191 = template19.findViewById(R.id.imEdit191);
                imLay19_2 = template19.findViewById(R.id.imLay19_2);
                imEdit192 = template19.findViewById(R.id.imEdit192);
                sticker19 = template19.findViewById(R.id.imStick);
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
            // Template 20 has three slots and three edit buttons, all sharing lsLay20, and no text
            // fields.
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
                imLay20_1.setOnClickListener(lsLay20);
                imLay20_2.setOnClickListener(lsLay20);
                imEdit201.setOnClickListener(lsLay20);
                imEdit202.setOnClickListener(lsLay20);
                imEdit203.setOnClickListener(lsLay20);
                imLay20_3.setOnClickListener(lsLay20);
                break;
            // Template 21 has one slot and one edit button, like template 14.
            case "Template 21.png":
                template21 = findViewById(R.id.lyTemlate21);
                template21.setVisibility(View.VISIBLE);
                imLay21_1 = template21.findViewById(R.id.imLay21_1);
                imEdit211 = template21.findViewById(R.id.imEdit211);
                sticker21 = template21.findViewById(R.id.imStick);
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
                        // Code 1021 is 1000 plus the template number.
                        startActivityForResult(intent, 1021);
                    }
                });
                break;
            // Template 22 has the single-slot shape.
            case "Template 22.png":
                template22 = findViewById(R.id.lyTemlate22);
                template22.setVisibility(View.VISIBLE);
                imLay22_1 = template22.findViewById(R.id.imLay22_1);
                imEdit221 = template22.findViewById(R.id.imEdit221);
                sticker22 = template22.findViewById(R.id.imStick);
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
                        // Code 1022 is 1000 plus the template number.
                        startActivityForResult(intent, 1022);
                    }
                });
                break;
            // Template 23 has the single-slot shape.
            case "Template 23.png":
                template23 = findViewById(R.id.lyTemlate23);
                template23.setVisibility(View.VISIBLE);
                imLay23_1 = template23.findViewById(R.id.imLay23_1);
                imEdit231 = template23.findViewById(R.id.imEdit231);
                sticker23 = template23.findViewById(R.id.imStick);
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
                        // Code 1023 is 1000 plus the template number.
                        startActivityForResult(intent, 1023);
                    }
                });
                break;
            // Template 24 has four slots and four edit buttons sharing lsLay24. The order in which
            // the edit buttons are wired has no effect.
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
                imLay24_1.setOnClickListener(lsLay24);
                imLay24_2.setOnClickListener(lsLay24);
                imLay24_3.setOnClickListener(lsLay24);
                imLay24_4.setOnClickListener(lsLay24);
                imEdit242.setOnClickListener(lsLay24);
                imEdit243.setOnClickListener(lsLay24);
                imEdit241.setOnClickListener(lsLay24);
                imEdit244.setOnClickListener(lsLay24);
                break;
            // Template 25 has the single-slot shape.
            case "Template 25.png":
                template25 = findViewById(R.id.lyTemlate25);
                template25.setVisibility(View.VISIBLE);
                imLay25_1 = template25.findViewById(R.id.imLay25_1);
                imEdit251 = template25.findViewById(R.id.imEdit251);
                sticker25 = template25.findViewById(R.id.imStick);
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
                        // Code 1025 is 1000 plus the template number.
                        startActivityForResult(intent, 1025);
                    }
                });
                break;
            // Template 26 has two slots and two edit buttons sharing lsLay26.
            case "Template 26.png":
                template26 = findViewById(R.id.lyTemlate26);
                template26.setVisibility(View.VISIBLE);
                imLay26_1 = template26.findViewById(R.id.imLay26_1);
                imEdit261 = template26.findViewById(R.id.imEdit261);
                imLay26_2 = template26.findViewById(R.id.imLay26_2);
                imEdit262 = template26.findViewById(R.id.imEdit262);
                sticker26 = template26.findViewById(R.id.imStick);
                imLay26_1.setOnClickListener(lsLay26);
                imLay26_2.setOnClickListener(lsLay26);
                imEdit261.setOnClickListener(lsLay26);
                imEdit262.setOnClickListener(lsLay26);
                break;
            // There is no case for "Template 27.png" or "Template 28.png"; those names match
            // nothing and leave every template hidden.
            case "Template 29.png":
                template29 = findViewById(R.id.lyTemlate29);
                template29.setVisibility(View.VISIBLE);
                imLay29_1 = template29.findViewById(R.id.imLay29_1);
                imEdit291 = template29.findViewById(R.id.imEdit291);
                sticker29 = template29.findViewById(R.id.imStick);
                imLay29_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent2_1 = new Intent(Intent.ACTION_PICK);
                        intent2_1.setType("image/*");
                        // Pick code 29 matches template 29 and is the highest pick code in use.
                        startActivityForResult(intent2_1, 29);
                    }
                });
                imEdit291.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(EditActivity.this, CustomImageActivity.class);
                        intent.putExtra("customimage", listChoose[0]);
                        // Code 1029 is 1000 plus the template number.
                        startActivityForResult(intent, 1029);
                    }
                });
                break;
            // Template 30 registers four slot fields and four edit-button fields with the shared
            // listener lsLay30.
            case "Template 30.png":
                template30 = findViewById(R.id.lyTemlate30);
                template30.setVisibility(View.VISIBLE);
                imLay30_1 = template30.findViewById(R.id.imLay30_1);
                imEdit301 = template30.findViewById(R.id.imEdit301);
                imLay30_2 = template30.findViewById(R.id.imLay30_2);
                imEdit302 = template30.findViewById(R.id.imEdit302);
                imLay30_3 = template30.findViewById(R.id.imLay30_3);
                imEdit303 = template30.findViewById(R.id.imEdit303);
                // This lookup uses the id imLay30_3, the same id as the line above, so imLay30_4
                // refers to the same view as imLay30_3.
                imLay30_4 = template30.findViewById(R.id.imLay30_3);
                imEdit304 = template30.findViewById(R.id.imEdit303);
                sticker30 = template30.findViewById(R.id.imStick);
                // Setting lsLay30 on a view that already has it just replaces the listener with
                // the same object, so registering the same view twice has no extra effect.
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

}
