/*
 * Shows a user's draft team as a pager of field pages, loads the team through an injected
 * presenter, and sends taps on players either to a bottom sheet of actions or to other screens.
 * Builder packs the launch values into the argument bundle. onCreate reads them, injects
 * dependencies and creates the listeners that onActivityCreated hands to the presenter. The
 * presenter answers through the DraftTeamView methods: setTabs builds the pager adapter,
 * setDraftData fills the pages, and onError shows a snackbar or an error. The saved loaded flag
 * decides in onResume whether cached presenter data is redrawn or a new load starts.
 * actionInProgress stops a second player card from opening until a result, new data or an error
 * arrives.
 */
package com.tordavio.fantasy.ui.draft.team;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.MenuLink;
import com.tordavio.fantasy.domain.models.competitions.DraftUserTeam;
import com.tordavio.fantasy.domain.models.draft.DraftCompetitionRules;
import com.tordavio.fantasy.domain.models.draft.DraftTeam;
import com.tordavio.fantasy.domain.models.enums.BottomNavTag;
import com.tordavio.fantasy.domain.models.enums.DraftState;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.enums.PlayerActionType;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.domain.models.enums.TransfersModeType;
import com.tordavio.fantasy.domain.models.filters.FilterModeModel;
import com.tordavio.fantasy.domain.models.filters.StatsModel;
import com.tordavio.fantasy.domain.models.salary_cap.PlayerAction;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.base.RootActivity;
import com.tordavio.fantasy.ui.base.TitledContent;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerValidationResult;
import com.tordavio.fantasy.ui.common.viewmodel.TabItem;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarBinder;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView;
import com.tordavio.fantasy.ui.component.tabs.TabSelectionListener;
import com.tordavio.fantasy.ui.draft.market.DraftMarketActivity;
import com.tordavio.fantasy.ui.draft.subs.DraftSubsTeamBenchActivity;
import com.tordavio.fantasy.ui.draft.team.component.DraftTeamHeaderView;
import com.tordavio.fantasy.ui.draft.team.viewmodel.DraftTeamDataModel;
import com.tordavio.fantasy.ui.draft.transfers.DraftTransferActivity;
import com.tordavio.fantasy.ui.filters.FiltersActivity;
import com.tordavio.fantasy.ui.player.card.PlayerCardActivity;
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity;
import com.tordavio.fantasy.ui.webview.WebViewActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

import javax.inject.Inject;

import unnamed.DraftTeamFieldView;
import unnamed.DraftTeamPresenter;
import unnamed.DraftTeamView;
import unnamed.FieldPlayerListener;
import unnamed.FieldRefreshListener;
import unnamed.StringProvider;
import unnamed.TabPagerAdapter;
import unnamed.ThemeProvider;
import unnamed.ScreenAnalytics;

public class DraftTeamFragment extends Fragment implements DraftTeamView, TitledContent, DraftTeamHeaderView.HeaderListenerFragmentAttached {

    /**
     * Each setter stores one value under its key and returns the builder, so calls chain and build
     * comes last. A setter that is never called leaves its key absent, so readArguments gets null
     * for that value.
     */
    public static class Builder {

        private final Bundle arguments;

        public Builder() {
            arguments = new Bundle();
        }

        public DraftTeamFragment build() {
            DraftTeamFragment fragment = new DraftTeamFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

        public Builder setUserTeam(DraftUserTeam userTeam) {
            arguments.putSerializable(EXTRA_USER_TEAM_KEY, userTeam);
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            arguments.putString(EXTRA_IMAGE_URL_KEY, imageUrl);
            return this;
        }

        public Builder setRules(DraftCompetitionRules rules) {
            arguments.putSerializable(EXTRA_RULES_KEY, rules);
            return this;
        }

        public Builder setSeasonId(String seasonId) {
            arguments.putString(EXTRA_SEASON_ID_KEY, seasonId);
            return this;
        }

        public Builder setState(DraftState state) {
            arguments.putSerializable(EXTRA_STATE_KEY, state);
            return this;
        }

        public Builder setTag(String tag) {
            arguments.putString(EXTRA_TAG_KEY, tag);
            return this;
        }

        public Builder setTeamId(String teamId) {
            arguments.putString(EXTRA_TEAM_ID_KEY, teamId);
            return this;
        }

        public Builder setTitle(String title) {
            arguments.putString(EXTRA_TITLE_KEY, title);
            return this;
        }
    }

