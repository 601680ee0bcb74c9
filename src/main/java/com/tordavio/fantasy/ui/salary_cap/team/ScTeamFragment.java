/*
 * Shows a fantasy salary-cap team. The fragment reads its team id, season id and mode from its
 * arguments, injects its collaborators and gives its listeners to ScTeamPresenter, which loads the
 * team and answers through the ScTeamView methods. setTabs must run before setTeamData, because
 * setTeamData does nothing while tabs is null. Player taps, round picks and the settings menu
 * become presenter calls or started activities, and their results come back through
 * onActivityResult, which refreshes the presenter. One actionInProgress flag blocks a second
 * screen from opening until the fragment resumes, a result or new data arrives, or an error is
 * reported. Ad controllers are built only while none is held, and they are released in onDestroy.
 */
package com.tordavio.fantasy.ui.salary_cap.team;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.domain.models.enums.CompetitionType;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.enums.PlayerActionType;
import com.tordavio.fantasy.domain.models.salary_cap.PlayerAction;
import com.tordavio.fantasy.domain.models.salary_cap.Round;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeamShare;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.base.RootActivity;
import com.tordavio.fantasy.ui.base.TitledContent;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerValidationResult;
import com.tordavio.fantasy.ui.common.viewmodel.TabItem;
import com.tordavio.fantasy.ui.common.viewmodel.TeamDataModel;
import com.tordavio.fantasy.ui.component.DfpAdController;
import com.tordavio.fantasy.ui.component.TeamButtons;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarBinder;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView;
import com.tordavio.fantasy.ui.player.card.PlayerCardActivity;
import com.tordavio.fantasy.ui.salary_cap.settings.ScTeamSettingsActivity;
import com.tordavio.fantasy.ui.salary_cap.subs.ScTeamSubsBenchActivity;
import com.tordavio.fantasy.ui.salary_cap.team.component.ScTeamHeaderView;
import com.tordavio.fantasy.utils.DfpAds;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import unnamed.AppPreferences;
import unnamed.FieldRefreshListener;
import unnamed.PlayerClickListener;
import unnamed.SalaryCapTeamManager;
import unnamed.ScTeamFragmentChildView;
import unnamed.ScTeamPresenter;
import unnamed.ScTeamView;
import unnamed.StringProvider;
import unnamed.TabPagerAdapter;
import unnamed.ThemeProvider;

/**
 * My team (the SC_TEAM tab), or another user's team read-only: a header with the round, points
 * and round picker over two pages, the pitch and the table. The owner's tap on a player opens his
 * actions (the bench, his card, captain, vice-captain); any other tap opens the player's card.
 */
public class ScTeamFragment extends Fragment implements TitledContent, ScTeamView
{
    /**
     * Argument keys. Builder writes all six of them; readArguments reads the team, season and mode
     * keys, and getTitle reads the title key.
     */
    private static final String ARG_TAG = "extra_fragment_tag_key";
    private static final String ARG_FIELD_URL = "extra_field_url_key";
    private static final String ARG_TEAM_ID = "extra_team_id_key";
    private static final String ARG_SEASON_ID = "extra_season_id_key";
    private static final String ARG_MODE = "extra_team_mode_key";
    private static final String ARG_TITLE = "extra_title_key";

    /**
     * onActivityResult tells the screens apart by these codes. A bench result always redraws the
     * team kept on the device, a settings result reloads it only on RESULT_OK, and a card result
     * only clears actionInProgress.
     */
    private static final int SUBS_REQUEST_CODE = 63;
    private static final int PLAYER_CARD_REQUEST_CODE = 62;
    private static final int SETTINGS_REQUEST_CODE = 64;

    /**
     * READ_ONLY hides the settings menu, makes isMyTeam false and passes true as loadTeam's third
     * argument. EDIT does the opposite.
     */
    public enum Mode
    {
        EDIT,
        READ_ONLY
    }

