/*
 * ButterKnife binding for ScTeamDetailActivity: the constructor finds the toolbar by id in the
 * given view and stores it in the activity, failing if it is absent or of another type. unbind
 * clears both the field and the stored target, so a second unbind throws.
 */
package com.tordavio.fantasy.ui.salary_cap.team;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.component.RfToolbar;

public class ScTeamDetailActivity_ViewBinding implements Unbinder
{
    private ScTeamDetailActivity target;

    public ScTeamDetailActivity_ViewBinding(ScTeamDetailActivity target, View source)
    {
        this.target = target;

        target._rfToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field '_rfToolbar'", RfToolbar.class);
    }

    @Override
    public void unbind()
    {
        ScTeamDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._rfToolbar = null;
    }
}
