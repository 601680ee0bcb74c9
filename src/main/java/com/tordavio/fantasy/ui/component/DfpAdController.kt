/*
 * Builds, loads and shows ads from the Google Mobile Ads SDK for one screen: a native ad or small
 * banner delivered as a View, an interstitial, or a custom-template video ad. A Builder collects
 * the activity, settings, preferences, listeners and ad unit ids. The constructor copies them,
 * starts the interstitial load at once, prepares an AdLoader.Builder for native or template ads
 * and, when refresh is enabled, sends that request through loadDfpAd. SDK callbacks set adLoaded
 * and call displayAd or showInterstitial, which pass the resulting view or outcome to the
 * listeners and log tracker events on a BaseActivity. clearReferences drops the held references so
 * late callbacks find nobody to notify.
 */
package com.tordavio.fantasy.ui.component

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.OnPublisherAdViewLoadedListener
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tordavio.fantasy.R
import com.tordavio.fantasy.domain.models.AdBannerSettings
import com.tordavio.fantasy.domain.models.DfpSettings
import com.tordavio.fantasy.ui.base.BaseActivity
import com.tordavio.fantasy.utils.DfpAds
import com.tordavio.fantasy.utils.DfpAds.BannerSlot
import com.tordavio.fantasy.utils.DfpAds.BannerSlot.HOME_COMPETITION_NEWS
import com.tordavio.fantasy.utils.DfpAds.BannerSlot.LEAGUE_INDEX
import com.tordavio.fantasy.utils.DfpAds.BannerSlot.LEAGUE_SHOW
import com.tordavio.fantasy.utils.DfpAds.BannerSlot.MARKET
import com.tordavio.fantasy.utils.DfpAds.BannerSlot.OPPONENT_TEAM
import com.tordavio.fantasy.utils.DfpAds.BannerSlot.PLAYER_CARD
import com.tordavio.fantasy.utils.DfpAds.BannerSlot.TEAM
import com.tordavio.fantasy.utils.DfpAds.BannerSlot.TRANSFERS
import com.tordavio.fantasy.utils.ExpiryChecker
import java.lang.ref.WeakReference
import unnamed.AdPlacement
import unnamed.AdSource
import unnamed.AppPreferences
import unnamed.StringProvider

class DfpAdController(builder: Builder) {

    /**
     * Ceiling of 10 000 ms for a custom template ad to arrive. It is counted from when
     * loadCustomTemplateAd starts the timer, not from when loadDfpAd sends the request.
     */
    private val MAX_TIME_MILIS = 10000L
    /**
     * Tick interval for that timer; onTick does nothing, so only onFinish matters.
     */
    private val TICK_TIME_MILIS = 1000L

    /**
     * Height class of the ad slot. size is the height in dp given to the loading and error text
     * views, so AD_SIZE_250 makes them 330 dp tall. The class also picks the native layout, the
     * banner AdSize and the logged placement.
     */
    enum class AdRfSize(val size: Int) {
        AD_SIZE_50(50),
        AD_SIZE_90(90),
        AD_SIZE_250(330),
    }

    /**
     * Weak, so the controller does not keep the activity alive. Every use must allow get() to
     * return null, and the request builders' !! throws when it does.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var dfpSettings: DfpSettings? = null
    private var prefs: AppPreferences? = null
    private var textManager: StringProvider? = null
    private var bannerListener: BannerListener? = null
    private var interstitialListener: InterstitialListener? = null
    private var customTemplateListener: CustomTemplateListener? = null
    private var interstitialAd: PublisherInterstitialAd? = null
    private var adLoaderBuilder: AdLoader.Builder? = null
    private var adRfSize: AdRfSize = AdRfSize.AD_SIZE_50
    private var spot: BannerSlot? = null
    /**
     * Set by every load callback, on success or failure. displayAd and showInterstitial return
     * early until then, so an earlier outside call does nothing.
     */
    private var adLoaded = false
    /**
     * Gates the fallback branches of displayAd and showInterstitial; it starts true and nothing
     * here changes it.
     */
    private var showFallback = true
    private var thirdPartyView: View? = null
    /**
     * The view handed to bannerListener: an inflated native view or a publisher banner. It is null
     * after a load failure or an AMR_NATIVE_REQUEST headline, which sends displayAd to its
     * fallback branch.
     */
    private var nativeAdView: View? = null

