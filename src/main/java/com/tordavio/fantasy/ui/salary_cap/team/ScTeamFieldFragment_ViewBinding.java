/*
 * ButterKnife binding for ScTeamFieldFragment: the constructor looks up the refresh layout, field
 * view, bench view, scroll wrapper and team header by id in the inflated view and writes them into
 * the fragment's fields, throwing if any is missing or of the wrong type. unbind nulls all five
 * fields and forgets the target.
 */
package com.tordavio.fantasy.ui.salary_cap.team;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.common.FieldSwipeToRefreshLayout;
import com.tordavio.fantasy.ui.component.ControlsTeamHeader;
import com.tordavio.fantasy.ui.component.field.BenchView;
import com.tordavio.fantasy.ui.component.field.FieldView;

public class ScTeamFieldFragment_ViewBinding implements Unbinder
{
    private ScTeamFieldFragment target;

    public ScTeamFieldFragment_ViewBinding(ScTeamFieldFragment target, View source)
    {
        this.target = target;

        // Every lookup is required, so the layout must contain all five ids.
        target._swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field '_swipeRefreshLayout'", FieldSwipeToRefreshLayout.class);
        target._fieldView = Utils.findRequiredViewAsType(source, R.id.field_view_wrapper, "field '_fieldView'", FieldView.class);
        target._benchView = Utils.findRequiredViewAsType(source, R.id.bench_view_wrapper, "field '_benchView'", BenchView.class);
        target._teamFieldViewWrapper = Utils.findRequiredViewAsType(source, R.id.team_field_view_wrapper, "field '_teamFieldViewWrapper'", ScrollView.class);
        target._controlsTeamHeader = Utils.findRequiredViewAsType(source, R.id.controls_team_header, "field '_controlsTeamHeader'", ControlsTeamHeader.class);
    }

    @Override
    public void unbind()
    {
        ScTeamFieldFragment target = this.target;
        // A second unbind finds the target already cleared and throws, so the fragment must unbind
        // only once per bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._swipeRefreshLayout = null;
        target._fieldView = null;
        target._benchView = null;
        target._teamFieldViewWrapper = null;
        target._controlsTeamHeader = null;
    }
}
