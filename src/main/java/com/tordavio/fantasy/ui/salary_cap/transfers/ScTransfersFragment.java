/*
 * Runs the salary-cap transfers screen: a two-page ViewPager, a header transfer bar, a partner bar
 * and banner, interstitial and promo-video ads, all driven by an injected ScTransfersPresenter. In
 * onCreate it injects dependencies, reads the Builder arguments and builds the player actions and
 * listener. In onCreateView it binds views and attaches the presenter. In onActivityCreated it
 * passes the listeners to the presenter and loads the team, which the presenter answers through
 * setupTabs, showTeamData and the ad callbacks. Child screens return through onActivityResult by
 * request code, while actionInProgress, dataLoaded and selectedPlayerPosition are shared across
 * those flows.
 */
package com.tordavio.fantasy.ui.salary_cap.transfers;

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
import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.domain.models.RuleError;
import com.tordavio.fantasy.domain.models.enums.BottomNavTag;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.enums.PlayerActionType;
import com.tordavio.fantasy.domain.models.enums.RuleType;
import com.tordavio.fantasy.domain.models.enums.SalaryCapState;
import com.tordavio.fantasy.domain.models.enums.TransfersModeType;
import com.tordavio.fantasy.domain.models.filters.FilterModeModel;
import com.tordavio.fantasy.domain.models.filters.StatsModel;
import com.tordavio.fantasy.domain.models.salary_cap.PlayerAction;
import com.tordavio.fantasy.domain.models.salary_cap.TeamWebviews;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.base.RootActivity;
import com.tordavio.fantasy.ui.base.TitledContent;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.RankModel;
import com.tordavio.fantasy.ui.common.viewmodel.TabItem;
import com.tordavio.fantasy.ui.common.viewmodel.TeamDataModel;
import com.tordavio.fantasy.ui.component.DfpAdController;
import com.tordavio.fantasy.ui.component.TeamButtons;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarBinder;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView;
import com.tordavio.fantasy.ui.filters.FiltersActivity;
import com.tordavio.fantasy.ui.player.card.PlayerCardActivity;
import com.tordavio.fantasy.ui.premium.VideoPlayerActivity;
import com.tordavio.fantasy.ui.salary_cap.market.ScAllPlayersMarketActivity;
import com.tordavio.fantasy.ui.salary_cap.transfers.component.HeaderTransferBarView;
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity;
import com.tordavio.fantasy.ui.webview.WebViewActivity;
import com.tordavio.fantasy.utils.DfpAds;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.FutureTask;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AdConfig;
import unnamed.AlertDialogs;
import unnamed.ThemeProvider;
import unnamed.PlayerActionListener;
import unnamed.PositionFormatter;
import unnamed.ScTransferPage;
import unnamed.ScTransfersPresenter;
import unnamed.Sentiment;
import unnamed.StringProvider;
import unnamed.TabPagerAdapter;
import unnamed.TransfersView;

/**
 * Serves as the presenter's view and as the header bar's listener, and is meant to be built
 * through the nested Builder so that every argument key read below is present.
 */
