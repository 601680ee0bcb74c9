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

import unnamed.ContextColors;
import kotlin.jvm.internal.Intrinsics;

/**
 * View that fills a trapezoid across its full size in one color. The default color is
 * R.color.primary unless the first styleable attribute sets one.
 */
public final class TrapezoidView extends View {

    private Paint paint;

    public TrapezoidView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        initPaint(context, attrs);
    }

    /**
     * Builds the fill paint once, so draw never allocates a Paint. The styled attribute array is
     * not recycled here.
     */
    private final void initPaint(Context context, AttributeSet attrs) {
        // obtain attribute values from XML for the trapezoidView
        TypedArray array = context.obtainStyledAttributes(
                attrs, StyleableAttrs.TrapezoidView
        );
        Intrinsics.checkNotNullExpressionValue(array, "context.obtainStyledAttr….styleable.TrapezoidView)");
        // initialize paint
        paint = new Paint();
        Intrinsics.checkNotNull(paint);
        paint.setAntiAlias(true);
        Paint currentPaint = paint;
        Intrinsics.checkNotNull(currentPaint);
        // Index 0 is the first attribute of StyleableAttrs.TrapezoidView. The fallback applies
        // when that attribute is missing from the XML.
        int color = array.getColor(0, unnamed.ContextColors.getColor(context, R.color.primary));
        currentPaint.setColor(color);
        currentPaint = paint;
        Intrinsics.checkNotNull(currentPaint);
        currentPaint.setStyle(Paint.Style.FILL_AND_STROKE);


    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The shape is painted over whatever super.draw has drawn.
        super.draw(canvas);
        // width of the View in pixels
        float width = (float) getWidth();

        // height of the View in pixels
        float height = (float) getHeight();

        // create path object
        Path path = new Path();

        // moveTo method sets the starting point of our line
        // start with the point on the top left
        path.moveTo(width * (float) 0.03, (float)0);

        // draw a line from top left to bottom left
        path.lineTo(width * (float) 0, height);

        // draw a line from bottom left to bottom right
        path.lineTo(width * (float) 0.97, height);

        // draw a line from bottom right to top right
        path.lineTo(width,(float) 0);

        // The top corners sit at 3% and 100% of the width and the bottom corners at 0% and 97%,
        // which gives both sides the same slant. At a width of 200 px the top runs from x=6 to
        // x=200 and the bottom from x=0 to x=194.
        Paint fillPaint = paint;
        Intrinsics.checkNotNull(fillPaint);
        canvas.drawPath(path, fillPaint);
    }

    /**
     * colorId is a color resource id, not an ARGB value. No invalidate is called, so the new color
     * only shows on the next redraw.
     */
    public final void setTrapezoidColor(int colorId) {
        Paint currentPaint = paint;
        Intrinsics.checkNotNull(currentPaint);
        currentPaint.setColor(unnamed.ContextColors.getColor(this.getContext(), colorId));
    }
}
