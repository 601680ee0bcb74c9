/*
 * Binds a single TextView. The label text comes from the string provider. The logo, loaded
 * asynchronously by Picasso, becomes the label's left compound drawable, and it is cleared when
 * there is no URL or when loading fails.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.tordavio.fantasy.utils.DisplayUtils

/**
 * The feed's first row: the competition's official news publisher, with its logo beside the label.
 */
class OfficialPublisherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The cast happens at construction, so a root that is not a TextView fails as soon as the
     * holder is created.
     */
    private val label: TextView = itemView as TextView

    // Held in a field: Picasso keeps only a weak reference to its target.
    private val logoTarget = object : com.squareup.picasso.Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            label.setCompoundDrawablesWithIntrinsicBounds(BitmapDrawable(label.resources, bitmap), null, null, null)
        }

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            label.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        // Nothing is done here, so a recycled row keeps its previous logo until the new one loads
        // or fails.
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
    }

    fun bind(imageUrl: String?, manager: StringProvider) {
        label.text = manager.getString("media_official_publisher_label")
        if (imageUrl.isNullOrEmpty()) {
            label.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            return
        }
        Picasso.get().load(DisplayUtils.resolveDensityUrl(label.context, imageUrl)).into(logoTarget)
    }
}
