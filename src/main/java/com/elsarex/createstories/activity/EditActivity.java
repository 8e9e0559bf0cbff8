package com.elsarex.createstories.activity;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.elsarex.createstories.SquareRelativeView;
import com.elsarex.createstories.StoryModify;
import com.elsarex.createstories.adapter.FontAdapter;
import com.elsarex.createstories.data.Font;
import com.elsarex.createstories.data.Story;
import com.github.chrisbanes.photoview.PhotoView;
import com.xiaopo.flying.sticker.StickerView;
import java.util.ArrayList;

/**
 * Each numbered layout has its own PhotoView, ImageView and StickerView fields, so adding a layout
 * means adding a full field group here.
 */
public class EditActivity extends AppCompatActivity {

    /**
     * Holds the name of the story being edited.
     */
    private String nameStory;
    private String layout;
    /**
     * Whether an existing story is being edited rather than a new one created.
     */
    private boolean isEdit;
    private int color;
    /**
     * Whether a solid colour is chosen; read together with color.
     */
    private boolean isColor;
    private String[] listChoose;

    // Data
    private Story mStory;
    private StoryModify storyModify;
    private ArrayList<Story> listStory;
    private ArrayList<String> listImageStory;
    private ArrayList<Font> listFont;
    private FontAdapter fontAdapter;

    // Template
    private LinearLayout template1, template2, template3, template4, template5, template6, template7, template8, template9, template10;
    private LinearLayout template11, template12, template13, template14, template15;
    private SquareRelativeView template16, template17, template18, template19, template20, template21, template22, template23, template24, template25;
    private SquareRelativeView template26, template29, template30;

    private RecyclerView rvFont;

    // View Menu
    private LinearLayout lyMenu;
    /**
     * Each layout pairs every PhotoView with its own ImageView; a layout with several photos, such
     * as layout 11, keeps one numbered pair per photo.
     */
    private PhotoView imLay1;
    private ImageView imEdit1;
    private StickerView sticker1;

    private PhotoView imLay2;
    private ImageView imEdit2;
    private StickerView sticker2;
    private EditText edTitleLay2, edContentLay2;

    private PhotoView imLay3_1, imLay3_2;
    private ImageView imEdit3_1, imEdit3_2;
    private StickerView sticker3;

    private PhotoView imLay4_1, imLay4_2;
    private ImageView imEdit4_1, imEdit4_2;
    private StickerView sticker4;

    private PhotoView imLay5;
    private ImageView imEdit5;
    private StickerView sticker5;
    private EditText edTitleLay5;

    private PhotoView imLay6_1, imLay6_2;
    private ImageView imEdit6_1, imEdit6_2;
    private StickerView sticker6;

    private PhotoView imLay7;
    private ImageView imEdit7;
    private StickerView sticker7;
    private EditText edTitleLay7, edContentLay7;

    private PhotoView imLay8_1, imLay8_2;
    private ImageView imEdit8_1, imEdit8_2;
    private StickerView sticker8;

    private PhotoView imLay9;
    private ImageView imEdit9;
    private StickerView sticker9;
    private EditText edTitleLay9, edContentLay9;

    private PhotoView imLay10_1, imLay10_2;
    private ImageView imEdit10_1, imEdit10_2;
    private StickerView sticker10;
    private EditText edTitleLay10, edContentLay10;

    private PhotoView imLay11_1, imLay11_2, imLay11_3, imLay11_4;
    private ImageView imEdit11_1, imEdit11_2, imEdit11_3, imEdit11_4;
    private StickerView sticker11;


    private PhotoView imLay12_1, imLay12_2;
    private ImageView imEdit12_1, imEdit12_2;
    private StickerView sticker12;
    private EditText edTitleLay12, edContentLay12;


    private PhotoView imLay13;
    private ImageView imEdit13;
    private StickerView sticker13;
    private EditText edTitleLay13, edContentLay13;

    private PhotoView imLay14;
    private ImageView imEdit14;
    private StickerView sticker14;

    private PhotoView imLay15;
    private ImageView imEdit15;
    private StickerView sticker15;

    private PhotoView imLay16;
    private ImageView imEdit16;
    private StickerView sticker16;

    private PhotoView imLay17_1;
    private ImageView imEdit171;
    private StickerView sticker17;
    private EditText edTitleLay17, edContentLay17;

    private PhotoView imLay18_1, imLay18_2;
    private ImageView imEdit181, imEdit182;
    private StickerView sticker18;

    private PhotoView imLay19_1, imLay19_2;
    private ImageView imEdit191, imEdit192;
    private StickerView sticker19;
    private EditText edContentLay19;

    private PhotoView imLay20_1, imLay20_2, imLay20_3;
    private ImageView imEdit201, imEdit202, imEdit203;
    private StickerView sticker20;

    private PhotoView imLay21_1;
    private ImageView imEdit211;
    private StickerView sticker21;

    private PhotoView imLay22_1;
    private ImageView imEdit221;
    private StickerView sticker22;

    private PhotoView imLay23_1;
    private ImageView imEdit231;
    private StickerView sticker23;

    private PhotoView imLay24_1, imLay24_2, imLay24_3, imLay24_4;
    private ImageView imEdit241, imEdit242, imEdit243, imEdit244;
    private StickerView sticker24;
    private EditText edContentLay24;

    private PhotoView imLay25_1;
    private ImageView imEdit251;
    private StickerView sticker25;

    private PhotoView imLay26_1, imLay26_2;
    private ImageView imEdit261, imEdit262;
    private StickerView sticker26;
    /**
     * Declared in this group although the names refer to layouts 5 and 18.
     */
    private EditText edContentLay5;
    private EditText edContentLay18;

    private PhotoView imLay29_1;
    private ImageView imEdit291;
    private StickerView sticker29;

    private PhotoView imLay30_1, imLay30_2, imLay30_3, imLay30_4;
    private ImageView imEdit301, imEdit302, imEdit303, imEdit304;
    private StickerView sticker30;

    // View Text
    private PhotoView photoView;
    /**
     * Keyboard-visibility state: whether the keyboard was open on the last check, and the height
     * difference measured then.
     */
    private boolean wasOpened;
    private int heightDiff;
    private ImageView imColor;
    private EditText edText;
    /**
     * Blank finals, so every constructor must assign both, or the class will not compile.
     */
    private final int DefaultKeyboardDP;
    private final int EstimatedKeyboardDP;
    private ImageView imText;
    private LinearLayout lyColor, lyKeyboard;

    // View Color
    private ImageView color1, color2, color3, color4, color5;
    private ImageView imEdit, imSave, imRotate;

    // Dialog Text
    private Dialog dialog, dialogText;

    // Click listeners
    private View.OnClickListener lsMenu, lsColor, lsLay30, lsLay26, lsLay24, lsLay20,
            lsLay19, lsLay18, lsLay3, lsLay4, lsLay6, lsLay8, lsLay10,lsLay11,
            lsLay12,lsText, lsSave;

}
