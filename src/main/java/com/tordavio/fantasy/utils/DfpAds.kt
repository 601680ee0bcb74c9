/*
 * Maps each banner and interstitial place to an ad unit id from DfpSettings, and returns an empty
 * string when there is no unit. A banner place is available when it has an id and
 * DfpSettings.canShowBanner accepts the settings stored for it in AppPreferences; an interstitial
 * place needs only an id. Java reaches AdHelper through the static helper field or its @JvmStatic
 * methods, and the companion functions forward to it. buildAdRequest builds the targeted
 * PublisherAdRequest for the Google Mobile Ads library.
 */
package com.tordavio.fantasy.utils

import android.app.Activity
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.tordavio.fantasy.domain.models.AdBannerSettings
import com.tordavio.fantasy.domain.models.DfpSettings
import unnamed.AppPreferences

/**
 * Where the app shows ads, and which ad unit of the competition's DFP settings serves each place.
 * A place without a unit id shows no ad. A banner place also stays empty while the ad server's
 * last "no inventory" answer for these settings is younger than the settings' cache time.
 */
class DfpAds {

    enum class BannerSlot {
        /**
         * HOME_NEWS and HOME_COMPETITION_NEWS share one unit id and one stored settings list.
         */
        HOME_NEWS,
        HOME_COMPETITION_NEWS,
        LEAGUE_INDEX,
        LEAGUE_SHOW,
        MARKET,
        OPPONENT_TEAM,
        PLAYER_CARD,
        TEAM,
        TRANSFERS
    }

    enum class InterstitialSlot {
        LEAGUE_INDEX,
        PLAYER_CARD,
        TRANSFERS
    }

    object AdHelper {

        @JvmStatic
        fun getBannerAdUnitId(dfpSettings: DfpSettings?, slot: BannerSlot): String {
            // Null settings give an empty id for every slot. The when is exhaustive, so a new slot
            // needs a branch here and in storedBannerSettings.
            val settings = dfpSettings ?: return ""
            val id = when (slot) {
                BannerSlot.HOME_NEWS, BannerSlot.HOME_COMPETITION_NEWS -> settings.nativeHomeNewsId
                BannerSlot.LEAGUE_INDEX -> settings.nativeLeagueIndexId
                BannerSlot.LEAGUE_SHOW -> settings.bannerLeagueShowId
                BannerSlot.MARKET -> settings.bannerMarketId
                BannerSlot.OPPONENT_TEAM -> settings.bannerOpponentTeam
                BannerSlot.PLAYER_CARD -> settings.nativePlayerCardNewsId
                BannerSlot.TEAM -> settings.bannerTeamId
                BannerSlot.TRANSFERS -> settings.bannerTransfersId
            }
            // A missing id also becomes an empty string.
            return id ?: ""
        }

        @JvmStatic
        fun getAdUnitId(dfpSettings: DfpSettings?, slot: BannerSlot): String = getBannerAdUnitId(dfpSettings, slot)

        @JvmStatic
        fun getInterstitialAdUnitId(dfpSettings: DfpSettings?, slot: InterstitialSlot): String {
            val settings = dfpSettings ?: return ""
            val id = when (slot) {
                InterstitialSlot.LEAGUE_INDEX -> settings.interstitialLeagueIndexId
                InterstitialSlot.PLAYER_CARD -> settings.interstitialPlayerCardId
                InterstitialSlot.TRANSFERS -> settings.interstitialTransfersId
            }
            return id ?: ""
        }

        @JvmStatic
        fun isBannerAvailable(dfpSettings: DfpSettings?, preferences: AppPreferences?, slot: BannerSlot): Boolean {
            val settings = dfpSettings ?: return false
            // For example, TEAM with a null bannerTeamId gives an empty id, and false is returned
            // without reading preferences.
            if (getBannerAdUnitId(settings, slot).isEmpty()) {
                return false
            }
            // With an id, null preferences mean true. Otherwise canShowBanner decides on the
            // stored list, which may be null.
            return preferences == null || settings.canShowBanner(storedBannerSettings(preferences, slot))
        }

        @JvmStatic
        fun shouldShowBanner(dfpSettings: DfpSettings?, preferences: AppPreferences?, slot: BannerSlot): Boolean =
            isBannerAvailable(dfpSettings, preferences, slot)

        @JvmStatic
        fun isInterstitialAvailable(dfpSettings: DfpSettings?, preferences: AppPreferences?, slot: InterstitialSlot): Boolean {
            val settings = dfpSettings ?: return false
            // Interstitials consult no stored settings.
            return getInterstitialAdUnitId(settings, slot).isNotEmpty()
        }

        /**
         * The request for an ad shown in the activity, targeted with the competition, partner,
         * locale and age values of the settings.
         */
        @JvmStatic
        fun buildAdRequest(activity: Activity, dfpSettings: DfpSettings): PublisherAdRequest {
            val builder = PublisherAdRequest.Builder()
            // linkedMapOf keeps the listed order, so the targeting keys are added in that order.
            // Null values are skipped, so a null rfPartner leaves four keys.
            val targeting = linkedMapOf(
                "rf_under_18" to dfpSettings.rfUnder18,
                "rf_locale" to dfpSettings.rfLocale,
                "rf_partner" to dfpSettings.rfPartner,
                "rf_competition_id" to dfpSettings.rfCompetitionId,
                "rf_competition_type" to dfpSettings.rfCompetitionType
            )
            for ((key, value) in targeting) {
                if (value != null) {
                    builder.addCustomTargeting(key, value)
                }
            }
            return builder.build()
        }

        private fun storedBannerSettings(preferences: AppPreferences, slot: BannerSlot): List<AdBannerSettings>? =
            when (slot) {
                BannerSlot.HOME_NEWS, BannerSlot.HOME_COMPETITION_NEWS -> preferences.bannerHomeCompetitionNewsAdUnitId
                BannerSlot.LEAGUE_INDEX -> preferences.bannerLeagueIndexAdSettings
                BannerSlot.LEAGUE_SHOW -> preferences.bannerLeagueShowAdSettings
                BannerSlot.MARKET -> preferences.bannerMarketAdSettings
                BannerSlot.OPPONENT_TEAM -> preferences.bannerOpponentTeamAdSettings
                BannerSlot.PLAYER_CARD -> preferences.bannerPlayerCardAdSettings
                BannerSlot.TEAM -> preferences.bannerTeamAdSettings
                BannerSlot.TRANSFERS -> preferences.bannerTransfersAdSettings
            }
    }

    companion object {

        /**
         * Exposes AdHelper as a static field for Java callers, as in
         * DfpAds.helper.getBannerAdUnitId.
         */
        @JvmField
        val helper: AdHelper = AdHelper

        fun getBannerAdUnitId(dfpSettings: DfpSettings?, slot: BannerSlot): String =
            AdHelper.getBannerAdUnitId(dfpSettings, slot)

        fun getInterstitialAdUnitId(dfpSettings: DfpSettings?, slot: InterstitialSlot): String =
            AdHelper.getInterstitialAdUnitId(dfpSettings, slot)

        fun isBannerAvailable(dfpSettings: DfpSettings?, preferences: AppPreferences?, slot: BannerSlot): Boolean =
            AdHelper.isBannerAvailable(dfpSettings, preferences, slot)

        fun isInterstitialAvailable(dfpSettings: DfpSettings?, preferences: AppPreferences?, slot: InterstitialSlot): Boolean =
            AdHelper.isInterstitialAvailable(dfpSettings, preferences, slot)
    }
}
