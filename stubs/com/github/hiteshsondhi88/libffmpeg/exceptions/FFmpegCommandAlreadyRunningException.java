/*
 * Stand-in for the FFmpegAndroid library's FFmpegCommandAlreadyRunningException: thrown by execute
 * while another ffmpeg run is going.
 */
package com.github.hiteshsondhi88.libffmpeg.exceptions;

public class FFmpegCommandAlreadyRunningException extends Exception {
    public FFmpegCommandAlreadyRunningException(String message) {
        super(message);
    }
}
