/*
 * A ScrollView that copies its vertical offset onto the other section's body, so scrolling either
 * side of the StatsTable keeps rows aligned.
 */
package com.tordavio.fantasy.ui.component.table;

import android.content.Context;
import android.widget.ScrollView;

public class SyncScrollView extends ScrollView {


    private StatsTable owner;

    public SyncScrollView(Context context, StatsTable owner) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Any tag other than the right one, including none (String.valueOf gives "null"), drives
        // the dynamic section.
        String tag = String.valueOf(getTag());
        if (tag.equalsIgnoreCase("RIGHT_BODY_SCROLLVIEW_TAG")) {
            owner.stickySection.bodyScroll.scrollTo(0, t);
        } else {
            owner.dynamicSection.bodyScroll.scrollTo(0, t);
        }
    }
}
