/*
 * Plays a story as a slideshow with background music. onCreate reads the story name from the
 * "namestory" extra, builds one PagerMoreFragment per picture path, starts a Timer that moves the
 * pager forward every 3 seconds, and starts an MP3 from assets. A Handler ticks once a second from
 * onResume and stops the music once the tick count reaches three per picture. onStop removes the
 * ticker and stops the player, and onDestroy releases it.
 */
package com.elsarex.createstories.activity;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.elsarex.createstories.Contains;
import com.elsarex.createstories.R;
import com.elsarex.createstories.adapter.ViewPagerMoreAdapter;
import com.elsarex.createstories.fragment.PagerMoreFragment;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SeeMoreActivity extends AppCompatActivity {

    private ViewPager pager;
    private ViewPagerMoreAdapter adapter;
    private String nameStory = "";
    private int size = 0;
    private ArrayList<String> listImage = new ArrayList<>();
    MediaPlayer player = new MediaPlayer();
    Timer timer;
    int page = 0;
    /**
     * Count of one-second ticks since the Handler was first posted. It is never reset.
     */
    int index = 0;
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            index++;
            // Three ticks per picture matches the 3-second page period. With 4 pictures the music
            // stops at tick 12, about 12 seconds in. The test is equality, so it fires only once.
            if (index == listImage.size() * 3) {
                player.stop();
            }
            // Posts itself again every second until onStop removes it.
            handler.postDelayed(this, 1000);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_more);
        pager = findViewById(R.id.pagerMore);
        nameStory = getIntent().getStringExtra("namestory");
        listImage = Contains.getListPicture(this, nameStory);
        setupViewPager(pager);
        playBeep();
    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerMoreAdapter(getSupportFragmentManager());
        // This local variable shadows the field size. The picture list is fetched again here and
        // once more for each page.
        int size = Contains.getListPicture(this, nameStory).size();
        Log.e("PAGE", size + "");
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                PagerMoreFragment fragment = new PagerMoreFragment();
                fragment.setLink(Contains.getListPicture(this, nameStory).get(i));
                adapter.addFragment(fragment);
            }
            viewPager.setAdapter(adapter);
            // Setting the offscreen limit to the page count keeps every picture fragment alive, so
            // pages do not reload during the slideshow.
            viewPager.setOffscreenPageLimit(size);
            pageSwitcher(3);
        }
    }


    public void pageSwitcher(int seconds) {
        timer = new Timer();
        // The initial delay is 0, so the first task runs right away and shows page 0. The period
        // is given in milliseconds, for example 3 gives 3000.
        timer.scheduleAtFixedRate(new RemindTask(), 0, seconds * 1000);
    }

    public void playBeep() {
        try {
            // A player that is still playing is stopped, released and replaced, because
            // setDataSource needs a player in its idle state.
            if (player.isPlaying()) {
                player.stop();
                player.release();
                player = new MediaPlayer();
            }
            AssetFileDescriptor descriptor = getAssets().openFd("mp3/betthoven.mp3");
            // The offset and length are needed because an asset can sit inside the packed APK
            // rather than in its own file. The descriptor can be closed once the source is set.
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            descriptor.close();
            player.prepare();
            player.setVolume(1f, 1f);
            player.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        handler.postDelayed(runnable, 1000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(runnable);
        player.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }

    class RemindTask extends TimerTask {

        @Override
        public void run() {

            // As the TimerTask run on a separate thread from UI thread we have
            // to call runOnUiThread to do work on UI thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    // page is used and then incremented, so the pager goes through 0, 1, 2 and so
                    // on. The timer is cancelled only after page passes the picture count.
                    if (page > listImage.size()) {
                        timer.cancel(); //Terminates this timer,discarding any currently scheduled tasks.

                    } else {
                        pager.setCurrentItem(page++);
                    }
                }
            });

        }
    }
}
