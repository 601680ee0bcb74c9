/*
 * Wraps Picasso behind static entry points callable from Java: the companion's load and loadImage
 * and the instance field all end in ImageLoaderInstance.load. That method builds the id-based
 * placeholder first. It then either shows the placeholder directly for an empty URL, or hands the
 * URL to Picasso with the placeholder used while loading and on failure.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.tordavio.fantasy.utils.DisplayUtils

/**
 * Loads team and league pictures into image views, mostly round ones; a missing view is skipped.
 * A URL's density placeholder is resolved for the view's screen.
 * While a picture loads, or when there is none, the view shows a round placeholder whose colour is
 * fixed by the team or league id, so the same team always gets the same placeholder.
 */
class ImageLoader {

    /**
     * Saturation and brightness of the placeholder colour. For one hue, a league placeholder is
     * paler and darker than a team's.
     */
    enum class ImageType(val saturation: Float, val brightness: Float) {
        TEAM(0.55f, 0.75f),
        LEAGUE(0.35f, 0.55f)
    }

    object ImageLoaderInstance {

        @JvmStatic
        fun load(url: String?, imageView: ImageView?, id: String?, type: ImageType) {
            if (imageView == null) {
                return
            }
            val placeholder = placeholderFor(id, type)
            if (url.isNullOrBlank()) {
                // Cancelling first stops a still-running load for an earlier URL from later
                // replacing the placeholder, which matters for reused list rows.
                Picasso.get().cancelRequest(imageView)
                imageView.setImageDrawable(placeholder)
                return
            }
            // Round image views can't draw Picasso's fade-in, so it is turned off.
            Picasso.get()
                .load(DisplayUtils.resolveDensityUrl(imageView.context, url))
                .noFade()
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView)
        }

        @JvmStatic
        fun loadImage(url: String?, imageView: ImageView?, id: String?, type: ImageType) {
            load(url, imageView, id, type)
        }

        private fun placeholderFor(id: String?, type: ImageType): Drawable {
            // Masking the sign bit keeps the remainder in 0..359 for negative hashes. A hash of -1
            // becomes 2147483647, which gives hue 127. The id "7" hashes to 55, which gives hue
            // 55.
            val hue = ((id ?: "").hashCode() and 0x7fffffff) % 360
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.OVAL
            // CircleImageView draws a drawable through a bitmap of its intrinsic size.
            drawable.setSize(64, 64)
            drawable.setColor(Color.HSVToColor(floatArrayOf(hue.toFloat(), type.saturation, type.brightness)))
            return drawable
        }
    }

    companion object {

        @JvmField
        val instance: ImageLoaderInstance = ImageLoaderInstance

        @JvmStatic
        fun load(url: String?, imageView: ImageView?, id: String?, type: ImageType) {
            ImageLoaderInstance.load(url, imageView, id, type)
        }

        @JvmStatic
        fun loadImage(url: String?, imageView: ImageView?, id: String?, type: ImageType) {
            ImageLoaderInstance.load(url, imageView, id, type)
        }
    }
}