    @BindView(R.id.partnerbar_view) protected PartnerBarView _partnerBarView;
    @BindView(R.id.sc_team_header) protected ScTeamHeaderView _headerView;
    @BindView(R.id.sc_team_viewPager) protected ViewPager _viewPager;
    @BindView(R.id.snackbar_wrapper) protected CoordinatorLayout _coordLayout;
    @BindView(R.id.ad_view_container) protected RelativeLayout _adViewContainer;
    private Unbinder unbinder;

    @Inject public ScTeamPresenter presenter;
    @Inject public ThemeProvider themeProvider;
    @Inject public SalaryCapTeamManager dataSource;
    @Inject public StringProvider strings;

    private String teamId;
    private String seasonId;
    /**
     * Stays EDIT when there are no arguments or when they hold no mode.
     */
    private Mode mode = Mode.EDIT;

    private List<TabItem> tabs;
    private ScTeam team;
    /**
     * Set just before a player sheet action or a card opens another screen. Cleared in onResume,
     * onActivityResult, onError and setTeamData, so taps are taken again once the user is back or
     * new data is shown.
     */
    private boolean actionInProgress;
    /**
     * The first setTeamData call passes false as the children's changes flag even when the data
     * has changes; later calls pass teamData.hasChanges() as it is.
     */
    private boolean firstLoad = true;

    private PlayerClickListener playerClickListener;
    private FieldRefreshListener refreshListener;
    private TeamButtons.ActionSelectionListener actionListener;

    private DfpAdController bannerAd;
    private DfpAdController interstitialAd;

    private void injectDependencies()
    {
        // requireActivity throws when the fragment is detached. onCreate calls this before
        // anything uses the injected fields.
        TordaVioApplication app = (TordaVioApplication) requireActivity().getApplication();
        app.getAppComponent().inject(this);
    }

    private void readArguments()
    {
        Bundle arguments = getArguments();
        // Without arguments, teamId and seasonId stay null and are passed to loadTeam as null.
        if (arguments == null)
            return;
        teamId = arguments.getString(ARG_TEAM_ID);
        seasonId = arguments.getString(ARG_SEASON_ID);
        Mode argMode = (Mode) arguments.getSerializable(ARG_MODE);
        if (argMode != null)
            mode = argMode;
    }

    private boolean isMyTeam()
    {
        // All four checks must hold. An owner who picks an earlier round in the header gets false,
        // so his taps open the card and the pages are told the team is not his.
        return mode != Mode.READ_ONLY && !presenter.isPastRound() && team != null && team.isOwner();
    }

    private boolean isPremium()
    {
        // Returns false when the activity is not a BaseActivity, so ads are then requested.
        return getActivity() instanceof BaseActivity && ((BaseActivity) getActivity()).isPremium();
    }

    /**
     * Tab selector 0 shows the table and 1 the pitch, as on the other team screens; 4 is the
     * controls' save button, which sends the substitutions.
     */
    private void onActionSelected(int action)
    {
        // The save goes out before the pager check, so it is still sent after the view is
        // destroyed and the pager field is unbound.
        if (action == 4)
            presenter.saveTeam();
        if (_viewPager == null)
            return;
        // Action 0 selects page 1 and action 1 selects page 0. Any other value, 4 included, leaves
        // the page as it is.
        if (action == 0)
            _viewPager.setCurrentItem(1);
        else if (action == 1)
            _viewPager.setCurrentItem(0);
    }

    /**
     * While a round can still take substitutions, the owner's tap opens the player's actions;
     * any other tap opens the player's card.
     */
    private void onPlayerClicked(PlayerModel model)
    {
        // Taps on an empty slot, or during an action, are ignored.
        if (model == null || model.getPlayer() == null || actionInProgress)
            return;
        Round round = team != null ? team.getCurrentRound() : null;
        // Showing the sheet does not set actionInProgress; each sheet action sets it or hides the
        // sheet itself.
        if (isMyTeam() && round != null && round.isSubable())
        {
            ((RootActivity) getActivity()).showPlayerBottomSheet(model.getPlayer(), buildPlayerActions(model), false);
            return;
        }
        // Set before the card starts, so a second tap that comes before the card covers the screen
        // is dropped.
        actionInProgress = true;
        openPlayerCard(model);
    }