    /**
     * The same constants are used by Builder to write and by readArguments and getTitle to read,
     * so a key changed here stays consistent on both sides.
     */
    private static final String EXTRA_RULES_KEY = "extra_rules_key";
    private static final String EXTRA_USER_TEAM_KEY = "extra_user_team_key";
    private static final String EXTRA_TEAM_ID_KEY = "extra_team_id_key";
    private static final String EXTRA_TITLE_KEY = "extra_title_key";
    private static final String EXTRA_STATE_KEY = "extra_state_key";
    private static final String EXTRA_TAG_KEY = "extra_tag_key";
    private static final String EXTRA_IMAGE_URL_KEY = "extra_image_url_key";
    private static final String EXTRA_SEASON_ID_KEY = "extra_season_id_key";
    /**
     * Holds the loaded flag across recreation; it is written in onSaveInstanceState and read back
     * in onActivityCreated.
     */
    private static final String STATE_LOADED_KEY = "loaded";

    /**
     * The codes must differ so onActivityResult can tell which screen answered. Filters,
     * substitutes and transfers are matched explicitly, and any other OK result with data is
     * handled as a player card result.
     */
    private static final int REQUEST_FILTERS_KEY = 45;
    private static final int REQUEST_SUBS_KEY = 46;
    private static final int REQUEST_TRANSFERS_KEY = 47;
    private static final int REQUEST_PLAYER_CARD_KEY = 44;

    /**
     * These views exist only between ButterKnife.bind in onCreateView and unbind in onDestroyView,
     * which sets them back to null.
     */
    @BindView(R.id.snackbar_wrapper)
    protected CoordinatorLayout _coordLayout;

    @BindView(R.id.draft_team_header_gameweek)
    protected DraftTeamHeaderView _headerView;

    @BindView(R.id.partnerbar_view)
    protected PartnerBarView _partnerBarView;

    @BindView(R.id.draft_team_viewPager)
    protected ViewPager _viewPager;

    /**
     * Filled by injectDependencies in onCreate. onDestroy releases the presenter and nulls these
     * fields, so nothing may use them after that.
     */
    @Inject
    public StringProvider stringProvider;

    @Inject
    public DraftTeamPresenter presenter;

    @Inject
    ThemeProvider partnerProvider;

    /**
     * True once setDraftData has shown complete data. It is cleared before going to substitutes or
     * transfers, so the team is loaded again on return.
     */
    private boolean loaded;
    /**
     * Taken from the last team data. An eliminated team opens the player card straight away, with
     * no bottom sheet and no card mode.
     */
    private boolean eliminated;
    /**
     * Set when a player card opens so that a quick second tap is ignored. setDraftData, onError,
     * openSubstitutesBench and a cancelled or empty activity result clear it.
     */
    private boolean actionInProgress;
    private Unbinder unbinder;
    private String teamId;
    private String imageUrl;
    private String seasonId;
    private DraftState draftState;
    private DraftCompetitionRules competitionRules;
    private DraftUserTeam userTeam;
    private FieldPlayerListener playerActionListener;
    private FieldRefreshListener refreshCallback;
    private TabPagerAdapter pagerAdapter;
    /**
     * Round of the last loaded team, sent to the substitutes bench and to screen tracking.
     */
    private int roundNumber;
    /**
     * Slot of the last tapped player. Together with currentTabIndex, it picks the model from a
     * field page.
     */
    private int selectedPosition;
    /**
     * Index of the visible pager page, kept current by the page change listener in setTabs.
     */
    private int currentTabIndex;
    private TabSelectionListener tabSelectionListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // On first creation there is no saved state, so loaded stays false and onResume starts a
        // first-time load.
        if (savedInstanceState != null) {
            loaded = savedInstanceState.getBoolean(STATE_LOADED_KEY);
        }

        // onCreate has already run, so all three listeners exist when they are passed here.
        presenter.showTabs(playerActionListener, refreshCallback, tabSelectionListener);
        // Empty hook that is called once the tabs have been requested.
        onDataReady();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or empty result clears actionInProgress so another player card can open, for
        // example after the card is closed with back.
        if (data == null || resultCode != Activity.RESULT_OK) {
            actionInProgress = false;
            return;
        }

        // Filters screen.
        if (requestCode == REQUEST_FILTERS_KEY) {
            StatsModel model = (StatsModel) data.getSerializableExtra("extra_stats_key");
            // A result without stats leaves the current sort as it is.
            if (model == null) return;

            // The presenter re-sorts by the show-by, main and auxiliary stat keys picked on the
            // filters screen.
            presenter.sortBy(model.getSelectedShowByKey(), model.getSelectedMainStatKey(),
                    model.getSelectedAuxStatKey());
            return;
        }

