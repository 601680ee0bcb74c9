/*
 * Binds every @BindView field of InsertTokenActivity to its view and later clears them. The
 * constructor looks up each field by its resource id under the given root view and casts it to the
 * field's type. unbind nulls the same fields so the activity holds no view references, and it may
 * run only once per binding.
 */
package com.tordavio.fantasy.ui.insert_token;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.tordavio.fantasy.R;
import com.tordavio.fantasy.ui.component.RfButton;
import com.tordavio.fantasy.ui.component.RfToolbar;

public class InsertTokenActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the bindings were already
   * cleared.
   */
  private InsertTokenActivity target;

  /**
   * Butterknife's findRequiredViewAsType throws if an id is missing under source or the view has
   * another type; the "field '...'" text names the field in that error. Lookups run top to bottom,
   * so a failure leaves the later fields unset.
   */
  public InsertTokenActivity_ViewBinding(InsertTokenActivity target, View source) {
    this.target = target;

    // The toolbar must be bound before onCreate calls setupToolbar, which uses it at once.
    target._rfToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field '_rfToolbar'", RfToolbar.class);
    target._insertTokenWrapper = Utils.findRequiredViewAsType(source, R.id.insert_token_wrapper, "field '_insertTokenWrapper'", LinearLayout.class);
    target.__progressWheel = Utils.findRequiredViewAsType(source, R.id.insert_token_progress_wheel, "field '__progressWheel'", ProgressWheel.class);
    target._titleLabel = Utils.findRequiredViewAsType(source, R.id.league_title_label, "field '_titleLabel'", TextView.class);
    target._detailLabel = Utils.findRequiredViewAsType(source, R.id.league_detail_label, "field '_detailLabel'", TextView.class);
    target._subtitleLabel = Utils.findRequiredViewAsType(source, R.id.insert_token_subtitle_label, "field '_subtitleLabel'", TextView.class);
    target._searchLayout = Utils.findRequiredViewAsType(source, R.id.layout_search_token, "field '_searchLayout'", LinearLayout.class);
    target._competitionLayout = Utils.findRequiredViewAsType(source, R.id.layout_competition_from_token, "field '_competitionLayout'", ConstraintLayout.class);
    // The token input, which the activity watches for text and reads on search.
    target._tokenInput = Utils.findRequiredViewAsType(source, R.id.insert_token_input, "field '_tokenInput'", EditText.class);
    target._leagueNameLabel = Utils.findRequiredViewAsType(source, R.id.league_name_label, "field '_leagueNameLabel'", TextView.class);
    target._leagueImageLabel = Utils.findRequiredViewAsType(source, R.id.image_league_model, "field '_leagueImageLabel'", ImageView.class);
    target._teamsCreatedLayout = Utils.findRequiredViewAsType(source, R.id.layout_teams_created, "field '_teamsCreatedLayout'", RelativeLayout.class);
    target._teamsCreatedLabel = Utils.findRequiredViewAsType(source, R.id.teams_created_label, "field '_teamsCreatedLabel'", TextView.class);
    target._teamsCreatedValueLabel = Utils.findRequiredViewAsType(source, R.id.teams_created_value_label, "field '_teamsCreatedValueLabel'", TextView.class);
    target._commissionaireValueLabel = Utils.findRequiredViewAsType(source, R.id.commissionaire_name_value_label, "field '_commissionaireValueLabel'", TextView.class);
    target._commissionaireLabel = Utils.findRequiredViewAsType(source, R.id.commissionaire_name_label, "field '_commissionaireLabel'", TextView.class);
    target._typeLeagueLabel = Utils.findRequiredViewAsType(source, R.id.type_league_label, "field '_typeLeagueLabel'", TextView.class);
    target._leagueImage = Utils.findRequiredViewAsType(source, R.id.league_image, "field '_leagueImage'", ImageView.class);
    target._competitionImageView = Utils.findRequiredViewAsType(source, R.id.league_competition_image, "field '_competitionImageView'", ImageView.class);
    target._competitionNameTextView = Utils.findRequiredViewAsType(source, R.id.league_competition_name, "field '_competitionNameTextView'", TextView.class);
    // The single action button whose label and click handler the activity swaps between search and
    // join.
    target._actionRfButton = Utils.findRequiredViewAsType(source, R.id.insert_token_action_button, "field '_actionRfButton'", RfButton.class);
    target._draftScheduleLayout = Utils.findRequiredViewAsType(source, R.id.layout_draft_schedule, "field '_draftScheduleLayout'", RelativeLayout.class);
    target._draftScheduleLabel = Utils.findRequiredViewAsType(source, R.id.draft_schedule_name_label, "field '_draftScheduleLabel'", TextView.class);
    target._draftScheduleValueLabel = Utils.findRequiredViewAsType(source, R.id.draft_schedule_name_value_label, "field '_draftScheduleValueLabel'", TextView.class);
    // The members and draft schedule rows are hidden by the activity for classic leagues.
    target._membersLayout = Utils.findRequiredViewAsType(source, R.id.layout_members, "field '_membersLayout'", RelativeLayout.class);
    target._membersLabel = Utils.findRequiredViewAsType(source, R.id.members_name_label, "field '_membersLabel'", TextView.class);
    target._membersValueLabel = Utils.findRequiredViewAsType(source, R.id.members_name_value_label, "field '_membersValueLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    InsertTokenActivity target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even if nulling failed partway, a repeated call
    // would still be refused.
    this.target = null;

    // Nulls the fields in the same order they were bound; after this, any use of a view field in
    // the activity throws a NullPointerException.
    target._rfToolbar = null;
    target._insertTokenWrapper = null;
    target.__progressWheel = null;
    target._titleLabel = null;
    target._detailLabel = null;
    target._subtitleLabel = null;
    target._searchLayout = null;
    target._competitionLayout = null;
    target._tokenInput = null;
    target._leagueNameLabel = null;
    target._leagueImageLabel = null;
    target._teamsCreatedLayout = null;
    target._teamsCreatedLabel = null;
    target._teamsCreatedValueLabel = null;
    target._commissionaireValueLabel = null;
    target._commissionaireLabel = null;
    target._typeLeagueLabel = null;
    target._leagueImage = null;
    target._competitionImageView = null;
    target._competitionNameTextView = null;
    target._actionRfButton = null;
    target._draftScheduleLayout = null;
    target._draftScheduleLabel = null;
    target._draftScheduleValueLabel = null;
    target._membersLayout = null;
    target._membersLabel = null;
    target._membersValueLabel = null;
  }
}
