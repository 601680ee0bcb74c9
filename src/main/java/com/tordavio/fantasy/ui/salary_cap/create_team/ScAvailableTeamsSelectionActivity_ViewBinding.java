/*
 * Binds the six view fields of ScAvailableTeamsSelectionActivity to views found by id under a
 * source view, and clears them again. The constructor looks up every view at once through Butter
 * Knife's Utils.findRequiredViewAsType, which fails if an id is missing or the view has another
 * type. unbind nulls each field and the stored target, so the activity must not use those views
 * after unbinding. The ids here must match the @BindView annotations in the activity.
 */
package com.tordavio.fantasy.ui.salary_cap.create_team;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.component.RfButton;
import com.tordavio.fantasy.ui.component.RfToolbar;

public class ScAvailableTeamsSelectionActivity_ViewBinding implements Unbinder {

    private ScAvailableTeamsSelectionActivity target;

    /**
     * Every lookup is required, so a layout without one of these ids fails binding rather than
     * leaving a null field.
     */
    public ScAvailableTeamsSelectionActivity_ViewBinding(ScAvailableTeamsSelectionActivity target, View source) {
        this.target = target;

        target._rfToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field '_rfToolbar'", RfToolbar.class);
        target._titleLabel = Utils.findRequiredViewAsType(source, R.id.teams_chooser_title_label, "field '_titleLabel'", TextView.class);
        target._subtitleLabel = Utils.findRequiredViewAsType(source, R.id.teams_chooser_subtitle_label, "field '_subtitleLabel'", TextView.class);
        target._teamsSelectionCount = Utils.findRequiredViewAsType(source, R.id.teams_selection_count, "field '_teamsSelectionCount'", TextView.class);
        target._teamsRecyclerView = Utils.findRequiredViewAsType(source, R.id.teams_chooser_recycler_view, "field '_teamsRecyclerView'", RecyclerView.class);
        target._confirmRfButton = Utils.findRequiredViewAsType(source, R.id.confirm_rf_button, "field '_confirmRfButton'", RfButton.class);
    }

    @Override
    public void unbind() {
        ScAvailableTeamsSelectionActivity target = this.target;
        // The target is cleared on the first call, so a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views, so any later access in
        // the activity gets null.
        target._rfToolbar = null;
        target._titleLabel = null;
        target._subtitleLabel = null;
        target._teamsSelectionCount = null;
        target._teamsRecyclerView = null;
        target._confirmRfButton = null;
    }
}