        // Substitutes or transfers screen.
        if (requestCode == REQUEST_SUBS_KEY || requestCode == REQUEST_TRANSFERS_KEY) {
            // The team may have changed on those screens. onActivityResult is delivered before
            // onResume, so clearing loaded here makes onResume call loadDraft(true) instead of
            // redrawing old data.
            loaded = false;
            return;
        }

        // Player card screen: 96 opens the transfer screen, 98 the substitutes bench.
        int action = data.getIntExtra("extra_player_card_action", -1);
        switch (action) {
            case 98:
                openSubstitutesBench();
                break;
            case 96:
                openTransferScreen();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read first so that userTeam, teamId and the other values are set before
        // any view or menu callback uses them.
        readArguments();
        injectDependencies();
        setHasOptionsMenu(true);

        // Field pages report through this listener: the filter button, a tap on a player, and a
        // direct request for a player card.
        playerActionListener = new FieldPlayerListener() {

            @Override
            public void onFiltersClick() {
                openFilters();
            }

            @Override
            public void onPlayerSelected(PlayerModel model, int position) {
                onPlayerClick(model, position);
            }

            @Override
            public void onPlayerCardRequested(PlayerModel model, int position) {
                openPlayerCard(model, position);
            }
        };

        // These listeners are handed to the presenter in onActivityCreated and set to null in
        // onDestroy.
        tabSelectionListener = index -> onTabRequest(index);
        refreshCallback = () -> reloadDraft();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu needs userTeam from the arguments. Only link items whose icon slug maps to a
        // menu id are shown and given the link label; slugs that map to null are skipped.
        inflater.inflate(R.menu.draft_team_menu, menu);

        if (userTeam.getCompetitionMenuLinks() == null) {
            return;
        }

        for (MenuLink link : userTeam.getCompetitionMenuLinks()) {
            Integer menuItem = ScreenAnalytics.actionIdForSlug(link.getIconSlug());
            if (menuItem != null) {
                menu.findItem(menuItem)
                        .setVisible(true)
                        .setTitle(link.getLabel());
            }
        }
    }

    /**
     * Whether the replace action is enabled, and its message, come from the presenter's check of
     * the player. Show and transfer are always enabled.
     */
    private void addReplaceAction(Map<PlayerActionType, PlayerAction> actions, BasePlayer player) {
        PlayerValidationResult result = presenter.validatePlayer(player);
        actions.put(PlayerActionType.REPLACE, new PlayerAction(PlayerActionType.REPLACE,
                stringProvider.getString("create_team_player_selection_action_replace_label"),
                result.getMessage(), view -> onReplaceActionClick(view), result.isActive()));
    }

    private void addShowAction(Map<PlayerActionType, PlayerAction> actions) {
        actions.put(PlayerActionType.SHOW, new PlayerAction(PlayerActionType.SHOW,
                stringProvider.getString("create_team_player_selection_action_show_label"),
                view -> onShowActionClick(view), true));
    }

