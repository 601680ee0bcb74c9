/*
 * Shows a paged news or video feed for one competition in a RecyclerView, and opens a tapped item
 * in a web view. Builder puts the arguments in place. onCreate injects dependencies, reads the
 * user team and attaches the presenter. onViewCreated sets up the list and asks for page 1 of
 * articles. The presenter answers through showNews, which on its first call builds the
 * endless-scroll listener that requests later pages. Every view lookup goes through a per-id cache
 * that onDestroyView empties.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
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
import com.tordavio.fantasy.domain.models.News
import com.tordavio.fantasy.domain.models.competitions.UserTeam
import com.tordavio.fantasy.domain.models.enums.ErrorAction
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.ui.base.TitledContent
import com.tordavio.fantasy.ui.component.DfpAdController
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarBinder
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity
import com.tordavio.fantasy.ui.webview.WebViewActivity
import java.util.concurrent.FutureTask
import javax.inject.Inject

class MediaFragment : Fragment(), TitledContent, MediaView2, NewsClickListener {

    @JvmField
    @Inject
    var presenter: MediaPresenter2? = null

    @JvmField
    @Inject
    var mediaDependency: MediaDependency? = null

    @JvmField
    @Inject
    var resourceProvider: StringProvider? = null

    @JvmField
    @Inject
    var competitionInfo: ThemeProvider? = null

    private var userTeam: UserTeam? = null
    private var adapter: FeedAdapter? = null
    private var scrollListener: EndlessScrollListener? = null
    private var loadingDialog: DfpAdController? = null
    /**
     * Maps a resource id to the view found in the current view hierarchy; it must be emptied when
     * the view is destroyed, or lookups would return views from a dead layout.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * The type used for every later page request; changeNewsType sets it and the retry action
     * resets it to ARTICLE.
     */
    private var newsType: News.Type = News.Type.ARTICLE

    class Builder {
        private val arguments: Bundle = Bundle()

        fun setUserTeam(userTeam: UserTeam): Builder {
            arguments.putSerializable(EXTRA_USER_TEAM, userTeam)
            return this
        }

        fun setTitle(title: String): Builder {
            arguments.putString(EXTRA_TITLE, title)
            return this
        }

        /**
         * Despite the parameter name, the value stored here is the image URL that getImageUrl
         * reads back.
         */
        fun setImageUrl(title: String): Builder {
            arguments.putString(EXTRA_COMPETITION_IMAGE_URL, title)
            return this
        }

        fun build(): MediaFragment {
            val fragment = MediaFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    private fun addPublisherItem(feedElements: ArrayList<MediaModel>) {
        val publisher = competitionInfo!!.getOfficialPublisher()
        if (publisher != null) {
            // Inserting at index 0 keeps the publisher entry at the head of the feed, ahead of the
            // first page of news.
            feedElements.add(0, MediaModel(publisher, 12))
        }
    }

    /**
     * The adapter starts empty and showNews fills it. This must run after the view exists, because
     * findViewById returns null before then and the !! would throw.
     */
    private fun setupRecycler() {
        val feedElements = ArrayList<MediaModel>()
        adapter = FeedAdapter(resourceProvider!!, feedElements, this)
        val recyclerView = findViewById(ResourceIds.recyclerView) as RecyclerView?
        recyclerView!!.setHasFixedSize(true)
        (findViewById(ResourceIds.recyclerView) as RecyclerView?)!!.layoutManager = LinearLayoutManager(activity)
        (findViewById(ResourceIds.recyclerView) as RecyclerView?)!!.adapter = adapter
    }

    override fun setProgressVisible(visible: Boolean) {
        (activity as SoccerRootActivity).setLoadingVisible(visible)
    }

    override fun updateScrollPosition(lastVisibleItem: Int, totalItemCount: Int) {
        // Throws if the presenter calls this before the first showNews has created the listener.
        scrollListener!!.updateState(lastVisibleItem, totalItemCount)
    }

    override fun postToUiThread(runnable: FutureTask<Void>) {
        // When the fragment is detached, activity is null and the runnable is dropped without
        // running.
        activity?.runOnUiThread(runnable)
    }

    override fun handleActivityClass(previousActivity: Class<*>) {}

    // Overrides

    override fun onNewsClick(position: Int) {
        // Both the element at this position and its news must be non-null, or this throws.
        val url = adapter!!.getElement(position)!!.news!!.url
        val isVideoElement = adapter!!.getElement(position)!!.news!!.type == News.Type.VIDEO
        // VIDEO items use the "analytics_screen_video" key; every other type uses
        // "analytics_screen_news".
        val analyticsScreenName = resourceProvider!![
                if (isVideoElement) "analytics_screen_video" else "analytics_screen_news"
        ]
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("extra_webview_title_key", resourceProvider!!["related_news_webview_title_label"])
        intent.putExtra("extra_webview_url_key", url)
        intent.putExtra("extra_webview_event_key", analyticsScreenName)
        intent.putExtra(WebViewActivity.SHOW_AD_ON_EXIT_EXTRA, true)
        intent.putExtra("extra_video_key", isVideoElement)
        startActivity(intent)
    }

    override fun showNews(newsElements: List<MediaModel>?, elementId: Int, limit: Int) {
        if (newsElements == null) return
        // A null listener marks the first page of a load sequence: the initial load, a retry, or a
        // recreated view. The publisher entry is therefore added only once per sequence, at the
        // top.
        if (scrollListener == null) {
            scrollListener = object : EndlessScrollListener(elementId, limit) {
                override fun onLoadMore(page: Int) {
                    // Reads newsType when the call runs, so later pages follow the latest
                    // changeNewsType.
                    presenter!!.loadNewsPage(userTeam!!.competitionId, page, newsType, false)
                }
            }
            (findViewById(ResourceIds.recyclerView) as RecyclerView?)!!.addOnScrollListener(scrollListener!!)
            // Changes the presenter's list itself before the adapter receives it.
            addPublisherItem(newsElements as ArrayList<MediaModel>)
        }
        // Elements are appended to the existing list, then the whole list is redrawn.
        adapter!!.addElements(newsElements)
        adapter!!.notifyDataSetChanged()
    }

    override fun changeNewsType(type: News.Type) {
        // The existing scroll listener is kept, so showNews will not add the publisher entry again
        // for the new type.
        adapter!!.removeUnsupportedElements()
        newsType = type
        presenter!!.loadNewsByType(userTeam!!.competitionId, type)
    }

    override fun getImageUrl(): String? {
        return arguments?.getString(EXTRA_COMPETITION_IMAGE_URL)
    }

    override fun getTitle(): String? {
        return arguments?.getString(EXTRA_TITLE)
    }

    override fun getSubtitle(): String? {
        return null
    }

    /**
     * Injection must come before attachView, because presenter is null until then. Without
     * arguments userTeam stays null, and every later competitionId access throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as TordaVioApplication)
            .appComponent
            .inject(this)
        if (arguments != null) {
            userTeam = arguments!!.getSerializable(EXTRA_USER_TEAM) as UserTeam?
        }
        presenter!!.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.media_fragment, container, false)
    }

    /**
     * Drops the injected and held references once the fragment is finished, so they no longer keep
     * objects reachable.
     */
    override fun onDestroy() {
        super.onDestroy()
        scrollListener = null
        adapter?.clearElements()
        presenter?.detachView()
        presenter = null
        loadingDialog?.clearReferences()
        loadingDialog = null
        resourceProvider = null
        competitionInfo = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PartnerBarBinder.bind(competitionInfo?.getPartner(), findViewById(ResourceIds.partnerBarView) as PartnerBarView?)
        // The adapter must exist before loadNews, because showNews calls it without a null check.
        setupRecycler()
        presenter!!.loadNews(userTeam!!.competitionId, 1, News.Type.ARTICLE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the listener makes the next view's first showNews attach a fresh listener to
        // the new RecyclerView. Clearing the cache stops old views from being returned.
        scrollListener = null
        clearViewCache()
    }

    override fun showError(error: RfError) {
        // Only SNACKBAR_RETRY errors get a snackbar with a retry action; every other error goes to
        // the hosting BaseActivity.
        if (error.action() === ErrorAction.SNACKBAR_RETRY) {
            (activity as SoccerRootActivity).showAnchoredSnackbar(
                findViewById(ResourceIds.coordinatorLayout) as CoordinatorLayout?,
                findViewById(ResourceIds.coordinatorLayout) as CoordinatorLayout?,
                error.message(),
                View.OnClickListener {
                    adapter?.clearElements()
                    // Detaching the old listener leaves the one that the next showNews creates as
                    // the only listener attached.
                    scrollListener?.let { (findViewById(ResourceIds.recyclerView) as RecyclerView?)?.removeOnScrollListener(it) }
                    scrollListener = null
                    newsType = News.Type.ARTICLE
                    presenter!!.loadNews(userTeam!!.competitionId, 1, News.Type.ARTICLE)
                })
            // The retry action clears the list and reloads page 1 of ARTICLE, whatever type was
            // shown before.
            adapter?.notifyDataSetChanged()
        } else {
            (activity as BaseActivity?)!!.showError(error, null, resourceProvider)
        }
    }

    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    /**
     * Looks up each id once per view and then serves it from the cache. Ids that resolve to null
     * are looked up again on every call, and null is returned while there is no view.
     */
    fun findViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![id]
        if (view == null) {
            view = getView()
            if (view != null) {
                view = view.findViewById(id)
                viewCache!![id] = view
            }
        }
        return view
    }

    companion object {
        /**
         * Public, unlike the other two keys, so code outside this class can use the same argument
         * key.
         */
        const val EXTRA_USER_TEAM = "extra_user_team_key"
        private const val EXTRA_TITLE = "extra_title_key"
        private const val EXTRA_COMPETITION_IMAGE_URL = "extra_competition_image_url_key"
    }
}
