package com.elsarex.createstories.data;

/**
 * A font shown by name; font is its file name under the assets folder "fonts/".
 */
public class Font {
    private String name;
    private String font;

    /**
     * font is a file name relative to "fonts/", not a full path.
     */
    public Font(String name, String font) {
        this.name = name;
        this.font = font;
    }

    public String getName() {
        return name;
    }

    public String getFont() {
        return font;
    }
}
