/*
 * Custom view that draws a card split into two coloured parts. A left rectangle covers 80% of the
 * width with its left corners rounded, a right rectangle covers the rest with its right corners
 * rounded, and a slanted band in the right colour joins them. The two fill paints are created once
 * from styled attributes, each falling back to a colour resource when its attribute is absent, and
 * setColors can later replace both colours. draw reads only the paints, the radii arrays and the
 * current size.
 */
package com.tordavio.fantasy.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.StyleableAttrs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundScTeamView extends View
{
    // Corner radii rounding the left side of the left part
    private final float[] leftRadii;

    // Corner radii rounding the right side of the right part
    private final float[] rightRadii;

    /**
     * Fill paint for the left part; it is created in initAttributes, so it is non-null after
     * construction.
     */
    private Paint leftSidePaint;

    private Paint rightSidePaint;

    private final void initAttributes(Context context, AttributeSet attrs) {
        // In this attribute set, index 0 gives the left colour and index 1 the right colour, as
        // read below.
        TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableAttrs.attrSetFirst);
        Intrinsics.checkNotNullExpressionValue(attributes, "context.obtainStyledAttr\u2026ble.BackgroundScTeamView)");
        this.leftSidePaint = new Paint();
        Intrinsics.checkNotNull(this.leftSidePaint);
        ((Paint) this.leftSidePaint).setAntiAlias(true);
        // Falls back to the drawer_background_item_unselected colour when attribute 0 is not set.
        Intrinsics.checkNotNull(this.leftSidePaint);
        ((Paint) this.leftSidePaint).setColor(attributes.getColor(0, ContextCompat.getColor(context, R.color.drawer_background_item_unselected)));
        Intrinsics.checkNotNull(this.leftSidePaint);
        ((Paint) this.leftSidePaint).setStyle(Paint.Style.FILL_AND_STROKE);
        this.rightSidePaint = new Paint();
        Intrinsics.checkNotNull(this.rightSidePaint);
        ((Paint) this.rightSidePaint).setAntiAlias(true);
        // Falls back to the primary colour resource when attribute 1 is not set.
        Intrinsics.checkNotNull(this.rightSidePaint);
        ((Paint) this.rightSidePaint).setColor(attributes.getColor(1, ContextCompat.getColor(context, R.color.primary)));
        Intrinsics.checkNotNull(this.rightSidePaint);
        ((Paint) this.rightSidePaint).setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Both arguments are colour resource ids resolved through ContextCompat.getColor, not colour
     * ints. The new colours take effect the next time the view draws.
     */
    public final void setColors(int primaryColor, int secondaryColor) {
        Intrinsics.checkNotNull(this.leftSidePaint);
        ((Paint) this.leftSidePaint).setColor(ContextCompat.getColor(this.getContext(), primaryColor));
        Intrinsics.checkNotNull(this.rightSidePaint);
        ((Paint) this.rightSidePaint).setColor(ContextCompat.getColor(this.getContext(), secondaryColor));
    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.draw(canvas);
        // Split point: with a 200-pixel-wide view, the left part spans x 0 to 160 and the right
        // part 160 to 200.
        float shadePercentage = (float) 0.8;
        Path leftPath = new Path();
        leftPath.addRoundRect(new RectF(0.0F, 0.0F, (float) this.getWidth() * shadePercentage, (float) this.getHeight()), this.leftRadii, Path.Direction.CW);
        Paint paint = this.leftSidePaint;
        Intrinsics.checkNotNull(paint);
        canvas.drawPath(leftPath, paint);
        Path rightPath = new Path();
        rightPath.addRoundRect(new RectF((float) this.getWidth() * shadePercentage, 0.0F, (float) this.getWidth(), (float) this.getHeight()), this.rightRadii, Path.Direction.CW);
        paint = this.rightSidePaint;
        Intrinsics.checkNotNull(paint);
        canvas.drawPath(rightPath, paint);
        // Slanted band joining the two parts, drawn with the right side colour
        Path center = new Path();
        // For a 200×60 view the band runs (160,0), (150,60), (180,60), (180,0). It reaches 10
        // pixels into the left part at the bottom, which gives the slanted join, and the fill
        // closes it back to its start.
        center.moveTo((float) this.getWidth() * shadePercentage, 0.0F);
        center.lineTo((float) this.getWidth() * (float) 0.75, (float) this.getHeight());
        center.lineTo((float) this.getWidth() * (float) 0.9, (float) this.getHeight());
        center.lineTo((float) this.getWidth() * (float) 0.9, 0.0F);
        center.moveTo((float) this.getWidth() * (float) 0.8, 0.0F);
        paint = this.rightSidePaint;
        Intrinsics.checkNotNull(paint);
        canvas.drawPath(center, paint);
    }

    public BackgroundScTeamView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Each array holds x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, in that order, as Path.addRoundRect expects. Here the left corners
        // get 20 pixels.
        this.leftRadii = new float[]{20.0F, 20.0F, 0.0F, 0.0F, 0.0F, 0.0F, 20.0F, 20.0F};
        this.rightRadii = new float[]{0.0F, 0.0F, 20.0F, 20.0F, 20.0F, 20.0F, 0.0F, 0.0F};
        // Runs after the radii are assigned; draw depends on both the radii and the paints this
        // creates.
        this.initAttributes(context, attrs);
    }
}
