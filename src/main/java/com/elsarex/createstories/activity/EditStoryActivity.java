/*
 * Shows one story's pages in a swipeable ViewPager and lets the user add a page from a frame
 * template, delete the current page, or save the current page, all pages, or an MP4 video. The
 * story is chosen by the "namestory" extra, which keys both the page list from
 * Contains.getListPicture and the Story record read through StoryModify. onResume reloads the page
 * list and rebuilds the pager, so pages made in EditActivity appear on return; indexPage follows
 * the shown page and is shared by page saving and deletion. Video export needs the FFmpeg binary
 * loaded in onCreate; if loading fails, a blocking dialog closes the activity.
 */
package com.elsarex.createstories.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elsarex.createstories.Contains;
import com.elsarex.createstories.R;
import com.elsarex.createstories.StoryModify;
import com.elsarex.createstories.adapter.FrameAdapter;
import com.elsarex.createstories.adapter.ViewPagerAdapter;
import com.elsarex.createstories.adsmob.AdmobController;
import com.elsarex.createstories.data.Story;
import com.elsarex.createstories.fragment.PagerFragment;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The activity handles its own toolbar icons; the two dialogs get separate listeners (lsSave,
 * lsDel), since both dialog layouts use the id imClose and the switch here could not tell them
 * apart.
 */
public class EditStoryActivity extends AppCompatActivity implements View.OnClickListener {

    private ViewPager pager;
    private ViewPagerAdapter pagerAdapter;

    // widget
    private TextView tvNameStory, tvChoose;
    private ImageView imCloseLy, imBack, imAdd, imSave, imSee, imDel;
    private RecyclerView rvFrame;
    private FrameAdapter frameAdapter;
    /**
     * Names of the files in the "frame" assets folder; FrameAdapter shows them and reports the
     * clicked one as the template string passed to EditActivity.
     */
    private ArrayList<String> listFrame;
    private RelativeLayout layoutFrame, lyEmpty;


    /**
     * Story name from the intent; it is forwarded to EditActivity and SeeMoreActivity, and it is
     * the folder name in the FFmpeg input path.
     */
    private String nameStory = "";
    /**
     * Page image paths, reloaded on every onResume; its indexes match pager positions and
     * indexPage, so it must change together with the pager adapter.
     */
    private ArrayList<String> listImage;


    /**
     * FFmpeg singleton whose binary is loaded once in onCreate, before any video save can be asked
     * for.
     */
    private FFmpeg ffmpeg;
    private ProgressDialog progressDialog;

    // dialog
    private Dialog dialog, dialogDel;


    /**
     * mStory is the record whose image is moved to the new last page when the last page is
     * deleted.
     */
    private StoryModify modify;
    private Story mStory;