    private void addTransferAction(Map<PlayerActionType, PlayerAction> actions, BasePlayer player) {
        actions.put(PlayerActionType.TRANSFER, new PlayerAction(PlayerActionType.TRANSFER,
                stringProvider.getString("create_team_player_selection_action_transfer_label"),
                view -> onTransferActionClick(view), true));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The Unbinder returned by bind is kept so that onDestroyView can clear the view fields.
        View root = inflater.inflate(R.layout.fragment_draft_team, container, false);
        unbinder = ButterKnife.bind(this, root);
        // Applies the provider's theme to the partner bar.
        PartnerBarBinder.bind(partnerProvider.getTheme(), _partnerBarView);

        loadHeader();
        setHasOptionsMenu(true);
        // A new view has a new ViewPager that starts at page 0, so the index is reset to match it.
        currentTabIndex = 0;
        // Registers this fragment as the view that the presenter calls back.
        presenter.addListener(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // presenter is nulled after release, so a second onDestroy skips the release.
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }

        tabSelectionListener = null;
        refreshCallback = null;
        playerActionListener = null;
        partnerProvider = null;
        stringProvider = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every competition link whose slug maps to the tapped item's id opens a web view with
        // that link's label, URL and analytics name.
        if (userTeam.getCompetitionMenuLinks() != null) {
            for(MenuLink link : userTeam.getCompetitionMenuLinks()) {
                Integer menuId = ScreenAnalytics.actionIdForSlug(link.getIconSlug());
                if (menuId != null && item.getItemId() == menuId) {
                    openWebView(link.getLabel(), link.getUrl(), ScreenAnalytics.analyticsNameForSlug(stringProvider, link.getIconSlug()));
                }
            }
        }
        // The market item opens the market screen with the user team. The method always ends by
        // returning the superclass result.
        if (item.getItemId() == R.id.action_draft_market){
            Intent intent=new Intent(getContext(), DraftMarketActivity.class);
            intent.putExtra("extra_draft_user_team_market_key", userTeam);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // When loaded is true, the presenter already holds the team, so it is redrawn without a
        // new load.
        if (loaded) {
            setDraftData(presenter.getDraftTeam(), presenter.getSelectedShowBy());
        } else {
            // Passes firstTime true when no data has been shown yet, or when loaded was cleared
            // before another screen opened.
            loadDraft(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_LOADED_KEY, loaded);
        super.onSaveInstanceState(outState);
    }

    //Draft Team View.

    @Override
    public void setDraftData(DraftTeamDataModel dataModel, StatShowByKey showBy) {
        // Incomplete data is ignored, leaving loaded, eliminated and the pages as they were.
        if (dataModel == null || dataModel.getTeam() == null || dataModel.getPlayers() == null) {
            return;
        }

        actionInProgress = false;
        loaded = true;
        eliminated = dataModel.getTeam().isEliminated();
        roundNumber = dataModel.getTeam().getRound().getNumber();

        _headerView.bind(dataModel.getTeam(), stringProvider, this);
        updateHeader(dataModel.getTeam());

        ((DraftTeamFieldView) pagerAdapter.getItem(0)).updateFieldData(dataModel, showBy);
        ((DraftTeamFieldView) pagerAdapter.getItem(1)).updateFieldData(dataModel, showBy);

        // Each successful data push also counts as a screen view of the visible page.
        trackPageView();
    }

    @Override
    public void setTabs(List<TabItem> items) {
        // Runs whenever the presenter sends tabs and replaces the adapter. Later code reads the
        // pages through pagerAdapter, so this must run before setDraftData.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), items);
        _viewPager.setAdapter(pagerAdapter);

        _viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float v, int i1) {/* Not used. */}

            @Override
            public void onPageScrollStateChanged(int position) {/* Not used. */}

            @Override
            public void onPageSelected(int position) {
                // Keeps currentTabIndex on the visible page, so currentPlayerModel and tracking
                // read the right page.
                currentTabIndex = position;
                trackPageView();
            }
        });
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        ((BaseActivity) getActivity()).setLoading(visible);
    }

    @Override
    public void onError(RfError error) {
        // Clears the guard so that player cards can open again after a failure.
        actionInProgress = false;

        // Errors that allow a retry show a snackbar that reloads through onRetryClick. All other
        // errors go to the activity's error display.
        if (error.action() == ErrorAction.SNACKBAR_RETRY) {
            ((BaseActivity) getActivity()).showSnackbar(_coordLayout,
                    error.message(), view -> onRetryClick(view));
        } else {
            ((BaseActivity) getActivity()).showError(error,
                    null, stringProvider);
        }
    }

    @Override
    public void onNavigateTo(Class to) {/* Not implemented. */}

    @Override
    public void runOnMainThread(FutureTask<Void> task) {
        // If the fragment is detached, the task is dropped without running.
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(task);
    }

    //Listeners.

    @Override
    public void openMyGames() {
        // The host must be a SoccerRootActivity while the fragment is attached.
        if (getActivity() == null) return;
        ((SoccerRootActivity) getActivity()).selectBottomNavTag(BottomNavTag.D_CALENDAR_MY_GAME);
    }

    public void onDataReady() {}

    //Private methods.

    // 0 and 1 switch the visible page, 5 opens the filters.
    private void onTabRequest(int position) {
        // Any other position does nothing.
        switch (position) {
            case 0:
                _viewPager.setCurrentItem(1);
                break;
            case 1:
                _viewPager.setCurrentItem(0);
                break;
            case 5:
                if (playerActionListener != null) {
                    playerActionListener.onFiltersClick();
                }
                break;
        }
    }

