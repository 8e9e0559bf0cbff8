/*
 * Stand-in for the FFmpegAndroid library's FFmpegExecuteResponseHandler: hears how an ffmpeg run
 * goes (start, each output line, success or failure with the whole output, finish).
 */
package com.github.hiteshsondhi88.libffmpeg;

public interface FFmpegExecuteResponseHandler {
    void onStart();

    void onProgress(String message);

    void onSuccess(String message);

    void onFailure(String message);

    void onFinish();
}
