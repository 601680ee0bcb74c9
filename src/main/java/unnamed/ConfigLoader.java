/*
 * Runs a startup sequence: it fetches a remote configuration, then moves through a fixed chain of
 * private steps. Each step stores one part of the config in preferences or refreshes local data,
 * then calls the next step. The order is load, app version control, app links, countries, valid
 * tactics, locale, welcome theme, translations, finishLoading, log trimming and the OneSignal
 * device check, and the last step's result goes back to load's caller. Every step reads the config
 * field, so the steps work only after load has set it. A failed config fetch or stored-country
 * lookup ends the chain with an error result; most other step errors are logged and the chain goes
 * on.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.domain.models.Country;
import com.tordavio.fantasy.domain.models.InitialConfig;
import com.tordavio.fantasy.domain.models.TranslationEntry;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.responses.OneSignalDeviceResponse;

import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ConfigLoader {
    private final ConfigSource configApi;
    /**
     * Local store for the country list, translation entries and log entries.
     */
    private final AppConfig countryDao;
    private final Gson gson;
    private final StringProvider errorStrings;
    private final AppPreferences preferences;
    private final RemoteFileLoader fileLoader;

    /**
     * Set by load and read by every later step; it stays null until a fetch returns a body.
     */
    private InitialConfig config;

    public ConfigLoader(ConfigSource configApi, AppConfig countryDao, RemoteFileLoader fileLoader, Gson gson, StringProvider errorStrings, AppPreferences preferences) {
        this.configApi = configApi;
        this.countryDao = countryDao;
        this.fileLoader = fileLoader;
        this.gson = gson;
        this.errorStrings = errorStrings;
        this.preferences = preferences;
    }

    /**
     * Downloads countries when nothing is stored or the config's version is newer. For example,
     * config version 5 against stored 4 downloads, while 5 against 5 does not. Download errors are
     * swallowed inside downloadCountries, so the chain goes on to loadValidTactics either way.
     */
    private ApiResult loadCountriesIfNeeded() {
        Country country = null;
        try {
            country = countryDao.getLatestCountry();
        } catch (SQLException ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);

            // A database error here stops the whole chain, and the result carries the
            // snackbar-with-retry action for the caller.
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), ex, errorStrings, ErrorAction.SNACKBAR_RETRY);
        }
        if (country == null || this.config.getCountriesVersion() > country.getVersion()) {
            downloadCountries();
        }
        return loadValidTactics();
    }

    /**
     * The device is marked registered only when the service returns the same player id. A missing
     * or different id leaves the flag unset, so the check repeats on a later load. Every path,
     * including errors, returns SUCCESS, so this step never fails the load.
     */
    private ApiResult verifyOneSignalPlayer() {
        try {
            if (preferences.isOneSignalDeviceRegistered()) {
                return new ApiResult(ApiResult.SUCCESS);
            }

            String playerId = com.onesignal.c3.X().a();
            OneSignalDeviceResponse response = configApi.fetchOneSignalDevice(playerId).execute().body();
            if (response != null && response.getData() != null && response.getData().getPlayerId() != null && response.getData().getPlayerId().equals(playerId)) {
                preferences.markOneSignalDeviceRegistered();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        return new ApiResult(ApiResult.SUCCESS);
    }

    private ApiResult loadTranslationsIfNeeded() {
        try {
            TranslationEntry existing;
            // The lookup key is language and country joined by a hyphen, for example "en-US".
            existing = countryDao.getTranslationEntry(Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
            // A missing entry or a higher config translations version leads to a download;
            // otherwise the chain goes straight to finishLoading.
            if (existing == null || this.config.getTranslationsVersion() > existing.getVersion()) {
                return downloadTranslations();
            }
        } catch (Exception ex) {
            finishLoading();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        return finishLoading();
    }

    private ApiResult loadWelcomeTheme() {
        if (config.getWelcomeTheme() != null) {
            preferences.setWelcomeTheme(config.getWelcomeTheme());
        }

        return loadTranslationsIfNeeded();
    }

    private ApiResult loadAppLinks() {
        if (config.getAppLinks() != null) {
            preferences.setAppLinks(config.getAppLinks());
        }
        return loadCountriesIfNeeded();
    }

    private ApiResult loadAppVersionControl() {
        if (config.getAppVersionControl() != null) {
            preferences.setAppVersionControl(config.getAppVersionControl());
        }
        return loadAppLinks();
    }

    /**
     * Parses the fetched JSON as a country list and stores it with the config's version. A null
     * parse result leaves the stored list and version unchanged, and any error is only logged.
     */
    private void downloadCountries() {
        try {
            String json = fileLoader.load(RequestFactory.getInstance().create(1, config.getCountriesListUrl()));
            List<Country> countriesList = gson.fromJson(json, new TypeToken<List<Country>>() {
            }.getType());
            if (countriesList != null) {
                countryDao.updateCountriesVersion(countriesList, this.config.getCountriesVersion());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    private ApiResult loadLocale() {
        if (config.getLocale() != null) {
            preferences.setLocale(config.getLocale());
        }

        return loadWelcomeTheme();
    }

    /**
     * Trimming errors are logged and do not stop the OneSignal check.
     */
    private ApiResult clearStorage() {
        try {
            countryDao.trimLogEntries();
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
        return verifyOneSignalPlayer();
    }

    private ApiResult loadValidTactics() {
        if (this.config.getValidTactics() != null) {
            preferences.setValidTactics(config.getValidTactics());
        }
        return loadLocale();
    }

    /**
     * Shared tail of the chain, reached with or without a translation download, and directly from
     * load when the config is null.
     */
    private ApiResult finishLoading() {
        errorStrings.loadTranslations();
        return clearStorage();
    }

    /**
     * Parses the fetched JSON as a string-to-string map and saves it for the current locale key
     * with the config's translations version.
     */
    private ApiResult downloadTranslations() {
        try {
            String json = fileLoader.load(RequestFactory.getInstance().create(1, this.config.getTranslationsUrl()));
            Map<String, String> translationsList = this.gson.fromJson(json, new TypeToken<Map<String, String>>() {
            }.getType());
            if (translationsList != null) {
                countryDao.saveTranslationEntry(TranslationEntryBuilder.getInstance().build(config.getTranslationsVersion(), translationsList, Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry(), gson));
            }
        } catch (Exception ex) {
            finishLoading();
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        return finishLoading();
    }

    /**
     * Entry point of the chain. A null body skips every config-driven step and runs only
     * finishLoading. An exception from the fetch, or any exception a step lets through, becomes an
     * error result with a retry action.
     */
    public ApiResult load() {
        try {
            config = configApi.fetchConfig().execute().body();
            if (config == null) {
                return finishLoading();
            } else {
                return loadAppVersionControl();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);

            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), ex, errorStrings, ErrorAction.SNACKBAR_RETRY);
        }
    }
}
