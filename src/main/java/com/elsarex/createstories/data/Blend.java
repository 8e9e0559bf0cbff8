package com.elsarex.createstories.data;

/**
 * A blend tint: path is its number (1 to 18), check whether it is the selected one.
 */
public class Blend {
    /**
     * No setter, so the number is fixed once built.
     */
    private int path;
    private boolean check;

    public Blend(int path, boolean check) {
        this.path = path;
        this.check = check;
    }

    public int getPath() {
        return path;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Only this flag changes when the selection moves.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
