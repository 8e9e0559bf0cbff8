/*
 * Stand-in for the StickerView library's TextSticker: text in a fixed box, drawn in its colour,
 * alignment and typeface; resizeText shrinks the text size until the text fits the box.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextSticker extends Sticker {

    private static final float MAX_TEXT_SP = 32f;
    private static final float MIN_TEXT_SP = 6f;

    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final float scaledDensity;
    private final int width, height, padding;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private String text = "";

    public TextSticker(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        width = Math.round(240 * density);
        height = Math.round(96 * density);
        padding = Math.round(8 * density);
        paint.setTextSize(MAX_TEXT_SP * scaledDensity);
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setTextColor(int color) {
        paint.setColor(color);
        return this;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public TextSticker setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        return this;
    }

    /** Starts from the largest text size and steps down until the wrapped text fits the box. */
    public TextSticker resizeText() {
        float size = MAX_TEXT_SP * scaledDensity;
        float min = MIN_TEXT_SP * scaledDensity;
        paint.setTextSize(size);
        // When the text still does not fit at the smallest size, this stub simply leaves it
        // clipped by drawContent's box, whereas the library's resizeText cuts it short with an
        // ellipsis.
        while (size > min && makeLayout().getHeight() > height - 2 * padding) {
            size = Math.max(min, size - scaledDensity);
            paint.setTextSize(size);
        }
        return this;
    }

    @Override
    int getWidth() {
        return width;
    }

    @Override
    int getHeight() {
        return height;
    }

    @Override
    void drawContent(Canvas canvas) {
        StaticLayout layout = makeLayout();
        canvas.save();
        canvas.clipRect(0, 0, width, height);
        canvas.translate(padding, (height - layout.getHeight()) / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    private StaticLayout makeLayout() {
        return new StaticLayout(text, paint, width - 2 * padding, alignment, 1f, 0f, false);
    }
}
