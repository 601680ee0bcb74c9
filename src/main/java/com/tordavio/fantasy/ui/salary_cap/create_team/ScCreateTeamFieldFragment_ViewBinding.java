/*
 * Connects the field fragment to the two views it uses, the field view and the controls header.
 * The constructor looks both up by id under the inflated layout, and unbind() sets them back to
 * null; a second unbind() throws.
 */
package com.tordavio.fantasy.ui.salary_cap.create_team;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.component.ControlsTeamHeader;
import com.tordavio.fantasy.ui.component.field.FieldView;

public class ScCreateTeamFieldFragment_ViewBinding implements Unbinder {
    private ScCreateTeamFieldFragment target;

    public ScCreateTeamFieldFragment_ViewBinding(ScCreateTeamFieldFragment target, View source) {
        this.target = target;

        // Both lookups are required, so a layout without either id or with a view of another type
        // fails here, during binding.
        target._fieldView = Utils.findRequiredViewAsType(source, R.id.field_view_wrapper, "field '_fieldView'", FieldView.class);
        target._controlsTeamHeader = Utils.findRequiredViewAsType(source, R.id.sc_create_team_controls_header, "field '_controlsTeamHeader'", ControlsTeamHeader.class);
    }

    @Override
    public void unbind() {
        ScCreateTeamFieldFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first means a repeated unbind() hits the null check above and
        // throws.
        this.target = null;

        target._fieldView = null;
        target._controlsTeamHeader = null;
    }
}
