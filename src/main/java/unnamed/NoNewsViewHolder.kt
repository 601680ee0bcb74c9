/*
 * The row's root view must itself be a TextView, because bind casts it and sets the label looked
 * up by key.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The row shown in place of the news list when a feed has no news of the selected type.
 */
class NoNewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(manager: StringProvider) {
        (itemView as TextView).text = manager.getString("related_news_no_news_label")
    }
}