    /**
     * Builder state is copied first because the load methods read adRfSize, the listeners and
     * activityRef. With an ad unit id, loadNativeAd runs first; if a template id is also set,
     * loadCustomTemplateAd then replaces adLoaderBuilder, so the last assignment decides what
     * loadDfpAd requests. When an interstitial id is set, that request is sent here and needs a
     * live activity and non-null dfpSettings.
     */
    init {
        activityRef = builder.getActivityRef()
        dfpSettings = builder.getDfpSettings()
        prefs = builder.getPrefs()
        builder.getTextManager()?.let { text -> textManager = text }
        builder.getBannerListener()?.let { bannerListener -> setBannerListener(bannerListener) }
        builder.getInterstitialListener()?.let { interstitialListener -> setInterstitialListener(interstitialListener) }
        builder.getCustomTemplateListener()?.let { listener -> setCustomTemplateListener(listener) }
        builder.getSpot()?.let { slot -> spot = slot }
        builder.getAdRfSize()?.let { adRfSize -> this.adRfSize = adRfSize }
        builder.getAdUnitId()?.let { adUnitId -> loadNativeAd(adUnitId) }
        builder.getInterstitialUnitId()?.let { id -> loadInterstitial(id) }

        if (builder.getAdUnitId() != null && builder.getCustomTemplateId() != null) {
            loadCustomTemplateAd(builder.getAdUnitId()!!, builder.getCustomTemplateId()!!)
        } else if (builder.getAdUnitId() != null) {
            loadNativeAd(builder.getAdUnitId()!!)
        }

        // Only enableRefresh sets this flag, and only to true, so non-null means refresh was
        // requested. Otherwise the caller must call loadDfpAd itself.
        if (builder.getRefreshEnabled() != null) {
            loadDfpAd()
        }

    }

    private fun setInterstitialListener(interstitialListener: InterstitialListener) =
        apply { this.interstitialListener = interstitialListener }

    /**
     * Prepares a custom template request but does not send it; loadDfpAd builds and loads it. A
     * local flag shared by the timer and the ad callback decides which outcome wins: an ad
     * arriving first cancels the timer, and a timeout firing first makes a later ad be ignored. No
     * failure listener is attached to this builder, so a load error reaches the listener only
     * through the timeout.
     */
    private fun loadCustomTemplateAd(adUnitId: String, customTemplateId: String) {
        var ceilingReached = false

        // Gives up on the custom template ad once the timeout has elapsed
        val countDownTimer = object : CountDownTimer(MAX_TIME_MILIS, TICK_TIME_MILIS) {
            // Records a non-fatal exception in Crashlytics before reporting the failure.
            override fun onFinish() {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Timeout loading dfp ads"))
                ceilingReached = true
                customTemplateListener?.onTemplateAdFailed()
            }

            override fun onTick(millisUntilFinished: Long) {

            }
        }.start()

        adLoaderBuilder = AdLoader.Builder(
            activityRef?.get(),
            adUnitId
        )
            .forCustomTemplateAd(customTemplateId,
                { ad ->
                    if (ceilingReached) {
                        // A template arriving after the timeout is dropped, because
                        // onTemplateAdFailed was already sent.
                        return@forCustomTemplateAd
                    }

                    countDownTimer.cancel()

                    // Both assets are read as text. A missing VideoURL counts as failure even
                    // though the ad loaded, while a missing duration is passed on as null.
                    val duration = ad?.getText("VideoDuration")?.toString()
                    val videoUrl = ad?.getText("VideoURL")?.toString()
                    if (videoUrl != null) {
                        customTemplateListener?.onVideoLoaded(videoUrl, duration)
                        // Only the reference is checked here; logging is skipped if the held
                        // activity was collected or is not a BaseActivity.
                        if (activityRef != null) {
                            (activityRef!!.get() as? BaseActivity)?.logTrackerEvent(
                                AdPlacement.VIDEO.value,
                                AdSource.INTERNAL_DFP.value
                            )
                        }
                    } else {
                        customTemplateListener?.onTemplateAdFailed()
                    }

                }, null)
    }

    private fun setCustomTemplateListener(customTemplateListener: CustomTemplateListener) =
        apply { this.customTemplateListener = customTemplateListener }

