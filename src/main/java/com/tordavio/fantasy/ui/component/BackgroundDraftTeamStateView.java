/*
 * Custom view that paints a filled shape with a vertical two-colour gradient, taken from colour
 * resources, over whatever super.draw renders. A single anti-aliased fill Paint is made in the
 * constructor and reused. Each draw rebuilds the path and the gradient shader from the current
 * size, so a resize draws correctly without extra state.
 */
package com.tordavio.fantasy.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.tordavio.fantasy.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundDraftTeamStateView extends View
{
    /**
     * Set once by initPaint; draw throws through checkNotNull if it is ever null.
     */
    private Paint paint;

    public BackgroundDraftTeamStateView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.initPaint();
    }

    private final void initPaint() {
        this.paint = new Paint();
        Intrinsics.checkNotNull(this.paint);
        ((Paint) this.paint).setAntiAlias(true);
        Intrinsics.checkNotNull(this.paint);
        ((Paint) this.paint).setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Called first so the shape is painted on top of the view's background and any content
        // super.draw renders.
        super.draw(canvas);
        // Shape with a slanted right edge, narrowing to 80% of the width at the bottom
        Path path = new Path();
        // Corners in order for a 100×50 view: (100,0), (0,0), (0,50), (80,50), then back to
        // (100,0), which closes the outline.
        path.moveTo((float) this.getWidth(), 0.0F);
        path.lineTo(0.0F, 0.0F);
        path.lineTo(0.0F, (float) this.getHeight());
        path.lineTo((float) this.getWidth() * (float) 0.8, (float) this.getHeight());
        path.lineTo((float) this.getWidth(), 0.0F);
        // Colours are resolved through the context on every draw, so they follow its current
        // resources.
        int[] gradientColors = new int[]{ContextCompat.getColor(this.getContext(), R.color.bg_draft_team_state_gradient_top), ContextCompat.getColor(this.getContext(), R.color.bg_draft_team_state_gradient_bottom)};
        Paint paint = this.paint;
        Intrinsics.checkNotNull(paint);
        // Vertical gradient from top to bottom
        paint.setShader(new LinearGradient((float) this.getMeasuredWidth(), 0.0F, (float) this.getMeasuredWidth(), (float) this.getMeasuredHeight(), gradientColors, (float[]) null, Shader.TileMode.CLAMP));
        paint = this.paint;
        Intrinsics.checkNotNull(paint);
        canvas.drawPath(path, (Paint) paint);
    }

}
