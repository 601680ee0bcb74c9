/*
 * Shows the home screen of a draft league for one DraftUserTeam read from the fragment arguments,
 * which the nested Builder writes under the same keys. After injection in onCreate the fragment
 * attaches itself to the presenter, and once the view exists dispatchDraftState asks the presenter
 * for team data or team news depending on the draft state. The presenter answers through the
 * DraftHomeView callbacks, which fill a RecyclerView adapter, open player cards, news, sharing,
 * the market or premium, and show errors with a retry action. onDestroy drops the injected
 * providers, clears the ad controller and detaches the presenter.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.ResourceIds
import com.tordavio.fantasy.data.api.handlers.RfError
import com.tordavio.fantasy.domain.models.BasePlayer
import com.tordavio.fantasy.domain.models.News
import com.tordavio.fantasy.domain.models.competitions.DraftUserTeam
import com.tordavio.fantasy.domain.models.draft.DraftPlayer
import com.tordavio.fantasy.domain.models.enums.BottomNavTag
import com.tordavio.fantasy.domain.models.enums.DraftState
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.base.TitledContent
import com.tordavio.fantasy.ui.component.DfpAdController
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarBinder
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView
import com.tordavio.fantasy.ui.draft.home.viewmodel.DraftHomeModel
import com.tordavio.fantasy.ui.draft.market.DraftMarketActivity
import com.tordavio.fantasy.ui.leagues.share.ShareLeagueActivity
import com.tordavio.fantasy.ui.player.card.PlayerCardActivity
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity
import com.tordavio.fantasy.utils.DfpAds
import com.tordavio.fantasy.utils.WebUtils
import java.lang.ref.WeakReference
import java.util.concurrent.FutureTask
import javax.inject.Inject

class DraftHomeFragment : Fragment(), TitledContent, DraftHomeView, ScreenActions {
  //region Variables
  private var homeAdapter: DraftHomeAdapter? = null
  /**
   * Stays null when the arguments hold no team; dispatchDraftState then loads nothing.
   */
  private var draftUserTeam: DraftUserTeam? = null

  @Inject
  @JvmField
  var presenter: DraftHomePresenter? = null

  @Inject
  @JvmField
  var configProvider: ThemeProvider? = null

  @Inject
  @JvmField
  var stringProvider: StringProvider? = null

  private var adView: DfpAdController? = null
  //endregion

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before attachView, because presenter is null until injection fills it and the safe
    // call would then skip attaching.
    injectDependencies()
    setHasOptionsMenu(true)
    // requireArguments throws if the fragment was created without arguments, so instances are
    // expected to come from Builder.build.
    draftUserTeam = requireArguments().getSerializable("extra_user_team_key") as DraftUserTeam?
    presenter?.attachView(this)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.draft_home_menu, menu)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.draft_home_fragment, container, false)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.action_draft_market) {
      val intent = Intent(context, DraftMarketActivity::class.java)
      // The same team goes to the market screen under its own key.
      intent.putExtra("extra_draft_user_team_market_key", draftUserTeam)
      startActivity(intent)
    }

    // The market item still falls through to the superclass result rather than returning true.
    return super.onOptionsItemSelected(item)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    PartnerBarBinder.bind(configProvider?.partnerSettings,
        requireView().findViewById<PartnerBarView>(ResourceIds.partnerBarView))
    // Loading starts here rather than in onCreate because showHomeModels calls requireView and
    // needs the inflated layout.
    dispatchDraftState()
  }

  override fun onDestroy() {
    super.onDestroy()

    // Injected fields are nulled, so any callback after onDestroy that uses them with !! throws.
    configProvider = null
    stringProvider = null

    // adView is only set by buildAdView; clearing it here releases the controller built for the
    // banner.
    adView?.clearReferences()
    adView = null
    presenter?.detachView()
    presenter = null
  }

  //region DraftHomeView
  override fun onNewsClick(position: Int) {
    if (homeAdapter != null) {
      val news = homeAdapter!!.getItem(position)?.news
      if (news?.url != null) {
        // The web view opens in video mode only when the news type is VIDEO; news without a URL is
        // ignored.
        WebUtils.openWebView(news.url!!, homeAdapter!!.getItem(position)!!.news!!.type == News.Type.VIDEO, context, stringProvider)
      }
    }
  }

  override fun onPlayerClick(player: BasePlayer?) {
    if (player != null) {
      val intent = Intent(activity, PlayerCardActivity::class.java)
      // The cast throws if the player is not a DraftPlayer; mode -1 and the draft flag are the
      // values this screen passes to the player card.
      intent.putExtra("extra_player_key", player as DraftPlayer)
      intent.putExtra("extra_player_card_mode", -1)
      intent.putExtra("extra_player_draft_key", true)
      startActivity(intent)
    }
  }

  override fun getImageUrl(): String? {
    return arguments?.getString("extra_competition_image_url_key")
  }

  override fun shareLeagueInvite(token: String, leagueName: String, inviteMessage: String) {
    val intent = Intent(context, ShareLeagueActivity::class.java)
    intent.putExtra("extra_league_key", leagueName)
    intent.putExtra("extra_token_key", token)
    intent.putExtra("extra_invite_message_key", inviteMessage)
    startActivity(intent)
  }

  override fun showMessage(leagueId: String) {
    // The league id is forwarded to the presenter, which fetches the league summary.
    presenter?.fetchLeagueSummary(leagueId)
  }

  override fun getTitle(): String? {
    return arguments?.getString("extra_title_key")
  }

  override fun postToUiThread(runnable: FutureTask<Void?>) {
    // If the fragment is no longer attached, activity is null and the task is dropped without
    // running.
    activity?.runOnUiThread(runnable)
  }

  override fun showHomeModels(model: ArrayList<DraftHomeModel>) {
    if (homeAdapter == null) {
      // On the first call the adapter is created and attached with a vertical linear layout; later
      // calls only replace its models.
      homeAdapter = DraftHomeAdapter(model, stringProvider!!, this)
      requireView().findViewById<RecyclerView>(ResourceIds.homeRecyclerView).layoutManager = LinearLayoutManager(requireContext())
      requireView().findViewById<RecyclerView>(ResourceIds.homeRecyclerView).adapter = homeAdapter
    } else {
      homeAdapter!!.replaceModels(model)
    }

    if (DfpAds.isBannerAvailable(configProvider!!.dfpSettings, presenter!!.preferences,
            DfpAds.BannerSlot.HOME_NEWS)) {
      // When the home-news banner is allowed, a model of type 8 holding a new ad controller is
      // appended to the list passed in.
      model.add(DraftHomeModel(8, buildAdView()!!))
    }
  }

  override fun updateHomeModels(model: ArrayList<DraftHomeModel>) {
    // Requires showHomeModels to have run first, otherwise homeAdapter is null and this throws.
    homeAdapter!!.updateModels(model)
  }

  override fun setLoading(isLoading: Boolean) {
    (activity as BaseActivity).setLoading(isLoading)
  }

  override fun refresh() {
    // No listener is given, so the dialog only informs the user that the draft is running.
    val onClickListener: AlertDialogs.ConfirmListener? = null
    val title = stringProvider?.getString("dialog_warning_title")
    val message = stringProvider!!.getString("leagues_draft_running_label")
    val login = stringProvider?.getString("dialog_ok_button")
    (activity as BaseActivity).showDialog(title, message, login, onClickListener)
  }

  /**
   * The snackbar action retries the same load path used at view creation.
   */
  override fun onError(error: RfError) {
    (activity as SoccerRootActivity?)?.showAnchoredSnackbar(view?.findViewById<CoordinatorLayout>(ResourceIds.coordinatorLayout), view?.findViewById<CoordinatorLayout>(ResourceIds.coordinatorLayout), error.message(), View.OnClickListener { dispatchDraftState() })
  }

  override fun onHomeItemClick(v: View?, position: Int) {
    if (homeAdapter != null && homeAdapter!!.getItem(position) != null) {
      // Order matters: a section of type 9 switches to the media tab and returns before the player
      // or premium checks, even if the item also holds a player.
      if (homeAdapter!!.getItem(position)?.section != null && homeAdapter!!.getItem(position)?.section!!.type == 9) {
        (activity as SoccerRootActivity?)?.selectBottomNavTag(BottomNavTag.D_MEDIA)
        return
      }

      if (homeAdapter!!.getItem(position)?.player != null) {
        onPlayerClick(homeAdapter!!.getItem(position)?.player)
      } else if (homeAdapter!!.getItem(position)?.type == 7) {
        (activity as BaseActivity?)?.openPremium()
      }
    }
  }

  /**
   * Left empty, as are navigateTo and a null subtitle, because this screen does not use these
   * callbacks.
   */
  override fun onNewsTypeSelected(type: News.Type?) {
  }

  override fun getSubtitle(): String? {
    return null
  }

  override fun navigateTo(activityClass: Class<*>) {
  }
  //endregion

  //region Private
  private fun injectDependencies() {
    val app = requireActivity().application as TordaVioApplication
    app.appComponent.inject(this)
  }

  private fun dispatchDraftState() {
    when (draftUserTeam?.state) {
      // Example: OPENED loads team data; UNCOMPLETED, PRE_DRAFT, DRAFT_RUNNING, CLOSED and LOCKED
      // load news only; a null team or any other state loads nothing.
      DraftState.OPENED -> presenter?.loadTeamData(draftUserTeam!!)
      DraftState.UNCOMPLETED, DraftState.PRE_DRAFT, DraftState.DRAFT_RUNNING, DraftState.CLOSED, DraftState.LOCKED -> presenter?.loadTeamNews(draftUserTeam!!)
      else -> {}
    }
  }

  private fun buildAdView(): DfpAdController? {
    // The controller is kept in adView so onDestroy can clear it; the activity is held through a
    // WeakReference.
    adView = DfpAdController.Builder(WeakReference(activity), configProvider!!.dfpSettings, presenter!!.preferences)
        .setTextManager(stringProvider!!)
        .setAdUnitId(DfpAds.getBannerAdUnitId(configProvider!!.dfpSettings, DfpAds.BannerSlot.HOME_NEWS))
        .setSpot(DfpAds.BannerSlot.LEAGUE_INDEX)
        .setAdRfSize(DfpAdController.AdRfSize.AD_SIZE_250)
        .build()
    return adView
  }
  //endregion

  // region Builder

  class Builder {
    private val arguments: Bundle = Bundle()

    fun setUserTeam(draftUserTeam: DraftUserTeam): Builder {
      // Keys written by the builder match those read in onCreate, getImageUrl and getTitle.
      arguments.putSerializable("extra_user_team_key", draftUserTeam)
      return this
    }
    @Suppress("unused")
    fun setImageUrl(title: String): Builder {
      arguments.putString("extra_competition_image_url_key", title)
      return this
    }

    fun setTitle(title: String?): Builder {
      arguments.putString("extra_title_key", title)
      return this
    }

    /**
     * A new fragment receives the shared Bundle, so reusing one builder gives each fragment the
     * same Bundle instance.
     */
    fun build(): DraftHomeFragment = DraftHomeFragment().also { it.arguments = arguments }
  }
  // endregion
}
