/*
 * Applies the same square measuring as SquareLinearView to a RelativeLayout, so its children can
 * still use relative positioning.
 */
package com.elsarex.createstories;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeView extends RelativeLayout {
    public SquareRelativeView(Context context) {
        super(context);
    }

    public SquareRelativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height makes children measure against a square area of the
        // offered width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The side is the smaller of the two sizes, so 720 wide and 1280 high gives 720 by 720.
        if (width > height) {
            width = height;
        }
        setMeasuredDimension(width, width);
    }
}
