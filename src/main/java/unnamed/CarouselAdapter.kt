/*
 * Pages a list of promotion items in a ViewPager, loads each item's image with Picasso and shows a
 * countdown to its promotionEnd. Each created page is stored by item id. A Handler loop started in
 * the constructor runs every 500 ms, maps each stored id back to its position and rewrites that
 * page's countdown. destroyItem drops a page from the map. release is the only call that leaves
 * the loop stopped, and it also clears the string provider and click listener.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.tordavio.fantasy.R
import com.tordavio.fantasy.domain.models.premium.Carousel.Items
import com.tordavio.fantasy.utils.DateTimeUtils
import com.tordavio.fantasy.utils.DisplayUtils
import com.squareup.picasso.Picasso

class CarouselAdapter(
    private val items: ArrayList<Items>,
    private var transManager: StringProvider?,
    private var listener: OnItemClickListener?
) : PagerAdapter() {

    private var handler: Handler? = null
    /**
     * Keyed by item id, not position; entries are removed when destroyItem drops their page.
     */
    private val viewsByPosition = HashMap<Int, View>()

    // Refreshes the countdown of every created page and reschedules itself
    private var updateRunnable: Runnable? = Runnable {
        // The repost sits in finally so it is queued even when an update throws; once
        // stopCountdown has set handler to null, nothing is reposted and the loop ends.
        try {
            for ((itemId, itemView) in viewsByPosition) {
                // The position is looked up on each tick, so ids that are no longer in items are
                // skipped instead of being indexed.
                val position = findPositionById(itemId)
                if (position != null) {
                    updateCountdownView(itemView, items[position].promotionEnd)
                }
            }
        } finally {
            handler?.postDelayed(updateRunnable!!, 500)
        }
    }

    init {
        startCountdown()
    }

    override fun getCount(): Int = items.size

    /**
     * A page is identified by its root view, since instantiateItem returns that view as the key
     * object.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object` as ConstraintLayout

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
        // Removal goes by value because destroyItem gets a position, not the item id used as the
        // key; only one matching entry is removed.
        viewsByPosition.values.remove(`object`)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view =
            LayoutInflater.from(container.context).inflate(R.layout.carousel_item_layout, container, false)
        val title = view.findViewById<TextView>(R.id.titleTextVIew)!!
        val image = view.findViewById<ImageView>(R.id.cardImageView)!!

        // The placeholder shows until Picasso has loaded the URL returned by
        // DisplayUtils.resolveDensityUrl.
        with(Picasso.get().load(DisplayUtils.resolveDensityUrl(image.context, items[position].image))) {
            placeholder(R.drawable.premium_carousel_item_placeholder)
            into(image)
        }
        title.text = items[position].name
        container.addView(view)
        view.setOnClickListener {
            // The lambda captures position when the page is created, so a click reports whatever
            // item sits at that index in items at click time.
            listener?.onItemClick(position, items[position])
        }
        val id = items[position].id
        // A null id throws here. A second page with the same id replaces the first in the map, and
        // the earlier view then stops getting countdown updates.
        viewsByPosition[id!!] = view
        return view
    }

    fun release() {
        stopCountdown()
        transManager = null
        listener = null
    }

    private fun startCountdown() {
        stopCountdown()
        // Handler() binds to the calling thread's Looper, so the countdown runs on the thread that
        // built the adapter, and that thread must have a Looper.
        handler = Handler()
        // Runs the first update at once; the runnable then reposts itself every 500 ms.
        updateRunnable?.run()
    }

    private fun stopCountdown() {
        // Removes pending reposts. Setting handler to null also stops a run already in progress
        // from queuing another.
        handler?.removeCallbacks(updateRunnable!!)
        handler = null
    }

    private fun updateCountdownView(view: View, endDate: String?) {
        val clockImageView = view.findViewById<ImageView>(R.id.clockImageView)!!
        val countdownTextView = view.findViewById<TextView>(R.id.countdownTextView)!!
        if (endDate != null) {
            clockImageView.visibility = View.VISIBLE
            // formatCountdown reads the days, hours, minutes and seconds keys from this result and
            // throws if any is missing.
            val endDateTime = DateTimeUtils.getInstance().parseDateTime(endDate)
            val time = DateTimeUtils.getInstance().getTimeUntil(endDateTime)
            val formattedText = formatCountdown(time, endDate)
            // FROM_HTML_MODE_COMPACT needs API 24 (N); older devices use the deprecated
            // one-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                countdownTextView.text =
                    Html.fromHtml(formattedText, Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                countdownTextView.text = Html.fromHtml(formattedText)
            }
            countdownTextView.visibility = View.VISIBLE
        } else {
            clockImageView.visibility = View.INVISIBLE
            countdownTextView.visibility = View.INVISIBLE
        }
    }

    private fun formatCountdown(countdownTime: HashMap<String, Int>, date: String): String {
        val days = countdownTime["days"]!!
        val hours = countdownTime["hours"]!!
        val minutes = countdownTime["minutes"]!!
        val seconds = countdownTime["seconds"]!!
        // The branches are checked in order. With days 8 the end date is shown. With days 0 and
        // hours 3 the hours label is used. With hours 0 and minutes 25 it is the minutes label.
        // With minutes 4 and seconds 30 it is the minutes-and-seconds label.
        return if (days >= 7) {
            // Each label is a format pattern fetched by key from transManager, and the numbers
            // fill its placeholders.
            String.format(
                transManager!!.getString("android_campaign_ends_in_date_label"),
                DateTimeUtils.getInstance().formatDayMonthSafe(date)
            )
        } else if (hours >= 24) {
            String.format(
                transManager!!.getString("android_campaign_ends_in_days_label"),
                days
            )
        } else if (hours >= 1) {
            String.format(
                transManager!!.getString("android_campaign_ends_in_hours_label"),
                hours
            )
        } else if (minutes >= 10) {
            String.format(
                transManager!!.getString("android_campaign_ends_in_minutes_label"),
                minutes
            )
        } else if (minutes < 10) {
            String.format(
                transManager!!.getString("android_campaign_ends_in_minutes_seconds_label"),
                minutes, seconds
            )
        } else {
            ""
        }
    }


    private fun findPositionById(itemId: Int): Int? {
        // Linear scan that returns the first index whose non-null id matches, or null when none
        // does.
        items.forEachIndexed { itemIndex, item ->
            if (item.id != null && item.id == itemId) {
                return itemIndex
            }
        }
        return null
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: Items)
    }

}
