/*
 * Draws three stroked bars that morph into an arrow as a progress fraction goes from 0 to 1. The
 * constructor reads color, thickness, spin, gap and lengths from the theme once. The setters
 * change the paint or geometry and invalidate only when the value actually differs. Each draw
 * rebuilds the one shared Path from the current progress, centers it horizontally, then rotates
 * the canvas from the spin and flip flags and the resolved direction.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Drawable that draws bars which animate into an arrow.
 *
 */
public class ArrowDrawable extends Drawable {
  /**
   * 45 degrees in radians: the final tilt of the two head bars at progress 1, and the angle behind
   * arrowHead.
   */
  private static final float ARROW_ANGLE = (float) Math.toRadians(45);
  private final Paint paint;
  private final Path path;
  private float progress;
  private float gap;
  private float arrowSize;
  private float barLengthStart;
  private float barLengthEnd;
  /**
   * Half the stroke width times cos 45°, so a stroke of 2 gives about 0.707. Only setBarThickness
   * sets it, so it stays 0 until the thickness changes.
   */
  private float arrowHead;
  private boolean spin;
  /**
   * Whole pixels, fixed at construction; serves as both intrinsic width and height.
   */
  private final int size;
  private boolean flip = false;
  // Direction mode; 2 follows the drawable's layout direction
  private int direction = 2;

  public ArrowDrawable(Context context) {
    paint = new Paint();
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeJoin(Paint.Join.MITER);
    paint.setStrokeCap(Paint.Cap.BUTT);
    paint.setAntiAlias(true);
    path = new Path();

    final TypedArray typedArray =
            context.getTheme().obtainStyledAttributes(null, AttrIds.arrowStyleable, androidx.appcompat.R.attr.drawerArrowStyle,
                    StyleIds.arrowDefaultStyle);
    setColor(typedArray.getColor(AttrIds.arrowColor, 0));
    setBarThickness(typedArray.getDimension(AttrIds.arrowThickness, 0));
    setSpin(typedArray.getBoolean(AttrIds.arrowSpin, true));
    // Gap, start length and arrow size are rounded to whole pixels; barLengthEnd is kept
    // fractional.
    setGap((float) Math.round(typedArray.getDimension(AttrIds.arrowGap, 0)));
    size = typedArray.getDimensionPixelSize(AttrIds.arrowDrawableSize, 0);
    barLengthStart = (float) Math.round(typedArray.getDimension(AttrIds.arrowBarLengthStart, 0));
    arrowSize = (float) Math.round(typedArray.getDimension(AttrIds.arrowSize, 0));
    barLengthEnd = typedArray.getDimension(AttrIds.arrowBarLengthEnd, 0);
    typedArray.recycle();
  }

  public void setBarThickness(float width) {
    if (paint.getStrokeWidth() != width) {
      paint.setStrokeWidth(width);
      arrowHead = (float) ((width / 2) * Math.cos(ARROW_ANGLE));

      invalidateSelf();
    }
  }

  public void setColor(int color) {
    if (color != paint.getColor()) {
      paint.setColor(color);
      invalidateSelf();
    }
  }

  public void setGap(float gap) {
    if (gap != this.gap) {
      this.gap = gap;
      invalidateSelf();
    }
  }

