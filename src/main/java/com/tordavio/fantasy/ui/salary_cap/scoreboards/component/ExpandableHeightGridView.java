/*
 * A GridView that, when expanded, measures itself tall enough to lay out all its rows instead of
 * scrolling within a bounded height; otherwise it measures normally. The flag is read on each
 * measure pass, and setExpanded does not request a layout itself, so a change applies on the next
 * measure.
 */
package com.tordavio.fantasy.ui.salary_cap.scoreboards.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView {
    /**
     * Starts false, so a freshly inflated grid behaves like a plain GridView until
     * setExpanded(true) is called.
     */
    boolean expanded = false;

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isExpanded()) {
            // Measure against the largest AT_MOST height so every row is laid out,
            // then pin the layout height to the measured result.
            int expandSpec = View.MeasureSpec.makeMeasureSpec(16777215,
                    View.MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);

            // Assumes layout params are already set, as they are once the view sits in a parent.
            // Storing the measured height there gives the parent a fixed height for the grid.
            ViewGroup.LayoutParams params = getLayoutParams();
            params.height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
