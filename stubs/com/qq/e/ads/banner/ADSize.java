/* Stand-in for the GDT ad SDK: a banner's size, in dp. */
package com.qq.e.ads.banner;

public class ADSize {
    public static final ADSize BANNER = new ADSize(320, 50);

    public final int width;
    public final int height;

    private ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
