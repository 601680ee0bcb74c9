/*
 * Connects the create-team activity to the views of its layout. The constructor finds each view by
 * id under the given root and stores it in a field of the activity, which then drives the form
 * through those fields. unbind() clears every one of those fields again, and it may run only once
 * per binding.
 */
package com.tordavio.fantasy.ui.salary_cap.create_team;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.component.RfButton;
import com.tordavio.fantasy.ui.component.RfToolbar;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ScCreateTeamDataActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity while it is bound; set to null by unbind(), which marks the binding as
     * cleared.
     */
    private ScCreateTeamDataActivity target;

    /**
     * The source view must already contain every id looked up below, because each lookup is
     * required: ButterKnife raises an error that uses the quoted description to name the field
     * whose view is missing.
     */
    public ScCreateTeamDataActivity_ViewBinding(ScCreateTeamDataActivity target, View source) {
        this.target = target;

        // Each call below finds the view under source and casts it to the stated class, so a
        // layout view of another type fails here rather than later in the activity.
        target._rfToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field '_rfToolbar'", RfToolbar.class);
        target._partnerBarView = Utils.findRequiredViewAsType(source, R.id.partnerbar_view, "field '_partnerBarView'", PartnerBarView.class);
        target._saveRfButton = Utils.findRequiredViewAsType(source, R.id.save_rf_button, "field '_saveRfButton'", RfButton.class);
        target._createTeamNameInputLayout = Utils.findRequiredViewAsType(source, R.id.create_team_name_inputLayout, "field '_createTeamNameInputLayout'", TextInputLayout.class);
        target._createTeamNameInput = Utils.findRequiredViewAsType(source, R.id.create_team_name_input, "field '_createTeamNameInput'", EditText.class);
        target._createTeamAcronymInputLayout = Utils.findRequiredViewAsType(source, R.id.create_team_acronym_inputLayout, "field '_createTeamAcronymInputLayout'", TextInputLayout.class);
        target._createTeamAcronymInput = Utils.findRequiredViewAsType(source, R.id.create_team_acronym_input, "field '_createTeamAcronymInput'", EditText.class);
        target._favTeamElement = Utils.findRequiredViewAsType(source, R.id.create_team_fav_element, "field '_favTeamElement'", RelativeLayout.class);
        target._countryTeamElement = Utils.findRequiredViewAsType(source, R.id.create_team_country_element, "field '_countryTeamElement'", RelativeLayout.class);
        target._partnerInfoWrapper = Utils.findRequiredViewAsType(source, R.id.create_team_partner_info_wrapper, "field '_partnerInfoWrapper'", LinearLayout.class);
        target._partnerInfoCheckbox = Utils.findRequiredViewAsType(source, R.id.create_team_partner_info_checkbox, "field '_partnerInfoCheckbox'", AppCompatCheckBox.class);
        target._partnerInfoTextView = Utils.findRequiredViewAsType(source, R.id.create_team_partner_info_textView, "field '_partnerInfoTextView'", TextView.class);
        target._partnerThirdPartyInfoWrapper = Utils.findRequiredViewAsType(source, R.id.create_team_partner_third_partner_info_wrapper, "field '_partnerThirdPartyInfoWrapper'", LinearLayout.class);
        target._partnerThirdPartyInfoCheckbox = Utils.findRequiredViewAsType(source, R.id.create_team_partner_third_partner_info_checkbox, "field '_partnerThirdPartyInfoCheckbox'", AppCompatCheckBox.class);
        target._partnerThirdPartyInfoTextView = Utils.findRequiredViewAsType(source, R.id.create_team_partner_third_partner_info_textView, "field '_partnerThirdPartyInfoTextView'", TextView.class);
        // The two dividers use findRequiredView without a type check, so these fields only need to
        // be a plain View.
        target._dataProcessTopDivider = Utils.findRequiredView(source, R.id.create_team_data_process_top_divider, "field '_dataProcessTopDivider'");
        target._dataProcessBottomDivider = Utils.findRequiredView(source, R.id.create_team_data_process_bottom_divider, "field '_dataProcessBottomDivider'");
        target._dataProcessWrapper = Utils.findRequiredViewAsType(source, R.id.create_team_data_process_wrapper, "field '_dataProcessWrapper'", LinearLayout.class);
        target._dataProcessControllerTextView = Utils.findRequiredViewAsType(source, R.id.create_team_data_process_controller, "field '_dataProcessControllerTextView'", TextView.class);
        target._dataProcessMessageTextView = Utils.findRequiredViewAsType(source, R.id.create_team_data_process_message, "field '_dataProcessMessageTextView'", TextView.class);
        target._dataProcessIcon = Utils.findRequiredViewAsType(source, R.id.create_team_data_process_icon, "field '_dataProcessIcon'", ImageView.class);
        target._dataProcessExpandLayout = Utils.findRequiredViewAsType(source, R.id.create_team_data_process_expandLayout, "field '_dataProcessExpandLayout'", ExpandableLayout.class);
        target._partnerTermsWrapper = Utils.findRequiredViewAsType(source, R.id.create_team_partner_terms_wrapper, "field '_partnerTermsWrapper'", LinearLayout.class);
        target._partnerTermsCheckbox = Utils.findRequiredViewAsType(source, R.id.create_team_partner_terms_checkbox, "field '_partnerTermsCheckbox'", AppCompatCheckBox.class);
        target._partnerTermsTextView = Utils.findRequiredViewAsType(source, R.id.create_team_partner_terms_textView, "field '_partnerTermsTextView'", TextView.class);
        // The field name does not follow the id here: the view with id snackbar_wrapper is stored
        // as the activity's coordinator layout.
        target._coordLayout = Utils.findRequiredViewAsType(source, R.id.snackbar_wrapper, "field '_coordLayout'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and this.target is cleared before the fields are, so a
        // second call to unbind() finds null and throws instead of clearing again.
        ScCreateTeamDataActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every view field stops the activity from holding on to views after the binding
        // ends, so any activity code that runs later sees null in each field.
        target._rfToolbar = null;
        target._partnerBarView = null;
        target._saveRfButton = null;
        target._createTeamNameInputLayout = null;
        target._createTeamNameInput = null;
        target._createTeamAcronymInputLayout = null;
        target._createTeamAcronymInput = null;
        target._favTeamElement = null;
        target._countryTeamElement = null;
        target._partnerInfoWrapper = null;
        target._partnerInfoCheckbox = null;
        target._partnerInfoTextView = null;
        target._partnerThirdPartyInfoWrapper = null;
        target._partnerThirdPartyInfoCheckbox = null;
        target._partnerThirdPartyInfoTextView = null;
        target._dataProcessTopDivider = null;
        target._dataProcessBottomDivider = null;
        target._dataProcessWrapper = null;
        target._dataProcessControllerTextView = null;
        target._dataProcessMessageTextView = null;
        target._dataProcessIcon = null;
        target._dataProcessExpandLayout = null;
        target._partnerTermsWrapper = null;
        target._partnerTermsCheckbox = null;
        target._partnerTermsTextView = null;
        target._coordLayout = null;
    }
}
