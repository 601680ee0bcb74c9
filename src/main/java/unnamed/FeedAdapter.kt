/*
 * Displays a mixed feed in a RecyclerView, where each MediaModel's type picks both the layout that
 * is inflated and the holder that binds it. onCreateViewHolder builds one holder class per type.
 * onBindViewHolder casts the holder back to that class and passes it the model's section, news,
 * publisher or ad, plus the string provider or the click listener. The add, clear and filter
 * methods change the backing list in place and none of them notifies the adapter, so callers must
 * notify it after each change.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tordavio.fantasy.R

class FeedAdapter(
    private val manager: StringProvider,
    private var elements: ArrayList<MediaModel>,
    private val listener: NewsClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun addElements(competitionModels: List<MediaModel>) {
        elements.addAll(competitionModels)
    }

    /**
     * Each ad has clearReferences called before the list is emptied; other models are just
     * dropped.
     */
    fun clearElements() {
        for (i in elements.indices) {
            if (elements[i].ad != null) {
                elements[i].ad!!.clearReferences()
            }
        }
        elements.clear()
    }

    /**
     * Despite the nullable return type, an index outside 0 until itemCount throws from the list
     * instead of returning null.
     */
    fun getElement(position: Int): MediaModel? = elements[position]

    fun removeUnsupportedElements() {
        // Removal goes through the iterator so the list can shrink during the walk; for example
        // types 3, 4, 10, 11 leave 3, 11.
        val iterator = elements.iterator()
        while (iterator.hasNext()) {
            val model = iterator.next()
            // drops news, highlighted news, no-news and ad items
            if (model.type == 4 || model.type == 5 ||
                model.type == 6 || model.type == 10
            ) {
                iterator.remove()
            }
        }
    }

    override fun getItemCount(): Int = elements.size

    /**
     * The model type is used directly as the view type, so onCreateViewHolder needs a branch for
     * every type the list can hold; any other value reaches its else branch and throws.
     */
    override fun getItemViewType(position: Int): Int = elements[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and tab items need a non-null section or the !! throws. Publisher and ad items
        // with a null payload are left unbound.
        when (getItemViewType(position)) {
            3 -> {
                elements[position].section
                (holder as HeaderSectionViewHolder).bind(elements[position].section!!)
            }
            // Types 4 and 5 share NewsViewHolder; only their layouts differ in onCreateViewHolder.
            4, 5 -> {
                elements[position].news
                (holder as NewsViewHolder).bind(manager, elements[position].news)
            }
            11 -> {
                (holder as NewsTabsViewHolder).bind(elements[position].section!!, listener)
            }
            12 -> if (elements[position].officialPublisher != null) {
                val publisher = elements[position].officialPublisher
                (holder as OfficialPublisherViewHolder).bind(publisher!!.imageUrl, manager)
            }
            6 -> (holder as NoNewsViewHolder).bind(manager)
            10 -> if (elements[position].ad != null) {
                (holder as CompetitionAdViewHolder).loadBanner(
                    elements[position].ad!!
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        holder = when (viewType) {
            3 -> {
                val binding: HeaderSectionViewHolderBinding = HeaderSectionViewHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderSectionViewHolder(binding)
            }
            4 -> {
                val viewNews: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_news_item, parent, false)
                NewsViewHolder(viewNews, listener)
            }
            5 -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_highlighted_news_item, parent, false)
                NewsViewHolder(view, listener)
            }
            11 -> {
                val viewNewsFeedTabs: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_tab_news_item, parent, false)
                NewsTabsViewHolder(viewNewsFeedTabs)
            }
            6 -> {
                val viewNoNews: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_no_news_item, parent, false)
                NoNewsViewHolder(viewNoNews)
            }
            12 -> {
                val viewOfficialPublisher: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_official_publisher, parent, false)
                OfficialPublisherViewHolder(viewOfficialPublisher)
            }
            10 -> {
                val viewAdBanner: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.layout_ad_competition, parent, false)
                CompetitionAdViewHolder(viewAdBanner)
            }
            else -> throw RuntimeException()
        }
        return holder
    }
}
