/*
 * Butter Knife binding for ScTeamTableFragment. The constructor finds the swipe-refresh layout and
 * the recycler view in the given root view and writes them into the fragment's fields. unbind
 * later clears those fields and this binding's reference to the fragment.
 */
package com.tordavio.fantasy.ui.salary_cap.team;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavio.fantasy.R;

/**
 * The binding for <code>ScTeamTableFragment</code>.
 */
public class ScTeamTableFragment_ViewBinding implements Unbinder {

    /**
     * The bound fragment.
     */
    private ScTeamTableFragment target;

    public ScTeamTableFragment_ViewBinding(ScTeamTableFragment target, View source) {
        this.target = target;
        // The lookup is required, so a layout without this id or with another view type fails here
        // rather than leaving the field null; the quoted text names the field in that error.
        target._swipeRefreshLayout = Utils
                .findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field '_swipeRefreshLayout'",
                        SwipeRefreshLayout.class);
        target._tableRecyclerView = Utils
                .findRequiredViewAsType(source, R.id.fragment_recycler_view, "field '_tableRecyclerView'",
                        RecyclerView.class);
    }

    @Override
    public void unbind() {
        ScTeamTableFragment target = this.target;
        // The target is cleared before the fields, so a second unbind finds null and throws
        // instead of silently running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target._swipeRefreshLayout = null;
            target._tableRecyclerView = null;
        }
    }

}
