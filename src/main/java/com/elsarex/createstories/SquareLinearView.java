/*
 * Keeps a LinearLayout square, with each side equal to the smaller of the width and height it is
 * offered.
 */
package com.elsarex.createstories;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLinearView extends LinearLayout {
    public SquareLinearView(Context context) {
        super(context);
    }

    public SquareLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLinearView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with the width spec in both directions, so they are laid out as if
        // inside a square of that width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Keeps the smaller size: offered 1080 wide and 800 high, the view measures 800 by 800.
        if (width > height) {
            width = height;
        }
        setMeasuredDimension(width, width);
    }
}
