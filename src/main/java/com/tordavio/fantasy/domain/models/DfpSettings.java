/*
 * Holds ad-unit identifiers and targeting values for banner, interstitial and native placements,
 * and decides whether a banner may be shown. The banner checks compare the four rf_ targeting
 * fields with AdBannerSettings entries. For a list, each entry's date is also tested against the
 * no-inventory cache TTL through ExpiryChecker. The AMR zone getters walk from AmrZoneIds to its
 * android Zones and return null when either level is missing. There is no constructor and
 * setRfLocale is the only setter, so every other field keeps the value the instance was built
 * with.
 */
package com.tordavio.fantasy.domain.models;

import com.tordavio.fantasy.utils.ExpiryChecker;

import java.io.Serializable;
import java.util.List;

public class DfpSettings implements Serializable {

    public static final String CUSTOM_TEMPLATE_ID = "11933720";

    private String banner_league_show_id;
    private String banner_opponent_team;
    private String banner_team_id;
    private String banner_transfers_id;
    private String banner_market_id;
    private String interstitial_back_from_news_id;
    private String interstitial_league_index_id;
    private String interstitial_league_show_id;
    private String interstitial_opponent_id;
    private String interstitial_player_card_id;
    private String interstitial_team_id;
    private String interstitial_transfers_id;
    private String native_home_news_id;
    private String native_league_index_id;
    private String native_player_card_news_id;
    private String native_promotional_video_id;
    /**
     * Plain int, so it reads 0 when no value was ever given.
     */
    private int promotional_video_interval;
    private String rf_dfp_interstitial_interval;
    private PromoVideoSpots promotional_video_spots;
    private String rf_under_18;
    private String rf_locale;
    private String rf_partner;
    private String rf_competition_id;
    private String rf_competition_type;
    /**
     * Read by isExpiredTime on every call and parsed there, so it must hold a decimal long.
     */
    private String rf_dfp_no_inventory_cache_ttl;
    /**
     * Only its android branch is read, and only through the getAmrZone* methods.
     */
    private AmrZoneIds amr_zone_ids;

    private AmrZoneIds getAmrZoneIds() {
        return amr_zone_ids;
    }

    /**
     * A match needs all four pairs (competition id, partner, locale and competition type) to be
     * non-null on both sides and equal. A null on either side makes the whole result false: equal
     * id, partner and type with a null rf_locale here still gives false. The argument itself must
     * not be null.
     */
    private boolean isBannerWithRightSettings(AdBannerSettings adBannerSettings) {
        return (rf_competition_id != null && adBannerSettings.getRfCompetitionId() != null && adBannerSettings.getRfCompetitionId().equals(rf_competition_id))
                && (rf_partner != null && adBannerSettings.getRfPartner() != null && adBannerSettings.getRfPartner().equals(rf_partner))
                && (rf_locale != null && adBannerSettings.getRfLocale() != null && adBannerSettings.getRfLocale().equals(rf_locale))
                && (rf_competition_type != null && adBannerSettings.getRfCompetitionType() != null && adBannerSettings.getRfCompetitionType().equals(rf_competition_type));
    }

    /**
     * Null input gives false. Otherwise the answer is only the four-field match, with no expiry
     * check, unlike the list overload.
     */
    public boolean canShowBanner(AdBannerSettings adBannerSettings) {
        if (adBannerSettings == null) {
            return false;
        } else {
            return isBannerWithRightSettings(adBannerSettings);
        }
    }

    /**
     * A null or empty list gives true. Otherwise the result is true only when some entry both
     * matches all four targeting fields and has an expired date. An entry that matches but is
     * still within the TTL does not count. For example, with one matching entry whose TTL has not
     * elapsed, the loop finds nothing and the method returns false.
     */
    public boolean canShowBanner(List<AdBannerSettings> adBannerSettingsList) {
        if (adBannerSettingsList == null || adBannerSettingsList.isEmpty()) {
            return true;
        } else {
            for (AdBannerSettings bannerSettings : adBannerSettingsList) {
                if (isBannerWithRightSettings(bannerSettings)
                        && isExpiredTime(bannerSettings.getDate()))
                    return true;
            }
            return false;
        }
    }

    /**
     * Long.valueOf parses the TTL string on each call, so a null or non-numeric
     * rf_dfp_no_inventory_cache_ttl throws NumberFormatException. ExpiryChecker.isExpired then
     * decides using the raw date string.
     */
    public boolean isExpiredTime(String dateTime) {
        long ttl = Long.valueOf(rf_dfp_no_inventory_cache_ttl);
        return ExpiryChecker.isExpired(dateTime, ttl);
    }

