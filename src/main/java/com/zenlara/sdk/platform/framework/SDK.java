/*
 * Tells whether the GDT and TT ad SDKs are on the class path by trying to load one known class of
 * each. A missing class gives false instead of an exception.
 */
package com.zenlara.sdk.platform.framework;

/**
 * Which ad networks' SDKs the host app ships.
 */
public class SDK {

    public static boolean hasGDT() {
        return present("com.qq.e.ads.banner.BannerView");
    }

    public static boolean hasTT() {
        return present("com.bytedance.sdk.openadsdk.TTAdNative");
    }

    /**
     * Class.forName also runs the class's static initialiser when the class is found.
     */
    private static boolean present(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
