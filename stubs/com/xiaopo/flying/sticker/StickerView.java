/*
 * Stand-in for the StickerView library's StickerView: a FrameLayout that draws its stickers over
 * its content; a finger picks the touched sticker as current and drags it, and the operation
 * listener hears of adds, clicks, double taps and finished drags. setLocked(true) stops the touches.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final int touchSlop;
    private Sticker currentSticker;
    private OnStickerOperationListener listener;
    private boolean locked;
    private boolean dragging, moved;
    private float downX, downY, lastX, lastY;
    private long lastTapTime;
    private Sticker lastTapSticker;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /** Adds the sticker centred in the view, scaled down if it is larger, and makes it current. */
    public void addSticker(@NonNull final Sticker sticker) {
        if (getWidth() == 0 || getHeight() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    addSticker(sticker);
                }
            });
            return;
        }
        float scale = Math.min(1f, Math.min((float) getWidth() / sticker.getWidth(),
                (float) getHeight() / sticker.getHeight()));
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                (getHeight() - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
    }

    /** Puts the given sticker in the current one's place, keeping its position and scale. */
    public boolean replace(Sticker sticker) {
        int index = stickers.indexOf(currentSticker);
        if (sticker == null || index < 0) {
            return false;
        }
        if (sticker != currentSticker) {
            sticker.matrix.set(currentSticker.matrix);
            stickers.set(index, sticker);
            currentSticker = sticker;
        }
        invalidate();
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A touch that lands on a sticker is taken from the children.
        return event.getActionMasked() == MotionEvent.ACTION_DOWN && !locked
                && findSticker(event.getX(), event.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Only one pointer is followed, for a drag; unlike the library, which also zooms and
        // rotates a sticker with a second finger and through its corner icons, this stub never
        // calls onStickerZoomFinished, onStickerDeleted or onStickerFlipped.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Sticker touched = locked ? null : findSticker(x, y);
                if (touched == null) {
                    dragging = false;
                    return super.onTouchEvent(event);
                }
                currentSticker = touched;
                dragging = true;
                moved = false;
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return super.onTouchEvent(event);
                }
                if (!moved && Math.hypot(x - downX, y - downY) > touchSlop) {
                    moved = true;
                }
                if (moved) {
                    currentSticker.matrix.postTranslate(x - lastX, y - lastY);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    return super.onTouchEvent(event);
                }
                dragging = false;
                if (moved) {
                    if (listener != null) {
                        listener.onStickerDragFinished(currentSticker);
                    }
                } else {
                    onTap(event.getEventTime());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** Every tap is a click; a second tap on the same sticker in time is also a double tap. */
    private void onTap(long time) {
        boolean doubleTap = lastTapSticker == currentSticker
                && time - lastTapTime <= ViewConfiguration.getDoubleTapTimeout();
        lastTapSticker = doubleTap ? null : currentSticker;
        lastTapTime = time;
        if (listener != null) {
            listener.onStickerClicked(currentSticker);
            if (doubleTap) {
                listener.onStickerDoubleTapped(currentSticker);
            }
        }
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }
}
