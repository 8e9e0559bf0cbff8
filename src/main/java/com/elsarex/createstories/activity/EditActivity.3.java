package com.elsarex.createstories.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.elsarex.createstories.Contains;
import com.elsarex.createstories.R;
import com.elsarex.createstories.StoryModify;
import com.elsarex.createstories.adapter.FontAdapter;
import com.elsarex.createstories.data.Font;
import com.elsarex.createstories.data.Story;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import java.util.ArrayList;

public class EditActivity extends AppCompatActivity {

    private LinearLayout lyKeyboard, lyMenu, lyColor;
    private RecyclerView rvFont;
    private ArrayList<Font> listFont;
    private ArrayList<Story> listStory;
    private ImageView imColor, imText, imSave, imRotate, imEdit;
    private ImageView color1, color2, color3, color4, color5;
    private String layout, nameStory;
    private int color;
    private FontAdapter fontAdapter;
    private StoryModify storyModify;
    private Story mStory;
    private View.OnClickListener lsMenu;
    private View.OnClickListener lsColor;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        Intent intent = getIntent();
        layout = intent.getStringExtra("template");
        nameStory = intent.getStringExtra("namestory");

        storyModify = new StoryModify(this);
        listStory = storyModify.getAllStory();
        // Scans every saved story without breaking, so if several share the name the last match
        // wins. If none match, or the "namestory" extra is absent, mStory stays null.
        for (Story story : listStory){
            if (story.getName().equals(nameStory)){
                mStory = story;
            }
        }



        // Views must be looked up before anything below touches rvFont or the colour and menu
        // buttons.
        initView();
        color = getResources().getColor(R.color.color4);

        setKeyboardListener();
        hideKeyboard(this);

        // The font list is bound before checkLayout runs, so layout setup can rely on rvFont
        // having an adapter.
        updateRvFont();

        checkLayout(layout);


    }
    private void initView() {

        lyKeyboard = (LinearLayout) findViewById(R.id.lyKeyboard);
        lyMenu = (LinearLayout) findViewById(R.id.lyMenu);
        rvFont = (RecyclerView) findViewById(R.id.rvFont);

        lyColor = (LinearLayout) findViewById(R.id.lyColor);
        color1 = (ImageView) lyColor.findViewById(R.id.color1);
        color2 = (ImageView) lyColor.findViewById(R.id.color2);
        color3 = (ImageView) lyColor.findViewById(R.id.color3);
        color4 = (ImageView) lyColor.findViewById(R.id.color4);
        color5= (ImageView) lyColor.findViewById(R.id.color5);

        color1.setOnClickListener(lsColor);
        color2.setOnClickListener(lsColor);
        color3.setOnClickListener(lsColor);
        color4.setOnClickListener(lsColor);
        color5.setOnClickListener(lsColor);

        imColor = (ImageView) findViewById(R.id.imBg);
        imText = (ImageView) findViewById(R.id.imText);
        imRotate = (ImageView) findViewById(R.id.imRotate);
        imSave = (ImageView) findViewById(R.id.imSave);
        imEdit = (ImageView) findViewById(R.id.imEdit);

        imColor.setOnClickListener(lsMenu);
        imText.setOnClickListener(lsMenu);
        imSave.setOnClickListener(lsMenu);
        imEdit.setOnClickListener(lsMenu);
    }

    /**
     * Adds one default text sticker to the given view and registers its operation listener. The
     * view keeps a single listener, so each call replaces the one set before.
     */
    private void addSticker(StickerView imSticker) {

        final TextSticker textSticker = new TextSticker(this);
        textSticker.setText("Beautiful day");
        textSticker.setTextColor(getResources().getColor(R.color.textSTicker));
        textSticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
        // The typeface loads from the app's assets under "fonts/", so the file name must match an
        // asset exactly.
        textSticker.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/" + "blackjack.otf"));
        // Resizing runs after text and typeface are set, since both change the measured size of
        // the text.
        textSticker.resizeText();

        imSticker.addSticker(textSticker);
        // Forces a redraw so the new sticker shows at once instead of waiting for the next touch.
        imSticker.invalidate();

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
                // Reads the text of the sticker created in this call, not the tapped sticker
                // passed in. imSticker is used inside this listener, so it must stay effectively
                // final.
                String tmp = textSticker.getText().toString();
                showDialogText(imSticker, tmp);
            }
        });


    }

    /**
     * Rebuilds the adapter from Contains.getListFont() on every call. The horizontal, non-reversed
     * manager shows fonts left to right in list order.
     */
    private void updateRvFont() {
        listFont = Contains.getListFont();
        fontAdapter = new FontAdapter(this, listFont);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvFont.setLayoutManager(linearLayoutManager);
        rvFont.setAdapter(fontAdapter);
    }

}
