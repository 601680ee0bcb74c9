/*
 * Runs the salary-cap player selection screen as the view for an injected SelectPlayersPresenter.
 * onCreate reads the rules, lock time, league token, field URL and competition id from the intent,
 * attaches the presenter, and asks it to load players. It passes a listener that sends market,
 * card and sheet clicks back to this activity. Tabs from onTabsLoaded fill a ViewPager, and the
 * page in currentPage decides which tab fragment's selected player the sheet, market, card and
 * remove actions use. The activityPending flag blocks repeat child screens or rules requests until
 * a callback or onResume clears it. After a team or league is created, a share dialog leads either
 * home (when a league token was given) or to presenter.onTeamDone.
 */
package com.tordavio.fantasy.ui.salary_cap.create_team;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.RuleError;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.enums.PlayerActionType;
import com.tordavio.fantasy.domain.models.enums.TransfersModeType;
import com.tordavio.fantasy.domain.models.filters.FilterModeModel;
import com.tordavio.fantasy.domain.models.filters.StatsModel;
import com.tordavio.fantasy.domain.models.salary_cap.PlayerAction;
import com.tordavio.fantasy.domain.models.salary_cap.Rules;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeamShare;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.TabItem;
import com.tordavio.fantasy.ui.component.BottomSheetPlayerView;
import com.tordavio.fantasy.ui.component.RfDialog;
import com.tordavio.fantasy.ui.component.RfToolbar;
import com.tordavio.fantasy.ui.component.ScCreateTeamHeaderView;
import com.tordavio.fantasy.ui.component.TeamButtons;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarBinder;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView;
import com.tordavio.fantasy.ui.filters.FiltersActivity;
import com.tordavio.fantasy.ui.player.card.PlayerCardActivity;
import com.tordavio.fantasy.ui.salary_cap.leagues.create.ScCreatePrivateLeagueActivity;
import com.tordavio.fantasy.ui.salary_cap.leagues.lobby.ScLobbyActivity;
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import unnamed.AnalyticsEvent;
import unnamed.PlayerListener;
import unnamed.PlayerTabFragment;
import unnamed.PositionFormatter;
import unnamed.ScCreateTeamSelectPlayersView;
import unnamed.SelectPlayersPresenter;
import unnamed.StringProvider;
import unnamed.TabPagerAdapter;
import unnamed.ThemeProvider;

/**
 * Serves both the presenter's view callbacks and the TeamButtons actions; injected fields are
 * filled by the app component in injectComponent, and view fields by the ButterKnife binding
 * class.
 */
public class ScCreateTeamSelectPlayersActivity extends BaseActivity implements ScCreateTeamSelectPlayersView, TeamButtons.ActionSelectionListener {

    @Inject
    SelectPlayersPresenter presenter;
    @Inject
    StringProvider stringProvider;
    @Inject
    ThemeProvider sessionProvider;

    @BindView(R.id.toolbar)
    RfToolbar _rfToolbar;
    @BindView(R.id.partnerbar_view)
    PartnerBarView _partnerBarView;
    @BindView(R.id.sc_create_team_info_header)
    ScCreateTeamHeaderView _headerInfoView;
    @BindView(R.id.sc_create_team_viewPager)
    ViewPager _viewPager;
    @BindView(R.id.bottom_sheet_wrapper)
    BottomSheetLayout _bottomSheetLayout;

    private TabPagerAdapter tabAdapter;
    private PlayerListener playerListener;
    private Rules rules;
    /**
     * Set by onRulesLoaded and kept across saved instance state. While true, onResume skips
     * presenter.loadData, and a market result (request 56) refreshes the players instead of being
     * read as a card action.
     */
    private boolean rulesLoaded;
    private String lockDateTime;
    /**
     * Set only when the presenter reports a created team or league, or when restored from saved
     * state; it is null before that, so lobby, home and share navigation pass whatever was stored
     * last.
     */
    private String teamId;
    private String fieldUrl;
    /**
     * Stops fast repeated taps from opening two child screens or sending two rules requests;
     * onResume, onActivityResult, onError and onRuleError clear it.
     */
    private boolean activityPending;
    /**
     * Index of the ViewPager page selected last, starting at 0; getSelectedPlayer and
     * getCurrentPosition read the fragment at this index.
     */
    private int currentPage;
    /**
     * Built on the first player sheet and then reused; onCreate resets it to null.
     */
    private Map<PlayerActionType, PlayerAction> playerActions;
    /**
     * Comes from the intent; when non-null, the end of the share flow opens the home screen
     * instead of calling presenter.onTeamDone.
     */
    private String leagueToken;
    /**
     * Becomes true only after the user confirms the exit dialog, so the next onBackPressed really
     * leaves.
     */
    private boolean allowExit;
    private String competitionId;

