/*
 * Shows a RecyclerView row with two tabs labelled from a Section and reports the chosen tab to a
 * SectionListener as a News.Type. bind sets up the tabs once per holder, then does nothing on
 * later binds.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.tordavio.fantasy.R
import com.tordavio.fantasy.domain.models.News
import com.tordavio.fantasy.ui.common.viewmodel.Section

class NewsTabsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

    private val tabLayout: TabLayout = itemView.findViewById<View>(R.id.newsTabLayout) as TabLayout

    fun bind(section: Section, listener: SectionListener) {
        // After the first bind, a recycled holder keeps the first section's labels and listener.
        if (tabLayout.tabCount != 0) {
            return
        }

        tabLayout.addTab(tabLayout.newTab().setText(section.label))
        tabLayout.addTab(tabLayout.newTab().setText(section.secondaryLabel))
        // The listener is attached after the tabs exist, so the first tab's automatic selection
        // fires no callback.
        tabLayout.addOnTabSelectedListener(NewsTabListener(listener))
    }


    private class NewsTabListener(private val listener: SectionListener): TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Position 0 maps to ARTICLE. Any other position maps to VIDEO.
            if (tab!!.position == 0) {
                listener.onNewsTypeSelected(News.Type.ARTICLE)
                return
            }

            listener.onNewsTypeSelected(News.Type.VIDEO)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
    }
}
