/*
 * Stand-in for the FFmpegAndroid library's FFmpegNotSupportedException: declared by loadBinary for
 * a device that cannot run ffmpeg (here a missing binary is reported through the handler instead).
 */
package com.github.hiteshsondhi88.libffmpeg.exceptions;

public class FFmpegNotSupportedException extends Exception {
}
