/*
 * Entry screen that asks for storage and vibrate permissions, then leads to MainActivity. onResume
 * shows either the start layout, when stories exist, or an add icon, and both open MainActivity.
 * It also fills an endlessly scrolling carousel. With fewer than three stories the carousel shows
 * images listed from the "start" asset folder in ShopAdapter mode 0. Otherwise it shows the cover
 * images of up to the first ten stories in mode 1. The policy text opens a URI taken from a string
 * resource, and the back button shows a rate dialog until the user has rated.
 */
package com.elsarex.createstories.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elsarex.createstories.R;
import com.elsarex.createstories.StoryModify;
import com.elsarex.createstories.adapter.ShopAdapter;
import com.elsarex.createstories.data.Story;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import company.librate.RateDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class StartActivity extends AppCompatActivity implements DiscreteScrollView.OnItemChangedListener {
    /**
     * Requested together at runtime on API 23 and higher. The result callback checks only the two
     * storage permissions.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.VIBRATE
    };

    private RelativeLayout lyStart;
    private ViewPager pager;
    private TextView tvPolicy;
    private ImageView imAdd, imShow1, imShow2, imShow3, imShow4, imShow5, imShow6, imShow7;
    private ArrayList<String> list = new ArrayList<>();
    private RateDialog rateDialog;
    private StoryModify modify;
    private Intent startIntent;

    private InfiniteScrollAdapter infiniteAdapter;
    private DiscreteScrollView discreteScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        lyStart = findViewById(R.id.imStart);
        tvPolicy = findViewById(R.id.tvPolicy);
        pager = findViewById(R.id.pager);
        imAdd = findViewById(R.id.imAdd);
        discreteScrollView = findViewById(R.id.item_picker);
        modify = new StoryModify(this);
        rateDialog = new RateDialog(StartActivity.this, "", true);
        startIntent = getIntent();
        // Runtime permission requests exist only from Marshmallow on, and older versions grant
        // manifest permissions at install. Request code 0 is not checked in the callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(PERMISSIONS, 0);
        }

        lyStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StartActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
        imAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StartActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        SpannableString spannableString = new SpannableString(tvPolicy.getText());
        // The span runs to length minus 1, so it covers every character except the last one.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length() - 1, 0);
        tvPolicy.setText(spannableString);
        tvPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(getString(R.string.policy));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // Starts as an empty array, so if listing the assets throws, the carousel list is simply
        // empty.
        String[] temp = {};
        try {
            temp = getApplicationContext().getAssets().list("start");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Built once in onCreate and reused as the fallback carousel source on every resume.
        list = new ArrayList<String>(Arrays.asList(temp));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked here, which is WRITE_EXTERNAL_STORAGE in PERMISSIONS
        // order. Both storage permissions are then checked again directly.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            int recordPermissionResult = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // When both storage permissions are held, the activity launches the same Intent it was
            // started with. A denial of the first result shows a toast instead.
            if (recordPermissionResult == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // successfully granted.
                startActivity(startIntent);
            }
        } else {
            // permission denied.
            Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        // The infinite adapter reports positions in its endless range. getRealPosition maps them
        // back to an index in the wrapped list, which is only logged here.
        int positionInDataSet = infiniteAdapter.getRealPosition(adapterPosition);
        Log.e("hoaiii", positionInDataSet + "");
    }

    @Override
    public void onBackPressed() {
        // The rate dialog is shown on every back press until isRate reports true, and only after
        // that does back leave the screen.
        if (!rateDialog.isRate()) {
            rateDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each resume, so returning from MainActivity updates both the entry point and
        // the carousel.
        ArrayList<Story> listSt = modify.getAllStory();
        int size = listSt.size();
        if (size > 0) {
            lyStart.setVisibility(View.VISIBLE);
            imAdd.setVisibility(View.GONE);
        } else {
            imAdd.setVisibility(View.VISIBLE);
            lyStart.setVisibility(View.GONE);
        }
        discreteScrollView.addOnItemChangedListener(this);
        // Below three stories the carousel uses the bundled asset images instead of story covers.
        if (size < 3) {
            infiniteAdapter = InfiniteScrollAdapter.wrap(new ShopAdapter(list, 0));
        } else {
            ArrayList<String> listCover = new ArrayList<>();
            // Caps the carousel at ten covers. For example, with 15 stories only the first 10 in
            // list order are shown.
            if (size > 10) {
                size = 10;
            }
            for (int i = 0; i < size; i++) {
                listCover.add(listSt.get(i).getImage());
            }
            infiniteAdapter = InfiniteScrollAdapter.wrap(new ShopAdapter(listCover, 1));
        }
        discreteScrollView.setAdapter(infiniteAdapter);
        // The items beside the centered one shrink to 80 percent of their size.
        discreteScrollView.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());
    }
}
