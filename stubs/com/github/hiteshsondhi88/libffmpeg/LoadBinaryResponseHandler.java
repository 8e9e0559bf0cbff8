/*
 * Stand-in for the FFmpegAndroid library's LoadBinaryResponseHandler: hears whether an ffmpeg
 * binary is there; override only what is needed.
 */
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler {
    public void onStart() {
    }

    public void onSuccess() {
    }

    public void onFailure() {
    }

    public void onFinish() {
    }
}