    @Override
    protected void injectComponent() {
        TordaVioApplication application = (TordaVioApplication) getApplication();
        application.getAppComponent().inject(this);
    }

    @Override
    public void showLoading(boolean isLoading) {
        setLoading(isLoading);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_team_select_players;
    }

    /**
     * Sets the title on the toolbar view and then blanks the support action bar's own title; the
     * up button is enabled only when an action bar exists.
     */
    protected void setUpToolbar() {
        _rfToolbar.setTitle(stringProvider.getString("create_team_player_selection_toolbar_title"));
        _rfToolbar.setNavigationIconSafely(R.drawable.ic_back);
        _rfToolbar.applyPartnerColors(sessionProvider.getCurrentTheme());
        setSupportActionBar(_rfToolbar);

        if (getSupportActionBar() == null) {
            return;
        }

        getSupportActionBar().setTitle("");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Needs lockDateTime, so it must run after onCreate has read the intent; the budget is updated
     * later through onBudgetUpdated.
     */
    protected void setUpHeader() {
        _headerInfoView.updateLockAndBudget(lockDateTime, stringProvider);
    }

    @Override
    public void onTabsLoaded(List<TabItem> tabItems) {
        // tabAdapter is created only here, so getSelectedPlayer, getCurrentPosition and
        // onPlayersLoaded depend on onTabsLoaded having run first.
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabItems);
        _viewPager.setAdapter(tabAdapter);
        // Only page selection is used, to keep currentPage in step with the visible tab; scroll
        // callbacks are ignored.
        _viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
                return;
            }

