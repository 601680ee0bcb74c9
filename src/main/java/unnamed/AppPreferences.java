/*
 * Keeps app state in one preferences file on top of GsonPreferenceStore. Flags and strings go
 * straight into the preferences under fixed keys, while models, lists and maps are saved with
 * putObject and read back with getObject or getObjectOfType and a Gson type. Most methods are
 * getter and setter pairs sharing one key. Pending purchases and opponent blocked teams are
 * updated by reading the stored collection, changing it and writing it back. DFP, partner and
 * publisher settings are flattened from a Competition list into a map keyed by competition id
 * string and looked up by that string.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tordavio.fantasy.data.api.auth.AuthData;
import com.tordavio.fantasy.data.api.auth.OAuthProvider;
import com.tordavio.fantasy.domain.models.AdBannerSettings;
import com.tordavio.fantasy.domain.models.AppLinks;
import com.tordavio.fantasy.domain.models.AppVersionControl;
import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.domain.models.MenuCampaign;
import com.tordavio.fantasy.domain.models.OfficialPublisher;
import com.tordavio.fantasy.domain.models.PartnerSettings;
import com.tordavio.fantasy.domain.models.PendingPurchase;
import com.tordavio.fantasy.domain.models.User;
import com.tordavio.fantasy.domain.models.ValidTactic;
import com.tordavio.fantasy.domain.models.WelcomeTheme;
import com.tordavio.fantasy.domain.models.competitions.Competition;
import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.draft.DraftTeam;
import com.tordavio.fantasy.domain.models.enums.CompetitionType;
import com.tordavio.fantasy.domain.models.premium.Carousel;
import com.tordavio.fantasy.domain.models.premium.ServerProduct;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.domain.models.salary_cap.ScSettings;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam;
import com.tordavio.fantasy.domain.models.salary_cap.UnlockedTeam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Every read and write goes through the single preferences file named by prefsName, which is
 * passed to the base class.
 */
public class AppPreferences extends GsonPreferenceStore {

    public AppPreferences(Context context, Gson gson, String prefsName) {
        super(context, gson, prefsName);
    }

    public String getEnvironment() {
        // Falls back to "prod" when nothing has been stored, so a fresh install uses that
        // environment.
        return getPreferences().getString("environment", "prod");
    }

