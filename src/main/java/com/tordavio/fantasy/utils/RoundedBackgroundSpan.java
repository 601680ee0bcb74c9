/*
 * Replaces a text range with the same text drawn over a rounded rectangle, using its own text and
 * background colors. getSize reports the measured text width so layout reserves that space. draw
 * then fills a rectangle of that width from the top to the bottom of the line before drawing the
 * text at the baseline.
 */
package com.tordavio.fantasy.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class RoundedBackgroundSpan extends ReplacementSpan {

    private final float measureTextWidth(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }

    private final int textColor;

    private final int backgroundColor;

    @Override
    public void draw(
            @NotNull Canvas canvas, @NotNull CharSequence text, int start, int end, float x, int top, int y, int bottom, @NotNull Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // Width is the measured text from start to end; height covers the whole line from top to
        // bottom.
        RectF rect = new RectF(x, (float) top, this.measureTextWidth(paint, text, start, end) + x, (float) bottom);
        paint.setColor(this.backgroundColor);
        // The corner radius is 10 px on both axes, whatever the screen density.
        canvas.drawRoundRect(rect, 10.0F, 10.0F, paint);
        // The shared paint is left set to textColor after drawing.
        paint.setColor(this.textColor);
        canvas.drawText(text, start, end, x, (float) y, paint);
    }

    @Override
    public int getSize(@NotNull Paint paint, @NotNull CharSequence text, int start, int end,
            @Nullable Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        // fm is left untouched, so the span does not change the line height; the width is rounded
        // to whole pixels.
        return Math.round(this.measureTextWidth(paint, text, start, end));
    }

    /**
     * The background color comes first and the text color second.
     */
    public RoundedBackgroundSpan(int backgroundColor, int textColor) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }
}
