/*
 * Screen where the user types a league token, has the presenter look it up, sees the league's
 * details and then joins. It switches between two modes through setMode: SEARCH shows the input,
 * JOIN shows the league card, and each mode rebinds the single action button's label and click
 * handler. The presenter answers through the InsertTokenView callbacks (showLoading,
 * showLeagueFromToken, showError, showWarning, openScTeamSelection, openDraftCreateTeam). A
 * pending flag, set when a request is sent and cleared on a result, an error or onResume, drops
 * repeated taps. The presenter is attached in onCreate before any search and detached in
 * onDestroy.
 */
package com.tordavio.fantasy.ui.insert_token;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.AvailableCompetition;
import com.tordavio.fantasy.domain.models.CompetitionFromToken;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.component.RfButton;
import com.tordavio.fantasy.ui.component.RfToolbar;
import com.tordavio.fantasy.ui.draft.create_team.DraftCreateTeamDataActivity;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScAvailableTeamsSelectionActivity;
import com.tordavio.fantasy.utils.DateTimeUtils;
import com.tordavio.fantasy.utils.DisplayUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import javax.inject.Inject;

import unnamed.AlertDialogs;
import unnamed.InsertTokenPresenter;
import unnamed.InsertTokenView;
import unnamed.Sentiment;
import unnamed.StringProvider;

public class InsertTokenActivity extends BaseActivity implements InsertTokenView {
    @BindView(R.id.toolbar)
    RfToolbar _rfToolbar;
    @BindView(R.id.insert_token_wrapper)
    LinearLayout _insertTokenWrapper;
    @BindView(R.id.insert_token_progress_wheel)
    ProgressWheel __progressWheel;
    @BindView(R.id.league_title_label)
    TextView _titleLabel;
    @BindView(R.id.league_detail_label)
    TextView _detailLabel;
    @BindView(R.id.insert_token_subtitle_label)
    TextView _subtitleLabel;
    @BindView(R.id.layout_search_token)
    LinearLayout _searchLayout;
    @BindView(R.id.layout_competition_from_token)
    ConstraintLayout _competitionLayout;
    @BindView(R.id.insert_token_input)
    EditText _tokenInput;

    @BindView(R.id.league_name_label)
    TextView _leagueNameLabel;
    @BindView(R.id.image_league_model)
    ImageView _leagueImageLabel;

    @BindView(R.id.layout_teams_created)
    RelativeLayout _teamsCreatedLayout;

    @BindView(R.id.teams_created_label)
    TextView _teamsCreatedLabel;
    @BindView(R.id.teams_created_value_label)
    TextView _teamsCreatedValueLabel;

    @BindView(R.id.commissionaire_name_value_label)
    TextView _commissionaireValueLabel;
    @BindView(R.id.commissionaire_name_label)
    TextView _commissionaireLabel;
    @BindView(R.id.type_league_label)
    TextView _typeLeagueLabel;
    @BindView(R.id.league_image)
    ImageView _leagueImage;

    @BindView(R.id.league_competition_image)
    ImageView _competitionImageView;
    @BindView(R.id.league_competition_name)
    TextView _competitionNameTextView;
    @BindView(R.id.insert_token_action_button)
    RfButton _actionRfButton;
    @BindView(R.id.layout_draft_schedule)
    RelativeLayout _draftScheduleLayout;
    @BindView(R.id.draft_schedule_name_label)
    TextView _draftScheduleLabel;
    @BindView(R.id.draft_schedule_name_value_label)
    TextView _draftScheduleValueLabel;

    @BindView(R.id.layout_members)
    RelativeLayout _membersLayout;
    @BindView(R.id.members_name_label)
    TextView _membersLabel;
    @BindView(R.id.members_name_value_label)
    TextView _membersValueLabel;

    /**
     * Every visible string is looked up from this by key; it is nulled in onDestroy, so no label
     * can be set after that.
     */
    @Inject
    StringProvider textProvider;
    @Inject
    InsertTokenPresenter presenter;
    /**
     * True from the moment joinLeague or searchToken sends a request until onResume,
     * showLeagueFromToken or showError clears it; while true, taps on the action button do
     * nothing.
     */
    private boolean pending;
    /**
     * Saved and restored with the instance state; onRestoreInstanceState only reassigns this
     * field, while the layouts and button are set up by setMode.
     */
    private Mode mode;