            @Override
            public void onPageSelected(final int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(final int state) {
                return;
            }
        });
    }

    @Override
    public void onActionSelected(final int action) {
        // Codes 2 to 5 map to autocomplete, the reset dialog, a rules request and the filters
        // screen; any other code does nothing.
        switch(action) {
            // Actions 0 and 1 switch to the other player tab
            case 0:
                _viewPager.setCurrentItem(1);
                break;
            case 1:
                _viewPager.setCurrentItem(0);
                break;
            case 2:
                autocomplete();
                break;
            case 3:
                showResetDialog();
                break;
            case 4:
                // A rules request already in progress swallows repeat taps; the flag is cleared by
                // onRuleError, onError or the next onResume.
                if (activityPending) {
                    return;
                }

                activityPending = true;
                presenter.requestRules();
                break;
            case 5:
                showFilters();
                break;
        }
    }

    public void showFilters() {
        // Passes the presenter's current stats in salary-cap mode; the result comes back as
        // request 57, and onActivityResult sends the chosen keys to presenter.applyFilters.
        Intent intent = new Intent(this, FiltersActivity.class);
        intent.putExtra("extra_stats_key", presenter.getStats());
        intent.putExtra("extra_filter_mode_key", FilterModeModel.SALARY_CAP);
        intent.putExtra("extra_transfer_mode_type_key", TransfersModeType.FROM_TEAM);
        startActivityForResult(intent, 57);
    }

    private void autocomplete() {
        // When the presenter blocks autocomplete, an error dialog appears instead of the
        // confirmation and the team is left unchanged.
        if (presenter.isAutocompleteBlocked()) {
            String message = stringProvider.getString("create_team_player_autocomplete_dialog_error_message");
            RfError error = new RfError(message, ErrorAction.DIALOG_DISPLAY);
            showError(error, null, stringProvider);
            return;
        }

        // Cancel has no listener; only the OK button calls presenter.autocompleteConfirmed.
        showConfirmDialog(stringProvider.getString("dialog_warning_title"),
                stringProvider.getString("create_team_player_autocomplete_dialog_message"),
                stringProvider.getString("dialog_cancel_button"),
                null,
                stringProvider.getString("dialog_ok_button"),
                (dialog, which) -> {
                    presenter.autocompleteConfirmed();
                });
    }

    private void showResetDialog() {
        // The team is reset only after the user confirms with the reset button.
        showConfirmDialog(stringProvider.getString("create_team_player_reset_dialog_title"),
                stringProvider.getString("create_team_player_reset_dialog_message"),
                stringProvider.getString("dialog_cancel_button"),
                null,
                stringProvider.getString("dialog_reset_button"),
                (dialog, which) -> {
                    presenter.reset();
                });
    }

    @Override
    public void onBudgetUpdated(Double budget) {
        _headerInfoView.setBudgetValue(budget, stringProvider);
    }

    /**
     * Assumes tabs are loaded and the current page holds a PlayerTabFragment; callers such as
     * openMarket and onRemoveFromSheet check the returned player for null.
     */
    private PlayerModel getSelectedPlayer() {
        PlayerTabFragment fragment = (PlayerTabFragment) tabAdapter.getFragment(currentPage);
        return fragment.getSelectedPlayer();
    }

    /**
     * Unlike getSelectedPlayer, this dereferences the selected player directly, so it is called
     * only once a player is known to be selected.
     */
    private int getCurrentPosition() {
        PlayerTabFragment fragment = (PlayerTabFragment) tabAdapter.getFragment(currentPage);
        return fragment.getSelectedPlayer().getRealPosition();
    }

    @Override
    public void openLobby() {
        Intent intent = new Intent(ScCreateTeamSelectPlayersActivity.this, ScLobbyActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_team_id_key", teamId);
        intent.putExtra("extra_competition_id_key", competitionId);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0);
        finish();
    }

    @Override
    public void openCreatePrivateLeague() {
        Intent intent = new Intent(this, ScCreatePrivateLeagueActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("extra_team_id_key", teamId);
        intent.putExtra("extra_competition_id_key", competitionId);
        intent.putExtra("extra_private_league_mode_key", ScCreatePrivateLeagueActivity.MODE.CREATE);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0);
        finish();
    }

    @Override
    public void showRulesDialog() {
        // Fills the placeholder template from rules, which come from the intent or from restored
        // state.
        String message = formatRulesMessage(stringProvider.getString("create_team_player_rules_dialog_message_with_placeholders"));

        // Both buttons close the dialog; the second one also starts autocomplete without a further
        // confirmation.
        showConfirmDialog(stringProvider.getString("create_team_player_rules_dialog_title"),
                message,
                stringProvider.getString("create_team_player_rules_dialog_dismiss"),
                (dialog, which) -> {
                    dialog.dismiss();
                },
                stringProvider.getString("create_team_player_rules_dialog_autocomplete"),
                (dialog, which) -> {
                    presenter.autocompleteConfirmed();
                    dialog.dismiss();
                });
    }

    /**
     * The budget is cast to int before printing, so a budget of 100.5 shows as "100"; max players
     * and players per club are inserted unchanged. rules must be non-null here.
     */
    private String formatRulesMessage(final String message) {
        StringProvider.TextBuilder builder = new StringProvider.TextBuilder(message);
        builder.replace("%%BUDGET%%", String.valueOf((int) rules.getBudget()));
        builder.replace("%%MAX_PLAYERS%%", String.valueOf(rules.getMaxPlayers()));
        builder.replace("%%PLAYERS_PER_CLUB%%", String.valueOf(rules.getMaxPlayersPerClub()));
        return builder.getText();
    }

    /**
     * The position sent comes from the current tab's selected player, not from the argument; the
     * result returns as request 56.
     */
    private void openMarket(PlayerModel player) {
        if (player == null) {
            return;
        }

        if (activityPending) {
            return;
        }

        activityPending = true;
        Intent intent = new Intent(this, ScCreateTeamScMarketPlayersActivity.class);
        intent.putExtra("extra_player_key", player.getPlayer());
        intent.putExtra("extra_player_position_key", getCurrentPosition());
        intent.putExtra("extra_current_lock_datetime_key", lockDateTime);
        startActivityForResult(intent, 56);
    }

    /**
     * Needs both a model and its player, so an empty slot opens nothing. The card's chosen action
     * comes back as request 55 and is read in onActivityResult.
     */
    private void openPlayerCard(PlayerModel player) {
        if (player == null || player.getPlayer() == null) {
            return;
        }

        if (activityPending) {
            return;
        }

        activityPending = true;
        Intent intent = new Intent(this, PlayerCardActivity.class);
        intent.putExtra("extra_player_key", player.getPlayer());
        intent.putExtra("extra_player_card_mode", 4);

        startActivityForResult(intent, 55);
    }

    @Override
    public void onRuleError(RuleError error) {
        activityPending = false;
        if (error == null) {
          return;
        }
        this.showDialog(this.stringProvider.getString("dialog_warning_title"), error.getMessage(), this.stringProvider.getString("dialog_ok_button"), null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed so it gets the same exit confirmation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (allowExit) {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0);
            return;
        }
        showConfirmDialog(stringProvider.getString("create_team_player_selection_cancel_dialog_title"),
                stringProvider.getString("create_team_player_selection_cancel_dialog_message"),
                stringProvider.getString("dialog_cancel_button"),
                null,
                stringProvider.getString("dialog_exit_button"),
                (dialog, which) -> {
                    allowExit = true;
                    onBackPressed();
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_left_from_100, R.anim.slide_left_from_0);

        if (getIntent() != null) {
            rules = (Rules) getIntent().getSerializableExtra("extra_rules_key");
            lockDateTime = getIntent().getStringExtra("extra_current_lock_datetime_key");
            leagueToken = getIntent().getStringExtra("extra_league_token_key");

            fieldUrl = getIntent().getStringExtra("extra_field_url_key");
            competitionId = getIntent().getStringExtra("extra_competition_id_key");
        }

        currentPage = 0;
        playerActions = null;
        PartnerBarBinder.bind(this.sessionProvider.getCurrentTheme(), _partnerBarView);
        setUpToolbar();
        setUpHeader();
        presenter.attachView(this);
        // The sheet click opens the market for an empty slot and the action sheet for a filled
        // one; the cast assumes filled slots hold an ScPlayer.
        playerListener = new PlayerListener() {
            @Override
            public void onMarketClicked(final PlayerModel player) {
                ScCreateTeamSelectPlayersActivity.this.openMarket(player);
            }

            @Override
            public void onCardClicked(final PlayerModel player) {
                ScCreateTeamSelectPlayersActivity.this.openPlayerCard(player);
            }

            @Override
            public void onSheetClicked(final PlayerModel player) {
                if (player.isEmpty()) {
                   ScCreateTeamSelectPlayersActivity.this.openMarket(player);
                } else {
                    ScCreateTeamSelectPlayersActivity.this.showPlayerSheet((ScPlayer) player.getPlayer());
                }
            }
        };
        presenter.loadPlayers(playerListener, fieldUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stringProvider = null;
        sessionProvider = null;
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        playerListener = null;
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        rules = (Rules) savedInstanceState.getSerializable("rules");
        rulesLoaded = savedInstanceState.getBoolean("loaded");
        teamId = savedInstanceState.getString("teamId");
    }

    @Override
    public void onPlayersLoaded(List<PlayerModel> players, boolean isSalaryCapPlayers) {
        if (players == null) {
            showLoading(false);
            return;
        }
        ((PlayerTabFragment) tabAdapter.getFragment(0)).setPlayers(players, isSalaryCapPlayers);
        ((PlayerTabFragment) tabAdapter.getFragment(1)).setPlayers(players, isSalaryCapPlayers);
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen(stringProvider.getString("analytics_screen_create_team_select"));
        activityPending = false;
        if (rulesLoaded) {
            return;
        }
        presenter.loadData();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        outState.putBoolean("loaded", rulesLoaded);
        outState.putSerializable("rules", rules);
        outState.putString("teamId", teamId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        activityPending = false;

        // Returning from the share chooser
        if (requestCode == 60) {
            if (leagueToken != null) {
                openHome(teamId, competitionId);
            } else {
                presenter.onTeamDone(teamId);
            }
            return;
        }

        if (data != null && resultCode == RESULT_OK) {
            // A filters result does not return after applying, so it falls through to the
            // card-action read, where the missing extra gives -1 and nothing happens.
            if (requestCode == 57) {
                StatsModel stats = (StatsModel) data.getSerializableExtra("extra_stats_key");
                if (stats == null) {
                    return;
                }
                presenter.applyFilters(stats.getSelectedShowByKey(), stats.getSelectedMainStatKey(), stats.getSelectedAuxStatKey());
            }

            // A market result only refreshes the list once rules are loaded; otherwise it also
            // falls through to the card-action switch.
            if (requestCode == 56 && rulesLoaded) {
                presenter.refreshPlayers();
                return;
            }

            int action = data.getIntExtra("extra_player_card_action", -1);
            // Card action 98 reopens the market for the selected player, and 99 removes that
            // player from its position; -1 or any other value does nothing.
            switch (action) {
                case 98:
                    openMarket(getSelectedPlayer());
                    break;
                case 99:
                    presenter.removePlayer((ScPlayer) getSelectedPlayer().getPlayer(), getCurrentPosition());
                    break;
            }
        }
    }

    @Override
    public void onActivityClassSelected(final Class activityClass) {

    }

    @Override
    public void onLeagueCreated(String teamId, String leagueId, boolean isFirstTeam) {
        trackTeamCreated(isFirstTeam);
        trackLeagueJoined(leagueId);
        this.teamId = teamId;

        showShareDialog(teamId, competitionId);
    }

    @Override
    public void onTeamCreated(String teamId, final boolean isFirstTeam) {
        trackTeamCreated(isFirstTeam);
        this.teamId = teamId;

        showShareDialog(teamId, competitionId);
    }

    @Override
    public void shareTeam(final ScTeamShare shareTeam) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareTeam.getDescription());
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareTeam.getUrl());
        startActivityForResult(Intent.createChooser(sendIntent, shareTeam.getTitle()), 60);
    }

    private void trackTeamCreated(boolean isFirstTeam) {
        // A first team logs CREATE_FIRST_SALARY_CAP_TEAM and then CREATED_TEAM, so it records two
        // events; any later team records only the second.
        if (isFirstTeam) {
            trackEvent(AnalyticsEvent.CREATE_FIRST_SALARY_CAP_TEAM);
        }
        trackEvent(AnalyticsEvent.CREATED_TEAM);
    }

    private void trackLeagueJoined(String leagueId) {
        // String.valueOf turns a null leagueId into the text "null" instead of throwing.
        Map<String, String> data = new HashMap<>();
        data.put("id", String.valueOf(leagueId));
        trackEvent(AnalyticsEvent.JOINED_LEAGUE, data);
    }

    @Override
    public void onError(RfError error) {
        activityPending = false;
        showError(error, null, stringProvider);
    }

    @Override
    public void onRulesLoaded() {
        rulesLoaded = true;
    }

    /**
     * Inflates a new sheet view each time but reuses the shared actions. Those actions then work
     * on getSelectedPlayer(), not on the player passed in.
     */
    private void showPlayerSheet(ScPlayer player) {
        if (playerActions == null) {
            createPlayerActions();
        }

        BottomSheetPlayerView bottomSheetPlayerView = (BottomSheetPlayerView) LayoutInflater.from(this).inflate(R.layout.player_bottom_sheet, _bottomSheetLayout, false);

        final String playerTeamName = player.getRealTeamName();
        // Prefer the current opponent's display name, falling back to the player's team
        final String teamName = player.getCurrentOpponentModel() != null && player.getCurrentOpponentModel().getTableDisplay() != null
                && !player.getCurrentOpponentModel().getTableDisplay().isEmpty() ? player.getCurrentOpponentModel().getTableDisplay() : playerTeamName;

        // Passes the raw position and its formatted label, with the opponent or club name worked
        // out above.
        bottomSheetPlayerView.bind(player.getName(), teamName,
                player.getPosition(),
                PositionFormatter.format(player.getPosition(), stringProvider),
                playerActions);

        // Shows the sheet and then expands it at once.
        _bottomSheetLayout.showWithSheetView(bottomSheetPlayerView);
        _bottomSheetLayout.expandSheet();
    }

    private void createPlayerActions() {
        // One entry per action type, each linking its label to one of the onXFromSheet handlers
        // below.
        playerActions = new HashMap<>(3);
        playerActions.put(PlayerActionType.REMOVE,
                new PlayerAction(PlayerActionType.REMOVE,
                        stringProvider.getString("create_team_player_selection_action_remove_label"),
                        this::onRemoveFromSheet,
                        true));
        playerActions.put(PlayerActionType.SHOW,
                new PlayerAction(PlayerActionType.SHOW,
                        stringProvider.getString("create_team_player_selection_action_show_label"),
                        this::onShowFromSheet,
                        true));
        playerActions.put(PlayerActionType.REPLACE,
                new PlayerAction(PlayerActionType.REPLACE,
                        stringProvider.getString("create_team_player_selection_action_replace_label"),
                        this::onReplaceFromSheet,
                        true));
    }

    /**
     * Closes the sheet before opening the card; openPlayerCard does the null and pending checks.
     */
    private void onShowFromSheet(View view) {
        _bottomSheetLayout.dismissSheet();
        openPlayerCard(getSelectedPlayer());
    }

    /**
     * Closes the sheet before opening the market; openMarket does the null and pending checks.
     */
    private void onReplaceFromSheet(View view) {
        _bottomSheetLayout.dismissSheet();
        openMarket(getSelectedPlayer());
    }

    /**
     * Closes the sheet first, then stops if the selected slot has no player; otherwise asks the
     * presenter to remove it from the current position.
     */
    private void onRemoveFromSheet(View view) {
        _bottomSheetLayout.dismissSheet();
        PlayerModel player = getSelectedPlayer();
        if (player == null || player.getPlayer() == null) {
            return;
        }
        presenter.removePlayer((ScPlayer) player.getPlayer(), getCurrentPosition());
    }

    /**
     * Share asks the presenter to share the team, and its result comes back as request 60. Dismiss
     * goes on at once, following the same branch as request 60.
     */
    private void showShareDialog(String teamId, String competitionId) {

        RfDialog.Builder builder = new RfDialog.Builder(this);
        builder.setTitle(stringProvider.getString("create_team_share_dialog_title_message_label"));
        builder.setMessage(stringProvider.getString("create_team_share_dialog_subtitle_message_label"));
        builder.setBackgroundColorRes(R.color.rf_dialog__background_color);
        builder.setBackgroundImage(R.drawable.dialog_background_share_team);
        builder.setTeamShareImage(R.drawable.team_share);
        builder.setPositiveText(stringProvider.getString("create_team_share_dialog_share_button_label"));

        builder.setNegativeText(stringProvider.getString("create_team_share_dialog_dismiss_button_label"));

        builder.setPositiveListener((dialog, which) -> onShareClicked(teamId, dialog, which));

        builder.setNegativeListener((dialog, which) -> onShareDismissed(teamId, competitionId, dialog, which));

        builder.show();

    }

    /**
     * Closes the dialog after starting the share and then logs the button press.
     */
    private void onShareClicked(String teamId, final DialogInterface dialog, final int which) {
        presenter.shareTeam(teamId);
        dialog.dismiss();
        trackEvent(AnalyticsEvent.SHARE_TEAM_PRESSED);
    }

    /**
     * With a league token the user goes home; otherwise presenter.onTeamDone(teamId) decides what
     * comes next.
     */
    private void onShareDismissed(String teamId, String competitionId, final DialogInterface dialog, final int which) {
        dialog.dismiss();
        if (leagueToken != null) {
            openHome(teamId, competitionId);
        } else {
            presenter.onTeamDone(teamId);
        }
    }

    /**
     * Makes the new team current in userManager before clearing the back stack to the soccer root
     * screen and finishing this one.
     */
    private void openHome(String teamId, String competitionId){
        userManager.setCurrentTeamId(teamId);
        Intent intent = new Intent(this, SoccerRootActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_from_minus_100, R.anim.slide_right_from_0);
        finish();
    }

}