    public void setEnvironment(String environment) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // getEnvironment call right after this sees the new value.
        getPreferences().edit().putString("environment", environment).apply();
    }

    public String getAccessToken2() {
        // Reads and deserializes the stored auth data up to three times; returns null when no auth
        // data is stored or it holds no access token.
        return getUserAuthData() != null && getUserAuthData().getAccessToken() != null ? getUserAuthData().getAccessToken() : null;
    }

    public void setShowPlayerStatusTooltip(boolean status) {
        getPreferences().edit().putBoolean("show_player_status_tooltip", status).apply();
    }

    public boolean consumeShowPlayerStatusTooltip() {
        // True the first time it is called, false the following times
        if (getPreferences().getBoolean("show_player_status_tooltip", true)) {
            getPreferences().edit().putBoolean("show_player_status_tooltip", false).apply();
            return true;
        }
        return false;
    }

    public boolean consumeOnboardingGameModelsShown() {
        // False the first time it is called, true the following times
        if (!getPreferences().getBoolean("showed_onboarding_game_models", false)) {
            getPreferences().edit().putBoolean("showed_onboarding_game_models", true).apply();
            return false;
        }
        return true;
    }

    /**
     * Same one-shot pattern as consumeOnboardingGameModelsShown: the first call after the key is
     * unset stores true and returns false, and later calls return true.
     */
    public boolean consumeTooltipScHitPointsShown() {
        if (!getPreferences().getBoolean("showed_tooltip_sc_hit_points", false)) {
            getPreferences().edit().putBoolean("showed_tooltip_sc_hit_points", true).apply();
            return false;
        }
        return true;
    }

    public void setSaveBlockedBySession(boolean status) {
        getPreferences().edit().putBoolean("save_blocked_by_session", status).apply();
    }

    public boolean isSaveBlockedBySession() {
        // Defaults to true, so saving counts as blocked until setSaveBlockedBySession(false) is
        // called; the subs, transfers and in-round lock flags below default to false instead.
        return getPreferences().getBoolean("save_blocked_by_session", true);
    }

    public void setUserAuthData(AuthData authData) {
        // Stored as a Gson object under user_auth_data; getAccessToken2 reads the token from this
        // entry.
        putObject("user_auth_data", authData);
    }

    public AuthData getUserAuthData() {
        return getObject("user_auth_data", AuthData.class);
    }

    public void setOauthProvider(OAuthProvider oauthProvider) {
        // Stores the enum constant's name; a null provider throws NullPointerException before
        // anything is written.
        getPreferences().edit().putString("oauth_provider", oauthProvider.name()).apply();
    }

    public void setCurrentCompetitionId(String currentCompetitionId) {
        getPreferences().edit().putString("current_competition_id", currentCompetitionId).apply();
    }

    public String getCurrentCompetitionId() {
        // Returns null until a competition id has been set.
        return getPreferences().getString("current_competition_id", null);
    }

    public void setActiveSessionDate(String date) {
        getPreferences().edit().putString("active_session_date", date).apply();
    }

    public String getActiveSessionDate() {
        return getPreferences().getString("active_session_date", null);
    }

    public void setLocale(String locale) {
        getPreferences().edit().putString("locale", locale).apply();
    }

    public String getLocale() {
        return getPreferences().getString("locale", null);
    }

    public void setCurrentCompetitionType(CompetitionType currentCompetitionType) {
        putObject("current_competition_type", currentCompetitionType);
    }

    public CompetitionType getCurrentCompetitionType() {
        // Read back through a TypeToken for the enum, so Gson maps the stored JSON to a
        // CompetitionType constant.
        return getObjectOfType("current_competition_type", new TypeToken<CompetitionType>() {}.getType());
    }

    public void setCurrentTeamId(String currentTeamId) {
        getPreferences().edit().putString("current_team_id", currentTeamId).apply();
    }

    public String getCurrentTeamId() {
        return getPreferences().getString("current_team_id", null);
    }

    public void setAppVersionControl(AppVersionControl appVersionControl) {
        putObject("app_version_control", appVersionControl);
    }

    public AppVersionControl getAppVersionControl() {
        return getObject("app_version_control", AppVersionControl.class);
    }

    public void setSubsSaveLocked(boolean status) {
        getPreferences().edit().putBoolean("subs_save_locked", status).apply();
    }

    public boolean isSubsSaveLocked() {
        return getPreferences().getBoolean("subs_save_locked", false);
    }

    public void setTransfersSaveLocked(boolean status) {
        getPreferences().edit().putBoolean("transfers_save_locked", status).apply();
    }

    public boolean isTransfersSaveLocked() {
        return getPreferences().getBoolean("transfers_save_locked", false);
    }

    public boolean isInRoundSubsSaveLocked() {
        return getPreferences().getBoolean("in_round_subs_save_locked", false);
    }

    public void setInRoundSubsSaveLocked(boolean state) {
        getPreferences().edit().putBoolean("in_round_subs_save_locked", state).apply();
    }

    public void setUser(User user) {
        putObject("user", user);
    }

    public User getUser() {
        return getObject("user", User.class);
    }

    public void setScTeamsExpanded(boolean value) {
        getPreferences().edit().putBoolean("sc_teams_expanded", value).apply();
    }

    public boolean isScTeamsExpanded() {
        // The sc, dc and draft expanded flags all read true until set otherwise.
        return getPreferences().getBoolean("sc_teams_expanded", true);
    }

    public void setDcTeamsExpanded(boolean dcTeamsExpand) {
        getPreferences().edit().putBoolean("dc_teams_expanded", dcTeamsExpand).apply();
    }

    public boolean isDcTeamsExpanded() {
        return getPreferences().getBoolean("dc_teams_expanded", true);
    }

    public void setDraftTeamsExpanded(boolean draftTeamsExpand) {
        getPreferences().edit().putBoolean("draft_teams_expanded", draftTeamsExpand).apply();
    }

    public boolean isDraftTeamsExpanded() {
        return getPreferences().getBoolean("draft_teams_expanded", true);
    }

    public void setBannerHomeCompetitionNewsAdUnitId(List<AdBannerSettings> bannerHomeCompetitionNewsAdUnitId) {
        putObject("banner_home_competition_news_ad_unit_id", bannerHomeCompetitionNewsAdUnitId);
    }

    public List<AdBannerSettings> getBannerHomeCompetitionNewsAdUnitId() {
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // rebuilds a list of AdBannerSettings objects rather than a list of generic maps.
        return getObjectOfType("banner_home_competition_news_ad_unit_id", new TypeToken<ArrayList<AdBannerSettings>>() {}.getType());
    }

    public void setLastInterstitialShown(String lastInterstitialShown) {
        getPreferences().edit().putString("last_interstitial_shown", lastInterstitialShown).apply();
    }

    public String getLastInterstitialShown() {
        return getPreferences().getString("last_interstitial_shown", null);
    }

    public void setLastOpponentTeamVideoShown(String lastOpponentTeamVideoShown) {
        getPreferences().edit().putString("last_opponent_team_video_shown", lastOpponentTeamVideoShown).apply();
    }

    public String getLastOpponentTeamVideoShown() {
        return getPreferences().getString("last_opponent_team_video_shown", null);
    }

    public void setBannerTeamAdSettings(List<AdBannerSettings> bannerTeamAdSettings) {
        putObject("banner_team_ad_settings", bannerTeamAdSettings);
    }

    public List<AdBannerSettings> getBannerTeamAdSettings() {
        return getObjectOfType("banner_team_ad_settings", new TypeToken<ArrayList<AdBannerSettings>>() {}.getType());
    }

    public void setBannerPlayerCardAdSettings(List<AdBannerSettings> bannerPlayerCardAdSettings) {
        putObject("banner_player_card_ad_settings", bannerPlayerCardAdSettings);
    }

    public List<AdBannerSettings> getBannerPlayerCardAdSettings() {
        return getObjectOfType("banner_player_card_ad_settings", new TypeToken<ArrayList<AdBannerSettings>>() {}.getType());
    }

    public void setBannerMarketAdSettings(List<AdBannerSettings> bannerMarketAdSettings) {
        putObject("banner_market_ad_settings", bannerMarketAdSettings);
    }

    public List<AdBannerSettings> getBannerMarketAdSettings() {
        return getObjectOfType("banner_market_ad_settings", new TypeToken<ArrayList<AdBannerSettings>>() {}.getType());
    }

    public void setBannerOpponentTeamAdSettings(List<AdBannerSettings> bannerOpponentTeamAdSettings) {
        putObject("banner_opponent_team_ad_settings", bannerOpponentTeamAdSettings);
    }

    public List<AdBannerSettings> getBannerOpponentTeamAdSettings() {
        return getObjectOfType("banner_opponent_team_ad_settings", new TypeToken<ArrayList<AdBannerSettings>>() {}.getType());
    }

    public void setBannerTransfersAdSettings(List<AdBannerSettings> bannerTransfersAdSettings) {
        putObject("banner_transfers_ad_settings", bannerTransfersAdSettings);
    }

    public List<AdBannerSettings> getBannerTransfersAdSettings() {
        return getObjectOfType("banner_transfers_ad_settings", new TypeToken<ArrayList<AdBannerSettings>>() {}.getType());
    }

    public void setBannerLeagueIndexAdSettings(List<AdBannerSettings> bannerLeagueIndexAdSettings) {
        putObject("banner_league_index_ad_settings", bannerLeagueIndexAdSettings);
    }

    public List<AdBannerSettings> getBannerLeagueIndexAdSettings() {
        return getObjectOfType("banner_league_index_ad_settings", new TypeToken<ArrayList<AdBannerSettings>>() {}.getType());
    }

    public void setBannerLeagueShowAdSettings(List<AdBannerSettings> bannerLeagueShowAdSettings) {
        putObject("banner_league_show_ad_settings", bannerLeagueShowAdSettings);
    }

    public List<AdBannerSettings> getBannerLeagueShowAdSettings() {
        return getObjectOfType("banner_league_show_ad_settings", new TypeToken<ArrayList<AdBannerSettings>>() {}.getType());
    }

    /**
     * Replaces the whole stored map, so entries for competitions missing from this list are lost.
     * Null competitions and those without an id or DFP settings are skipped, a later competition
     * with the same id overwrites an earlier one, and the list itself must not be null.
     */
    public void setDfpSettings(List<Competition> dfpSettings) {
        Map<String, DfpSettings> dfpSettingsMap = new HashMap<>();
        for (Competition competition : dfpSettings) {
            if (competition != null && competition.getCompetitionId() != null && competition.getDfpSettings() != null) {
                // Sets the currently stored locale on the competition's own DfpSettings object, so
                // setLocale must run first for a new locale to be captured; if no locale is
                // stored, null is set.
                competition.getDfpSettings().setRfLocale(getLocale());
                // Keys are String.valueOf the id, e.g. id 42 becomes "42", which is the string
                // callers must pass to getDfpSettings.
                dfpSettingsMap.put(String.valueOf(competition.getCompetitionId()), competition.getDfpSettings());
            }
        }
        putObject("dfp_settings", dfpSettingsMap);
    }

    public DfpSettings getDfpSettings(String competitionId) {
        // Any exception, including calling get on a null stored map, is printed and yields null,
        // the same result as a competition id that is not in the map.
        try {
            return ((Map<String, DfpSettings>) getObjectOfType("dfp_settings", new TypeToken<Map<String, DfpSettings>>() {
            }.getType())).get(competitionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same filtering and keying as setDfpSettings, without the locale step; the stored map is
     * replaced on each call.
     */
    public void setPartnerSettings(List<Competition> partnerSettings) {
        Map<String, PartnerSettings> partnerSettingsMap = new HashMap<>();
        for (Competition competition : partnerSettings) {
            if (competition != null && competition.getCompetitionId() != null && competition.getPartnerSettings() != null) {
                partnerSettingsMap.put(String.valueOf(competition.getCompetitionId()), competition.getPartnerSettings());
            }
        }
        putObject("partner_settings", partnerSettingsMap);
    }

    public PartnerSettings getPartnerSettings(String competitionId) {
        try {
            return ((Map<String, PartnerSettings>) getObjectOfType("partner_settings", new TypeToken<Map<String, PartnerSettings>>() {
            }.getType())).get(competitionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setOfficialPublisher(List<Competition> officialPublisher) {
        Map<String, OfficialPublisher> officialPublisherMap = new HashMap<>();
        for (Competition competition : officialPublisher) {
            if (competition != null && competition.getCompetitionId() != null && competition.getOfficialPublisher() != null) {
                officialPublisherMap.put(String.valueOf(competition.getCompetitionId()), competition.getOfficialPublisher());
            }
        }
        putObject("official_publisher", officialPublisherMap);
    }

    /**
     * Lookup works like getDfpSettings: a missing key or any failure returns null.
     */
    public OfficialPublisher getOfficialPublisher(String competitionId) {
        try {
            return ((Map<String, OfficialPublisher>) getObjectOfType("official_publisher", new TypeToken<Map<String, OfficialPublisher>>() {
            }.getType())).get(competitionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void setAppLinks(AppLinks appLinks) {
        putObject("app_links", appLinks);
    }

    public AppLinks getAppLinks() {
        return getObject("app_links", AppLinks.class);
    }

    public boolean isOneSignalDeviceRegistered() {
        return getPreferences().getBoolean("one_signal_device_registered", false);
    }

    /**
     * Once the flag is marked, clearAll is the only method in this class that resets it.
     */
    public void markOneSignalDeviceRegistered() {
        getPreferences().edit().putBoolean("one_signal_device_registered", true).apply();
    }

    /**
     * Draft and salary-cap team data are cached under separate keys, and each setter overwrites
     * the previous value whole.
     */
    public List<DraftPlayer> getDraftTeamPlayers() {
        return getObjectOfType("draft_team_players_response", new TypeToken<ArrayList<DraftPlayer>>() {}.getType());
    }

    public void setDraftTeamPlayers(List<DraftPlayer> players) {
        putObject("draft_team_players_response", players);
    }

    public DraftTeam getDraftTeam() {
        return getObjectOfType("draft_team_response", new TypeToken<DraftTeam>() {}.getType());
    }

    public void setDraftTeam(DraftTeam draftTeam) {
        putObject("draft_team_response", draftTeam);
    }

    public void setScTeam(ScTeam scTeam) {
        putObject("sc_team_response", scTeam);
    }

    public ScTeam getScTeam() {
        return getObjectOfType("sc_team_response", new TypeToken<ScTeam>() {}.getType());
    }

    public void setScTeamPlayers(List<ScPlayer> scTeamPlayers) {
        putObject("sc_team_players_response", scTeamPlayers);
    }

    public List<ScPlayer> getScTeamPlayers() {
        return getObjectOfType("sc_team_players_response", new TypeToken<List<ScPlayer>>() {}.getType());
    }

    /** Salary-cap settings of the competition whose team was last set up. */
    public void setSettings(ScSettings settings) {
        putObject("sc_settings", settings);
    }

    public ScSettings getSettings() {
        return getObject("sc_settings", ScSettings.class);
    }

    /**
     * Reads the whole map keyed by competition id, creates the map or list if missing, and appends
     * the team without checking for duplicates. It then writes the full map back. Failures are
     * printed and swallowed, so the add can silently not happen.
     */
    public void addOpponentBlockedTeam(String compId, UnlockedTeam unlockedTeam) {
        try {
            Map<String, List<UnlockedTeam>> opponentBlockedTeams = getObjectOfType("opponent_blocked_by_round",
                    new TypeToken<Map<String, List<UnlockedTeam>>>() {}.getType());
            if (opponentBlockedTeams == null) opponentBlockedTeams = new HashMap<>();
            List<UnlockedTeam> teams = opponentBlockedTeams.get(compId);
            if (teams == null) teams = new ArrayList<>();
            teams.add(unlockedTeam);
            opponentBlockedTeams.put(compId, teams);
            putObject("opponent_blocked_by_round", opponentBlockedTeams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Never returns null: a missing map, a missing competition or any exception each give an empty
     * list.
     */
    public List<String> getOpponentBlockedTeamIds(String compId, String round, String filterType) {
        List<String> opponentBlockedTeamIds = new ArrayList<>();
        try {
            Map<String, List<UnlockedTeam>> opponentBlockedTeams = getObjectOfType("opponent_blocked_by_round",
                    new TypeToken<Map<String, List<UnlockedTeam>>>() {}.getType());
            if (opponentBlockedTeams == null) return opponentBlockedTeamIds;
            List<UnlockedTeam> teams = opponentBlockedTeams.get(compId);
            if (teams == null) return opponentBlockedTeamIds;
            for (UnlockedTeam t : teams) {
                // Objects.equals lets a null round or filterType match entries stored with null.
                // Example: competition "7" has entries (round "3", filter "a", team "t1") and
                // (round "4", filter "a", team "t2"); querying "7", "3", "a" returns ["t1"].
                if (Objects.equals(t.getRound(), round) && Objects.equals(t.getFilterType(), filterType)) {
                    opponentBlockedTeamIds.add(t.getTeamId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return opponentBlockedTeamIds;
    }

    public void setWelcomeTheme(WelcomeTheme welcomeTheme) {
        putObject("welcome_theme", welcomeTheme);
    }

    public WelcomeTheme getWelcomeTheme() {
        WelcomeTheme welcomeTheme = getObjectOfType("welcome_theme", new TypeToken<WelcomeTheme>() {}.getType());
        // Falls back to WelcomeTheme.NONE so callers never get null.
        return welcomeTheme == null ? WelcomeTheme.NONE : welcomeTheme;
    }

    /**
     * Only the first purchase whose SKU equals sku is removed; if none matches, nothing is written
     * back.
     */
    public void removePendingPurchase(String sku) {
        List<PendingPurchase> purchases = getPendingPurchases();
        if (purchases == null) return;
        for (PendingPurchase purchase : purchases) {
            // sku is compared with the SKU that PaymentsManager derives from the stored purchase.
            if (PaymentsManager.companion.getSku(purchase.getPurchase()).equals(sku)) {
                // The break right after remove is needed: continuing the for-each loop after a
                // structural change would make its iterator throw ConcurrentModificationException.
                purchases.remove(purchase);
                putObject("pending_purchases_validation", purchases);
                break;
            }
        }
    }

    /**
     * When nothing has been stored yet, returns without writing; otherwise it stores an empty
     * list.
     */
    public void clearPendingPurchases() {
        List<PendingPurchase> purchases = getPendingPurchases();
        if (purchases == null) return;
        purchases.clear();
        putObject("pending_purchases_validation", purchases);
    }

    public List<PendingPurchase> getPendingPurchases() {
        return getObjectOfType("pending_purchases_validation", new TypeToken<ArrayList<PendingPurchase>>() {}.getType());
    }

    /**
     * Appends without checking for an existing purchase with the same SKU, so duplicates can be
     * stored, and removePendingPurchase removes only one per call.
     */
    public void addPendingPurchase(PendingPurchase purchase) {
        List<PendingPurchase> purchases = getPendingPurchases();
        if (purchases == null) purchases = new ArrayList<>();
        purchases.add(purchase);
        putObject("pending_purchases_validation", purchases);
    }

    public void setServerProducts(List<ServerProduct> products) {
        putObject("server_products", products);
    }

    public List<ServerProduct> getServerProducts() {
        return getObjectOfType("server_products", new TypeToken<ArrayList<ServerProduct>>() {}.getType());
    }

    public void setCarousel(Carousel carousel) {
        putObject("carousel", carousel);
    }

    public Carousel getCarousel() {
        return getObjectOfType("carousel", new TypeToken<Carousel>() {}.getType());
    }

    public void clearAll() {
        // Removes every key in this preferences file, including auth data, environment and the
        // one-shot flags, so each consume method behaves as on its first call again.
        getPreferences().edit().clear().apply();
    }

    public void setValidTactics(List<ValidTactic> validTactics) {
        putObject("valid_tactics", validTactics);
    }

    public List<ValidTactic> getValidTactics() {
        return getObjectOfType("valid_tactics", new TypeToken<ArrayList<ValidTactic>>() {}.getType());
    }

    public void setMenuCampaign(MenuCampaign menuCampaign) {
        putObject("menu_campaign", menuCampaign);
    }

}
