/*
 * Shows the premium lounge screen: a title and subtitle, a paged carousel of premium items read
 * from premiumRepository, an action button for the selected item, and feature labels with an
 * optional terms link. Dependencies are injected in onCreate, and onViewCreated then calls
 * setupViews, which fills the header, builds the carousel, wires the button and binds the static
 * texts. selectedItem is the state these share: the carousel sets it at the start and on every
 * page change, and the button and handleItemClick read it. The Builder stores an optional carousel
 * item id in the arguments so the pager can open on that item. onDestroy releases the adapter and
 * clears the injected references.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.tordavio.fantasy.R
import com.tordavio.fantasy.TordaVioApplication
import com.tordavio.fantasy.domain.models.premium.Carousel
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.component.IndicatorView
import com.tordavio.fantasy.ui.component.RfButton
import com.tordavio.fantasy.ui.premium.iap.InAppPurchasesActivity
import com.tordavio.fantasy.ui.webview.WebViewActivity
import javax.inject.Inject

class PremiumLoungeFragment : Fragment() {
    /**
     * Field injection; these are filled by injectDependencies in onCreate, stay null before then
     * and are set back to null in onDestroy.
     */
    @Inject
    @JvmField
    var translationsManager: StringProvider? = null
    @Inject
    @JvmField
    var premiumRepository: AppPreferences? = null
    @Inject
    @JvmField
    var deepLinkHandler: DeepLinkHandler2? = null
    /**
     * Created in setupCarousel only when the carousel has items; released and dropped in
     * onDestroy.
     */
    private var carouselAdapter: CarouselAdapter? = null
    /**
     * The item the pager currently shows; it stays null when the carousel is null or empty, and
     * the button then does nothing.
     */
    private var selectedItem: Carousel.Items? = null

    // Index of the carousel item whose id was passed in the arguments; 0 without one, -1 if not found
    private fun findStartPosition(items: ArrayList<Carousel.Items>): Int {
        if (arguments != null) {
            // A value that doesn't parse as an integer gives null and falls through to 0, the same
            // as no argument. Example: "7" with the item whose id is 7 at index 2 returns 2; "7"
            // with no such item returns -1.
            val position = arguments!!.getString("extra_carousel_position_key")?.toIntOrNull()
            if (position != null) {
                for ((count, item) in items.withIndex()) {
                    if (item.id == position) {
                        return count
                    }
                }
                return -1
            }
        }
        return 0
    }

    /**
     * Casts the repository's item list without a check; null when the repository has no carousel
     * or no items. Every access reads the repository again.
     */
    private val carousel: ArrayList<Carousel.Items>?
        get() = premiumRepository!!.carousel?.items as ArrayList<Carousel.Items>?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required for onCreateOptionsMenu to be called, which is where the create-league action
        // is hidden.
        setHasOptionsMenu(true)
        // Runs before the view callbacks, so the injected fields are set by the time setupViews
        // reads them.
        injectDependencies()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_premium_lounge, container, false)
    }

    private fun handleItemClick(item: Carousel.Items) {
        // Items without a url are ignored. The user property comes from selectedItem, so
        // selectedItem must be non-null here; setupCarousel sets it whenever there are items.
        item.url?.let { url ->
            (activity as BaseActivity)
                    .setUserProperty(selectedItem!!.id.toString(), selectedItem!!.name)
            // The deep link is resolved for every behavior but only checked in the OPEN_DEEPLINK
            // branch.
            var deepLink = deepLinkHandler!!.resolveDeepLink(Uri.parse(item.url))
            when (item.buttonBehavior) {
                Carousel.OpenBehavior.OPEN_WEBVIEW -> {
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("extra_webview_title_key", item.name)
                    intent.putExtra("extra_webview_url_key", item.url)
                    startActivity(intent)
                }
                Carousel.OpenBehavior.OPEN_IN_BROWSER -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)))
                // A deep link of any other type does nothing, and any other behavior value falls
                // into the empty branch.
                Carousel.OpenBehavior.OPEN_DEEPLINK -> if (deepLink.metadata == DeepLinkType.IN_APP_PURCHASES) {
                    val intent = Intent(activity, InAppPurchasesActivity::class.java)
                    activity?.startActivity(intent)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Opens the given url in the in-app web view with the localized terms label as its title.
     */
    private fun openTermsPage(url: String?) {
        val intent = Intent(context, WebViewActivity::class.java)
        intent.putExtra(
                "extra_webview_title_key",
                translationsManager?.getString("premium_terms_and_conditions_label")
        )
        intent.putExtra("extra_webview_url_key", url)
        startActivity(intent)
    }

    private fun injectDependencies() {
        (activity?.application as TordaVioApplication)
                .appComponent.inject(this)
    }

    /**
     * The label never changes; a click acts on the item the pager selected last and does nothing
     * while selectedItem is null.
     */
    private fun setupButton() {
        view!!.findViewById<RfButton>(R.id.buttonRfAction)!!
                .setupButton(
                        translationsManager!!.getString("premium_lounge_carousel_item_button_label"), null
                ) {
                    selectedItem?.let { handleItemClick(it) }
                }
    }

    /**
     * With a null or empty list, nothing below runs: there is no adapter and no page listener, and
     * selectedItem stays null.
     */
    private fun setupCarousel() {
        val items = carousel
        if (items != null && items.isNotEmpty()) {
            // Tapping a page handles that page's item directly, through the same path as the
            // button.
            carouselAdapter = CarouselAdapter(items, translationsManager,
                    object : CarouselAdapter.OnItemClickListener {
                        override fun onItemClick(position: Int, item: Carousel.Items) {
                            handleItemClick(item)
                        }
                    })
            val carouselViewPager: ViewPager = view!!.findViewById(R.id.viewPager)!!
            carouselViewPager.adapter = carouselAdapter
            // Lets neighbouring pages draw into the pager's padding instead of being clipped.
            carouselViewPager.clipToPadding = false
            carouselViewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Each page change updates the shared selectedItem, moves the indicator and
                // reports the new item through trackUserAction.
                override fun onPageSelected(position: Int) {
                    selectedItem = items[position]
                    // With one item the indicator is hidden in setupCarousel, so it is never
                    // redrawn.
                    if (items.size != 1)
                        updateIndicator(items.size, position)
                    activity?.let {
                        (it as BaseActivity).trackUserAction(selectedItem!!.id.toString(), selectedItem!!.name)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
            // Clamps the not-found result of -1 to 0, so an unknown id opens on the first item;
            // selectedItem and the indicator are set directly here.
            val startAtPosition = findStartPosition(items).coerceAtLeast(0)
            selectedItem = items[startAtPosition]
            carouselViewPager.setCurrentItem(startAtPosition, true)
            if (items.size == 1)
                view!!.findViewById<IndicatorView>(R.id.indicatorView)!!.visibility = View.GONE
            else
                updateIndicator(items.size, startAtPosition)
            // Reports the starting item in the same way that page changes are reported.
            activity?.let {
                (it as BaseActivity).trackUserAction(selectedItem!!.id.toString(), selectedItem!!.name)
            }
        }
    }

    /**
     * Draws total dots and marks the one at position as selected. Example: 4 items on page 2 give
     * four dots with the third one selected.
     */
    private fun updateIndicator(total: Int, position: Int) {
        view!!.findViewById<IndicatorView>(R.id.indicatorView)!!
                .setIndicators(total, position,
                        R.drawable.indicator_premium_circle_selected,
                        R.drawable.indicator_premium_circle_unselected)
    }

    private fun bindStaticTexts() {
        view!!.findViewById<TextView>(R.id.premiumModelIncludesTextView)!!
                .text = translationsManager?.getString("premium_features_list_title_label")
        view!!.findViewById<TextView>(R.id.removeAdsTextView)!!
                .text = translationsManager?.getString("premium_features_list_item_no_ads_label")
        view!!.findViewById<TextView>(R.id.maxTeamsTextView)!!
                .text = translationsManager?.getString("premium_features_list_item_max_teams_label")
        view!!.findViewById<TextView>(R.id.badgeTextView)!!
                .text = translationsManager?.getString("premium_features_list_item_pioneer_label")
        view!!.findViewById<TextView>(R.id.playerStatusTextView)!!
                .text = translationsManager?.getString("premium_features_list_item_player_status_label")
        view!!.findViewById<TextView>(R.id.spyTeamTextView)!!
                .text = translationsManager?.getString("premium_features_list_item_spy_team_label")
        view!!.findViewById<TextView>(R.id.termsAndConditionsTextView)!!
                .text = translationsManager?.getString("premium_terms_and_conditions_label")
        // The item backgrounds are applied only on API 21 and above; on older devices these views
        // keep their layout backgrounds.
        if (Build.VERSION.SDK_INT >= 21) {
            view!!.findViewById<View>(R.id.includedFeatureView0)!!.setBackgroundResource(R.drawable.bg_premium_item)
            view!!.findViewById<View>(R.id.includedFeatureView1)!!.setBackgroundResource(R.drawable.bg_premium_item)
            view!!.findViewById<View>(R.id.includedFeatureView2)!!.setBackgroundResource(R.drawable.bg_premium_item)
            view!!.findViewById<View>(R.id.includedFeatureView3)!!.setBackgroundResource(R.drawable.bg_premium_item)
            view!!.findViewById<ImageView>(R.id.premiumIconTextView)!!.setBackgroundResource(R.drawable.bg_premium_item)
        }

        // The terms row is shown and made clickable only when the repository has a terms url;
        // otherwise it keeps the visibility set in its layout.
        premiumRepository!!.appLinks.premiumTermsAndConditions?.let { url ->
            val termsOfUse = view!!.findViewById<ConstraintLayout>(R.id.termsAndConditionsLayout)!!
            termsOfUse.visibility = View.VISIBLE
            termsOfUse.setOnClickListener { openTermsPage(url) }
        }
    }

    /**
     * Needs the view to exist, because every helper uses view!!; that is why it is called from
     * onViewCreated.
     */
    private fun setupViews() {
        view!!.findViewById<TextView>(R.id.premiumTitleTextView)!!
                .text = premiumRepository?.carousel?.title
        view!!.findViewById<TextView>(R.id.premiumDetailTextView)!!
                .text = premiumRepository?.carousel?.subtitle
        setupCarousel()
        setupButton()
        bindStaticTexts()
    }

    /**
     * Hides the create-league action if the menu contains one and leaves every other item as it
     * is.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        val createLeagueAction = menu.findItem(R.id.action_create_league)
        createLeagueAction?.let { it.isVisible = false }
    }

    /**
     * Every time the fragment resumes, it tracks the screen and asks the activity for an
     * interstitial, using the same analytics label for both.
     */
    override fun onResume() {
        super.onResume()
        (activity as BaseActivity?)?.run {
            trackScreen(translationsManager!!.getString("analytics_screen_premium_lounge"))
            showInterstitial(translationsManager!!.getString("analytics_screen_premium_lounge"))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * After this, any of the !! accesses on these fields would throw, so no view or click code may
     * run later.
     */
    override fun onDestroy() {
        super.onDestroy()
        carouselAdapter?.release()
        carouselAdapter = null
        translationsManager = null
        premiumRepository = null
        deepLinkHandler = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Builds the fragment with its arguments bundle; this class reads only the carousel position
     * key, and the tag and title are stored without being read here.
     */
    class Builder {
        private val bundle = Bundle()

        fun build(): PremiumLoungeFragment {
            val fragment = PremiumLoungeFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * The value is an item id, not an index: findStartPosition looks it up among the carousel
         * item ids.
         */
        fun carouselPosition(position: String?): Builder {
            bundle.putString("extra_carousel_position_key", position)
            return this
        }

        fun tag(tag: String): Builder {
            bundle.putString("extra_tag_key", tag)
            return this
        }

        fun title(title: String): Builder {
            bundle.putString("extra_title_key", title)
            return this
        }
    }
}
