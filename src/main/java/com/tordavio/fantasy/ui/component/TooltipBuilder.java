/*
 * Builds a popup tooltip and shows it beside an anchor view. TooltipBuilder collects the options
 * in fields with defaults, and build() passes the builder to a Tooltip. The Tooltip's constructor
 * assembles the view tree once: a rounded body plus an optional arrow in a vertical LinearLayout.
 * Its show() measures that tree, places it against the anchor's screen position and opens a
 * PopupWindow, re-posting itself until the anchor is laid out. The Tooltip keeps the builder, so
 * options read in show(), such as width, alignment and autoHide, still take effect if changed
 * while that show() is waiting.
 */
package com.tordavio.fantasy.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A tooltip shown in a popup next to an anchor view, with an arrow pointing at the anchor. It shows
 * either a text or a custom view. on(anchor) and create(anchor) start a builder; show() and build()
 * put the tooltip on screen and return it, so its holder can dismiss it.
 */
public final class TooltipBuilder {

    public enum Position {
        TOP,
        BOTTOM
    }

    public enum Alignment {
        START,
        CENTER,
        END
    }

    private final View anchor;
    private Position position = Position.BOTTOM;
    private Alignment alignment = Alignment.CENTER;
    private boolean arrowVisible = true;
    private boolean shadowVisible = true;
    private boolean cancelable = true;
    private boolean outsideTouchable = true;
    private boolean animated = true;
    /**
     * A duration of 0 or less skips the fade even when animated is true.
     */
    private long animationDuration = 300L;
    private boolean autoHide = false;
    /**
     * Starts at 0, and show() requires a positive value, so setDuration(true, 0) or a negative
     * time never schedules a dismissal.
     */
    private long hideAfterMillis;
    private int backgroundColor = Color.DKGRAY;
    private int textColor = Color.WHITE;
    @Nullable
    private Typeface typeface;
    @Nullable
    private CharSequence text;
    @Nullable
    private View customView;
    /**
     * width and maxWidth are in pixels and 0 by default, which makes show() wrap the content up to
     * the screen width.
     */
    private int width;
    private int maxWidth;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    /**
     * Every side starts at 12dp converted to pixels, e.g. 24px at density 2.0. setPadding replaces
     * all four sides with raw pixels, not dp.
     */
    private TooltipBuilder(@NonNull View anchor) {
        this.anchor = anchor;
        int padding = dp(anchor.getContext(), 12);
        paddingLeft = padding;
        paddingTop = padding;
        paddingRight = padding;
        paddingBottom = padding;
    }

    /**
     * on and create do the same thing: both only store the anchor, and nothing is shown until
     * build() or show().
     */
    public static TooltipBuilder on(@NonNull View anchor) {
        return new TooltipBuilder(anchor);
    }

    public static TooltipBuilder create(@NonNull View anchor) {
        return new TooltipBuilder(anchor);
    }

    public TooltipBuilder setPosition(@NonNull Position position) {
        this.position = position;
        return this;
    }