    public boolean isInterstitialExpiredTime(String dateTime) {
        return false;
    }

    /**
     * Each zone getter returns null when amr_zone_ids or its android Zones is absent; otherwise it
     * returns the stored field, which may itself be null.
     */
    public String getAmrZoneBannersId() {
        String zoneId = null;
        if(getAmrZoneIds()!=null && getAmrZoneIds().getData()!=null) {
            zoneId = getAmrZoneIds().getData().getBanners();
        }
        return zoneId;
    }

    public String getAmrZoneInterstitialsId() {
        String interstitialsId = null;
        if(getAmrZoneIds()!=null && getAmrZoneIds().getData()!=null) {
            interstitialsId = getAmrZoneIds().getData().getIntersitials();
        }
        return interstitialsId;
    }

    public String getAmrZoneNativesId90() {
        String nativeId90 = null;
        if(getAmrZoneIds()!=null && getAmrZoneIds().getData()!=null) {
            nativeId90 = getAmrZoneIds().getData().getNatives90();
        }
        return nativeId90;
    }

    public String getAmrZoneNativesId250() {
        String nativeId250 = null;
        if(getAmrZoneIds()!=null && getAmrZoneIds().getData()!=null) {
            nativeId250 = getAmrZoneIds().getData().getNatives250();
        }
        return nativeId250;
    }

    public String getBannerLeagueShowId() {
        return banner_league_show_id;
    }

    public String getBannerMarketId() {
        return banner_market_id;
    }

    public String getBannerOpponentTeam() {
        return banner_opponent_team;
    }

    public String getBannerTeamId() {
        return banner_team_id;
    }

    public String getBannerTransfersId() {
        return banner_transfers_id;
    }

    public String getInterstitialBackFromNewsId() {
        return interstitial_back_from_news_id;
    }

    public String getInterstitialLeagueIndexId() {
        return interstitial_league_index_id;
    }

    public String getInterstitialLeagueShowId() {
        return interstitial_league_show_id;
    }

    public String getInterstitialOpponentId() {
        return interstitial_opponent_id;
    }

    public String getInterstitialPlayerCardId() {
        return interstitial_player_card_id;
    }

    public String getInterstitialTeamId() {
        return interstitial_team_id;
    }

    public String getInterstitialTransfersId() {
        return interstitial_transfers_id;
    }

    public String getNativeHomeNewsId() {
        return native_home_news_id;
    }

    public String getNativeLeagueIndexId() {
        return native_league_index_id;
    }

    public String getNativePlayerCardNewsId() {
        return native_player_card_news_id;
    }

    public String getNativePromotionalVideoId() {
        return native_promotional_video_id;
    }

    public int getPromotionalVideoInterval() {
        return promotional_video_interval;
    }

    public PromoVideoSpots getPromotionalVideoSpots() {
        return promotional_video_spots;
    }

    public String getRfCompetitionId() {
        return rf_competition_id;
    }

    public String getRfCompetitionType() {
        return rf_competition_type;
    }

    public String getRfLocale() {
        return rf_locale;
    }

    public String getRfPartner() {
        return rf_partner;
    }

    public String getRfUnder18() {
        return rf_under_18;
    }

    /**
     * This is the only mutator, and rf_locale is one of the four matched fields, so changing it
     * changes the outcome of both canShowBanner overloads.
     */
    public void setRfLocale(String rfLocale) {
        rf_locale = rfLocale;
    }


    /**
     * Four boolean switches with plain getters; any flag never set stays false.
     */
    public static class PromoVideoSpots implements Serializable {
        boolean transfers;
        boolean in_round_subs;
        boolean opponent_team_view;
        boolean subs;

        public boolean isInRoundSubs() {
            return in_round_subs;
        }

        public boolean isOpponentTeamView() {
            return opponent_team_view;
        }

        public boolean isSubs() {
            return subs;
        }

        public boolean isTransfers() {
            return transfers;
        }
    }

    /**
     * Private wrapper whose only content is the android Zones; its values leave this class only
     * through the outer getAmrZone* methods.
     */
    private static class AmrZoneIds implements Serializable {

        Zones android;

        private Zones getData() {
            return android;
        }

        private static class Zones implements Serializable {
            String banners;
            String intersitials;
            String natives_250;
            String natives_90;

            private String getBanners() {
                return banners;
            }

            private String getIntersitials() {
                return intersitials;
            }

            private String getNatives250() {
                return natives_250;
            }

            private String getNatives90() {
                return natives_90;
            }
        }
    }

}