    /**
     * Replace and captaincy are enabled by the team manager's checks, and carry their messages.
     */
    private Map<PlayerActionType, PlayerAction> buildPlayerActions(PlayerModel model)
    {
        PlayerValidationResult replace = dataSource.validatePlayer(model.getPlayer());
        // The captain check gates both the captain and the vice-captain actions, so both are
        // enabled or disabled together and show the same message.
        PlayerValidationResult captain = dataSource.validateCaptain(model.getPlayer());
        Map<PlayerActionType, PlayerAction> actions = new HashMap<>(4);
        actions.put(PlayerActionType.REPLACE, new PlayerAction(PlayerActionType.REPLACE,
                strings.getString("create_team_player_selection_action_replace_label"), replace.getMessage(),
                view -> openBench(model), replace.isActive()));
        // This constructor takes no message, and the action is always active.
        actions.put(PlayerActionType.SHOW, new PlayerAction(PlayerActionType.SHOW,
                strings.getString("create_team_player_selection_action_show_label"), view -> {
                    hidePlayerSheet();
                    actionInProgress = true;
                    openPlayerCard(model);
                }, true));
        actions.put(PlayerActionType.SET_CAPTAIN, new PlayerAction(PlayerActionType.SET_CAPTAIN,
                strings.getString("create_team_player_selection_action_captain_label"), captain.getMessage(),
                view -> setCaptain(model.getPlayer(), false), captain.isActive()));
        actions.put(PlayerActionType.SET_SUB_CAPTAIN, new PlayerAction(PlayerActionType.SET_SUB_CAPTAIN,
                strings.getString("create_team_player_selection_action_sub_captain_label"), captain.getMessage(),
                view -> setCaptain(model.getPlayer(), true), captain.isActive()));
        return actions;
    }

    private void hidePlayerSheet()
    {
        ((RootActivity) getActivity()).showPlayerBottomSheet(null, null, true);
    }

    private void openBench(PlayerModel model)
    {
        hidePlayerSheet();
        actionInProgress = true;
        Intent intent = new Intent(getActivity(), ScTeamSubsBenchActivity.class);
        intent.putExtra("extra_player_key", model.getPlayer());
        // Reached only from the sheet, which onPlayerClicked shows only when team and its current
        // round are non-null. The bench receives whether that round is locked.
        intent.putExtra("is_ongoing_round_key", team.getCurrentRound().isLocked());
        startActivityForResult(intent, SUBS_REQUEST_CODE);
    }

    /**
     * The armband changes in the team kept on the device; the save button sends it with the
     * substitutions.
     */
    private void setCaptain(BasePlayer player, boolean subCaptain)
    {
        hidePlayerSheet();
        // The armband changes first, so the redraw that follows already shows it.
        dataSource.setCaptain(player, subCaptain);
        presenter.refreshTeamData();
    }

    private void openPlayerCard(PlayerModel model)
    {
        Intent intent = new Intent(getActivity(), PlayerCardActivity.class);
        intent.putExtra("extra_player_key", model.getPlayer());
        startActivityForResult(intent, PLAYER_CARD_REQUEST_CODE);
    }

    private void onRoundSelected(Round round)
    {
        // The header lists the rounds the team played; the current one is read again from the
        // server, so its points are the latest, an earlier one shows that round's team.
        ScTeam current = presenter.getTeam();
        if (current == null || current.getCurrentRound() == null)
            return;
        // With current round 12, picking 12 reloads the team and picking 9 loads round 9.
        if (round.getNumber() == current.getCurrentRound().getNumber())
            presenter.refreshTeam();
        else
            presenter.loadRound(round);
    }