  @Override
  public void draw(Canvas canvas) {
    final Rect bounds = getBounds();

    // Resolve whether the arrow is turned around for the current direction mode
    boolean canRotate = false;
    // Mode 0 never turns the arrow and mode 1 always does. Mode 3 turns it for layout direction 0
    // (left to right), and every other value, including the default 2, turns it for direction 1
    // (right to left).
    switch (direction) {
      case 0:
        canRotate = false;
        break;
      case 1:
        canRotate = true;
        break;
      case 3:
        canRotate = DrawableCompat.getLayoutDirection(this) == 0;
        break;
      default:
        canRotate = DrawableCompat.getLayoutDirection(this) == 1;
        break;
    }

    // Interpolated widths of arrow bars
    final float arrowSize = interpolate(this.barLengthStart, (float) Math.sqrt(this.arrowSize * this.arrowSize * 2), progress);
    // The outer bars grow from barLengthStart toward the diagonal of an arrowSize square, so 16
    // gives 22.63. At progress 0.5 with a start length of 18, that is 20.31, while the middle bar
    // moves to barLengthEnd.
    final float middleBarSize = interpolate(this.barLengthStart, this.barLengthEnd, progress);

    // Interpolated size of middle bar
    final float middleBarCut = Math.round(interpolate(0, arrowHead, progress));

    // The rotation of the top and bottom bars (that make the arrow head)
    final float rotation = interpolate(0, ARROW_ANGLE, progress);

    // The rotation of the arrow as a whole
    final float canvasRotate = interpolate(canRotate ? 0 : -180, canRotate ? 180 : 0, progress);

    // At progress 0 the rotation is 0, so the width is the full length and the height is 0, giving
    // flat bars. At progress 1 both are length·cos45, rounded.
    final float arrowWidth = Math.round(arrowSize * Math.cos(rotation));
    final float arrowHeight = Math.round(arrowSize * Math.sin(rotation));

    final Path path = this.path;
    path.rewind();

    // The outer bars start at ±(stroke+gap) from the middle bar and end at ∓arrowHead. With stroke
    // 2 and gap 3 that runs from 5 to about −0.707, so the head strokes cross the axis slightly at
    // the tip.
    final float topBottomArrowSize = interpolate(paint.getStrokeWidth() + gap, -arrowHead, progress);
    // Every bar starts at the left end of a middle bar centered on x = 0.
    final float endTrim = -middleBarSize / 2f;

    // Draw middle bar
    path.moveTo(endTrim + middleBarCut, 0f);
    // The middle bar is shortened by middleBarCut at both ends, so its length is middleBarSize
    // minus twice the cut.
    path.rLineTo(middleBarSize - middleBarCut * 2, 0f);

    // Draw top arrow
    path.moveTo(endTrim, topBottomArrowSize);
    path.rLineTo(arrowWidth, arrowHeight);

    // Draw bottom arrow
    path.moveTo(endTrim, -topBottomArrowSize);
    path.rLineTo(arrowWidth, -arrowHeight);
    path.close();

    // Save and restore keep the translation and rotation from leaking into later drawing on the
    // same canvas.
    canvas.save();
    // Center horizontally and offset vertically by the stroke width and the gap.
    float translateY = (int)(bounds.height() - 3.0f * paint.getStrokeWidth() - 2.0f * gap) / 4 * 2 + (paint.getStrokeWidth() * 1.5f + gap);
    // The int cast and integer division snap the offset to an even pixel count. Height 24, stroke
    // 2 and gap 3 give (12/4)·2 + 6 = 12; height 25 gives the same 12.
    canvas.translate(bounds.centerX(), translateY);

    if (spin) {
      // Flip XOR canRotate reverses the sweep direction. The sweep runs −180→0 when not turned and
      // 0→180 when turned.
      canvas.rotate(canvasRotate * ((flip ^ canRotate) ? -1 : 1));
    } else if (canRotate) {
      canvas.rotate(180);
    }
    canvas.drawPath(path, paint);

    canvas.restore();
  }

  /**
   * The value is not clamped; interpolate extrapolates values outside 0 to 1.
   */
  public void setProgress(float progress) {
    if (this.progress != progress) {
      this.progress = progress;
      invalidateSelf();
    }
  }

  /**
   * When true, rotates 180 deg as part of progress.
   * When false, it's either static or only rotates 180 deg based on the direction.
   */
  public void setSpin(boolean spin) {
    if (this.spin != spin) {
      this.spin = spin;
      invalidateSelf();
    }
  }

  /**
   * When the arrow is spinning, inverts the spin direction.
   */
  public void setFlip(boolean flip) {
    if (this.flip != flip) {
      this.flip = flip;
      invalidateSelf();
    }
  }

  @Override
  public int getIntrinsicHeight() {
    return size;
  }

  @Override
  public int getIntrinsicWidth() {
    return size;
  }

  @Override
  public int getOpacity() {
    // Always translucent, since only the strokes are painted.
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void setAlpha(int alpha) {
    if (alpha != paint.getAlpha()) {
      paint.setAlpha(alpha);
      invalidateSelf();
    }
  }

  @Override
  public void setColorFilter(ColorFilter cf) {
    // Invalidates even when the same filter is set again, unlike the other setters.
    paint.setColorFilter(cf);
    invalidateSelf();
  }

  /**
   * Linear blend, e.g. interpolate(0, 10, 0.25) = 2.5.
   */
  private static float interpolate(float a, float b, float t) {
    return a + (b - a) * t;
  }
}