    @Override
    protected void injectComponent() {
        ((TordaVioApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slide-in animation for entering; onBackPressed plays the matching slide-out.
        overridePendingTransition(R.anim.slide_left_from_100, R.anim.slide_left_from_0);
        setupToolbar();
        setupLabels();
        // Attached before searchToken below, so the presenter can call back into this view with
        // the result.
        presenter.attachView(this);

        // A "data" extra holds a token to look up at once: the screen opens in JOIN mode and the
        // result arrives through showLeagueFromToken or showError. Without it the screen starts in
        // SEARCH mode with the button disabled.
        if(getIntent()!=null && getIntent().getStringExtra("data")!=null){
            setMode(Mode.JOIN);
            presenter.searchToken(getIntent().getStringExtra("data"));
        }else{
            setMode(Mode.SEARCH);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_insert_token;
    }

    @Override
    protected void onResume() {
        super.onResume();
        String screen_name= textProvider.getString("analytics_screen_insert_token");
        trackScreen(screen_name);
        setStatusBarTransparent();
        // Re-enables the action button after coming back to this screen, for example from a team
        // creation screen opened after a join.
        pending=false;
    }

    @Override
    protected void onDestroy() {
        textProvider=null;
        // Detaches the view before dropping the presenter, so later presenter work no longer
        // reaches this activity.
        if(presenter!=null){
            presenter.detachView();
            presenter=null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0);
    }

    protected void setupToolbar() {
        _rfToolbar.setNavigationIconSafely(R.drawable.ic_back);
        // Passing null to applyPartnerColors and then showing the logo gives the toolbar its
        // default look.
        _rfToolbar.applyPartnerColors(null);
        _rfToolbar.showTordavioLogo();
        setSupportActionBar(_rfToolbar);


        if (getSupportActionBar() != null) {
            // An empty title leaves only the logo visible; the null check covers the case where no
            // support action bar was set.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * Labels that never change are set once here; the title, which depends on the mode, is set in
     * setMode.
     */
    protected void setupLabels() {
        _subtitleLabel.setText(textProvider.getString("insert_token_subtitle_label"));
        _tokenInput.setHint(textProvider.getString("insert_token_hint_label"));
        _commissionaireLabel.setText(textProvider.getString("insert_token_comissioned_label"));
        _teamsCreatedLabel.setText(textProvider.getString("insert_token_teams_created_label"));
        _detailLabel.setText(textProvider.getString("insert_token_join_league_detail_label"));
        _membersLabel.setText(textProvider.getString("insert_token_members_label"));
        _draftScheduleLabel.setText(textProvider.getString("insert_token_draft_schedule_label"));
    }

    private void setActionEnabled(boolean enabled) {
        _actionRfButton.setEnabled(enabled);
    }

    @Override
    public void openScTeamSelection(AvailableCompetition competition, String token, String league_name)
    {
        // The competition, the token and the league name travel under the extra_*_key names that
        // the receiving screen reads.
        Intent intent = new Intent(this, ScAvailableTeamsSelectionActivity.class);
        intent.putExtra("extra_competition_key", competition);
        intent.putExtra("extra_token_key", token);
        intent.putExtra("extra_league_key", league_name);
        startActivity(intent);
    }

    @Override
    public void openDraftCreateTeam(AvailableCompetition competition, String token, String league_name)
    {
        // Unlike the salary cap path, only the mode, competition and league name go into the
        // intent.
        Intent intent = new Intent(this, DraftCreateTeamDataActivity.class);
        intent.putExtra("extra_mode_key", DraftCreateTeamDataActivity.CreateTeamMode.CREATE_TEAM_FOR_EXISTING_LEAGUE);
        intent.putExtra("extra_competition_key", competition);
        intent.putExtra("extra_league_key", league_name);
        startActivity(intent);
    }

    @Override
    public void showLoading(boolean visible) {
        // true hides the form and shows the progress wheel; false does the reverse, so exactly one
        // of the two is visible.
        setLoading(visible);
        _insertTokenWrapper.setVisibility(visible ? View.GONE : View.VISIBLE);
        __progressWheel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLeagueFromToken(CompetitionFromToken competitionData) {
        // Switches to JOIN before any data check, so even a token with no league data shows the
        // card with the join button.
        setMode(Mode.JOIN);
        pending=false;

        // Dashes are the fallback: without league data, or without a name or commissionaire, these
        // labels keep "-" rather than stale text.
        _leagueNameLabel.setText("-");
        _commissionaireValueLabel.setText("-");

        if(competitionData.getLeagueData()==null){
            return;
        }

        // Draft leagues show the model label, the draft date formatted by DateTimeUtils and the
        // members, and hide the teams-created row; classic leagues hide the teams-created, members
        // and draft schedule rows.
        if(competitionData.getLeagueType()== CompetitionFromToken.LeagueType.DRAFT){
            _typeLeagueLabel.setText(textProvider.getString("insert_token_draft_model_label"));
            _leagueImageLabel.setImageResource(R.drawable.ic_league_draft);
            _draftScheduleValueLabel.setText(DateTimeUtils.getInstance().formatSlashDateTime(competitionData.getLeagueData().getDraftDate()));
            _membersValueLabel.setText(competitionData.getLeagueData().getMembers());
            _teamsCreatedLayout.setVisibility(View.GONE);

        }else{
            _typeLeagueLabel.setText(textProvider.getString("insert_token_classic_model_label"));
            _leagueImageLabel.setImageResource(R.drawable.ic_league_classic);
            _teamsCreatedLayout.setVisibility(View.GONE);
            _membersLayout.setVisibility(View.GONE);
            _draftScheduleLayout.setVisibility(View.GONE);
        }

        if(competitionData.getLeagueData().getName()!=null){
            _leagueNameLabel.setText(competitionData.getLeagueData().getName());
        }
        if(competitionData.getLeagueData().getComissionaire()!=null && competitionData.getLeagueData().getComissionaire().getName()!=null){
            _commissionaireValueLabel.setText(competitionData.getLeagueData().getComissionaire().getName());
        }
        if (competitionData.getLeagueData().getCompetitionSettings() != null) {
            // The image URL goes through DisplayUtils with the "card_background_mobiles" key;
            // Picasso shows the placeholder until the image loads.
            String url = DisplayUtils.resolveScreenTypeUrl(this, competitionData.getLeagueData().getCompetitionSettings().getImageUrl(), "card_background_mobiles");
            RequestCreator picassoRequest = Picasso.get().load(url);
            picassoRequest.placeholder(R.drawable.competition_placeholder);
            picassoRequest.into(_leagueImage);
        }

        // The icon is loaded only when settings and an icon URL are both present, through the same
        // URL resolution and placeholder.
        if (competitionData.getLeagueData().getCompetitionSettings() != null && competitionData.getLeagueData().getCompetitionSettings().getIconUrl()!=null) {
            String iconImageUrl = DisplayUtils.resolveScreenTypeUrl(this, competitionData.getLeagueData().getCompetitionSettings().getIconUrl(), "card_background_mobiles");
            RequestCreator imageUrl = Picasso.get().load(iconImageUrl);
            imageUrl.placeholder(R.drawable.competition_placeholder);
            imageUrl.into(_competitionImageView);
        }

        if(competitionData.getLeagueData().getCompetitionSettings()!=null && competitionData.getLeagueData().getCompetitionSettings().getName()!=null){
            _competitionNameTextView.setText(competitionData.getLeagueData().getCompetitionSettings().getName());
        }
    }

    @Override
    public void showError(RfError error) {
        pending=false;
        showError(error, null, textProvider);
    }

    @Override
    public void showWarning(String message) {
        // The button stays hidden while the dialog is open; dismissing it runs resetSearch, which
        // shows the button again and returns to SEARCH mode.
        _actionRfButton.setVisibility(View.GONE);
        showAlertDialog(textProvider.getString("dialog_warning_title"), message, textProvider.getString("dialog_ok_button"), R.color.full_black, (alertDialog, sentiment) -> onWarningDismissed(alertDialog, sentiment));
    }

    private void onWarningDismissed(AlertDialogs alertDialog, Sentiment sentiment) {
        alertDialog.dismiss();
        resetSearch();
    }

    private void joinLeague() {
        // Ignores the tap while a request is in flight; the flag is set before calling the
        // presenter so a second tap is dropped at once.
        if (pending) return;
        pending = true;
        presenter.joinLeague();
    }

    private void searchToken() {
        if (pending) return;

        // The text is trimmed before the search, so "  abc " is sent as "abc".
        hideKeyboard(_tokenInput);
        pending = true;
        presenter.searchToken(_tokenInput.getText().toString().trim());
    }

    private void resetSearch() {
        _actionRfButton.setVisibility(View.VISIBLE);
        // The input is cleared before setMode, so SEARCH mode starts with an empty field and a
        // disabled button.
        _tokenInput.setText("");
        setMode(Mode.SEARCH);
    }

    private void setMode(Mode mode) {
        this.mode = mode;

        // setMode adds a new TextWatcher on every entry into SEARCH; each one does the same check.
        if (this.mode.equals(Mode.SEARCH)) {
            _searchLayout.setVisibility(View.VISIBLE);
            _competitionLayout.setVisibility(View.GONE);
            _titleLabel.setText(textProvider.getString("insert_token_title_label"));
            _tokenInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }
                @Override
                public void afterTextChanged(Editable s) { setActionEnabled(s.length() > 0); }
            });
            showSearchAction();
        }
        else if (this.mode.equals(Mode.JOIN)) {
            _searchLayout.setVisibility(View.GONE);
            _competitionLayout.setVisibility(View.VISIBLE);
            _titleLabel.setText(textProvider.getString("insert_token_result_title_label"));
            showJoinAction();
        }
    }

    private void showJoinAction() {
        // Replaces the button's label and click handler; enabled at once because a league is
        // already loaded.
        _actionRfButton.setupButton(textProvider.getString("insert_token_join_league_label"), null, () -> joinLeague());
        setActionEnabled(true);
    }

    private void showSearchAction() {
        // Starts disabled; the TextWatcher added in setMode enables it once the input has text.
        _actionRfButton.setupButton(textProvider.getString("insert_token_search_label"), null, () -> searchToken());
        setActionEnabled(false);
    }

    /**
     * Enum constants are Serializable, which lets onSaveInstanceState store the mode in the
     * Bundle.
     */
    private enum Mode { SEARCH, JOIN }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow goes through onBackPressed so it plays the same exit animation
        // as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("mode", mode);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads back the value stored under "mode" by onSaveInstanceState; the cast fails only if
        // that key holds another type.
        mode = (Mode) savedInstanceState.get("mode");
    }

    @Override
    public void onClassResult(Class clazz) {

    }
}
