package com.elsarex.createstories;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

/**
 * Sends a saved image or video to one app by its package name, or through the system chooser.
 */
public class ShareUtils {

    /**
     * The package pins the intent to one app, so a missing app can't fall back to the chooser.
     */
    public static void shareByApp(Activity activity, String packageName, String text, String path) {
        Intent intent = createIntent(path);
        intent.setPackage(packageName);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Null means no activity in that package takes the intent. A toast then replaces the
        // ActivityNotFoundException that startActivity would throw.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "App is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike shareByApp, no EXTRA_TEXT goes with the file.
     */
    public static void shareMore(Activity activity, String path) {
        activity.startActivity(Intent.createChooser(createIntent(path), "Share"));
    }

    /**
     * A send intent for the file at path: video/* for an .mp4 file, image/* otherwise.
     */
    private static Intent createIntent(String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(path.toLowerCase().endsWith(".mp4") ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        return intent;
    }
}
