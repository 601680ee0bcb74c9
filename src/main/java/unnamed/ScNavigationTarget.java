/*
 * Builds the OkHttp setup for the app's APIs from injected config, preferences, strings and the
 * log store. The constructor injects these fields through the application's component only when
 * the app context is the app's own application class. Otherwise they stay null until the setters
 * run, and each method skips whatever part lacks its input. newBuilder adds the cache, token,
 * request-log and error interceptors in that order, and bearerInterceptor is offered separately
 * for callers to add.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.data.api.auth.OAuthConstants;
import com.tordavio.fantasy.domain.models.LogEntry;

import java.io.File;
import java.sql.SQLException;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * The network setup the app's HTTP clients share: timeouts, a response cache in the app's cache
 * folder, the client token headers, error mapping and the base URLs of the APIs. Its config,
 * session and strings arrive by field injection from the app's graph when it is built.
 */
public class ScNavigationTarget {
    /**
     * Variants passed to getBaseUrl and newBuilder. Only PG is handled differently here; every
     * other value takes the game API's URL and token.
     */
    public static final int AUTH = 1;
    public static final int INITIAL = 2;
    public static final int PG = 3;
    public static final int GAME = 4;

    private static final long TIMEOUT_SECONDS = 30;
    /**
     * The cache limit is 10 * 1024 * 1024 = 10,485,760 bytes, and logged response bodies are cut
     * at 64 * 1024 = 65,536 bytes.
     */
    private static final long CACHE_SIZE = 10L * 1024 * 1024;
    private static final long LOGGED_BODY_BYTES = 64L * 1024;

    /**
     * One cache for the whole process, created by the first builder and reused afterwards. The
     * folder passed on later calls is ignored.
     */
    private static Cache httpCache;

    private final Context context;

    @Inject
    ConfigProvider configProvider;

    @Inject
    AppPreferences preferences;

    @Inject
    StringProvider strings;

    @Inject
    AppConfig dataStore;

    public ScNavigationTarget(Context context) {
        this.context = context;
        if (context.getApplicationContext() instanceof TordaVioApplication) {
            ((TordaVioApplication) context.getApplicationContext()).getAppComponent().inject(this);
        }
    }

    public void setConfigProvider(ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    public void setPreferences(AppPreferences preferences) {
        this.preferences = preferences;
    }

    public void setStrings(StringProvider strings) {
        this.strings = strings;
    }

    public void setDataStore(AppConfig dataStore) {
        this.dataStore = dataStore;
    }

    /**
     * The base URL of the API a client variant talks to: the payments API for {@link #PG}, the
     * game API for the others.
     */
    public String getBaseUrl(int variant) {
        if (configProvider == null) {
            return null;
        }
        // Callers get null both when there is no config provider and when the key has no value.
        return configProvider.get(variant == PG ? "pgapi.url" : "api.url");
    }

    /**
     * The stored user's access token, or null when nobody is signed in.
     */
    public String getAccessToken() {
        return preferences == null ? null : preferences.getAccessToken2();
    }

    /**
     * A client builder for one API variant: timeouts, the response cache, the client token header
     * of that API ("pgapi.config.token" for {@link #PG}, "api.config.token" for the others) and
     * the error interceptor that turns error responses into the exceptions ErrorHandler reads.
     */
    public OkHttpClient.Builder newBuilder(int variant) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        File cacheDir = context.getCacheDir();
        if (cacheDir != null) {
            builder.cache(sharedCache(cacheDir));
        }
        // A token interceptor is added only when the config holds a value for the variant's key.
        if (configProvider != null) {
            if (variant == PG) {
                String token = configProvider.get("pgapi.config.token");
                if (token != null) {
                    builder.addInterceptor(new AuthTokenInterceptor(token));
                }
            } else {
                String token = configProvider.get("api.config.token");
                if (token != null) {
                    builder.addInterceptor(new ApiConfigToken(token).toInterceptor());
                }
            }
        }
        // Interceptors run in the order added, so the log interceptor wraps the error interceptor.
        // It records the response after the error interceptor has handled it, and anything that
        // interceptor throws passes through chain.proceed unlogged.
        if (dataStore != null) {
            builder.addInterceptor(requestLogInterceptor());
        }
        if (strings != null) {
            builder.addInterceptor(new ApiErrorInterceptor(strings, new Gson()));
        }
        return builder;
    }

    private static synchronized Cache sharedCache(File cacheDir) {
        if (httpCache == null) {
            httpCache = new Cache(new File(cacheDir, "http"), CACHE_SIZE);
        }
        return httpCache;
    }

    /**
     * Adds the signed-in user's bearer token to requests that carry no Authorization header yet.
     */
    public Interceptor bearerInterceptor() {
        return chain -> {
            Request request = chain.request();
            String token = getAccessToken();
            // An existing Authorization header is kept, so a request carrying its own credentials
            // goes out untouched. A missing or empty token also sends the request unchanged.
            if (token == null || token.isEmpty() || request.header(OAuthConstants.AUTHORIZATION) != null) {
                return chain.proceed(request);
            }
            return chain.proceed(request.newBuilder()
                    .header(OAuthConstants.AUTHORIZATION, OAuthConstants.BEARER_TOKEN_TYPE + " " + token)
                    .build());
        };
    }

    /**
     * Records each call in the request log that the settings' logs screen lists and sends: its
     * address, method, status, duration and both bodies.
     */
    public Interceptor requestLogInterceptor() {
        return chain -> {
            Request request = chain.request();
            // Timing spans the rest of the chain, including later interceptors and the network: a
            // start at 1000 ms and a reply at 1250 ms logs "250 ms".
            long start = System.currentTimeMillis();
            Response response = chain.proceed(request);
            LogEntry entry = new LogEntry();
            entry.setFullUrl(request.url().toString());
            entry.setMethod(request.method());
            entry.setStatus(String.valueOf(response.code()));
            entry.setDuration((System.currentTimeMillis() - start) + " ms");
            entry.setTimestamp(start);
            entry.setTimezone(TimeZone.getDefault().getID());
            entry.setCreated_date(new Date(start));
            // The detail screen shows the request as a map: a call without a text body logs an
            // empty one.
            entry.setStringRequest("{}");
            // Multipart bodies keep "{}". Other bodies are copied into a buffer and read as UTF-8.
            if (request.body() != null && !(request.body() instanceof MultipartBody)) {
                Buffer body = new Buffer();
                request.body().writeTo(body);
                entry.setStringRequest(body.readUtf8());
            }
            // peekBody copies up to 65,536 bytes without consuming the response, so the caller can
            // still read the whole body; longer bodies appear truncated in the log.
            entry.setStringResponse(response.peekBody(LOGGED_BODY_BYTES).string());
            try {
                // A failed save is only printed, and the response is returned either way.
                dataStore.saveLogEntry(entry);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            return response;
        };
    }
}
