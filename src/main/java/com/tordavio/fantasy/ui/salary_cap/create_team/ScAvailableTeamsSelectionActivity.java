/*
 * Screen for picking which teams to enter into a salary-cap league. onCreate reads the league key,
 * competition and token from the launching Intent, sets up the views and attaches itself to
 * teamsPresenter. onResume then asks for the teams, and the presenter answers through showTeams,
 * which fills a TeamsSelectionAdapter. The adapter reports changes through onSelectionChanged,
 * which enables the confirm button; the button calls submitTeams, which sends the chosen team ids
 * to joinLeague. The presenter replies with onLeagueJoined, onLeagueJoinedCreateTeam or onError,
 * and the joinInProgress flag blocks repeat submits in between.
 */
package com.tordavio.fantasy.ui.salary_cap.create_team;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.AvailableCompetition;
import com.tordavio.fantasy.domain.models.enums.CompetitionType;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.component.RfButton;
import com.tordavio.fantasy.ui.component.RfToolbar;
import com.tordavio.fantasy.ui.salary_cap.create_team.viewmodel.ScAvailableTeamModel;
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity;
import com.tordavio.fantasy.utils.SpanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import unnamed.AlertDialogs;
import unnamed.AnalyticsEvent;
import unnamed.ScAvailableTeamsPresenter;
import unnamed.ScAvailableTeamsView;
import unnamed.Sentiment;
import unnamed.StringProvider;
import unnamed.TeamsCountListener;
import unnamed.TeamsSelectionAdapter;
import unnamed.ThemeProvider;

public class ScAvailableTeamsSelectionActivity extends BaseActivity implements ScAvailableTeamsView, TeamsCountListener {


    @Inject
    StringProvider      stringProvider;
    @Inject
    ThemeProvider       presenter;
    @Inject
    ScAvailableTeamsPresenter teamsPresenter;

    @BindView(R.id.toolbar)
    RfToolbar             _rfToolbar;
    @BindView(R.id.teams_chooser_title_label)
    TextView              _titleLabel;
    @BindView(R.id.teams_chooser_subtitle_label)
    TextView              _subtitleLabel;
    @BindView(R.id.teams_selection_count)
    TextView              _teamsSelectionCount;
    @BindView(R.id.teams_chooser_recycler_view)
    RecyclerView          _teamsRecyclerView;
    @BindView(R.id.confirm_rf_button)
    RfButton              _confirmRfButton;

    /**
     * Created on the first non-null showTeams call and reused after that; it stays null until
     * then.
     */
    private TeamsSelectionAdapter adapter;
    private String                leagueKey;
    private AvailableCompetition  competition;
    private String token;
    /**
     * Set by submitTeams and cleared only in onResume and onError, so a successful join keeps the
     * button inert until the screen resumes.
     */
    private boolean joinInProgress;

    /**
     * Collects team ids in the order getSelectedTeams returns them and passes the adapter's join
     * selection along with them.
     */
    private void submitTeams() {
        if (joinInProgress) {
            return;
        }
        joinInProgress = true;
        List<String> teamIds = new ArrayList<>();
        for (final ScAvailableTeamModel model : adapter.getSelectedTeams()) {
            teamIds.add(model.getAvailableTeam().getId());
        }

        teamsPresenter.joinLeague(leagueKey, teamIds, adapter.getJoinSelection());
    }

    private void onJoinDialogConfirmed(final AlertDialogs dialogs, final Sentiment sentiment) {
        openCreateTeamData();
    }

    /**
     * Used as the dialog listener after a plain join; the dialog arguments are ignored.
     */
    private void onJoinDialogSkipped(final AlertDialogs dialogs, final Sentiment sentiment) {
        openSoccerHome();
    }

    private void openSoccerHome() {
        final Intent intent = new Intent(this, SoccerRootActivity.class);
        // CLEAR_TOP removes any activities above an existing SoccerRootActivity in the task, and
        // finish() then closes this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0);
        finish();
    }

    private void trackJoinedLeague() {
        final HashMap<String, String> keyValues = new HashMap<>();
        // String.valueOf turns a missing token into the text "null" rather than throwing.
        keyValues.put("id", String.valueOf(token));
        trackEvent(AnalyticsEvent.JOINED_LEAGUE, keyValues);
    }

    private void setupRecyclerAndButton() {
        _teamsRecyclerView.setHasFixedSize(true);
        _teamsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        _confirmRfButton.setupButton(stringProvider.getString("sc_teams_chooser_confirm_label"),
                               presenter.getPrimaryColor(),
                               this::submitTeams);
        // Starts disabled; only onSelectionChanged and showTeams enable it, based on
        // adapter.hasValidSelection().
        _confirmRfButton.setEnabled(false);
    }

    private void showJoinDialog(AlertDialogs.ConfirmListener listener) {
        // The event is tracked when the dialog is shown, which happens only after the presenter
        // reports a successful join.
        trackJoinedLeague();
        showDialog(stringProvider.getString("sc_teams_chooser_join_dialog_title"),
                   stringProvider.getString("sc_teams_chooser_join_dialog_message_label"),
                   stringProvider.getString("sc_teams_chooser_join_dialog_action_button_label"),
                   listener);
    }