    /**
     * Configures one AdLoader.Builder for up to two formats: a unified native ad always, plus a
     * 320x50 publisher banner only for AD_SIZE_50. Each success path sets nativeAdView and then
     * adLoaded before calling displayAd, which reads both.
     */
    private fun loadNativeAd(adUnitId: String) {
        adLoaderBuilder = AdLoader.Builder(activityRef?.get(), adUnitId)
            .withAdListener(object : AdListener() {
                // A failure goes to displayAd's fallback branch, which reports an error banner and
                // updates the slot's stored banner settings.
                override fun onAdFailedToLoad(errorCode: Int) {
                    nativeAdView = null
                    adLoaded = true
                    displayAd(false)
                }
            })

        adLoaderBuilder
            ?.forUnifiedNativeAd { unifiedNativeAd ->
                activityRef?.let {
                    val isAmrRequest =
                        unifiedNativeAd?.headline?.contains("AMR_NATIVE_REQUEST")!!
                    // A headline containing AMR_NATIVE_REQUEST is not inflated. nativeAdView stays
                    // null, so displayAd takes the fallback branch.
                    nativeAdView = when (isAmrRequest) {
                        false -> inflateNativeAdView(unifiedNativeAd)
                        true -> null
                    }
                    adLoaded = true
                    // true makes displayAd log the size-based native placement; the publisher
                    // banner path below passes false so BANNER is logged.
                    displayAd(true)
                }
            }

        if (adRfSize == AdRfSize.AD_SIZE_50) {
            adLoaderBuilder?.forPublisherAdView(
                OnPublisherAdViewLoadedListener { view ->
                    nativeAdView = view
                    adLoaded = true
                    displayAd(false)
                },
                getAdSize()
            )
        }
    }

    /**
     * Creates and loads the interstitial at once. Success and failure both set adLoaded and call
     * showInterstitial, which tells them apart by isLoaded, so the ad shows as soon as it arrives.
     * The last-shown time is written both when the ad is shown and when it is closed.
     */
    private fun loadInterstitial(adUnitId: String) {
        interstitialAd = PublisherInterstitialAd(activityRef?.get()).apply {
            this.adUnitId = adUnitId
        }

        interstitialAd?.adListener = object : AdListener() {
            override fun onAdLoaded() {
                adLoaded = true
                showInterstitial()
            }

            override fun onAdFailedToLoad(error: Int) {
                adLoaded = true
                showInterstitial()
            }

            // A click tags the user with the interstitial placement and source on a BaseActivity.
            override fun onAdClicked() {
                activityRef?.let {
                    (it.get() as? BaseActivity)?.setUserTag(
                        AdPlacement.INTERSTITIAL.value,
                        AdSource.INTERNAL_DFP.value
                    )
                }
            }

            override fun onAdClosed() {
                prefs?.setLastInterstitialShown(ExpiryChecker.now())
                interstitialListener?.onAdClosed()
            }
        }

        // Throws if the activity has been collected or dfpSettings is null, since both are forced
        // with !!.
        val request =
            DfpAds.helper.buildAdRequest(
                activity = activityRef?.get()!!,
                dfpSettings = dfpSettings!!
            )

        interstitialAd?.loadAd(request)
    }

    /**
     * Appends count full stars, then one half star if asked; a count of 0 gives an empty range.
     * Example: count 3 with halfStar true adds four images.
     */
    private fun addStarIcons(view: LinearLayout?, count: Int, halfStar: Boolean) {
        (1..count).forEach { _ ->
            view?.addView(createStarImage(view.context, R.drawable.ic_ad_star))
        }

        if (halfStar) {
            view?.addView(createStarImage(view.context, R.drawable.ic_ad_star_half))
        }
    }

    /**
     * Stars need a rating and any size except AD_SIZE_50.
     */
    private fun shouldShowStars(starRating: Double?): Boolean {
        return starRating != null && (adRfSize != AdRfSize.AD_SIZE_50)
    }