public class ScTransfersFragment extends Fragment implements TitledContent, TransfersView,
      HeaderTransferBarView.OnHeaderTransferBarListener
{
   /**
    * Injected in onCreate, detached and set to null in onDestroy; every presenter call here
    * assumes it runs between those two points.
    */
   @Inject
   public ScTransfersPresenter presenter;

   /**
    * Supplies every visible label and dialog text, the analytics screen name for the schedule web
    * view, and the text manager for the banner controller.
    */
   @Inject
   public StringProvider analytics;

   /**
    * Source of the partner bar settings and the DfpSettings used for ads and the promo-video
    * checks.
    */
   @Inject
   public ThemeProvider configProvider;

   @BindView(R.id.partnerbar_view)
   protected PartnerBarView _partnerBarView;

   @BindView(R.id.snackbar_wrapper)
   protected CoordinatorLayout _coordLayout;

   @BindView(R.id.ad_transfers_view_container)
   protected RelativeLayout _adViewContainer;

   @BindView(R.id.sc_transfers_viewPager)
   protected ViewPager _viewPager;

   @BindView(R.id.team_transfers_layout_wrapper)
   protected HeaderTransferBarView _headerTransferBarView;

   /**
    * Makes a BUDGET_OVERFLOW rule error show its dialog only once for this fragment instance;
    * other rule types are unaffected.
    */
   private boolean budgetWarningShown = false;
   /**
    * Set once a promo-video result comes back; after that onResume stops asking the presenter to
    * load ads.
    */
   private boolean videoResultHandled = false;

   /* Args */
   private String teamId;
   private String seasonId;
   private SalaryCapState salaryCapState;
   private String fieldUrl;
   /**
    * Taken from the team in showTeamData, then sent as the round_number tracking parameter and to
    * the confirm screen.
    */
   private int currentRound;

   private Unbinder unbinder;

   /**
    * Guard set while a player card or the confirm flow is running, so repeated taps are ignored;
    * cleared by results, errors, team data and rule errors.
    */
   private boolean actionInProgress;
   /**
    * True after the first valid team data arrives; saved across recreation under "loaded", passed
    * to loadTeam, and used to show the future-changes alert only on first display.
    */
   private boolean dataLoaded;

   /**
    * Index into the presenter's player list, set before the bottom sheet, player card or transfer
    * screen opens and read back by currentPlayerModel.
    */
   private int selectedPlayerPosition;
   private Map<PlayerActionType, PlayerAction> playerActions;
   private PlayerActionListener playerActionListener;

   /**
    * Index of the visible ViewPager page, used by trackCurrentPage to pick the page fragment whose
    * screen name is tracked.
    */
   private int currentPage;
   private TabPagerAdapter pagerAdapter;

   private TeamWebviews teamWebviews;

   private TeamButtons.ActionSelectionListener actionSelectionListener;

   private DfpAdController bannerAd;
   private DfpAdController interstitialAd;
   private DfpAdController promoVideoAd;

   /**
    * Enables the "view all players" menu item; it stays false until showTeamData has accepted
    * complete data.
    */
   private boolean teamReady;

   @Override
   public String getTitle()
   {
      // Comes from the Builder's setTitle; with no arguments bundle the title is null.
      return this.getArguments() != null ? this.getArguments().getString("extra_title_key") : null;
   }

   @Override
   public String getSubtitle()
   {
      return null;
   }

   @Override
   public String getImageUrl()
   {
      return null;
   }

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);

      // Must come before buildPlayerActions because the action labels are read from the injected
      // string provider.
      injectDependencies();

      readArguments();

      this.buildPlayerActions();

      // Handed to the presenter in onActivityCreated; it routes page events back into this
      // fragment.
      this.playerActionListener = new PlayerActionListener()
      {
         @Override
         public void onFiltersSelected()
         {
            ScTransfersFragment.this.openFilters();
         }

         @Override
         public void onPlayerSelected(PlayerModel model, int position)
         {
            ScTransfersFragment.this.selectPlayerForAction(model, position);
         }

         @Override
         public void onPlayerInfoSelected(PlayerModel model, int position)
         {
            ScTransfersFragment.this.openPlayerCard(model, position);
         }

         @Override
         public void onPlayerTransferSelected(PlayerModel model, int position)
         {
            // The position is stored first because openTransferPlayers reads the player through
            // currentPlayerModel.
            selectedPlayerPosition = position;
            openTransferPlayers();
         }
      };

      // Receives integer action codes from the team buttons; see onActivityCreated for where it is
      // passed on.
      this.actionSelectionListener = this::onActionSelected;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
   {
      final View view = inflater.inflate(R.layout.fragment_sc_team_transfers, container, false);

      // Binding has to come before PartnerBarBinder and setupHeaderBar, which both use bound
      // views.
      this.unbinder = ButterKnife.bind(this, view);

      this.setHasOptionsMenu(true);

      PartnerBarBinder.bind(this.configProvider.getPartnerBarSettings(), this._partnerBarView);

      this.setupHeaderBar();

      // Each new view starts on page 0, matching the ViewPager's default selection.
      this.currentPage = 0;

      // Attaching here, before setUp and loadTeam in onActivityCreated, means presenter callbacks
      // always find a view.
      this.presenter.attachView(this);

      return view;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState)
   {
      super.onActivityCreated(savedInstanceState);

      // Restoring the flag means a recreated fragment reloads with dataLoaded true and does not
      // repeat the future-changes warning.
      if (savedInstanceState != null)
      {
         this.dataLoaded = savedInstanceState.getBoolean("loaded");
      }

      this.presenter.setUp(this.playerActionListener, this.fieldUrl, this.actionSelectionListener);

      this.loadData();
   }

   @Override
   public void onDataChanged()
   {
      this.presenter.refreshTeam();
   }

   @Override
   public void onWildcardToggled(boolean active)
   {
      this.presenter.setWildcardActive(active);
   }

   @Override
   public void loadBannerAd(DfpSettings dfpSettings, AdConfig adConfig)
   {
      // The banner is built once; later calls are ignored until dismissBannerAd clears the
      // controller in onDestroy.
      if (this.bannerAd != null)
      {
         return;
      }

      DfpAdController.Builder builder = new DfpAdController.Builder(new WeakReference<>(getActivity()),
            dfpSettings, adConfig);
      builder.setTextManager(this.analytics);
      builder.setAdUnitId(DfpAds.helper.getBannerAdUnitId(dfpSettings, DfpAds.BannerSlot.TRANSFERS));
      builder.setSpot(DfpAds.BannerSlot.TRANSFERS);
      builder.setBannerListener(new DfpAdController.BannerListener()
      {
         @Override
         public void onBannerLoading(@NotNull View view)
         {
            // ButterKnife's unbind in onDestroyView clears bound fields, so a callback that
            // arrives late finds null and is skipped.
            if (_adViewContainer != null)
            {
               _adViewContainer.removeAllViews();
               _adViewContainer.addView(view);
            }
         }

         @Override
         public void onBannerReady(@NotNull View view)
         {
            if (_adViewContainer != null)
            {
               _adViewContainer.removeAllViews();
               _adViewContainer.addView(view);
               ((RelativeLayout.LayoutParams) view.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
            }
         }

         @Override
         public void onBannerError(@NotNull View view)
         {
            if (_adViewContainer != null)
            {
               _adViewContainer.removeAllViews();
               _adViewContainer.addView(view);
            }
         }
      });
      builder.enableRefresh();
      this.bannerAd = builder.build();
   }

   @Override
   public void loadInterstitialAd(DfpSettings dfpSettings, AdConfig adConfig)
   {
      // Shows the loading state under the "interstitial" key until the ad closes or fails; both
      // paths clear it and release the controller.
      this.setInterstitialLoading(true);

      DfpAdController.Builder builder = new DfpAdController.Builder(new WeakReference<>(getActivity()),
            dfpSettings, adConfig);
      builder.setInterstitialUnitId(DfpAds.helper.getInterstitialAdUnitId(dfpSettings, DfpAds.InterstitialSlot.TRANSFERS));
      builder.setInterstitialListener(new DfpAdController.InterstitialListener()
      {
         @Override
         public void onAdLoaded()
         {

         }

         @Override
         public void onAdClosed()
         {
            setInterstitialLoading(false);
            ScTransfersFragment.this.dismissInterstitialAd();
         }

         @Override
         public void onAdFailed()
         {
            setInterstitialLoading(false);
            ScTransfersFragment.this.dismissInterstitialAd();
         }
      });
      this.interstitialAd = builder.build();
   }

   @Override
   public void onResume()
   {
      super.onResume();

      // After a promo-video result has been handled, resuming the screen no longer triggers a new
      // ad load.
      if (!this.videoResultHandled)
      {
         this.presenter.loadAds(this.configProvider.getDfpSettings());
      }
   }

   @Override
   public void onSaveInstanceState(Bundle outState)
   {
      outState.putBoolean("loaded", this.dataLoaded);

      super.onSaveInstanceState(outState);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data)
   {
      super.onActivityResult(requestCode, resultCode, data);

      // A cancelled result or one without data only clears the action guard, so every branch below
      // needs RESULT_OK and non-null data.
      if ((data == null) || (resultCode != Activity.RESULT_OK))

      {
         this.actionInProgress = false;
         return;
      }

      // Code 50 is the filters screen opened by openFilters; the three selected keys are forwarded
      // to the presenter.
      if (requestCode == 50)
      {
         final StatsModel statsModel = (StatsModel) data.getSerializableExtra("extra_stats_key");

         if (statsModel == null)
         {
            return;
         }

         presenter.applyStatsFilter(statsModel.getSelectedShowByKey(), statsModel.getSelectedMainStatKey(),
               statsModel.getSelectedAuxStatKey());
      }

      // Code 49 comes from the all-players market or the transfer-players screen; once data is
      // loaded it refreshes the team from the presenter.
      if ((requestCode == 49) && this.dataLoaded)
      {
         this.presenter.refreshTeam();
         this.actionInProgress = false;
         return;
      }

      // Code 48 comes from the confirm screen; the team is reloaded with false as the loaded flag.
      if (requestCode == 48)
      {
         this.presenter.loadTeam(this.teamId, this.seasonId, false);
         this.actionInProgress = false;
         return;
      }

      // Code 46 is the promo-video player started in showPromoVideo.
      if (requestCode == 46)
      {
         handleVideoResult(data);
         this.actionInProgress = false;
         return;
      }

      // Other results, such as code 47 from the player card, carry an action code; the default of
      // -1 matches no case, so nothing happens.
      final int actionType = data.getIntExtra("extra_player_card_action", -1);

      switch (actionType)
      {
         // Both actions act on selectedPlayerPosition, which was set when the player card opened.
         case 98: // transfer
            this.openTransferPlayers();
            break;
         case 99: // remove
            this.removePlayer();
            break;
      }
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item)
   {
      switch (item.getItemId())
      {
         case R.id.action_gw_schedule:
            // The schedule item does nothing until team data has supplied web views with a
            // schedule entry.
            if ((this.teamWebviews != null) && (this.teamWebviews.getGameweekSchedule() != null))
            {
               this.openWebView(this.teamWebviews.getGameweekSchedule().getLabel(),
                     this.teamWebviews.getGameweekSchedule().getUrl(),
                     this.analytics.getString("analytics_screen_gameweek_schedule"));
            }
            break;
         case R.id.action_view_all_players:
            // Passes the presenter's current team and transfer rules; result code 49 then
            // refreshes the team.
            final Intent intent = new Intent(getActivity(), ScAllPlayersMarketActivity.class);
            intent.putExtra("extra_header_transfers_view_team_key", this.presenter.getTeamData().getTeam());
            intent.putExtra("extra_header_transfers_view_rules_key", this.presenter.getTeamData().getTransferRules());
            startActivityForResult(intent, 49);
            break;
      }

      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
   {
      inflater.inflate(R.menu.sc_transfers, menu);
      menu.findItem(R.id.action_gw_schedule).setTitle(this.analytics.getString("sc_transfers_menu_games_week_schedule_item_label"));
      // Disabled until teamReady; showTeamData calls invalidateOptionsMenu so the menu is rebuilt
      // with the item enabled.
      menu.findItem(R.id.action_view_all_players).setEnabled(this.teamReady)
            .setTitle(this.analytics.getString("sc_transfers_menu_view_all_players_item_label"));
   }

   @Override
   public void onDestroy()
   {
      // The presenter is detached and dropped, and all three ad controllers release their
      // references before the injected objects are cleared.
      if (this.presenter != null)
      {
         this.presenter.detachView();
         this.presenter = null;
      }

      this.dismissBannerAd();
      this.dismissInterstitialAd();
      this.dismissPromoVideoAd();

      this.analytics = null;
      this.actionSelectionListener = null;
      this.configProvider = null;

      super.onDestroy();
   }

   @Override
   public void onDestroyView()
   {
      super.onDestroyView();

      if (this.unbinder != null)
      {
         // Clears the ButterKnife-bound views so none outlive the fragment's view.
         this.unbinder.unbind();
      }
   }

   @Override
   public void onError(RfError error)
   {
      this.actionInProgress = false;

      // SNACKBAR_RETRY errors show a snackbar whose action calls retryLoad; every other error
      // action goes to the activity's error display.
      if (error.action() == ErrorAction.SNACKBAR_RETRY)
      {
         ((BaseActivity) getActivity()).showSnackbar(this._coordLayout, error.message(), this::retryLoad);
         return;
      }

      ((BaseActivity) getActivity()).showError(error, null, this.analytics);
   }

   @Override
   public void setLoadingVisible(boolean visible)
   {
      // Loading can be toggled by callbacks after detach, so a missing activity is skipped.
      if (getActivity() != null)
      {
         ((BaseActivity) getActivity()).setLoading(visible);
      }
   }

   @Override
   public void navigateAndFinish(Class cls)
   {

   }

   @Override
   public void showTeamData(TeamDataModel teamDataModel)
   {
      // If any of team, players or transfer rules is missing, a dialog is shown and its callback
      // switches the bottom navigation to the team tab.
      if ((teamDataModel == null) || (teamDataModel.getTeam() == null) || (teamDataModel.getPlayers() == null) ||
            (teamDataModel.getTransferRules() == null))
      {
         ((BaseActivity) getActivity()).showError(
               new RfError(analytics.getString("sc_no_data_error_message"), ErrorAction.DIALOG_DISPLAY),
               (alertDialogs, sentiment) -> goToTeamAfterNoData(alertDialogs, sentiment), this.analytics);
         return;
      }

      // The future-changes alert appears only on the first successful load, because dataLoaded is
      // set just below.
      if (teamDataModel.getTeam().alertFutureChanges() && !this.dataLoaded)
      {
         this.showWarningDialog(teamDataModel.getTeam().getAlertFutureChangesMessage());
      }

      // A response without web views keeps the previously stored ones.
      if (teamDataModel.getTeam().getTeamWebviews() != null)
      {
         this.teamWebviews = teamDataModel.getTeam().getTeamWebviews();
      }

      this.teamReady = true;
      this.actionInProgress = false;
      this.dataLoaded = true;

      // Rebuilds the options menu so the "view all players" item picks up teamReady.
      this.getActivity().invalidateOptionsMenu();

      this.currentRound = teamDataModel.getTeam().getCurrentRound().getNumber();

      this._headerTransferBarView.bind(teamDataModel.getTeam(), teamDataModel.getTransferRules(), this.analytics, true);

      // Both tracking and updatePageAds use pagerAdapter, so setupTabs must have run before team
      // data arrives.
      this.trackCurrentPage();

      // Pushes the team data to pages 0 and 1, which assumes the tab list has at least two pages.
      this.updatePageAds(teamDataModel, this.configProvider.getDfpSettings());

      if (teamDataModel.getRuleError() != null)
      {
         this.showRuleError(teamDataModel.getRuleError());
      }
   }

   @Override
   public void showRuleError(RuleError ruleError)
   {
      // The guard is cleared even when no rule error is given.
      this.actionInProgress = false;

      if (ruleError == null)
      {
         return;
      }

      // For example, two budget overflows in a row show one dialog, because the flag is set on the
      // first; other rule types show a dialog every time.
      if (ruleError.getType() == RuleType.BUDGET_OVERFLOW)
      {
         if (this.budgetWarningShown)
         {
            return;
         }
         this.budgetWarningShown = true;
      }

      ((BaseActivity) getActivity()).showDialog(this.analytics.getString("dialog_warning_title"), ruleError.getMessage(),
            this.analytics.getString("dialog_ok_button"), null);
   }

   @Override
   public void setupTabs(List<TabItem> tabs)
   {
      // Pages live in the child fragment manager; getFragment(0) and getFragment(1) are cast to
      // ScTransferPage elsewhere.
      this.pagerAdapter = new TabPagerAdapter(this.getChildFragmentManager(), tabs);

      this._viewPager.setAdapter(this.pagerAdapter);
      this._viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
      {
         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
         {

         }

         @Override
         public void onPageSelected(int position)
         {
            // Keeps currentPage in step with swipes so the new page's screen is tracked.
            currentPage = position;
            ScTransfersFragment.this.trackCurrentPage();
         }

         @Override
         public void onPageScrollStateChanged(int state)
         {

         }
      });
   }

   @Override
   public void openTransfersConfirm()
   {
      final Intent intent = new Intent(getActivity(), ScTransfersConfirmActivity.class);
      intent.putExtra("extra_team_key", this.teamId);
      intent.putExtra("extra_current_round_key", this.currentRound);

      // Request code 48 makes onActivityResult reload the team after confirmation.
      this.startActivityForResult(intent, 48);
   }

   @Override
   public void onWildcardSelected(boolean enabled)
   {
      // An available wildcard asks for confirmation first; otherwise only an explanatory dialog is
      // shown.
      if (enabled)
      {
         this.showWildcardDialog();
      }
      else
      {
         this.showWildcardUnavailable();
      }
   }

   @Override
   public void onPenaltyShown()
   {
      this.showPenaltiesDialog();
   }

   @Override
   public void runOnMainThread(FutureTask<Void> futureTask)
   {
      // Once the fragment is detached there is no activity, and the task is dropped.
      if (this.getActivity() == null)
      {
         return;
      }

      this.getActivity().runOnUiThread(futureTask);
   }

   private void showPlayerAction(View view)
   {
      ((RootActivity) getActivity()).showPlayerBottomSheet(null, null, true);
      this.openPlayerCard(this.currentPlayerModel(), this.selectedPlayerPosition);
   }

   private void transferPlayerAction(View view)
   {
      ((RootActivity) getActivity()).showPlayerBottomSheet(null, null, true);
      this.openTransferPlayers();
   }

   private void removePlayerAction(View view)
   {
      ((RootActivity) getActivity()).showPlayerBottomSheet(null, null, true);
      this.removePlayer();
   }

   private void retryLoad(View view)
   {
      // Retries with the current dataLoaded value, so a retry after a successful load passes true.
      presenter.loadTeam(this.teamId, this.seasonId, this.dataLoaded);
   }

   private void openFilters()
   {
      final Intent intent = new Intent(getContext(), FiltersActivity.class);

      // Opens the filters screen with the presenter's current stats and salary-cap, from-team
      // mode; result code 50 applies the selection.
      intent.putExtra("extra_stats_key", presenter.getStatsModel());
      intent.putExtra("extra_filter_mode_key", FilterModeModel.SALARY_CAP);
      intent.putExtra("extra_transfer_mode_type_key", TransfersModeType.FROM_TEAM);

      startActivityForResult(intent, 50);
   }

   private void updatePageAds(TeamDataModel teamDataModel, DfpSettings dfpSettings)
   {
      // Computed once and given to both pages with the team data.
      final boolean showAds = this.shouldShowAds();

      ((ScTransferPage) pagerAdapter.getFragment(0)).bindTeamData(teamDataModel, dfpSettings, showAds);
      ((ScTransferPage) pagerAdapter.getFragment(1)).bindTeamData(teamDataModel, dfpSettings, showAds);
   }

   private boolean shouldShowAds()
   {
      // True only for a non-premium user when promo video is enabled, the DfpSettings transfers
      // spot is on, and the video is not yet watched; once marked watched it turns false.
      return (!isPremiumUser() && this.presenter.getAdConfig().isPromoVideoEnabled() && this.hasPromoVideoTransfers() &&
            !this.presenter.getAdConfig().isPromoVideoWatched());
   }

   private boolean hasPromoVideoTransfers()
   {
      // Any missing level of the DfpSettings chain yields false.
      return ((this.configProvider.getDfpSettings() != null) && (this.configProvider.getDfpSettings().getPromotionalVideoSpots() != null) &&
            this.configProvider.getDfpSettings().getPromotionalVideoSpots().isTransfers());
   }

   private void openWebView(String title, String url, String event)
   {
      final Intent intent = new Intent(getActivity(), WebViewActivity.class);
      intent.putExtra("extra_webview_title_key", title);
      intent.putExtra("extra_webview_url_key", url);
      intent.putExtra("extra_webview_event_key", event);
      startActivity(intent);
   }

   private void trackCurrentPage()
   {
      // The screen name comes from the page at currentPage; the same name is tracked with the
      // round number and then passed to showInterstitial.
      final String page = ((ScTransferPage) this.pagerAdapter.getFragment(this.currentPage)).getScreenName();
      final Map<String, String> trackingParams = new HashMap<>();
      trackingParams.put("round_number", String.valueOf(this.currentRound));
      ((BaseActivity) getActivity()).trackScreen(page, trackingParams);

      ((BaseActivity) this.getActivity()).showInterstitial(page);
   }

   private void buildPlayerActions()
   {
      // Each action gets its label from the string provider and a handler method, and every one is
      // built with true as its last argument.
      this.playerActions = new HashMap<>(3);

      final PlayerAction show = new PlayerAction(PlayerActionType.SHOW,
            this.analytics.getString("create_team_player_selection_action_show_label"), this::showPlayerAction,
            true);
      this.playerActions.put(PlayerActionType.SHOW, show);

      final PlayerAction transfer = new PlayerAction(PlayerActionType.TRANSFER,
            this.analytics.getString("create_team_player_selection_action_transfer_label"), this::transferPlayerAction,
            true);
      this.playerActions.put(PlayerActionType.TRANSFER, transfer);

      final PlayerAction remove = new PlayerAction(PlayerActionType.REMOVE,
            this.analytics.getString("create_team_player_selection_action_remove_label"), this::removePlayerAction,
            true);
      this.playerActions.put(PlayerActionType.REMOVE, remove);
   }

   private void setupHeaderBar()
   {
      this._headerTransferBarView.setOnHeaderTransferBarListener(this);
   }

   private void showWarningDialog(String message)
   {
      ((BaseActivity) getActivity()).showDialog(this.analytics.getString("dialog_warning_title"), message,
            this.analytics.getString("dialog_ok_button"), null);
   }

   private void showPromoVideo()
   {
      // The loading state stays on until the video loads or the template fails.
      this.setLoadingVisible(true);

      DfpAdController.Builder builder = new DfpAdController.Builder(new WeakReference<>(this.getActivity()),
            configProvider.getDfpSettings(), presenter.getAdConfig());
      builder.setCustomTemplateId(this.configProvider.getDfpSettings().getNativePromotionalVideoId(),
            "YOUR_CUSTOM_TEMPLATE_ID");
      builder.setCustomTemplateListener(new DfpAdController.CustomTemplateListener()
      {
         @Override
         public void onVideoLoaded(@NotNull String videoUrl, @Nullable String title)
         {
            // A loaded video opens the player under request code 46, which handleVideoResult
            // processes.
            ScTransfersFragment.this.setLoadingVisible(false);
            final Intent intent = VideoPlayerActivity.createIntent(getContext(), videoUrl, title);
            ScTransfersFragment.this.startActivityForResult(intent, 46);
         }

         @Override
         public void onTemplateAdFailed()
         {
            // On failure the video is marked watched, so shouldShowAds turns false, the guard is
            // cleared, and the next confirm goes straight to the presenter.
            ScTransfersFragment.this.setLoadingVisible(false);
            ScTransfersFragment.this.actionInProgress = false;
            presenter.getAdConfig().setPromoVideoWatched(true);
            refreshPages();
         }
      });
      builder.enableRefresh();
      this.promoVideoAd = builder.build();
   }

   private void dismissBannerAd()
   {
      // Each dismiss method clears the controller's references and nulls the field, so a second
      // call does nothing.
      if (this.bannerAd != null)
      {
         this.bannerAd.clearReferences();
         this.bannerAd = null;
      }
   }

   private void dismissInterstitialAd()
   {
      if (this.interstitialAd != null)
      {
         this.interstitialAd.clearReferences();
         this.interstitialAd = null;
      }
   }

   private void dismissPromoVideoAd()
   {
      if (this.promoVideoAd != null)
      {
         this.promoVideoAd.clearReferences();
         this.promoVideoAd = null;
      }
   }

   private void setInterstitialLoading(boolean loading)
   {
      if (getActivity() != null)
      {
         ((BaseActivity) getActivity()).setLoadingFor(loading, "interstitial");
      }
   }

   private void confirmAutocomplete()
   {
      // A full team gets an error dialog; otherwise confirming the dialog runs autocompleteTeam.
      if (presenter.isTeamFull())
      {
         ((BaseActivity) getActivity()).showError(
               new RfError(this.analytics.getString("create_team_player_autocomplete_dialog_error_message"),
                     ErrorAction.DIALOG_DISPLAY), null, this.analytics);
      }
      else
      {
         ((BaseActivity) getActivity()).showConfirmDialog(this.analytics.getString("dialog_warning_title"),
               this.analytics.getString("create_team_player_autocomplete_dialog_message"),
               this.analytics.getString("dialog_cancel_button"), null,
               this.analytics.getString("dialog_ok_button"), this::autocompleteTeam);
      }
   }

   private void confirmClearTeam()
   {
      // With no players to clear, an error dialog is shown and the confirmation is skipped.
      if (!presenter.hasPlayers())
      {
         ((BaseActivity) getActivity()).showError(
               new RfError(this.analytics.getString("sc_team_transfers_clear_team_dialog_warning_message"),
                     ErrorAction.DIALOG_DISPLAY), null, this.analytics);
         return;
      }

      ((BaseActivity) getActivity()).showConfirmDialog(this.analytics.getString("sc_team_transfers_clear_team_dialog_title"),
            this.analytics.getString("sc_team_transfers_clear_team_dialog_message"), this.analytics.getString("dialog_cancel_button"),
            null, this.analytics.getString("dialog_ok_button"), this::clearTeam);
   }

   private void showPenaltiesDialog()
   {
      ((BaseActivity) getActivity()).showDialog(this.analytics.getString("dialog_warning_title"),
            this.analytics.getString("sc_team_transfers_penalties_dialog_message_label"),
            this.analytics.getString("dialog_ok_button"), null);
   }

   private void confirmReset()
   {
      ((BaseActivity) getActivity()).showConfirmDialog(this.analytics.getString("sc_team_transfers_reset_dialog_title"),
            this.analytics.getString("sc_team_transfers_reset_dialog_message"),
            this.analytics.getString("dialog_cancel_button"), null,
            this.analytics.getString("dialog_reset_button"), this::resetTeam);
   }

   private void showWildcardDialog()
   {
      ((BaseActivity) this.getActivity()).showConfirmDialog(this.analytics.getString("sc_team_transfers_wildcard_dialog_title"),
            this.analytics.getString("sc_team_transfers_wildcard_dialog_message"),
            this.analytics.getString("dialog_cancel_button"), this::cancelWildcard,
            this.analytics.getString("dialog_activate_button"), this::activateWildcard);
   }

   private void showWildcardUnavailable()
   {
      ((BaseActivity) this.getActivity()).showDialog(this.analytics.getString("sc_team_transfers_wildcard_dialog_title"),
            this.analytics.getString("sc_team_transfers_wildcard_unavailable_dialog_message"),
            this.analytics.getString("dialog_ok_button"), null);
   }

   private void readArguments()
   {
      // Without arguments every field stays null; a null salaryCapState is not CLOSED, so loadData
      // still asks for the team.
      if (this.getArguments() == null)
      {
         return;
      }

      this.teamId = this.getArguments().getString("extra_team_id_key");
      this.seasonId = this.getArguments().getString("extra_season_id_key");
      this.salaryCapState = (SalaryCapState) this.getArguments().getSerializable("extra_state_key");
      this.fieldUrl = this.getArguments().getString("extra_field_url_key");
   }

   private PlayerModel currentPlayerModel()
   {
      // Looks up the player by stored position in the presenter's current team data.
      return this.presenter.getTeamData().getPlayers().get(this.selectedPlayerPosition);
   }

   private void loadData()
   {
      // A CLOSED round shows a dialog that sends the user to the team tab, and no team is
      // requested.
      if (this.salaryCapState == SalaryCapState.CLOSED)
      {
         ((BaseActivity) getActivity()).showError(
               new RfError(this.analytics.getString("sc_locked_round_error_message"), ErrorAction.DIALOG_DISPLAY),
               (alertDialogs, sentiment) -> goToTeamAfterLockedRound(alertDialogs, sentiment), this.analytics);
         return;
      }

      presenter.loadTeam(this.teamId, this.seasonId, dataLoaded);
   }

   private void onActionSelected(int action)
   {
      // Codes come from the team buttons: 0 shows the players page (index 1), 1 the field page
      // (index 0), and 2 to 6 are autocomplete, reset, confirm, filters and clear.
      switch (action)
      {
         case 0: // players
            this._viewPager.setCurrentItem(1);
            break;
         case 1: // field
            this._viewPager.setCurrentItem(0);
            break;
         case 2: // autocomplete
            this.confirmAutocomplete();
            break;
         case 3: // reset
            this.confirmReset();
            break;
         case 4: // confirm
            // A second confirm while one is running is ignored; the guard is cleared by results,
            // errors or new team data.
            if (this.actionInProgress)
            {
               return;
            }

            this.actionInProgress = true;

            // When ads apply, the promo video is shown in place of calling confirmTransfers.
            if (this.shouldShowAds())
            {
               this.showPromoVideo();
               return;
            }

            presenter.confirmTransfers();
            break;
         case 5: // filters
            if (this.playerActionListener != null)
            {
               this.playerActionListener.onFiltersSelected();
            }
            break;
         case 6: // clear
            this.confirmClearTeam();
            break;
         default:
            break;
      }
   }

   private void removePlayer()
   {
      final PlayerModel playerModel = this.currentPlayerModel();
      // Removal is skipped when there is no player at the stored position.
      if ((playerModel == null) || (playerModel.getPlayer() == null))
      {
         return;
      }
      this.presenter.removePlayer(playerModel.getPlayer(), this.selectedPlayerPosition);
   }

   private void openTransferPlayers()
   {
      final PlayerModel playerModel = this.currentPlayerModel();
      if (playerModel == null)
      {
         return;
      }

      final Intent intent = new Intent(getActivity(), ScTransferPlayersActivity.class);
      // The screen gets the player, its position and the current team and rules; result code 49
      // refreshes the team.
      intent.putExtra("extra_player_key", playerModel.getPlayer());
      intent.putExtra("extra_player_position_key", this.selectedPlayerPosition);
      intent.putExtra("extra_header_transfers_view_team_key", this.presenter.getTeamData().getTeam());
      intent.putExtra("extra_header_transfers_view_rules_key", this.presenter.getTeamData().getTransferRules());

      startActivityForResult(intent, 49);
   }

   private void selectPlayerForAction(PlayerModel playerModel, int position)
   {
      this.selectedPlayerPosition = position;

      ((RootActivity) this.getActivity()).showPlayerBottomSheet(playerModel.getPlayer(), this.playerActions, false);
   }


   private void openPlayerCard(PlayerModel playerModel, int position)
   {
      // Ignored while another action is in progress; the guard is set below and cleared when the
      // card returns.
      if (this.actionInProgress)
      {
         return;
      }

      if ((playerModel == null) || (playerModel.getPlayer() == null))
      {
         return;
      }

      this.actionInProgress = true;

      this.selectedPlayerPosition = position;

      final Intent intent = new Intent(this.getActivity(), PlayerCardActivity.class);
      intent.putExtra("extra_player_key", playerModel.getPlayer());
      intent.putExtra("extra_player_card_mode", 5);

      // Only a captain or sub-captain gets a rank; the label comes from isCaptain.
      if (playerModel.getPlayer().isCaptain() || playerModel.getPlayer().isSubCaptain())
      {
         intent.putExtra("extra_player_rank_key", new RankModel(
               PositionFormatter.getCaptainLabel(playerModel.getPlayer().isCaptain(), this.analytics), playerModel.isCaptain()));
      }

      // Code 47 matches none of the early branches, so its result reaches the card-action switch.
      startActivityForResult(intent, 47);
   }

   private void handleVideoResult(Intent data)
   {
      // Set before the switch, so even an unknown action code stops later ad loads in onResume.
      this.videoResultHandled = true;

      final int videoPlayerAction = data.getIntExtra("extra_video_player_action", -1);

      // 51 marks the video watched and opens premium; 50 marks it watched and refreshes the pages'
      // promo flags; any other code changes nothing more.
      switch (videoPlayerAction)
      {
         case 51:
            this.presenter.getAdConfig().setPromoVideoWatched(true);
            this.presenter.getAdConfig().setPromoVideoPending(false);
            ((BaseActivity) Objects.requireNonNull(this.getActivity())).openPremium();
            break;
         case 50:
            this.presenter.getAdConfig().setPromoVideoWatched(true);
            this.presenter.getAdConfig().setPromoVideoPending(false);
            this.refreshPages();
            break;
      }
   }

   private void refreshPages()
   {
      // Recomputed after the watched flag changes and pushed to both pages.
      final boolean showAds = this.shouldShowAds();

      ((ScTransferPage) pagerAdapter.getFragment(0)).setPromoVideoEnabled(showAds);
      ((ScTransferPage) pagerAdapter.getFragment(1)).setPromoVideoEnabled(showAds);
   }

   private void injectDependencies()
   {
      ((TordaVioApplication) this.getActivity().getApplication()).getAppComponent().inject(this);
   }

   private boolean isPremiumUser()
   {
      // Throws if the fragment has no activity.
      return ((BaseActivity) Objects.requireNonNull(this.getActivity())).isPremium();
   }

   private void autocompleteTeam(AlertDialogs alertDialogs, Sentiment sentiment)
   {
      presenter.autocompleteTeam();
   }

   private void clearTeam(AlertDialogs alertDialogs, Sentiment sentiment)
   {
      presenter.clearTeam();
   }

   private void resetTeam(AlertDialogs alertDialogs, Sentiment sentiment)
   {
      presenter.resetTransfers();
   }

   private void activateWildcard(AlertDialogs alertDialogs, Sentiment sentiment)
   {
      // Resets the header switch, marks the wildcard active in the presenter, and refreshes the
      // team to reflect it.
      this._headerTransferBarView.resetWildcardSwitch();
      this.presenter.setWildcardActive(true);
      this.presenter.refreshTeam();
   }

   private void cancelWildcard(AlertDialogs alertDialogs, Sentiment sentiment)
   {
      // Cancelling unchecks the header switch, so it matches the unchanged wildcard state.
      this._headerTransferBarView.setChecked(false);
   }

   private void goToTeamAfterLockedRound(AlertDialogs alertDialogs, Sentiment sentiment)
   {
      ((SoccerRootActivity) getActivity()).selectBottomNavTag(BottomNavTag.SC_TEAM);
   }

   private void goToTeamAfterNoData(AlertDialogs alertDialogs, Sentiment sentiment)
   {
      ((SoccerRootActivity) getActivity()).selectBottomNavTag(BottomNavTag.SC_TEAM);
   }

   /**
    * Collects arguments under the keys read by readArguments and getTitle; the tag key set by
    * setTag is not read in this class.
    */
   public static class Builder
   {
      private final Bundle arguments;

      public Builder()
      {
         this.arguments = new Bundle();
      }

      public ScTransfersFragment build()
      {
         final ScTransfersFragment fragment = new ScTransfersFragment();
         // The arguments bundle is set before the fragment is attached, so onCreate can read it.
         fragment.setArguments(this.arguments);
         return fragment;
      }

      public ScTransfersFragment.Builder setFieldUrl(String fieldUrl)
      {
         this.arguments.putString("extra_field_url_key", fieldUrl);
         return this;
      }

      public ScTransfersFragment.Builder setSeasonId(String seasonId)
      {
         this.arguments.putString("extra_season_id_key", seasonId);
         return this;
      }

      public ScTransfersFragment.Builder setState(SalaryCapState state)
      {
         this.arguments.putSerializable("extra_state_key", state);
         return this;
      }

      public ScTransfersFragment.Builder setTag(String tag)
      {
         this.arguments.putString("extra_tag_key", tag);
         return this;
      }

      public ScTransfersFragment.Builder setTeamId(String teamId)
      {
         this.arguments.putString("extra_team_id_key", teamId);
         return this;
      }

      public ScTransfersFragment.Builder setTitle(String title)
      {
         this.arguments.putString("extra_title_key", title);
         return this;
      }
   }
}
