/*
 * Shows one saved output given by the "path" extra. A path containing ".mp4" plays in a VideoView,
 * and any other path is decoded and shown as a bitmap. The video path is set by a Handler runnable
 * that checks once a second until the file exists. The share buttons pass the path to ShareUtils,
 * either with a target app package or through the generic share action. A play/pause button
 * toggles playback and swaps its icon, and on completion the video rewinds to 100 ms and shows the
 * play icon.
 */
package com.elsarex.createstories.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.elsarex.createstories.R;
import com.elsarex.createstories.ShareUtils;

import java.io.File;

public class WathchIMageActivity extends AppCompatActivity {
    private RelativeLayout lyImage;
    private RelativeLayout lyVideo;
    private VideoView video;
    private ImageView imgBack, imgShow, imgShareInsta, imgShareFaceBook, imgShareMess, imgShareTwitter, imgShareMore, imPause;
    private String pathImage;
    /**
     * App package names passed to ShareUtils.shareByApp to pick the share target.
     */
    private final String FACEBOOK = "com.facebook.katana";
    private final String TWITTER = "com.twitter.android";
    private final String MESSENGER = "com.facebook.orca";
    private final String INSTAGRAM = "com.instagram.android";
    private Handler handler = new Handler();
    // polls every second until the video file exists, then plays it
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (new File(pathImage).exists()) {
                // Clears any pending repost before playing, so the poll stops once the file is
                // found.
                handler.removeCallbacks(this);
                video.setVideoPath(pathImage);
                video.start();
                return;
            }
            handler.postDelayed(this, 1000);
        }
    };
    private boolean isPause = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wathch_image);
        initViews();
        initListener();
        pathImage = getIntent().getStringExtra("path");
        // The check uses contains, so ".mp4" anywhere in the path selects video mode.
        if (pathImage.contains(".mp4")) {
            lyImage.setVisibility(View.GONE);
            lyVideo.setVisibility(View.VISIBLE);
            // The first existence check runs one second after creation, and until then no video
            // path has been set.
            handler.postDelayed(runnable, 1000);
            video.seekTo(100);
            video.start();
        } else {
            // BitmapFactory.decodeFile returns null when the file cannot be decoded, and the
            // ImageView then shows nothing.
            Bitmap bmp = BitmapFactory.decodeFile(pathImage);
            imgShow.setImageBitmap(bmp);
            lyImage.setVisibility(View.VISIBLE);
            lyVideo.setVisibility(View.GONE);
        }
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoCompleted();
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending poll so it cannot touch the VideoView after the activity is gone.
        handler.removeCallbacks(runnable);
    }

    private void videoCompleted() {
        // Rewinds to 100 ms and shows the play icon, so the next tap on imPause starts playback
        // again.
        seekTo(100);
        setPlayPauseViewIcon(false);
    }

    /**
     * VideoView takes an int position in milliseconds, hence the cast.
     */
    private void seekTo(long pos) {
        video.seekTo((int) pos);
    }

    private void setPlayPauseViewIcon(boolean isVideoRunning) {
        imPause.setImageResource(isVideoRunning ? R.drawable.pause : R.drawable.play);
    }

    private void initViews() {
        imPause = findViewById(R.id.imPause);
        lyImage = findViewById(R.id.lyImage);
        lyVideo = findViewById(R.id.lyVideo);
        video = findViewById(R.id.videoView);
        imgBack = findViewById(R.id.imgBack);
        imgShow = findViewById(R.id.imgShow);
        imgShareInsta = findViewById(R.id.imgShareInsta);
        imgShareFaceBook = findViewById(R.id.imgShareFaceBook);
        imgShareMess = findViewById(R.id.imgShareMess);
        imgShareTwitter = findViewById(R.id.imgShareTwitter);
        imgShareMore = findViewById(R.id.imgShareMore);
    }

    private void initListener() {
        imgBack.setOnClickListener(onClickListener);
        imgShareInsta.setOnClickListener(onClickListener);
        imgShareFaceBook.setOnClickListener(onClickListener);
        imgShareMess.setOnClickListener(onClickListener);
        imgShareMore.setOnClickListener(onClickListener);
        imgShareTwitter.setOnClickListener(onClickListener);
        imPause.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This is a separate if, not part of the chain below. Back calls finish, and no other
            // branch matches imgBack.
            if (v == imgBack) {
                finish();
            }
            if (v == imgShareFaceBook) {
                ShareUtils.shareByApp(WathchIMageActivity.this, FACEBOOK, "", pathImage);
            } else if (v == imgShareInsta) {
                ShareUtils.shareByApp(WathchIMageActivity.this, INSTAGRAM, "", pathImage);
            } else if (v == imgShareMess) {
                ShareUtils.shareByApp(WathchIMageActivity.this, MESSENGER, "", pathImage);
            } else if (v == imgShareTwitter) {
                ShareUtils.shareByApp(WathchIMageActivity.this, TWITTER, "", pathImage);
            } else if (v == imgShareMore) {
                ShareUtils.shareMore(WathchIMageActivity.this, pathImage);
            } else if (v == imPause) {
                isPause = !isPause;
                playVideoOrPause();
            }

        }
    };

    /**
     * The branch depends on the player's current state. The last call sets the icon again from
     * isPlaying after the change, which overrides the icon set inside the branch.
     */
    private void playVideoOrPause() {
        if (video.isPlaying()) {
            video.pause();
            imPause.setImageResource(R.drawable.play);
        } else {
            video.start();
            imPause.setImageResource(R.drawable.pause);
        }
        setPlayPauseViewIcon(video.isPlaying());
    }
}
