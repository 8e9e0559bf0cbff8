/*
 * Stand-in for the FFmpegAndroid library's FFmpeg: runs the machine's ffmpeg binary (found on PATH)
 * with the given arguments on a background thread and reports to the handler on the main thread.
 */
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {

    private static FFmpeg instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean running;

    private FFmpeg() {
    }

    /**
     * The context is ignored in this stub; the library uses it to reach the app's files.
     */
    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /** Succeeds when an executable ffmpeg is on PATH, fails otherwise. */
    public void loadBinary(LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        // Every handler call happens before loadBinary returns, and it never throws. The library
        // instead loads its binary in a background task and throws on an unsupported CPU.
        handler.onStart();
        if (findBinary() != null) {
            handler.onSuccess();
        } else {
            handler.onFailure();
        }
        handler.onFinish();
    }

    public void execute(final String[] cmd, final FFmpegExecuteResponseHandler handler)
            throws FFmpegCommandAlreadyRunningException {
        if (running) {
            throw new FFmpegCommandAlreadyRunningException("FFmpeg command is already running");
        }
        running = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onStart();
                    }
                });
                final StringBuilder output = new StringBuilder();
                boolean success = false;
                try {
                    List<String> command = new ArrayList<>();
                    command.add("ffmpeg");
                    command.addAll(Arrays.asList(cmd));
                    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        output.append(line).append('\n');
                        final String progress = line;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                handler.onProgress(progress);
                            }
                        });
                    }
                    success = process.waitFor() == 0;
                } catch (IOException | InterruptedException e) {
                    output.append(e.toString());
                }
                running = false;
                final boolean ok = success;
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            handler.onSuccess(output.toString());
                        } else {
                            handler.onFailure(output.toString());
                        }
                        handler.onFinish();
                    }
                });
            }
        }).start();
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static File findBinary() {
        String path = System.getenv("PATH");
        if (path == null) {
            return null;
        }
        for (String dir : path.split(File.pathSeparator)) {
            File file = new File(dir, "ffmpeg");
            if (file.isFile() && file.canExecute()) {
                return file;
            }
        }
        return null;
    }
}
