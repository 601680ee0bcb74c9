/*
 * Draws one diagonal line across the view with a paint whose color comes from a styleable
 * attribute, with accent as the default.
 */
package com.tordavio.fantasy.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.StyleableAttrs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SportsDividerView extends View {

    @Nullable
    private Paint paint;

    public SportsDividerView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);


        this.initPaint(context, attrs);



    }

    private final void initPaint(Context context, AttributeSet attrs) {
        int colorResId = R.color.accent;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.SportsDividerView);
            // Index 0 of the styleable holds the color resource. When attrs is null or the
            // attribute is not set, accent is used.
            colorResId = typedArray.getResourceId(0, R.color.accent);
        }


        this.paint = new Paint();

        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(colorResId));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth((float)5);

    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        super.draw(canvas);
        Path path = new Path();
        // The line runs from 5 px left of the top-right corner to 5 px right of the left edge and
        // 5 px below the bottom. For example, a 100 x 40 view gives (95, 0) to (5, 45).
        path.moveTo((float)this.getWidth() - (float)5, 0.0F);
        path.lineTo((float)5, (float)this.getHeight() + (float)5);
        Paint currentPaint = this.paint;
        // paint must not be null here, so setMPaint(null) makes the next draw throw.
        Intrinsics.checkNotNull(currentPaint);
        canvas.drawPath(path, currentPaint);
    }

    @Nullable
    public final Paint getMPaint() {
        return this.paint;
    }



    public final void setMPaint(@Nullable Paint paint) {
        this.paint = paint;
    }
}
