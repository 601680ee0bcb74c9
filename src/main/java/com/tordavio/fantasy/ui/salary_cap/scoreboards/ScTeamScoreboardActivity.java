/*
 * Shows a league's standings and sends user actions through the injected controller. onCreate
 * reads the team, league, name and image from the intent and sets up the toolbar, partner bar,
 * list and ranking tabs. It then attaches to the controller and asks for the league data. That
 * data arrives in showLeagueData, which keeps it in leagueData, fills the toolbar, the user's team
 * header and the list, rebuilds the options menu and passes the ad settings back to the
 * controller. Clicks on teams, the header and the menu become LeaderBoardsEvents dispatched to the
 * controller, and handleEvent turns each event type into navigation to another screen.
 */
package com.tordavio.fantasy.ui.salary_cap.scoreboards;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.domain.models.enums.LeaderBoardsLeagueShowByKey;
import com.tordavio.fantasy.domain.models.filters.salary_cap.LeaderBoardsFilterUtils;
import com.tordavio.fantasy.domain.models.filters.salary_cap.LeaderBoardsLeagueFilterModel;
import com.tordavio.fantasy.domain.models.filters.salary_cap.LeaderBoardsLeagueFilterShowByItem;
import com.tordavio.fantasy.domain.models.salary_cap.ScLeaderBoardsLeagueData;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.common.viewmodel.ScoreboardModel;
import com.tordavio.fantasy.ui.component.DfpAdController;
import com.tordavio.fantasy.ui.component.RfToolbar;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarBinder;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView;
import com.tordavio.fantasy.ui.leagues.share.ShareLeagueActivity;
import com.tordavio.fantasy.ui.salary_cap.leagues.settings.ScLeagueSettingsActivity;
import com.tordavio.fantasy.ui.salary_cap.scoreboards.component.HeaderMyTeamLeaderboards;
import com.tordavio.fantasy.ui.salary_cap.team.ScTeamDetailActivity;
import com.tordavio.fantasy.utils.DfpAds;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import unnamed.AppPreferences;
import unnamed.LeaderBoardsController;
import unnamed.LeaderBoardsEvent;
import unnamed.LeaderBoardsView;
import unnamed.ScoreboardAdapter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

/**
 * The standings of a salary-cap league: the user's team on top, then every team by rank, over the
 * whole season, one gameweek or one month. A team opens its line-up; the owner of a private league
 * reaches its settings, and a league that may be shared can be shared from here.
 */
public class ScTeamScoreboardActivity extends BaseActivity implements LeaderBoardsView.Screen {

    /**
     * The menu ids start at Menu.FIRST and differ from android.R.id.home, so onOptionsItemSelected
     * can tell all three items apart.
     */
    private static final int MENU_SETTINGS = Menu.FIRST;
    private static final int MENU_SHARE = Menu.FIRST + 1;

    RfToolbar _rfToolbar;
    PartnerBarView _partnerBarView;
    RecyclerView _recyclerView;
    TextView _no_results_label;
    FrameLayout _filterSpinnerLayout;
    Spinner _filterSpinner;
    TabLayout _tabLayout;
    FrameLayout _adViewContainer;
    HeaderMyTeamLeaderboards _myTeamLeaderboard;

    @Inject
    ThemeProvider themeProvider;

    @Inject
    LeaderBoardsController viewModel;

    @Inject
    StringProvider stringProvider;

    private String userTeamId;
    private String leagueId;
    private String leagueName;
    private String leagueImageUrl;

