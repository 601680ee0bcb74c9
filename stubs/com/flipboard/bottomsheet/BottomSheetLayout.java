/*
 * Stand-in for Flipboard's BottomSheetLayout (bottomsheet-core, not served): a frame over the
 * screen's content that shows a sheet view at its bottom, first peeking (up to half the layout's
 * height), then expanded to its full height, over a dimmed backdrop that dismisses it when tapped.
 * A(view), r() and p() are showWithSheetView, expandSheet and dismissSheet under the minified
 * names some callers use.
 */
package com.flipboard.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomSheetLayout extends FrameLayout {
    private static final int DIM_COLOR = Color.argb(0x66, 0, 0, 0);

    private View sheetView;
    private View dimView;
    private boolean expanded;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the view as the sheet, peeking; a sheet already showing is replaced. */
    public void showWithSheetView(View view) {
        removeSheet();
        dimView = new View(getContext());
        dimView.setBackgroundColor(DIM_COLOR);
        dimView.setOnClickListener(v -> dismissSheet());
        addView(dimView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ViewGroup.LayoutParams given = view.getLayoutParams();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                given != null ? given.height : LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        sheetView = view;
        expanded = false;
        addView(view, params);
    }

    /** Opens the showing sheet to its full height. */
    public void expandSheet() {
        if (sheetView == null) {
            return;
        }
        expanded = true;
        placeSheet();
    }

    /** Takes the sheet and the backdrop away. */
    public void dismissSheet() {
        // The sheet is removed at once, where Flipboard's layout slides it out with an animation
        // first.
        removeSheet();
    }

    public void A(View view) {
        showWithSheetView(view);
    }

    public void r() {
        expandSheet();
    }

    public void p() {
        dismissSheet();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeSheet();
    }

    /** Peeking, the sheet is moved down so that at most half the layout's height shows. */
    private void placeSheet() {
        if (sheetView == null) {
            return;
        }
        int sheetHeight = sheetView.getHeight();
        int peekHeight = Math.min(sheetHeight, getHeight() / 2);
        // The translation is set at once, where Flipboard's layout animates the sheet between its
        // peeked and expanded states.
        sheetView.setTranslationY(expanded ? 0 : sheetHeight - peekHeight);
    }

    private void removeSheet() {
        if (sheetView != null) {
            removeView(sheetView);
            sheetView = null;
        }
        if (dimView != null) {
            removeView(dimView);
            dimView = null;
        }
        expanded = false;
    }
}