    private void readArguments() {
        // Without arguments, every field read here stays null.
        if (getArguments() == null) return;

        userTeam = (DraftUserTeam) getArguments().getSerializable(EXTRA_USER_TEAM_KEY);
        teamId = getArguments().getString(EXTRA_TEAM_ID_KEY);
        imageUrl = getArguments().getString(EXTRA_IMAGE_URL_KEY);
        seasonId = getArguments().getString(EXTRA_SEASON_ID_KEY);
        draftState = (DraftState) getArguments().getSerializable(EXTRA_STATE_KEY);
        competitionRules = (DraftCompetitionRules) getArguments().getSerializable(EXTRA_RULES_KEY);
    }

    /**
     * Looks up the model at selectedPosition on the page at currentTabIndex. If the user changed
     * tabs after tapping, the same slot is read on the other page.
     */
    private PlayerModel currentPlayerModel() {
        return ((DraftTeamFieldView) pagerAdapter.getItem(currentTabIndex)).getPlayerModel(selectedPosition);
    }

    private Map<PlayerActionType, PlayerAction> buildPlayerActions(BasePlayer player) {
        // One entry per action type. The keys are enum values, so each put fills a separate slot.
        Map<PlayerActionType, PlayerAction> actions = new HashMap<>(3);

        addShowAction(actions);
        addReplaceAction(actions, player);
        addTransferAction(actions, player);

        return actions;
    }

    private void injectDependencies() {
        // The application object must be a TordaVioApplication. getActivity is not null here
        // because onCreate runs after the fragment is attached.
        TordaVioApplication application = (TordaVioApplication) getActivity().getApplication();
        application.getAppComponent().inject(this);
    }

    private void loadDraft(boolean firstTime) {
        // A closed draft never reaches the presenter and gets the locked-round dialog instead.
        // loaded stays false, so every onResume shows the dialog again.
        if (draftState != DraftState.CLOSED) {
            presenter.load(teamId, seasonId, firstTime);
        } else {
            RfError error = new RfError(
                    stringProvider.getString("sc_locked_round_error_message"),
                    ErrorAction.DIALOG_DISPLAY);
            onError(error);
        }
    }

    private void loadHeader() {
        // Only a RootActivity host gets the toolbar image.
        if (getActivity() != null && getActivity() instanceof RootActivity) {
            ((RootActivity) getActivity()).loadToolbarImage(imageUrl, teamId);
        }
    }

    private void onPlayerClick(PlayerModel model, int position) {
        // Taps on empty slots are ignored.
        if (model == null || model.getPlayer() == null) return;
        selectedPosition = position;

        // Eliminated teams go straight to the card. Otherwise, a bottom sheet with show, replace
        // and transfer actions opens, with the flag false.
        if (eliminated) {
            openPlayerCard(model, position);
        } else {
            ((RootActivity) getActivity()).showPlayerBottomSheet(model.getPlayer(),
                    buildPlayerActions(model.getPlayer()), false);
        }
    }

    private void onReplaceActionClick(View view) {
        ((RootActivity) getActivity()).showPlayerBottomSheet(null, null, true);
        openSubstitutesBench();
    }

    private void onShowActionClick(View view) {
        ((RootActivity) getActivity()).showPlayerBottomSheet(null, null, true);
        openPlayerCard(currentPlayerModel(), selectedPosition);
    }

    private void onTransferActionClick(View view) {
        ((RootActivity) getActivity()).showPlayerBottomSheet(null, null, true);
        openTransferScreen();
    }

    private void openFilters() {
        // Sends the presenter's current stats. The chosen sort returns under REQUEST_FILTERS_KEY.
        Intent intent = new Intent(getContext(), FiltersActivity.class);
        intent.putExtra("extra_stats_key", presenter.getStats());
        intent.putExtra("extra_filter_mode_key", FilterModeModel.DRAFT);
        intent.putExtra("extra_transfer_mode_type_key",
                TransfersModeType.FROM_TEAM);
        intent.putExtra("extra_show_current_round_key", true);
        startActivityForResult(intent, REQUEST_FILTERS_KEY);
    }