    /**
     * Null until showLeagueData receives data; while it is null, tab changes load nothing and the
     * settings, share and my-team actions do nothing.
     */
    private ScLeaderBoardsLeagueData leagueData;
    private LeaderBoardsLeagueFilterModel filter;
    /**
     * Created by the first showScoreboards call and reused afterwards, so the list's click handler
     * is wired only once.
     */
    private ScoreboardAdapter adapter;
    /**
     * Cleared when showBanner replaces it and again when the activity is destroyed.
     */
    private DfpAdController bannerAd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sc_team_scoreboard;
    }

    @Override
    protected void injectComponent() {
        ((TordaVioApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Each extra is null when absent; leagueName then stays null until showLeagueData supplies
        // the league's own name.
        if (intent != null) {
            userTeamId = intent.getStringExtra("extra_user_team_id_key");
            leagueId = intent.getStringExtra("extra_league_key");
            leagueName = intent.getStringExtra("extra_league_name_key");
            leagueImageUrl = intent.getStringExtra("extra_league_image_url__key");
        }
        setupToolbar();
        PartnerBarBinder.bind(themeProvider.getTheme(), _partnerBarView);
        _recyclerView.setLayoutManager(new LinearLayoutManager(this));
        setupFilter();

        viewModel.attachView(this);
        viewModel.fetchLeagueData(null, leagueId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen is tracked under the current leagueName, which is still the intent's value,
        // possibly null, until league data has arrived.
        trackScreen(leagueName);
    }

    @Override
    protected void onDestroy() {
        // The ad controller is cleared before the controller is released. Both fields are nulled;
        // loadScoreboards and openTeam check viewModel for null, so they do nothing after this.
        if (bannerAd != null) {
            bannerAd.clearReferences();
            bannerAd = null;
        }
        if (viewModel != null) {
            viewModel.release();
            viewModel = null;
        }
        super.onDestroy();
    }

    private void setupToolbar() {
        _rfToolbar.setTitle(leagueName);
        _rfToolbar.loadToolbarImage(leagueImageUrl, this);
        _rfToolbar.setNavigationIconSafely(R.drawable.ic_back);
        setSupportActionBar(_rfToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            _rfToolbar.applyPartnerColors(themeProvider.getTheme());
        }
    }

    /**
     * One tab per way of ranking (season, gameweek, month); the standings are asked for again, as
     * seen from the user's team, whenever another tab is chosen.
     */
    private void setupFilter() {
        filter = LeaderBoardsFilterUtils.getFilterDefaults(stringProvider);
        for (LeaderBoardsLeagueFilterShowByItem item : filter.getShowByList()) {
            _tabLayout.addTab(_tabLayout.newTab().setText(item.getDisplayLabel()).setTag(item.getKey()));
        }
        // The standings service takes no gameweek or month, so there is no period to pick.
        _filterSpinnerLayout.setVisibility(View.GONE);
        // The listener is attached only after all tabs are added, so addTab's automatic selection
        // of the first tab triggers no load; the first standings come with the league data.
        _tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab's tag was set to its LeaderBoardsLeagueShowByKey when the tabs were
                // created, so this cast matches what setTag stored.
                filter.setSelectedShowByKey((LeaderBoardsLeagueShowByKey) tab.getTag());
                loadScoreboards();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The league's standings around the user's team, ranked the way the selected tab says.
     */
    private void loadScoreboards() {
        // Without league data there is no competition id to ask with. A tab picked before the data
        // arrives is ignored, and only a later tab change loads.
        if (leagueData == null || viewModel == null) {
            return;
        }
        viewModel.fetchScoreboards(leagueData.getCompetitionId(), leagueId, userTeamId,
                filter.getSelectedShowByKey().getShowByKey(), userTeamId);
    }

    @Override
    public void showLeagueData(ScLeaderBoardsLeagueData data) {
        if (data == null) {
            return;
        }
        leagueData = data;
        if (data.getName() != null) {
            leagueName = data.getName();
            _rfToolbar.setTitle(leagueName);
        }
        if (data.getImageUrl() != null) {
            _rfToolbar.loadToolbarImage(data.getImageUrl(), this);
        }
        // For example, 12 teams gives "12 " followed by the localized label.
        _rfToolbar.setSubtitle(data.getTotalTeams() + " " + stringProvider.getString("toolbar_root_sc_leaderboards_label"));

        ScoreboardModel myTeam = data.getCurrentPosition();
        if (myTeam != null) {
            _myTeamLeaderboard.setVisibility(View.VISIBLE);
            // hasDiscardableRounds decides whether the row can expand; the header click is
            // dispatched as OPEN_MY_TEAM instead of opening the team directly.
            _myTeamLeaderboard.bindTeam(myTeam, data.hasDiscardableRounds(), false, stringProvider,
                    Collections.emptyList(),
                    () -> viewModel.dispatchEvent(new LeaderBoardsEvent(LeaderBoardsEvent.Type.OPEN_MY_TEAM)));
        } else {
            _myTeamLeaderboard.setVisibility(View.GONE);
        }
        showScoreboards(data.getScoreboards());
        // The menu items depend on leagueData being editable or sharable, so the menu is rebuilt
        // now that the data is here.
        invalidateOptionsMenu();
        // Hands the ad settings to the controller; this screen shows ads only from its showBanner
        // and showPartnerAd callbacks.
        viewModel.applySettings(themeProvider.getDfpSettings());
    }

    @Override
    public void showLabeledData(ScLeaderBoardsLeagueData data, List<String> blockedTeamIds) {
        // Runs the full league update first, which fills the list using the adapter's current team
        // ids; the second replace then puts blockedTeamIds in their place, or an empty list when
        // they are null.
        showLeagueData(data);
        if (adapter != null && data != null && data.getScoreboards() != null) {
            adapter.replaceItems(data.getScoreboards(), data.hasDiscardableRounds(),
                    blockedTeamIds != null ? blockedTeamIds : Collections.emptyList(), false);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showScoreboards(List<ScoreboardModel> scoreboards) {
        // A null list is treated as empty, which hides the list and shows the no-results label.
        List<ScoreboardModel> teams = scoreboards != null ? scoreboards : Collections.emptyList();
        // Rows can expand only when the league has discardable rounds; before any league data
        // arrives they cannot.
        boolean expandable = leagueData != null && leagueData.hasDiscardableRounds();
        if (adapter == null) {
            adapter = new ScoreboardAdapter(stringProvider, teams,
                    (view, position) -> viewModel.dispatchEvent(new LeaderBoardsEvent(LeaderBoardsEvent.Type.OPEN_TEAM, position)),
                    expandable, false, Collections.emptyList());
            _recyclerView.setAdapter(adapter);
        } else {
            // A refresh reuses the adapter and passes back its own getTeamIds list instead of the
            // empty list the first build used.
            adapter.replaceItems(teams, expandable, adapter.getTeamIds(), false);
            adapter.notifyDataSetChanged();
        }
        boolean empty = teams.isEmpty();
        _no_results_label.setVisibility(empty ? View.VISIBLE : View.GONE);
        _recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showStatus(String message) {
        // A null or empty message shows nothing; any other text appears in a warning dialog with a
        // single OK button.
        if (message != null && !message.isEmpty()) {
            showAlertDialog(stringProvider.getString("dialog_warning_title"), message,
                    stringProvider.getString("dialog_ok_button"), R.color.full_black, null);
        }
    }

    @Override
    public void showBanner(DfpSettings settings, AppPreferences preferences) {
        // With no settings, or when the helper reports no banner for the LEAGUE_SHOW slot, the
        // container is hidden and no ad controller is built.
        if (settings == null || !DfpAds.AdHelper.isBannerAvailable(settings, preferences, DfpAds.BannerSlot.LEAGUE_SHOW)) {
            _adViewContainer.setVisibility(View.GONE);
            return;
        }
        // When showBanner runs again, the previous controller is cleared before a new one takes
        // its place.
        if (bannerAd != null) {
            bannerAd.clearReferences();
        }
        // The controller receives the activity only through a weak reference, which does not by
        // itself keep the activity reachable.
        bannerAd = new DfpAdController.Builder(new WeakReference<>(this), settings, preferences)
                .setTextManager(stringProvider)
                .setAdUnitId(DfpAds.AdHelper.getBannerAdUnitId(settings, DfpAds.BannerSlot.LEAGUE_SHOW))
                .setSpot(DfpAds.BannerSlot.LEAGUE_SHOW)
                .setAdRfSize(DfpAdController.AdRfSize.AD_SIZE_90)
                .build();
        // The loading view and then the ready banner each replace whatever the container holds; an
        // error empties the container and hides it.
        bannerAd.setBannerListener(new DfpAdController.BannerListener() {
            @Override
            public void onBannerReady(View view) {
                showInAdContainer(view);
            }

            @Override
            public void onBannerError(View errorView) {
                _adViewContainer.removeAllViews();
                _adViewContainer.setVisibility(View.GONE);
            }

            @Override
            public void onBannerLoading(View loadingView) {
                showInAdContainer(loadingView);
            }
        });
        bannerAd.loadDfpAd();
    }

    private void showInAdContainer(View view) {
        _adViewContainer.removeAllViews();
        _adViewContainer.addView(view);
        _adViewContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Sponsored leagues may show their partner's interstitial on opening.
     */
    @Override
    public void showPartnerAd(DfpSettings settings, AppPreferences preferences) {
        if (settings != null && DfpAds.AdHelper.isInterstitialAvailable(settings, preferences, DfpAds.InterstitialSlot.LEAGUE_INDEX)) {
            showInterstitial(leagueName);
        }
    }

    @Override
    public void handleEvent(LeaderBoardsEvent event) {
        switch (event.getType()) {
            case OPEN_TEAM:
                // Positions outside 0 to itemCount-1 are ignored; for example, with 10 rows,
                // position 10 or -1 opens nothing.
                if (adapter != null && event.getPosition() >= 0 && event.getPosition() < adapter.getItemCount()) {
                    openTeam(adapter.getItem(event.getPosition()));
                }
                break;
            case OPEN_MY_TEAM:
                if (leagueData != null) {
                    openTeam(leagueData.getCurrentPosition());
                }
                break;
            case OPEN_SETTINGS:
                openSettings();
                break;
            case SHARE_LEAGUE:
                shareLeague();
                break;
        }
    }

    private void openTeam(ScoreboardModel scoreboard) {
        // A null row, or a row without a team, opens nothing.
        if (scoreboard == null || scoreboard.getTeam() == null) {
            return;
        }
        Intent intent = new Intent(this, ScTeamDetailActivity.class);
        intent.putExtra("extra_scoreboard_team_key", scoreboard);
        // -1 marks an unknown total when the controller is gone or has no league data yet.
        intent.putExtra("extra_league_total_teams_key", viewModel != null && viewModel.getLeagueData() != null
                ? viewModel.getTotalTeams() : -1);
        startActivity(intent);
    }

    private void openSettings() {
        // Settings need the loaded league for its token, invite message, state and showable flag,
        // so nothing opens before showLeagueData has run.
        if (leagueData == null) {
            return;
        }
        Intent intent = new Intent(this, ScLeagueSettingsActivity.class);
        intent.putExtra("extra_team_id_key", userTeamId);
        intent.putExtra("extra_league_id_key", leagueId);
        intent.putExtra("extra_league_image_url_key", leagueData.getImageUrl());
        intent.putExtra("extra_league_name_key", leagueData.getName());
        intent.putExtra("extra_league_token_key", leagueData.getToken());
        intent.putExtra("extra_league_invite_message_key", leagueData.getInviteMessage());
        intent.putExtra("extra_league_state_key", leagueData.getState());
        intent.putExtra("extra_league_showable_key", leagueData.isShowable());
        startActivity(intent);
    }

    private void shareLeague() {
        if (leagueData == null) {
            return;
        }
        Intent intent = new Intent(this, ShareLeagueActivity.class);
        intent.putExtra("extra_private_league_mode_key", ShareLeagueActivity.ShareSource.SHARE_FROM_LEADERBOARDS);
        intent.putExtra("extra_league_key", leagueData.getName());
        intent.putExtra("extra_token_key", leagueData.getToken());
        intent.putExtra("extra_invite_message_key", leagueData.getInviteMessage());
        intent.putExtra("extra_team_id_key", userTeamId);
        intent.putExtra("extra_competition_id_key", leagueData.getCompetitionId());
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Before data arrives no item is added; afterwards settings appear only for an editable
        // league and share only for a sharable one.
        if (leagueData != null && leagueData.isEditable()) {
            menu.add(Menu.NONE, MENU_SETTINGS, Menu.NONE, stringProvider.getString("league_settings_toolbar_label"));
        }
        if (leagueData != null && leagueData.isSharable()) {
            menu.add(Menu.NONE, MENU_SHARE, Menu.NONE, stringProvider.getString("league_settings_bottom_sheet_share_league_label"));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case MENU_SETTINGS:
                // Like list clicks, menu picks are dispatched to the controller as events instead
                // of opening screens here.
                viewModel.dispatchEvent(new LeaderBoardsEvent(LeaderBoardsEvent.Type.OPEN_SETTINGS));
                return true;
            case MENU_SHARE:
                viewModel.dispatchEvent(new LeaderBoardsEvent(LeaderBoardsEvent.Type.SHARE_LEAGUE));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showError(RfError error) {
        // Passes the error to the base class's three-argument showError, with null as the second
        // argument and this screen's string provider.
        showError(error, null, stringProvider);
    }
}