    public TooltipBuilder setAlignment(@NonNull Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public TooltipBuilder setArrowVisible(boolean arrowVisible) {
        this.arrowVisible = arrowVisible;
        return this;
    }

    public TooltipBuilder setShadowVisible(boolean shadowVisible) {
        this.shadowVisible = shadowVisible;
        return this;
    }

    /** A cancelable tooltip is dismissed by a tap on it. */
    public TooltipBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** An outside-touchable tooltip is dismissed by a tap outside it. */
    public TooltipBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    /** Fades the tooltip in over the given milliseconds when animated is true. */
    public TooltipBuilder setShowAnimation(boolean animated, long durationMillis) {
        this.animated = animated;
        this.animationDuration = durationMillis;
        return this;
    }

    /** Dismisses the tooltip after the given milliseconds when autoHide is true. */
    public TooltipBuilder setDuration(boolean autoHide, long durationMillis) {
        this.autoHide = autoHide;
        this.hideAfterMillis = durationMillis;
        return this;
    }

    public TooltipBuilder setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public TooltipBuilder setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public TooltipBuilder setTypeface(@Nullable Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public TooltipBuilder setText(@Nullable CharSequence text) {
        this.text = text;
        return this;
    }

    /** Shown instead of the text. */
    public TooltipBuilder setCustomView(@Nullable View view) {
        this.customView = view;
        return this;
    }

    /** Fixed width in pixels; 0 wraps the content. */
    public TooltipBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    /** Largest width in pixels of a wrapped tooltip; 0 leaves the screen width as the limit. */
    public TooltipBuilder setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public TooltipBuilder setPadding(int left, int top, int right, int bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
        return this;
    }

    /**
     * Builds the view tree at once and tries to show it. If the anchor still awaits layout, the
     * returned Tooltip isn't visible yet and isShowing() returns false right after.
     */
    public Tooltip build() {
        Tooltip tooltip = new Tooltip(this);
        tooltip.show();
        return tooltip;
    }

    /**
     * Same as build(), so calling either one twice makes two separate tooltips.
     */
    public Tooltip show() {
        return build();
    }

    /**
     * Converts dp to pixels and truncates, e.g. at density 2.625 16dp gives 42.0 → 42 and 12dp
     * gives 31.5 → 31.
     */
    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * A tooltip on screen, or waiting for its anchor to be laid out.
     */
    public static final class Tooltip {
        /**
         * Kept so that show() can read position, alignment, sizes and timing whenever it finally
         * runs.
         */
        private final TooltipBuilder builder;
        private final LinearLayout container;
        @Nullable
        private final ArrowView arrowView;
        @Nullable
        private PopupWindow popup;
        /**
         * Set by dismiss() and never cleared, so a dismissed tooltip can't be shown again and any
         * pending retry stops.
         */
        private boolean dismissed;

        private Tooltip(TooltipBuilder builder) {
            this.builder = builder;
            Context context = builder.anchor.getContext();
            container = new LinearLayout(context);
            container.setOrientation(LinearLayout.VERTICAL);

            FrameLayout body = new FrameLayout(context);
            GradientDrawable background = new GradientDrawable();
            background.setColor(builder.backgroundColor);
            background.setCornerRadius(dp(context, 8));
            body.setBackground(background);
            body.setPadding(builder.paddingLeft, builder.paddingTop, builder.paddingRight, builder.paddingBottom);
            if (builder.customView != null) {
                // A view can have only one parent, so a custom view still attached elsewhere is
                // detached first; otherwise addView would throw.
                ViewGroup oldParent = (ViewGroup) builder.customView.getParent();
                if (oldParent != null) {
                    oldParent.removeView(builder.customView);
                }
                body.addView(builder.customView);
            } else {
                // With no custom view the text is shown, and a null text gives an empty TextView
                // because setText treats null as empty.
                TextView textView = new TextView(context);
                textView.setText(builder.text);
                textView.setTextColor(builder.textColor);
                if (builder.typeface != null) {
                    textView.setTypeface(builder.typeface);
                }
                body.addView(textView);
            }

            // For BOTTOM the arrow goes above the body and points up toward the anchor; for TOP it
            // goes below the body and points down.
            if (builder.arrowVisible) {
                arrowView = new ArrowView(context, builder.backgroundColor, builder.position == Position.BOTTOM);
                // 16dp by 8dp; show() later reads this width back from the params to centre the
                // arrow.
                LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(dp(context, 16), dp(context, 8));
                if (builder.position == Position.BOTTOM) {
                    container.addView(arrowView, arrowParams);
                    container.addView(body);
                } else {
                    container.addView(body);
                    container.addView(arrowView, arrowParams);
                }
            } else {
                arrowView = null;
                container.addView(body);
            }

            if (builder.cancelable) {
                // The listener sits on the whole container, so a tap on the arrow also dismisses,
                // while a custom view that handles its own clicks consumes them first.
                container.setOnClickListener(v -> dismiss());
            }
        }

        public void show() {
            // Returns early once a popup has been created, even if an outside tap has closed it
            // since, so each Tooltip appears at most once.
            if (dismissed || popup != null) {
                return;
            }
            View anchor = builder.anchor;
            // A detached anchor has no window token and an unmeasured one has zero width, and in
            // either case its screen position would be wrong. The re-post repeats until both
            // conditions hold or dismiss() ends it.
            if (anchor.getWindowToken() == null || anchor.getWidth() == 0) {
                // Not laid out yet: try again once the anchor is on screen.
                anchor.post(this::show);
                return;
            }
            Context context = anchor.getContext();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int screenWidth = metrics.widthPixels;

            int widthSpec;
            // A fixed width is capped at the screen width and forced with EXACTLY. Otherwise
            // AT_MOST lets the content be narrower: with maxWidth 800 on a 1080px screen it may
            // reach 800, and with maxWidth 0 it may reach 1080.
            if (builder.width > 0) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(Math.min(builder.width, screenWidth), View.MeasureSpec.EXACTLY);
            } else {
                int limit = builder.maxWidth > 0 ? Math.min(builder.maxWidth, screenWidth) : screenWidth;
                widthSpec = View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST);
            }
            // The height is UNSPECIFIED, so text can wrap to as many lines as it needs. The
            // measured size, arrow included, becomes the popup's size.
            container.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int contentWidth = container.getMeasuredWidth();
            int contentHeight = container.getMeasuredHeight();

            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // location holds the anchor's left and top on screen, and anchorCenter is the x the
            // arrow should point at.
            int anchorCenter = location[0] + anchor.getWidth() / 2;
            int x;
            switch (builder.alignment) {
                case START:
                    x = location[0];
                    break;
                case END:
                    x = location[0] + anchor.getWidth() - contentWidth;
                    break;
                case CENTER:
                default:
                    x = anchorCenter - contentWidth / 2;
                    break;
            }
            // Keeps the tooltip on screen horizontally. Example: on a 1080px screen, 300px of
            // content centred on an anchor at x 1000 with width 60 gives anchorCenter 1030 and x
            // 880, then min(880, 780) = 780. The max with 0 is applied last, so it would win if
            // the content were wider than the screen.
            x = Math.max(0, Math.min(x, screenWidth - contentWidth));
            // BOTTOM puts the tooltip's top at the anchor's bottom edge; TOP puts the tooltip's
            // bottom at the anchor's top edge.
            int y = builder.position == Position.BOTTOM
                    ? location[1] + anchor.getHeight()
                    : location[1] - contentHeight;

            if (arrowView != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
                int arrowWidth = params.width;
                // Offsets the arrow so its centre sits over anchorCenter even after x was clamped.
                // Continuing the example with a 42px arrow: 1030 - 780 - 21 = 229, which lies
                // within 0..258 (300 - 42), so the arrow's centre lands at 780 + 229 + 21 = 1030.
                // The upper bound keeps margin plus arrow inside the width already measured.
                params.leftMargin = Math.max(0, Math.min(anchorCenter - x - arrowWidth / 2, contentWidth - arrowWidth));
                arrowView.setLayoutParams(params);
            }

            // Created not focusable and sized to the measurement above, so the popup doesn't take
            // input focus from the window behind it.
            popup = new PopupWindow(container, contentWidth, contentHeight, false);
            popup.setOutsideTouchable(builder.outsideTouchable);
            // Transparent, so only the rounded body and the arrow are visible within the popup's
            // rectangle.
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The elevation draws the shadow, and 0 removes it.
            popup.setElevation(builder.shadowVisible ? dp(context, 4) : 0);
            if (builder.animated && builder.animationDuration > 0) {
                // Alpha is set to 0 before the popup opens so the first frame isn't drawn fully
                // opaque ahead of the fade.
                container.setAlpha(0f);
                container.animate().alpha(1f).setDuration(builder.animationDuration).start();
            }
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
            if (builder.autoHide && builder.hideAfterMillis > 0) {
                // Posted on the container, so the timer runs on the UI thread. If the user closed
                // the tooltip first, dismiss() only sets the flag again, because it closes a popup
                // only while it is showing.
                container.postDelayed(this::dismiss, builder.hideAfterMillis);
            }
        }

        public void dismiss() {
            // The flag is set first, and even when no popup exists yet, which cancels a show()
            // still waiting for layout.
            dismissed = true;
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
        }

        public boolean isShowing() {
            return popup != null && popup.isShowing();
        }
    }

    /** The triangle between the tooltip and its anchor, in the tooltip's colour. */
    private static final class ArrowView extends View {
        /**
         * Created once and reused by onDraw rather than allocated on every frame.
         */
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final boolean pointsUp;

        ArrowView(Context context, int color, boolean pointsUp) {
            super(context);
            this.pointsUp = pointsUp;
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            // Reset on each draw because the triangle is rebuilt from the current width and
            // height. Pointing up, it runs from bottom-left to top-middle to bottom-right;
            // pointing down, its base lies along the top edge.
            path.reset();
            if (pointsUp) {
                path.moveTo(0, h);
                path.lineTo(w / 2f, 0);
                path.lineTo(w, h);
            } else {
                path.moveTo(0, 0);
                path.lineTo(w / 2f, h);
                path.lineTo(w, 0);
            }
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