    private void openPlayerCard(PlayerModel model, int position) {
        // While a card is open, or its result has not yet cleared the guard, further requests
        // return here.
        if (model == null || model.getPlayer() == null || actionInProgress) return;

        actionInProgress = true;
        selectedPosition = position;

        Intent intent = new Intent(getActivity(), PlayerCardActivity.class);
        intent.putExtra("extra_player_key", model.getPlayer());
        intent.putExtra("extra_player_draft_key", true);

        // No validation is done and no card mode is set for an eliminated team.
        if (eliminated) {
            startActivityForResult(intent, REQUEST_PLAYER_CARD_KEY);
            return;
        }

        PlayerValidationResult result = presenter.validatePlayer(model.getPlayer());

        // Card mode 6 offers the draft actions, 7 only shows the player.
        if (result.isActive()) {
            intent.putExtra("extra_player_card_mode", 6);
        } else {
            intent.putExtra("extra_player_card_mode", 7);
        }

        startActivityForResult(intent, REQUEST_PLAYER_CARD_KEY);
    }

    private void openSubstitutesBench() {
        // The player comes from the visible page at selectedPosition. Without a player, no screen
        // opens and no flag changes.
        PlayerModel model = currentPlayerModel();

        if (model == null || model.getPlayer() == null) return;

        Intent intent = new Intent(getActivity(), DraftSubsTeamBenchActivity.class);

        intent.putExtra("extra_selected_player_key", model.getPlayer());
        // Uses the round from the last loaded data, which is 0 if nothing has loaded yet.
        intent.putExtra("extra_current_round_key", roundNumber);

        startActivityForResult(intent, REQUEST_SUBS_KEY);
        // loaded is cleared so that the team is loaded again after returning from the bench.
        actionInProgress = false;
        loaded = false;
    }

    private void openTransferScreen() {
        // Like the bench, this needs a player at selectedPosition on the visible page.
        PlayerModel model = currentPlayerModel();

        if (model == null || model.getPlayer() == null) return;

        Intent intent = new Intent(getContext(), DraftTransferActivity.class);
            intent.putExtra("extra_player_key", model.getPlayer());
            intent.putExtra("extra_season_id_key", seasonId);
            intent.putExtra("extra_transfer_mode_type_key",
                    TransfersModeType.FROM_TEAM);
            intent.putExtra("extra_team_key", teamId);
            intent.putExtra("extra_player_position_key", model.getPosition());
            intent.putExtra("extra_competitions_rules_key", competitionRules);
            // Cleared before the screen starts, so onResume loads again when the user comes back.
            loaded = false;
        startActivityForResult(intent, REQUEST_TRANSFERS_KEY);
    }

    private void onRetryClick(View view) {
        // Retries with firstTime false and calls the presenter directly, without the closed-state
        // check in loadDraft.
        presenter.load(teamId, seasonId, false);
    }

    private void openWebView(String title, String url, String event) {
        // Started without a request code, so it leads to no onActivityResult handling.
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("extra_webview_title_key", title);
        intent.putExtra("extra_webview_url_key", url);
        intent.putExtra("extra_webview_event_key", event);
        startActivity(intent);
    }

    private void reloadDraft() {
        // Refresh path used by refreshCallback; it goes through loadDraft, so a closed draft still
        // shows the locked-round error.
        loadDraft(false);
    }

    private void trackPageView() {
        // The visible page supplies the screen name. The round is sent as text, so round 7 becomes
        // "7".
        String name = ((DraftTeamFieldView) pagerAdapter.getItem(currentTabIndex)).getTrackingName();

        Map<String, String> map = new HashMap<>();
        map.put("round_number", String.valueOf(roundNumber));
        ((BaseActivity) getActivity()).trackScreen(name, map);

        ((BaseActivity) getActivity()).showInterstitial(name);
    }

    private void updateHeader(DraftTeam draftTeam) {
        // Toolbar stats are pushed only to a RootActivity host, taken from the same team as the
        // header.
        if (getActivity() != null && getActivity() instanceof RootActivity) {
            ((RootActivity) getActivity()).updateToolbarStats(
                    draftTeam.getLeaguePoints(),
                    draftTeam.getCurrentPosition(),
                    draftTeam.getTeamsCount(),
                    draftTeam.getResultsCount().getVictories(),
                    draftTeam.getResultsCount().getDraws(),
                    draftTeam.getResultsCount().getDefeats(),
                    draftTeam.isEliminated()
            );
        }
    }

    @Override
    public String getSubtitle() {
        // No subtitle is given.
        return null;
    }

    @Override
    public String getTitle() {
        // Title given to Builder.setTitle, or null when there are no arguments.
        return getArguments() != null ? getArguments().getString(EXTRA_TITLE_KEY) : null;
    }

    @Override
    public String getImageUrl() {
        // No image URL is given through this method; the toolbar image is loaded in loadHeader
        // instead.
        return null;
    }
}