    /**
     * Kept as fields because the asynchronous FFmpeg callbacks read the output path after
     * saveVideo has returned.
     */
    private String name, out;
    /**
     * Position of the page on screen; savePage and the delete confirmation both act on listImage
     * at this index.
     */
    private int indexPage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_story);
        // Loading starts at once, so the binary is normally ready by the time the user asks for a
        // video.
        loadFFMpegBinary();
        // init must run before addFrame and before setting the story name, since both use views it
        // looks up.
        init();
        // get name story
        nameStory = getIntent().getStringExtra("namestory");
        // listImage is not loaded here; onResume always follows onCreate and fills the pager.
        addFrame();
        tvNameStory.setText(nameStory);
        tvNameStory.setTypeface(Typeface.createFromAsset(getAssets(),"logo/SF-UI-Display-Light.otf"));

        modify = new StoryModify(this);
        mStory = modify.getStoryByName(nameStory);
    }

    /**
     * Binds the layout views and registers the activity as click listener for six icons: save,
     * see, add, delete, close panel and back.
     */
    private void init() {
        pager = findViewById(R.id.pager);

        tvNameStory = findViewById(R.id.tvNameStory);

        imCloseLy = findViewById(R.id.imCLoseLy);

        imBack = findViewById(R.id.imBack);

        imAdd = findViewById(R.id.imAdd);

        imSee = findViewById(R.id.imSee);

        imSave = findViewById(R.id.imSave);

        rvFrame = findViewById(R.id.rvFrame);

        layoutFrame = findViewById(R.id.layoutFrame);

        imDel = findViewById(R.id.imDel);

        tvChoose = findViewById(R.id.tvChoose);
        tvChoose.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/SF-UI-Display-Regular.otf"));
        lyEmpty = findViewById(R.id.lyEmpty);


        imSave.setOnClickListener(this);
        imSee.setOnClickListener(this);
        imAdd.setOnClickListener(this);
        imDel.setOnClickListener(this);
        imCloseLy.setOnClickListener(this);
        imBack.setOnClickListener(this);
    }

    // View Pager
    private void setupViewPager() {
        // With at least one page, the pager and all action icons are shown; with none, the empty
        // layout appears, see and delete are hidden, and save is made INVISIBLE, so it still takes
        // its space.
        if (listImage.size() > 0) {
            pager.setVisibility(View.VISIBLE);
            imSave.setVisibility(View.VISIBLE);
            lyEmpty.setVisibility(View.GONE);
            imSee.setVisibility(View.VISIBLE);
            imDel.setVisibility(View.VISIBLE);

            // A fresh adapter is built on each call, so the fragments always mirror the current
            // listImage.
            pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
            for (int i = 0; i < listImage.size(); i++) {
                pagerAdapter.addFragment(PagerFragment.newInstance(listImage.get(i)));
            }
            pager.setAdapter(pagerAdapter);


            // A limit equal to the page count keeps every page fragment alive, e.g. 5 pages give
            // limit 5, so no page is rebuilt while swiping.
            pager.setOffscreenPageLimit(listImage.size());
            pager.setCurrentItem(0);
            // the pager restarts at the first page without reporting a page change
            indexPage = 0;
            // 200 px of side padding with clipping off lets the neighbouring pages peek in at the
            // edges, with 120 px between pages.
            pager.setClipToPadding(false);
            pager.setPadding(200, 0, 200, 0);
            pager.setPageMargin(120);
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Every page swipe updates indexPage, so save-page and delete act on the page
                    // the user now sees.
                    indexPage = position;
                    // Reaching the last page counts toward the full-screen ad.
                    if (indexPage == listImage.size() - 1) {

                        AdmobController.adFullScreen(getResources().getString(R.string.appID),
                                getResources().getString(R.string.full_screen_id_ads), EditStoryActivity.this, 1, 1);

                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            pager.setVisibility(View.GONE);
            lyEmpty.setVisibility(View.VISIBLE);
            imSee.setVisibility(View.GONE);
            imDel.setVisibility(View.GONE);
            imSave.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume picks up pages saved by EditActivity; on first start it gives the
        // initial fill after onCreate.
        listImage = Contains.getListPicture(this, nameStory);
        setupViewPager();

    }

    //recycler view
    private void addFrame() {
        // Starting from an empty array means a failed asset listing gives an empty frame list
        // rather than a null for Arrays.asList.
        String[] files = new String[0];
        try {
            files = getApplicationContext().getAssets().list("frame");
        } catch (IOException e) {
            e.printStackTrace();
        }

        listFrame = new ArrayList<>(Arrays.asList(files));
        frameAdapter = new FrameAdapter(this, listFrame);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvFrame.setLayoutManager(manager);
        rvFrame.setAdapter(frameAdapter);

        frameAdapter.setOnItemClickedListener(new FrameAdapter.OnItemClickedListener() {
            @Override
            public void onItemClick(String template) {
                // On API 23 and up, writing needs WRITE_EXTERNAL_STORAGE; if it is missing, this
                // tap only requests StartActivity.PERMISSIONS and does not open the editor, so the
                // user taps the frame again after granting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(StartActivity.PERMISSIONS,
                                0);
                    } else {
                        Intent intent = new Intent(EditStoryActivity.this, EditActivity.class);
                        intent.putExtra("template", template);
                        intent.putExtra("namestory", nameStory);
                        // The pager is refreshed on return through onResume, which reloads the
                        // pages from storage.
                        startActivityForResult(intent, 1);
                        // The frame panel is closed so it is hidden when the user comes back from
                        // the editor.
                        layoutFrame.setVisibility(View.GONE);
                    }
                } else {
                    Intent intent = new Intent(EditStoryActivity.this, EditActivity.class);
                    intent.putExtra("template", template);
                    intent.putExtra("namestory", nameStory);
                    startActivityForResult(intent, 1);
                    layoutFrame.setVisibility(View.GONE);
                }


            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imAdd:
                // The panel is made visible first so the slide-up from 500 px below can be seen.
                layoutFrame.setVisibility(View.VISIBLE);
                // animation up
                animationUp(layoutFrame);
                break;
            case R.id.imCLoseLy:
                layoutFrame.setVisibility(View.GONE);
                //animation down
                animationDown(layoutFrame);
                break;
            case R.id.imBack:
                finish();
                break;
            case R.id.imSave:
                // Builds a save dialog with no title and a transparent background; it cannot be
                // cancelled, so it closes only through the options handled in lsSave.
                dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_save_new);
                dialog.setCancelable(false);
                LinearLayout lyPage, lyStory, lyVideo;
                ImageView imClose;

                lyPage = dialog.findViewById(R.id.lyPage);
                lyStory = dialog.findViewById(R.id.lyStory);
                lyVideo = dialog.findViewById(R.id.lyVideo);
                imClose = dialog.findViewById(R.id.imClose);

                lyPage.setOnClickListener(lsSave);
                lyStory.setOnClickListener(lsSave);
                lyVideo.setOnClickListener(lsSave);
                imClose.setOnClickListener(lsSave);
                dialog.show();
                break;
            case R.id.imSee:
                Intent intent = new Intent(this, SeeMoreActivity.class);
                intent.putExtra("namestory", nameStory);
                // The page count goes with the story name so SeeMoreActivity knows how many pages
                // to expect.
                intent.putExtra("size", listImage.size());
                startActivity(intent);
                break;

            case R.id.imDel:
                // Confirmation dialog for deleting the current page; like the save dialog it can
                // only be closed through its own buttons, handled in lsDel.
                dialogDel = new Dialog(this);
                dialogDel.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogDel.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogDel.setContentView(R.layout.dialog_delete);
                dialogDel.setCancelable(false);
                TextView tvYes, tvNo;
                ImageView imCloseDel;


                imCloseDel = dialogDel.findViewById(R.id.imClose);
                tvNo = dialogDel.findViewById(R.id.tvNo);
                tvYes = dialogDel.findViewById(R.id.tvYes);

                imCloseDel.setOnClickListener(lsDel);
                tvNo.setOnClickListener(lsDel);
                tvYes.setOnClickListener(lsDel);

                dialogDel.show();
                break;

        }
    }


    /**
     * Creates the output folder, names the file with the current milliseconds, and runs FFmpeg
     * asynchronously over the story's numbered frames. The progress dialog appears in onStart and
     * is dismissed in onFinish after success or failure. If another command is running, the
     * exception is only logged and no dialog appears.
     */
    private void saveVideo() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        File folder = new File(Environment.getExternalStorageDirectory() +
                "/ElsaRex/");
        if (!folder.exists()) {
            folder.mkdirs();
        }


        name = "Video" + System.currentTimeMillis() + ".mp4";
        out = Environment.getExternalStorageDirectory() + "/ElsaRex/" + name;
        // The input frames are read from the app's cache directory, in a subfolder named after the
        // story.
        String path = getCacheDir().getAbsolutePath();


        // Reads the numbered Photo%03d.jpg files (Photo000.jpg, Photo001.jpg, ...) from the
        // story's cache folder at 2 frames per second, so each page lasts half a second. The
        // arguments are given one by one, so a story name with spaces stays one path.
        String cmd[] = {"-y", "-framerate", "2", "-i", path + "/" + nameStory + "/Photo%03d.jpg", "-c:v", "libx264",
                "-pix_fmt", "yuv420p", "-vf", "scale=1280:1404", "-preset", "ultrafast", out};
        try {
            ffmpeg.execute(cmd, new FFmpegExecuteResponseHandler() {
                @Override
                public void onSuccess(String message) {
                    // The media scan makes the new video show up in gallery apps.
                    refreshGallery(EditStoryActivity.this, new File(out));
                    // The viewer opens one second after success and gets the full output path.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(EditStoryActivity.this, WathchIMageActivity.class);
                            intent.putExtra("path", out);
                            startActivity(intent);
                        }
                    }, 1000);

                }

                @Override
                public void onProgress(String message) {
                    progressDialog.setMessage("Processing...");
                }

                @Override
                public void onFailure(String message) {
                    Log.e("onFailure", message);
                    Toast.makeText(EditStoryActivity.this, "Video not saved", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onStart() {
                    progressDialog.setMessage("Processing...");
                    progressDialog.show();
                }

                @Override
                public void onFinish() {
                    progressDialog.dismiss();
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            e.printStackTrace();
        }
    }

    /**
     * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with the file's URI so the media scanner indexes
     * it; it is static so other screens can call it with any Context.
     */
    public static void refreshGallery(Context context, File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }


    private void saveStory() {
        // Each page is decoded with Contains.getBitmap and saved through Contains one by one on
        // the UI thread, so a long story blocks the screen while this runs.
        for (int i = 0; i < listImage.size(); i++) {
            Contains.createDirectoryAndSaveFile(Contains.getBitmap(EditStoryActivity.this, listImage.get(i)), this);
        }
    }

    /**
     * Saves only the page at indexPage; a null path means saving failed, so a toast is shown and
     * the viewer is not opened.
     */
    private void savePage() {
        String path = Contains.createDirectoryPage(Contains.getBitmap(EditStoryActivity.this, listImage.get(indexPage)), this);
        if (path == null) {
            Toast.makeText(this, "Page not saved", Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(EditStoryActivity.this, WathchIMageActivity.class);
        intent.putExtra("path", path);
        startActivity(intent);
    }


    /**
     * Deletes the file at the given path; File.delete removes a file or an empty directory.
     */
    public void deleteDir(String url) {
        File file = new File(url);
        file.delete();
    }


    /**
     * Yes deletes the current page: the dialog closes, the image file is removed, the story record
     * is updated if needed, then the list, adapter and pager are rebuilt, which resets indexPage
     * to 0.
     */
    private View.OnClickListener lsDel = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.imClose:
                    dialogDel.dismiss();
                    break;
                case R.id.tvNo:
                    dialogDel.dismiss();
                    break;
                case R.id.tvYes:
                    dialogDel.dismiss();
                    deleteDir(listImage.get(indexPage));
                    // The story image must be reset before listImage.remove, since it reads the
                    // old size. E.g. 3 pages with indexPage 2: the image becomes listImage.get(1);
                    // with only 1 page it becomes "".
                    if (indexPage == listImage.size() - 1) {
                        if (listImage.size() > 1) {
                            mStory.setImage(listImage.get(listImage.size() - 2));
                        } else {
                            mStory.setImage("");
                        }
                        modify.updateStory(mStory);
                    }
                    // List and adapter drop the same index so their positions stay aligned before
                    // setupViewPager rebuilds the pager.
                    listImage.remove(indexPage);
                    pagerAdapter.remove(indexPage);
                    setupViewPager();
                    break;
            }
        }
    };


    /**
     * Each save choice shows the full-screen ad and closes the dialog; for video, FFmpeg runs in
     * the background, so the save dialog closes while its progress dialog shows.
     */
    private View.OnClickListener lsSave = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.imClose:
                    dialog.dismiss();
                    break;
                case R.id.lyPage:
                    savePage();
                    dialog.dismiss();
                    AdmobController.adFullScreen(getResources().getString(R.string.appID),
                            getResources().getString(R.string.full_screen_id_ads), EditStoryActivity.this, 1, 1);
                    break;
                case R.id.lyStory:
                    AdmobController.adFullScreen(getResources().getString(R.string.appID),
                            getResources().getString(R.string.full_screen_id_ads), EditStoryActivity.this, 1, 1);
                    saveStory();
                    dialog.dismiss();
                    break;
                case R.id.lyVideo:
                    AdmobController.adFullScreen(getResources().getString(R.string.appID),
                            getResources().getString(R.string.full_screen_id_ads), EditStoryActivity.this, 1, 1);
                    saveVideo();
                    dialog.dismiss();
                    break;
            }
        }
    };


    /**
     * Both failure paths, the load callback and the unsupported-device exception, end in the same
     * blocking dialog.
     */
    private void loadFFMpegBinary() {
        ffmpeg = FFmpeg.getInstance(this);
        try {
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {
                @Override
                public void onFailure() {
                    showUnsupportedExceptionDialog();
                }
            });
        } catch (FFmpegNotSupportedException e) {
            showUnsupportedExceptionDialog();
        }
    }

    private void showUnsupportedExceptionDialog() {
        // The dialog cannot be cancelled and its OK button finishes the activity, so the screen is
        // not used on a device where FFmpeg cannot run.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(getResources().getString(R.string.device_not_supported))
                .setMessage(getResources().getString(R.string.device_not_supported_message))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EditStoryActivity.this.finish();
                    }
                })
                .create()
                .show();

    }

    /**
     * Slides the view up from 500 px below its place to its place in 400 ms.
     */
    private void animationUp(View view) {
        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromXDelta
                0,                 // toXDelta
                500,  // fromYDelta
                0);                // toYDelta
        animate.setDuration(400);
        animate.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animate);
    }

    /**
     * Slides the view from its place down by 500 px in 400 ms.
     */
    private void animationDown(View view) {
        TranslateAnimation animate = new TranslateAnimation(
                0,                 // fromXDelta
                0,                 // toXDelta
                0,  // fromYDelta
                500);                // toYDelta
        animate.setDuration(400);
        animate.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animate);
    }

}
