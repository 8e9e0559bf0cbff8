/*
 * Stand-in for the fragment-animations library's CubeAnimation: the view turns like a face of a
 * cube about the Y axis, hinged at the edge it shares with the neighbouring face.
 */
package com.labo.kaji.fragmentanimations;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CubeAnimation extends Animation {

    /** The cube turns to the right: the new face comes in from the left. */
    public static final int RIGHT = 1;

    private final boolean enter;
    private final Camera camera = new Camera();
    private int width, height;

    private CubeAnimation(boolean enter, long duration) {
        this.enter = enter;
        setDuration(duration);
    }

    /**
     * The direction is ignored here, so every cube turns right; the library also turns left, up
     * and down.
     */
    public static CubeAnimation create(int direction, boolean enter, long duration) {
        return new CubeAnimation(enter, duration);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.width = width;
        this.height = height;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The leaving face hinges on its left edge, the entering face on its right edge; both
        // edges travel together from the left side to the right side of the view.
        float progress = enter ? interpolatedTime - 1f : interpolatedTime;
        float pivotX = enter ? width : 0f;
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(90f * progress);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-pivotX, -height / 2f);
        matrix.postTranslate(pivotX + width * progress, height / 2f);
    }
}