    /**
     * Inflates the size-specific layout into a UnifiedNativeAdView, fills the asset views that
     * layout contains, registers them with the ad view and then binds the ad. findViewById can
     * return null because the three layouts differ, hence the safe calls.
     */
    private fun inflateNativeAdView(unifiedNativeAd: UnifiedNativeAd): UnifiedNativeAdView {

        val mContent =
            LayoutInflater.from(activityRef?.get()).inflate(getNativeLayoutRes(), null)
        val mAdView = UnifiedNativeAdView(activityRef?.get()).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
        mAdView.addView(mContent)
        val mImageView = mContent.findViewById<ImageView>(R.id.ad_image)
        val mMediaView = mContent.findViewById<MediaView>(R.id.ad_media)
        val adIcon = mContent.findViewById<ImageView>(R.id.ad_app_icon)
        val adText = mContent.findViewById<TextView>(R.id.ad_attribution)
        val adSource = mContent.findViewById<TextView>(R.id.ad_advertiser)
        val adTitle = mContent.findViewById<TextView>(R.id.ad_headline)
        val adTitle50 = mContent.findViewById<TextView>(R.id.ad_advertiser_and_headline)
        val adDescription = mContent.findViewById<TextView>(R.id.ad_body)
        val ratingAppText = mContent.findViewById<TextView>(R.id.ad_rating_app)
        val ratingStars = mContent.findViewById<LinearLayout>(R.id.ad_rating_stars)
        val adAction = mContent.findViewById<Button>(R.id.ad_call_to_action)
        // The !! throws when images is null. The image view shows the first image and is
        // registered only when at least one image exists.
        if (!unifiedNativeAd.images?.isEmpty()!!) {
            if (mImageView != null) {
                val drawable = unifiedNativeAd.images?.get(0)?.drawable
                mImageView.setImageDrawable(drawable)
            }
            mAdView.imageView = mImageView
        }

        if (adIcon != null) {
            adIcon.setImageDrawable(unifiedNativeAd.icon?.drawable)
        }
        mAdView.iconView = adIcon

        // AD_SIZE_50 puts the advertiser name in its headline view; larger sizes show the
        // advertiser and the headline in separate views.
        if (adRfSize == AdRfSize.AD_SIZE_50) {
            adTitle50?.text = unifiedNativeAd.advertiser
            mAdView.headlineView = adTitle50
        } else {
            adSource?.visibility = View.VISIBLE
            adSource?.text = unifiedNativeAd.advertiser
            mAdView.advertiserView = adSource
            adTitle?.text = unifiedNativeAd.headline
            mAdView.headlineView = adTitle
        }


        adText?.text = textManager?.getString("native_ad_sponsored_label")

        adAction?.text = unifiedNativeAd.callToAction
        mAdView.callToActionView = adAction

        // With a rating, the body is hidden and the numeric rating plus star icons take its place.
        // Otherwise the body shows and both rating views are hidden.
        if (shouldShowStars(unifiedNativeAd.starRating)) {
            adDescription?.visibility = View.GONE
            ratingAppText?.text = unifiedNativeAd.starRating.toString()
            ratingAppText?.visibility = View.VISIBLE
            mAdView.starRatingView = ratingAppText
            ratingStars?.visibility = View.VISIBLE
            // Cleared first so the row holds only this ad's stars.
            ratingStars?.removeAllViews()
            // Only these four exact values draw stars. For example, 4.5 draws four full stars and
            // one half star, while 3.0 or 4.2 shows the number above an empty star row.
            when (unifiedNativeAd.starRating) {
                5.0 -> addStarIcons(ratingStars, 5, false)
                4.5 -> addStarIcons(ratingStars, 4, true)
                4.0 -> addStarIcons(ratingStars, 4, false)
                3.5 -> addStarIcons(ratingStars, 3, true)
            }
        } else {
            adDescription?.text = unifiedNativeAd.body
            adDescription?.visibility = View.VISIBLE
            mAdView.bodyView = adDescription
            ratingAppText?.visibility = View.GONE
            ratingStars?.visibility = View.GONE
        }

        // All asset views are assigned before setNativeAd below, so they are in place when the ad
        // is bound.
        mAdView.mediaView = mMediaView

        // Assign native ad object to the native view.
        mAdView.setNativeAd(unifiedNativeAd)

        return mAdView
    }