    private void retryLoad(View view)
    {
        // The snackbar's retry action in onError. It reloads with the ids read from the arguments.
        presenter.loadTeam(teamId, seasonId, true);
    }

    private void dismissAds()
    {
        // Called from onDestroy. Each controller that is held drops its references, and its field
        // is cleared.
        if (bannerAd != null)
        {
            bannerAd.clearReferences();
            bannerAd = null;
        }
        if (interstitialAd != null)
        {
            interstitialAd.clearReferences();
            interstitialAd = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        injectDependencies();
        readArguments();
        // In READ_ONLY mode the settings menu is never created.
        setHasOptionsMenu(mode == Mode.EDIT);

        // The listeners are built once per fragment and outlive the view; the presenter receives
        // them in onActivityCreated.
        playerClickListener = new PlayerClickListener()
        {
            @Override
            public void onPlayerClicked(PlayerModel model)
            {
                ScTeamFragment.this.onPlayerClicked(model);
            }

            @Override
            public void onPlayerLongClicked(PlayerModel model)
            {
                // A long press always opens the card, even for the owner while substitutions are
                // open, and never shows the sheet.
                if (model != null && model.getPlayer() != null && !actionInProgress)
                {
                    actionInProgress = true;
                    openPlayerCard(model);
                }
            }
        };
        refreshListener = () -> presenter.refreshTeam();
        actionListener = this::onActionSelected;
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_sc_team, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Bound here with the theme's current settings and bound again in setTeam once the team's
        // competition is set.
        PartnerBarBinder.bind(themeProvider.getPartnerBarSettings(), _partnerBarView);
        // Attached before onActivityCreated starts the load, and detached in onDestroyView.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        presenter.bindListeners(playerClickListener, refreshListener, actionListener);
        // The third argument is true only in READ_ONLY mode.
        presenter.loadTeam(teamId, seasonId, mode == Mode.READ_ONLY);
        // Only users who are not premium (see isPremium) ask the presenter for ads.
        if (!isPremium())
            presenter.loadAds(themeProvider.getDfpSettings());
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Clearing the flag here also frees taps after screens that return no result.
        actionInProgress = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared for every request code, whatever the result code.
        actionInProgress = false;
        // The bench closes once the swap is made in the team kept on the device: show it.
        if (requestCode == SUBS_REQUEST_CODE)
            presenter.refreshTeamData();
        if (requestCode == SETTINGS_REQUEST_CODE && resultCode == Activity.RESULT_OK)
            presenter.refreshTeam();
    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater)
    {
        inflater.inflate(R.menu.sc_team, menu);
        // The item title comes from StringProvider, not from the menu resource.
        menu.findItem(R.id.action_team_settings).setTitle(strings.getString("sc_team_settings_toolbar_title"));
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item)
    {
        // Before the team loads, the settings item falls through to the default handling.
        if (item.getItemId() != R.id.action_team_settings || team == null)
            return super.onOptionsItemSelected(item);
        Intent intent = new Intent(getActivity(), ScTeamSettingsActivity.class);
        intent.putExtra("extra_team_key", team.getId());
        intent.putExtra("extra_team_name_key", team.getName());
        intent.putExtra("extra_team_acronym_key", team.getAcronym());
        intent.putExtra("extra_team_photo_key", team.getPhotoUrl());
        startActivityForResult(intent, SETTINGS_REQUEST_CODE);
        return true;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Every callback that fires after this goes to no view; unbinding then sets the
        // ButterKnife fields to null.
        if (presenter != null)
            presenter.detachView();
        if (unbinder != null)
            unbinder.unbind();
        // setTeamData skips its work until setTabs runs again for the new view.
        tabs = null;
    }

    @Override
    public void onDestroy()
    {
        dismissAds();
        playerClickListener = null;
        refreshListener = null;
        actionListener = null;
        super.onDestroy();
    }

    @Override
    public String getTitle()
    {
        // The title argument wins. Otherwise the localized team label is used, or null when the
        // strings are not injected yet.
        String title = getArguments() != null ? getArguments().getString(ARG_TITLE) : null;
        if (title == null && strings != null)
            title = strings.getString("drawer_item_team_label");
        return title;
    }

    @Override
    public String getSubtitle()
    {
        // Null until setTeam has stored a team.
        return team != null ? team.getName() : null;
    }

    @Override
    public String getImageUrl()
    {
        return null;
    }

    @Override
    public void runOnMainThread(FutureTask<Void> task)
    {
        // runOnUiThread runs the task at once on the UI thread and posts it otherwise. Without an
        // activity, the task never runs.
        if (getActivity() != null)
            getActivity().runOnUiThread(task);
    }

    @Override
    public void setLoadingVisible(boolean visible)
    {
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).setLoading(visible);
    }

