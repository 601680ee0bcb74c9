/*
 * Shows an ad banner inside a list row's container. `loadBanner` registers a listener on the given
 * controller and starts the load. Each callback replaces the container's content with the loading,
 * ready or error view. Once a ready or error view has arrived it is stored, so later `loadBanner`
 * calls on the same holder do nothing and a recycled row keeps its first banner.
 */
package unnamed

import android.view.View
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.tordavio.fantasy.R
import com.tordavio.fantasy.ui.component.DfpAdController

class CompetitionAdViewHolder
(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val bannerContainer: RelativeLayout
    // Holds the ready or error view; the loading view is never stored here.
    private var bannerView: View? = null

    init {
        bannerContainer = itemView.findViewById<RelativeLayout>(R.id.ad_banner)!!
    }

    fun loadBanner(bannerLoader: DfpAdController) {
        // While only the loading view has shown, this is still null, so a second call registers a
        // new listener and requests the ad again.
        if (bannerView == null) {
            bannerLoader.setBannerListener(object : DfpAdController.BannerListener {
                override fun onBannerReady(view: View) {
                    bannerView = view
                    // The container is cleared first so that only one of the loading, ready or
                    // error views is ever its child.
                    bannerContainer.removeAllViews()
                    bannerContainer.addView(view)
                    (view.getLayoutParams() as RelativeLayout.LayoutParams).addRule(
                        RelativeLayout.CENTER_IN_PARENT
                    )
                }

                override fun onBannerError(errorView: View) {
                    bannerView = errorView
                    bannerContainer.removeAllViews()
                    bannerContainer.addView(errorView)
                }

                override fun onBannerLoading(loadingView: View) {
                    bannerContainer.removeAllViews()
                    bannerContainer.addView(loadingView)
                }
            })
            bannerLoader.loadDfpAd()
        }
    }


}