    /**
     * Height is adRfSize.size in dp, converted with the system display density rather than the
     * activity's. For example, AD_SIZE_90 at density 3.0 gives 270 px, and AD_SIZE_250 at 2.0
     * gives 660 px.
     */
    private fun createBannerTextView(): TextView {
        return (LayoutInflater.from(activityRef?.get())
            .inflate(R.layout.layout_ad_banner_field, null) as TextView).apply {
            val dp: Float = adRfSize.size.toFloat()
            val pixels = (dp * Resources.getSystem().displayMetrics.density).toInt()
            layoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    pixels
                )
        }
    }

    private fun createStarImage(context: Context, imageResId: Int): ImageView {
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The margin is in pixels: a 5 px left gap between stars that is not scaled by density.
        lp.setMargins(5, 0, 0, 0)
        val imageView = ImageView(context)
        imageView.setImageResource(imageResId)
        imageView.layoutParams = lp
        return imageView
    }

    /**
     * Maps the size class to a standard AdSize. loadNativeAd requests a publisher banner only for
     * AD_SIZE_50, so the code here only ever passes BANNER.
     */
    private fun getAdSize(): AdSize {
        return when (adRfSize) {
            AdRfSize.AD_SIZE_50 -> AdSize.BANNER
            AdRfSize.AD_SIZE_90 -> AdSize.LEADERBOARD
            AdRfSize.AD_SIZE_250 -> AdSize.MEDIUM_RECTANGLE
        }
    }

    private fun createErrorBanner(): TextView {
        return createBannerTextView().apply {
            text = textManager?.getString("advertisement_banner_error_banner_label")
        }
    }

    /**
     * Stamps the current time on the first stored entry that dfpSettings.canShowBanner accepts, or
     * appends a new entry built from the current targeting fields when none matches. A null list
     * starts empty, so the result is never null despite its type. With a non-empty list and null
     * dfpSettings, the !! throws; an empty list skips the search and gets an entry of nulls.
     * Example: from [A, B] where only B matches, it returns [A, B] with B's date updated.
     */
    private fun updateBannerSettings(settings: MutableList<AdBannerSettings>?): MutableList<AdBannerSettings>? {
        val currentSettings: MutableList<AdBannerSettings> = settings ?: mutableListOf()

        val found = currentSettings.find { setting -> dfpSettings?.canShowBanner(setting)!! }
            ?.apply { date = ExpiryChecker.now() }
        if (found == null) {
            currentSettings.add(
                AdBannerSettings(
                    dfpSettings?.rfCompetitionId,
                    dfpSettings?.rfPartner,
                    dfpSettings?.rfLocale,
                    dfpSettings?.rfCompetitionType,
                    dfpSettings?.rfUnder18,
                    ExpiryChecker.now()
                )
            )
        }
        return currentSettings
    }

    /**
     * One native layout per size class, matching the ids looked up in inflateNativeAdView.
     */
    private fun getNativeLayoutRes(): Int {
        return when (adRfSize) {
            AdRfSize.AD_SIZE_50 -> R.layout.custom_layout_native_50
            AdRfSize.AD_SIZE_90 -> R.layout.custom_layout_native_90
            AdRfSize.AD_SIZE_250 -> R.layout.custom_layout_native_250
        }
    }

    private fun createLoadingBanner(): TextView {
        return createBannerTextView().apply {
            text = textManager?.getString("advertisement_banner_load_banner_label")
        }
    }

    /**
     * Placement logged for an inflated native ad. AD_SIZE_90 has none, so its event is logged with
     * a null placement.
     */
    private fun getNativeAdType(): AdPlacement? {
        return when (adRfSize) {
            AdRfSize.AD_SIZE_50 -> AdPlacement.NATIVE_SMALL
            AdRfSize.AD_SIZE_90 -> null
            AdRfSize.AD_SIZE_250 -> AdPlacement.NATIVE_LARGE
        }
    }

    /**
     * Runs after a banner error. For the current slot, it reads that slot's stored list, passes it
     * through updateBannerSettings and writes it back. Slots without a branch here, and a null
     * spot, change nothing.
     */
    private fun updateSpotBannerSettings() {
        spot?.let { slot ->
            when (slot) {
                HOME_COMPETITION_NEWS -> {
                    prefs?.setBannerHomeCompetitionNewsAdUnitId(
                        updateBannerSettings(
                            prefs?.getBannerHomeCompetitionNewsAdUnitId()
                        )
                    )
                }
                PLAYER_CARD -> {
                    prefs?.setBannerPlayerCardAdSettings(
                        updateBannerSettings(prefs?.getBannerPlayerCardAdSettings())
                    )
                }
                TEAM -> {
                    prefs?.setBannerTeamAdSettings(
                        updateBannerSettings(prefs?.getBannerTeamAdSettings())
                    )
                }
                OPPONENT_TEAM -> {
                    prefs?.setBannerOpponentTeamAdSettings(
                        updateBannerSettings(prefs?.getBannerOpponentTeamAdSettings())
                    )
                }
                TRANSFERS -> {
                    prefs?.setBannerTransfersAdSettings(
                        updateBannerSettings(prefs?.getBannerTransfersAdSettings())
                    )
                }
                MARKET -> {
                    prefs?.setBannerMarketAdSettings(
                        updateBannerSettings(prefs?.getBannerMarketAdSettings())
                    )
                }
                LEAGUE_INDEX -> {
                    prefs?.setBannerLeagueIndexAdSettings(
                        updateBannerSettings(prefs?.getBannerLeagueIndexAdSettings())
                    )
                }
                LEAGUE_SHOW -> {
                    prefs?.setBannerLeagueShowAdSettings(
                        updateBannerSettings(prefs?.getBannerLeagueShowAdSettings())
                    )
                }
                else -> {

                }
            }
        }
    }

    /**
     * Fills the view's ad_text label only if the view contains one.
     */
    private fun setAdLabel(adView: View?) {
        adView?.findViewById<TextView>(R.id.ad_text)?.text = textManager?.getString("native_ad_label")
    }

    /**
     * Passes the outcome to bannerListener once a load callback has set adLoaded. For a loaded ad,
     * useFallback only chooses the logged placement: true logs the size-based native placement,
     * false logs BANNER.
     */
    fun displayAd(useFallback: Boolean) {
        if (!adLoaded) {
            return
        }

        // A loaded ad always wins over the fallback; without one the fallback branch runs while
        // showFallback is set.
        if (nativeAdView != null) {
            setAdLabel(nativeAdView!!)
            bannerListener?.onBannerReady(nativeAdView!!)

            activityRef?.let {
                (activityRef?.get() as? BaseActivity)?.logTrackerEvent(
                    when (useFallback) {
                        true -> getNativeAdType()?.value
                        else -> AdPlacement.BANNER.value
                    },
                    AdSource.INTERNAL_DFP.value
                )
            }
        } else if (showFallback) {
            if (thirdPartyView != null) {
                setAdLabel(thirdPartyView)
                bannerListener?.onBannerReady(thirdPartyView!!)

                activityRef?.let {
                    (activityRef?.get() as? BaseActivity)?.logTrackerEvent(
                        AdPlacement.BANNER.value,
                        AdSource.INTERNAL_THIRD_PARTY.value
                    )
                }
            } else {
                // createErrorBanner runs only when bannerListener is set, because a safe call
                // skips its argument. The slot settings update runs in either case.
                bannerListener?.onBannerError(createErrorBanner())
                updateSpotBannerSettings()
            }
        }
    }

    /**
     * Called by both interstitial load callbacks, and isLoaded separates them. On success it
     * records the show time, shows the ad and only then reports onAdLoaded; otherwise it reports
     * onAdFailed.
     */
    fun showInterstitial() {
        if (!adLoaded) {
            return
        }

        if (interstitialAd?.isLoaded == true) {
            prefs?.setLastInterstitialShown(ExpiryChecker.now())
            interstitialAd?.show()
            interstitialListener?.onAdLoaded()
            activityRef?.let {
                (activityRef?.get() as? BaseActivity)?.logTrackerEvent(
                    AdPlacement.INTERSTITIAL.value,
                    AdSource.INTERNAL_DFP.value
                )
            }
        } else if (showFallback) {
            interstitialListener?.onAdFailed()
        }
    }

    /**
     * Drops the activity, settings, listeners and ad objects, so pending SDK callbacks notify
     * nobody and loadDfpAd finds no builder. adLoaded, spot and textManager are kept, and nothing
     * is cancelled: a running template timer can still fire, but it finds a null listener.
     */
    fun clearReferences() {
        activityRef = null
        dfpSettings = null
        prefs = null
        interstitialAd = null
        adLoaderBuilder = null
        thirdPartyView = null
        nativeAdView = null
        bannerListener = null
        interstitialListener = null
        customTemplateListener = null
    }

    /**
     * Shows a loading banner first, then builds a new AdLoader from the prepared builder and sends
     * one request; each call loads again. Without a builder, either because no ad unit id was
     * given or after clearReferences, only the loading view appears. The request forces the
     * activity and dfpSettings to be non-null.
     */
    fun loadDfpAd() {
        bannerListener?.onBannerLoading(createLoadingBanner())

        adLoaderBuilder?.build()?.let { loader ->
            val request =
                DfpAds.helper.buildAdRequest(
                    activity = activityRef?.get()!!,
                    dfpSettings = dfpSettings!!
                )

            loader.loadAd(request)
        }
    }

    fun setBannerListener(listener: BannerListener) =
        apply { this.bannerListener = listener }

    /**
     * Collects configuration for one controller; only prefs is required. build passes the builder
     * to the constructor, which reads it through the getters and starts loading at once, so every
     * setter must be called before build.
     */
    class Builder(
        activityRef: WeakReference<Activity>?,
        dfpSettings: DfpSettings?,
        prefs: AppPreferences
    ) {

        private var activityRef: WeakReference<Activity>? = null
        private var dfpSettings: DfpSettings? = null
        private var prefs: AppPreferences
        private var textManager: StringProvider? = null
        private var bannerListener: BannerListener? = null
        private var customTemplateListener: CustomTemplateListener? = null
        private var interstitialListener: InterstitialListener? = null
        private var adRfSize: AdRfSize? = null
        private var adUnitId: String? = null
        private var customTemplateId: String? = null
        private var interstitialUnitId: String? = null
        private var spot: BannerSlot? = null
        private var refreshEnabled: Boolean? = null

        fun setTextManager(manager: StringProvider) =
            apply { this.textManager = manager }

        init {
            this.activityRef = activityRef
            this.dfpSettings = dfpSettings
            this.prefs = prefs
        }

        fun setBannerListener(onBannerListener: BannerListener) =
            apply { this.bannerListener = onBannerListener }

        fun setCustomTemplateListener(onCustomNativeTemplateListener: CustomTemplateListener) =
            apply { this.customTemplateListener = onCustomNativeTemplateListener }

        fun setInterstitialListener(onInterstitialListener: InterstitialListener) =
            apply { this.interstitialListener = onInterstitialListener }

        fun setAdRfSize(adRfSize: AdRfSize) =
            apply { this.adRfSize = adRfSize }

        fun setAdUnitId(adUnitId: String) =
            apply { this.adUnitId = adUnitId }

        /**
         * Also sets adUnitId, so it replaces a separate setAdUnitId call and makes the controller
         * request a template ad.
         */
        fun setCustomTemplateId(adUnitId: String, customTemplateId: String) =
            apply {
                this.adUnitId = adUnitId
                this.customTemplateId = customTemplateId
            }


        fun setInterstitialUnitId(interstitialUnitId: String) =
            apply { this.interstitialUnitId = interstitialUnitId }

        fun setSpot(spot: BannerSlot) =
            apply { this.spot = spot }

        /**
         * Makes the constructor call loadDfpAd itself; nothing sets the flag back.
         */
        fun enableRefresh() =
            apply { this.refreshEnabled = true }

        fun getActivityRef(): WeakReference<Activity>? {
            return activityRef
        }

        fun getTextManager(): StringProvider? {
            return textManager
        }

        fun getDfpSettings(): DfpSettings? {
            return dfpSettings
        }

        fun getPrefs(): AppPreferences {
            return prefs
        }

        fun getBannerListener(): BannerListener? {
            return bannerListener
        }

        fun getCustomTemplateListener(): CustomTemplateListener? {
            return customTemplateListener
        }

        fun getInterstitialListener(): InterstitialListener? {
            return interstitialListener
        }

        fun getAdRfSize(): AdRfSize? {
            return adRfSize
        }

        fun getAdUnitId(): String? {
            return adUnitId
        }

        fun getCustomTemplateId(): String? {
            return customTemplateId
        }

        fun getInterstitialUnitId(): String? {
            return interstitialUnitId
        }

        fun getSpot(): BannerSlot? {
            return spot
        }

        fun getRefreshEnabled(): Boolean? {
            return refreshEnabled
        }

        fun build() = DfpAdController(this)
    }

    /**
     * onBannerLoading receives a loading text view before the request. Then either onBannerReady
     * receives the ad view or onBannerError receives an error text view.
     */
    interface BannerListener {
        fun onBannerReady(banner: View)
        fun onBannerError(banner: View)
        fun onBannerLoading(view: View)
    }

    /**
     * onAdLoaded fires only after the ad has been shown, not when it merely loads. onAdClosed
     * fires after the ad is dismissed.
     */
    interface InterstitialListener {
        fun onAdLoaded()
        fun onAdFailed()
        fun onAdClosed()
    }

    /**
     * Receives a video URL with its optional duration, or a failure on timeout or when the URL
     * asset is missing.
     */
    interface CustomTemplateListener {
        fun onVideoLoaded(url: String, duration: String?)
        fun onTemplateAdFailed()
    }
}
