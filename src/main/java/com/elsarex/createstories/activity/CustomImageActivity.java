/*
 * Lets the user tint, rotate and mirror one photo, then save the composed result. onCreate
 * resolves the "customimage" extra to a file path and has Glide decode it into bmImage, after
 * which the lyRs container is resized to the photo's aspect ratio within the container's first
 * measured bounds. A colored overlay, imBlend, sits over the photo: tapping a swatch sets its
 * color and the seek bar sets its opacity. Saving snapshots lyRs, overlay included, as a JPEG in
 * the app cache and returns the last entry Contains.getListPicture gives for "customimage" under
 * "result" with RESULT_OK, while the other exits return RESULT_CANCELED.
 */
package com.elsarex.createstories.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.elsarex.createstories.Contains;
import com.elsarex.createstories.R;
import com.elsarex.createstories.adapter.EffectAdapter;
import com.elsarex.createstories.data.Blend;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Acts as its own seek bar listener, so moving the slider drives the overlay's alpha directly.
 */
public class CustomImageActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {
    private RecyclerView rvBlend;
    private ImageView imMain;
    private ImageView imBlend;
    private ArrayList<Blend> listBlend = new ArrayList<>();
    private EffectAdapter adapter;
    /**
     * The photo as currently edited; null until Glide delivers it, and reassigned by each rotate
     * or mirror.
     */
    private Bitmap bmImage;
    private SeekBar seekBar;
    private ImageView imSave;
    private ImageView imRotate;
    private ImageView imMirror;
    private Dialog dialog;
    private RelativeLayout lyRs;
    /**
     * The container's own LayoutParams object, edited in place by setParamslayout; only the
     * following requestLayout makes the edits take effect.
     */
    private RelativeLayout.LayoutParams params;
    /**
     * Container bounds captured once, when the photo arrives; later rotations fit against these,
     * not against the already resized container.
     */
    private int width;
    private int height;
    private String strImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_image);
        rvBlend = findViewById(R.id.rvBlend);
        imMain = findViewById(R.id.imMain);
        imBlend = findViewById(R.id.imBlend);
        seekBar = findViewById(R.id.seekbar);
        imSave = findViewById(R.id.imSave);
        imRotate = findViewById(R.id.imRotate);
        imMirror = findViewById(R.id.imMirror);
        seekBar.setOnSeekBarChangeListener(this);
        imSave.setOnClickListener(lsClick);
        imRotate.setOnClickListener(lsClick);
        imMirror.setOnClickListener(lsClick);
        findViewById(R.id.imCLose).setOnClickListener(lsClick);
        lyRs = findViewById(R.id.lyRs);
        // Starting overlay opacity, equal to 64/255, the same alpha a seek bar progress of 64
        // gives.
        imBlend.setAlpha(0.2509804f);
        params = (RelativeLayout.LayoutParams) lyRs.getLayoutParams();
        // The caller must supply this extra, since startsWith is called on it unchecked.
        strImage = getIntent().getStringExtra("customimage");
        // A slot edited before holds this editor's file path; a gallery pick holds a content Uri.
        String pathImage = strImage.startsWith("/") ? strImage : getRealPathFromUri(Uri.parse(strImage));
        Glide.with(this).load(pathImage).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Read before setParamslayout edits params, so these hold the container's size
                // before any fitting.
                width = lyRs.getWidth();
                height = lyRs.getHeight();
                bmImage = resource;
                setParamslayout(bmImage);
                imMain.setImageBitmap(bmImage);
            }
        });


        // Replaces the empty list the field started with; the adapter is built on this one.
        listBlend = Contains.getListBlend(this);
        adapter = new EffectAdapter(this, listBlend);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        rvBlend.setLayoutManager(layoutManager);
        rvBlend.setAdapter(adapter);
        adapter.setOnItemClickedListener(new EffectAdapter.OnItemClickedListener() {
            @Override
            public void onItemClick(int position) {
                // The slider appears on any swatch tap, but only positions 1 to 18 have a case
                // (position 3 gives mcolor3); position 0 or anything past 18 leaves the overlay
                // color as it was.
                seekBar.setVisibility(View.VISIBLE);
                switch (position) {
                    case 1:
                        imBlend.setBackgroundColor(getResources().getColor(R.color.mcolor1));
                        break;
                    case 2:
                        imBlend.setBackgroundColor(getResources().getColor(R.color.mcolor2));
                        break;
                    case 3:
                        imBlend.setBackgroundColor(getResources().getColor(R.color.mcolor3));
                        break;
                    case 4:
                        imBlend.setBackgroundColor(getResources().getColor(R.color.mcolor4));
                        break;
                    case 5:
                        imBlend.setBackgroundColor(getResources().getColor(R.color.mcolor5));
                        break;
                    case 6:
                        imBlend.setBackgroundColor(getResources().getColor(R.color.mcolor6));
                        break;
                    case 7:
                        imBlend.setBackgroundColor(getResources().getColor(R.color.mcolor7));
                        break;
                    case 8:
                        imBlend.setBackgroundColor(getResources().getColor(R.color.mcolor8));
                        break;
                    case 9:
                        imBlend.setBackgroundColor(getResources().getColor(R.color.mcolor9));
                        break;
                    case 10:
                        imBlend.setBackgroundColor(getResources().getColor(R.color.mcolor10));
                        break;
                    case 11:
                        imBlend.setBackgroundColor(getResources().getColor(R.color.mcolor11));
                        break;
                    case 12:
                        imBlend.setBackgroundColor(getResources().getColor(R.color.mcolor12));
                        break;
                    case 13:
                        imBlend.setBackgroundColor(getResources().getColor(R.color.mcolor13));
                        break;
                    case 14:
                        imBlend.setBackgroundColor(getResources().getColor(R.color.mcolor14));
                        break;
                    case 15:
                        imBlend.setBackgroundColor(getResources().getColor(R.color.mcolor15));
                        break;
                    case 16:
                        imBlend.setBackgroundColor(getResources().getColor(R.color.mcolor16));
                        break;
                    case 17:
                        imBlend.setBackgroundColor(getResources().getColor(R.color.mcolor17));
                        break;
                    case 18:
                        imBlend.setBackgroundColor(getResources().getColor(R.color.mcolor18));
                        break;
                }
            }
        });
    }

    /**
     * Resolves a content Uri to its file path through the MediaStore DATA column, reading only the
     * first row, or null when there is none. The cursor is closed in finally, even when the query
     * fails partway.
     */
    public String getRealPathFromUri(Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(contentUri, proj, null, null, null);
            // No row (or no cursor) gives null, and nothing loads into the editor.
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Builds a fresh dialog on each call and stores it in the field that lsSave dismisses. It is
     * not cancelable, so back and outside taps do nothing; isBack decides whether "No" also leaves
     * the editor.
     */
    private void showDialogSave(final boolean isBack) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_save_detail);
        dialog.setCancelable(false);
        ImageView imClose = dialog.findViewById(R.id.imClose);
        TextView tvNo = dialog.findViewById(R.id.tvNo);
        TextView tvYes = dialog.findViewById(R.id.tvYes);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isBack){
                    Intent intent = new Intent();
                    // Không có gì để trả về cả.
                    setResult(Activity.RESULT_CANCELED, intent);
                    finish();// tat activity
                }
                dialog.dismiss();
            }
        });
        // The close icon and "Yes" share lsSave; for the close icon that only dismisses the
        // dialog.
        imClose.setOnClickListener(lsSave);
        tvYes.setOnClickListener(lsSave);
        dialog.show();
    }

    private View.OnClickListener lsClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Leaves without setting a result, so the caller gets the default RESULT_CANCELED
                // and nothing is saved.
                case R.id.imCLose:
                    finish();
                    break;
                case R.id.imSave:
                    showDialogSave(false);
                    break;
                case R.id.imRotate:
                    if (bmImage == null) break; // the photo has not loaded yet
                    // Rotating by 90 swaps the sides, so the container is refit: in 1080x1920
                    // bounds a 2000x1000 photo becomes 1000x2000 and the container goes from
                    // 1080x540 to 960x1920.
                    bmImage = Contains.rotateImage(bmImage, 90);
                    imMain.setImageBitmap(bmImage);
                    setParamslayout(bmImage);
                    break;
                case R.id.imMirror:
                    if (bmImage == null) break;
                    // Mirroring keeps both dimensions, so the container needs no refit.
                    bmImage = Contains.mirrorImage(bmImage);
                    imMain.setImageBitmap(bmImage);
                    break;
            }
        }
    };

    private View.OnClickListener lsSave = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.imClose:
                    break;
                case R.id.tvYes:
                    Log.e("tracer", "fininsh");
                    // Saving runs before the list is read; a failed write is only logged and the
                    // flow continues to the result.
                    saveImageBitmap();
                    ArrayList<String> listCustom = Contains.getListPicture(CustomImageActivity.this, "customimage");
                    Intent intent = new Intent();
                    // Sends back the last entry, so the list must hold at least one item.
                    intent.putExtra("result", listCustom.get(listCustom.size() - 1));
                    setResult(Activity.RESULT_OK, intent); //// Gửi kết quả ở đây.
                    finish();
                    break;
            }
            // Runs for both buttons, after finish when "Yes" was tapped.
            dialog.dismiss();
        }
    };

    @Override
    public void onBackPressed() {
        // Back never leaves directly: it offers to save, and "No" then cancels the editor.
        showDialogSave(true);
    }

    /**
     * Snapshots lyRs as drawn, so the photo, the overlay's color and opacity and the container's
     * fitted size all end up in the file.
     */
    public void saveImageBitmap() {
        lyRs.setDrawingCacheEnabled(true);
        lyRs.buildDrawingCache();
        Bitmap bitmap = lyRs.getDrawingCache();
        String root = getCacheDir().getAbsolutePath();
        File myDir = new File(root + "/customimage");
        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        // The name is the current time in milliseconds, with no file extension even though the
        // content is JPEG.
        String name = Calendar.getInstance().getTimeInMillis() + "";
        File file = new File(myDir, name);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fits the container to the bitmap's aspect ratio inside the stored bounds, filling whichever
     * side ratio says is limiting and deriving the other with integer division, which truncates.
     */
    private void setParamslayout(Bitmap bmCus) {
        if (ratio(bmCus)) {
            params.width = width;
            // With bounds 1080x1920 and a 2000x1000 bitmap this gives 1080 * 1000 / 2000 = 540.
            params.height = width * bmCus.getHeight() / bmCus.getWidth();
            lyRs.requestLayout();
        } else {
            params.height = height;
            // With the same bounds and a 1000x2000 bitmap this gives 1920 * 1000 / 2000 = 960.
            params.width = height * bmCus.getWidth() / bmCus.getHeight();
            lyRs.requestLayout();
        }
    }

    /**
     * Compares how much each side must shrink: a 2000x1000 bitmap in 1080x1920 gives about 1.85
     * against 0.52, so width is the limiting side and the result is true.
     */
    private boolean ratio(Bitmap bmCus) {
        float ratioWidth = (float)bmCus.getWidth() / width;
        float ratioHeight = (float)bmCus.getHeight() / height;
        return ratioWidth > ratioHeight;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Maps progress linearly onto alpha: 0 is invisible, 255 fully opaque, 128 about half.
        imBlend.setAlpha(progress / 255f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