    @Override
    public void onSelectionChanged(View vv, int position, int count, int max) {
        _confirmRfButton.setEnabled(adapter.hasValidSelection());
        // The format string takes count first and max second, for example 2 and 5; the count text
        // is then bolded.
        SpannableString spannableString = new SpannableString(String.format(stringProvider.getString("android_sc_teams_chooser_join_count_teams_label"),
                                                                            count, max));
        SpanUtils.bold(spannableString, String.valueOf(count));
        _teamsSelectionCount.setText(spannableString.toString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_available_teams_selection;
    }

    @Override
    protected void injectComponent() {
        TordaVioApplication rfApp = (TordaVioApplication) getApplication();
        rfApp.getAppComponent()
             .inject(this);
    }

    /**
     * Left empty because this screen navigates through its own methods instead.
     */
    @Override
    public void openScreen(Class c) {
        // No need.
    }

    @Override
    public void openCreateTeamData() {
        Intent intent = new Intent(this, ScCreateTeamDataActivity.class);
        // The competition is passed on under the same key this activity reads in onCreate.
        intent.putExtra("extra_competition_key", competition);
        intent.putExtra("extra_token_key", token);
        startActivity(intent);

        overridePendingTransition(R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0);
    }

    @Override
    public void showTeams(List<ScAvailableTeamModel> teams, int count, int max) {
        // onTeamsDisplayed is still called for null input, so every showTeams call ends by
        // notifying the presenter.
        if(teams == null) {
            teamsPresenter.onTeamsDisplayed();
            return;
        }

        SpannableString spannableString = new SpannableString(String.format(stringProvider.getString("android_sc_teams_chooser_join_count_teams_label"),
                                                                            count, max));
        SpanUtils.bold(spannableString, String.valueOf(count));
        _teamsSelectionCount.setText(spannableString.toString());

        // count and max reach the adapter only when it is created; later loads from onResume pass
        // just the new team list.
        if (adapter == null) {
            adapter = new TeamsSelectionAdapter(this, stringProvider, teams, this, count, max);
        } else {
            adapter.updateTeams(teams);
        }

        _teamsRecyclerView.setAdapter(adapter);
        _confirmRfButton.setEnabled(adapter.hasValidSelection());
        teamsPresenter.onTeamsDisplayed();
    }

    @Override
    public void onLeagueJoinedCreateTeam() {
        // Confirming this dialog opens the create-team data screen without finishing this one, so
        // back returns here.
        showJoinDialog(this::onJoinDialogConfirmed);
    }

    protected void setupToolbar() {
        // competition must come from the Intent; if it is missing, onCreate already throws a
        // NullPointerException at competition.getId().
        _rfToolbar.setTitle(competition.getName());
        _rfToolbar.setNavigationIconSafely(R.drawable.ic_back);
        _rfToolbar.applyPartnerColors(presenter.getPrimaryColor());
        setSupportActionBar(_rfToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void setupLabels() {
        _titleLabel.setText(stringProvider.getString("sc_teams_chooser_title_label"));
        _subtitleLabel.setText(stringProvider.getString("sc_teams_chooser_subtitle_label"));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_left_from_100, R.anim.slide_left_from_0);
        if (getIntent() != null) {
            leagueKey = getIntent().getStringExtra("extra_league_key");
            competition = (AvailableCompetition) getIntent().getSerializableExtra("extra_competition_key");
            token = getIntent().getStringExtra("extra_token_key");
        }
        // Runs before setupToolbar and setupRecyclerAndButton, both of which read
        // presenter.getPrimaryColor().
        presenter.setCompetition(competition.getId(), CompetitionType.SALARY_CAP_LEAGUE);
        setupToolbar();
        setStatusBarTransparent();
        setupRecyclerAndButton();
        setupLabels();
        // Attached after the views are ready; the teams themselves are requested in onResume.
        teamsPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        stringProvider = null;
        presenter = null;

        // The presenter is detached before the reference is dropped, so it stops calling back into
        // this destroyed view.
        if (teamsPresenter != null) {
            teamsPresenter.detachView();
            teamsPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Routes the toolbar's up arrow through onBackPressed so the exit animation plays; super
        // is still called for every item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen(stringProvider.getString("analytics_screen_teams_select"));
        // Clears the guard so the user can submit again after returning, for example from the
        // create-team data screen.
        joinInProgress = false;
        // A missing or empty league key skips loading, and the list then stays empty.
        if (leagueKey != null && !leagueKey.isEmpty()) {
            teamsPresenter.loadTeams(leagueKey);
        }
    }

    @Override
    public void onMaxTeamsReached(final int maxCount) {
        // The message format receives maxCount; with no listener, the dialog only closes.
        showDialog(stringProvider.getString("dialog_warning_title"),
                   String.format(stringProvider.getString("android_sc_teams_chooser_join_max_teams_dialog_message_label"), maxCount),
                   stringProvider.getString("dialog_ok_button"),
                   null);
    }

    @Override
    public void onLeagueJoined() {
        showJoinDialog(this::onJoinDialogSkipped);
    }

    @Override
    public void showLoading(boolean showSpinner) {
        setLoading(showSpinner);
    }

    @Override
    public void onError(RfError error) {
        // Clearing the guard lets the user retry the join after an error.
        joinInProgress = false;
        showError(error, null, stringProvider);
    }
}