    @Override
    public void onError(RfError error)
    {
        // Cleared before the checks, so taps are freed even when no message can be shown.
        actionInProgress = false;
        if (!(getActivity() instanceof BaseActivity) || error == null)
            return;
        // Errors marked SNACKBAR_RETRY show a snackbar whose action calls retryLoad; every other
        // error goes to showError.
        if (error.action() == ErrorAction.SNACKBAR_RETRY)
        {
            ((BaseActivity) getActivity()).showSnackbar(_coordLayout, error.message(), this::retryLoad);
            return;
        }
        ((BaseActivity) getActivity()).showError(error, null, strings);
    }

    @Override
    public void setTabs(List<TabItem> tabs)
    {
        this.tabs = tabs;
        // Each call builds a new adapter over the child fragment manager.
        _viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), tabs));
    }

    @Override
    public void setTeam(ScTeam team)
    {
        // A null team keeps the one already shown.
        if (team == null)
            return;
        this.team = team;
        // The competition is set before the partner bar is bound again, so the bar uses this
        // competition's settings.
        themeProvider.setCompetition(team.getCompetitionId(), CompetitionType.SALARY_CAP_LEAGUE);
        PartnerBarBinder.bind(themeProvider.getPartnerBarSettings(), _partnerBarView);
        _headerView.setupHeader(team, strings, this::onRoundSelected);
    }

    @Override
    public void setTeamData(TeamDataModel teamData)
    {
        // tabs is null before setTabs and after onDestroyView.
        if (teamData == null || teamData.getTeam() == null || teamData.getPlayers() == null || tabs == null)
            return;
        // Substitutions count as open from the round in teamData, not from the stored team field.
        boolean subable = teamData.getTeam().getCurrentRound() != null && teamData.getTeam().getCurrentRound().isSubable();
        for (int i = 0; i < tabs.size(); i++)
        {
            Fragment page = tabs.get(i).getFragment();
            if (page instanceof ScTeamFragmentChildView)
            {
                ScTeamFragmentChildView child = (ScTeamFragmentChildView) page;
                // Only pages that are ScTeamFragmentChildView get an index and data; the index is
                // their position in tabs.
                child.setPosition(i);
                child.loadData(teamData, !firstLoad && teamData.hasChanges(), subable, isMyTeam());
            }
        }
        firstLoad = false;
        // Cleared once the data is drawn, for example after a captain change or a bench swap.
        actionInProgress = false;
    }

    @Override
    public void setupBannerAd(DfpSettings dfpSettings, AppPreferences preferences, DfpAds.BannerSlot slot)
    {
        // Keeps one banner controller, and builds none while the fragment is detached.
        if (bannerAd != null || getActivity() == null)
            return;
        // The controller holds the activity only through a WeakReference.
        DfpAdController.Builder builder = new DfpAdController.Builder(new WeakReference<>(getActivity()), dfpSettings, preferences);
        builder.setTextManager(strings);
        builder.setAdUnitId(DfpAds.helper.getBannerAdUnitId(dfpSettings, slot));
        builder.setSpot(slot);
        builder.setBannerListener(new DfpAdController.BannerListener()
        {
            @Override
            public void onBannerLoading(@NotNull View view)
            {
                // Both the loading and the ready states replace the container's content with the
                // given view; an error empties it.
                showBanner(view);
            }

            @Override
            public void onBannerReady(@NotNull View view)
            {
                showBanner(view);
            }

            @Override
            public void onBannerError(@NotNull View view)
            {
                if (_adViewContainer != null)
                    _adViewContainer.removeAllViews();
            }
        });
        builder.enableRefresh();
        bannerAd = builder.build();
    }

    private void showBanner(View banner)
    {
        // The container is null once the view is unbound.
        if (_adViewContainer == null)
            return;
        _adViewContainer.removeAllViews();
        _adViewContainer.addView(banner);
    }

    @Override
    public void setupInterstitialAd(DfpSettings dfpSettings, AppPreferences preferences, DfpAds.InterstitialSlot slot)
    {
        if (interstitialAd != null || getActivity() == null)
            return;
        DfpAdController.Builder builder = new DfpAdController.Builder(new WeakReference<>(getActivity()), dfpSettings, preferences);
        builder.setInterstitialUnitId(DfpAds.helper.getInterstitialAdUnitId(dfpSettings, slot));
        builder.setInterstitialListener(new DfpAdController.InterstitialListener()
        {
            @Override
            public void onAdLoaded()
            {
                // The interstitial is shown as soon as it loads. Closing or failing releases it,
                // so a later setup call can build a new one.
                if (interstitialAd != null)
                    interstitialAd.showInterstitial();
            }

            @Override
            public void onAdClosed()
            {
                dismissInterstitial();
            }

            @Override
            public void onAdFailed()
            {
                dismissInterstitial();
            }
        });
        interstitialAd = builder.build();
    }

    private void dismissInterstitial()
    {
        if (interstitialAd != null)
        {
            interstitialAd.clearReferences();
            interstitialAd = null;
        }
    }

    @Override
    public void shareTeam(ScTeamShare teamShare)
    {
        // A plain-text share: the subject is the description, the text is the URL, and the
        // chooser's title is the share title.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, teamShare.getDescription());
        sendIntent.putExtra(Intent.EXTRA_TEXT, teamShare.getUrl());
        startActivity(Intent.createChooser(sendIntent, teamShare.getTitle()));
    }

    @Override
    public void showMessage(String message)
    {
        // The message is dropped when there is no BaseActivity or no snackbar container.
        if (getActivity() instanceof BaseActivity && _coordLayout != null)
            ((BaseActivity) getActivity()).showSnackbar(_coordLayout, message, null);
    }

    public static class Builder
    {
        /**
         * A setter that is not called leaves its key out, and readArguments and getTitle then read
         * null.
         */
        private final Bundle arguments = new Bundle();

        public Builder setTitle(String title)
        {
            arguments.putString(ARG_TITLE, title);
            return this;
        }

        public Builder setTag(String tag)
        {
            arguments.putString(ARG_TAG, tag);
            return this;
        }

        public Builder setSoccerFieldUrl(String fieldUrl)
        {
            arguments.putString(ARG_FIELD_URL, fieldUrl);
            return this;
        }

        public Builder setTeamId(String teamId)
        {
            arguments.putString(ARG_TEAM_ID, teamId);
            return this;
        }

        public Builder setSeasonId(String seasonId)
        {
            arguments.putString(ARG_SEASON_ID, seasonId);
            return this;
        }

        public Builder setMode(Mode mode)
        {
            // Stored as Serializable and read back in readArguments with a cast to Mode.
            arguments.putSerializable(ARG_MODE, mode);
            return this;
        }

        public ScTeamFragment build()
        {
            ScTeamFragment fragment = new ScTeamFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
