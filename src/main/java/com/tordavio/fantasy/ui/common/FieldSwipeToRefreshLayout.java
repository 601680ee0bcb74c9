/*
 * A SwipeRefreshLayout that can decide whether a pull may start by asking a chosen view instead of
 * its own child; setScrollableTargetView picks that view, and null brings back the default check.
 */
package com.tordavio.fantasy.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FieldSwipeToRefreshLayout extends SwipeRefreshLayout {
    private View scrollableTargetView = null;

    public FieldSwipeToRefreshLayout(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean canChildScrollUp() {
        if (scrollableTargetView == null) {
            return super.canChildScrollUp();
        }
        // -1 asks about upward scrolling; true means the view can still scroll up.
        return scrollableTargetView.canScrollVertically(-1);
    }

    public void setScrollableTargetView(final View scrollableTargetView) {
        this.scrollableTargetView = scrollableTargetView;
    }

}
