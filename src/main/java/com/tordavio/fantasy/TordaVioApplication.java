/*
 * Application class that builds the dependency graph and starts third-party SDKs when the process
 * starts. onCreate runs early initialization, builds the Dagger component once, injects this
 * instance, enables Crashlytics collection, then calls initializeSdks. initializeSdks reads keys
 * from the component's ConfigProvider to configure OneSignal and RevenueCat and sets up a 50 MB
 * LRU media cache. The observer is registered with the process lifecycle last, once injection has
 * filled it.
 */
package com.tordavio.fantasy;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.onesignal.OneSignal;
import com.tordavio.fantasy.utils.AppInitializer;
import com.tordavio.fantasy.utils.AppLifecycleObserver;
import com.tordavio.fantasy.utils.DeepLinkNotificationHandler;
import com.revenuecat.purchases.Purchases;

import java.io.File;

import javax.inject.Inject;

import unnamed.AppComponent;
import unnamed.AppModule;
import unnamed.BaseApplication;
import unnamed.BaseContextInstaller;
import unnamed.ConfigProvider;
import unnamed.DaggerAppComponent;
import unnamed.EarlyInitializer;
import unnamed.SoccerInjector;

public class TordaVioApplication extends BaseApplication {

    @Inject
    public AppLifecycleObserver lifecycleObserver;
    /**
     * Built in onCreate and null until then.
     */
    private SoccerInjector appComponent = null;

    private LeastRecentlyUsedCacheEvictor cacheEvictor;
    private ExoDatabaseProvider databaseProvider;
    /**
     * Created lazily at most once and shared through this field and getOrCreateCache.
     */
    public SimpleCache cache;

    private void initializeSdks() {
        AppInitializer.init(this);
        // Requires onCreate to have built the component first. The SoccerInjector is cast to
        // AppComponent to reach getConfigProvider.
        final ConfigProvider configProvider = ((AppComponent) getAppComponent()).getConfigProvider();
        initOneSignal(configProvider);
        initRevenueCat(configProvider);
        initCache();
    }

    private void initCache() {
        // The evictor limit becomes 50 * 1024 * 1024 = 52,428,800 bytes.
        final int maxMegaBytes = 50;
        if (cacheEvictor == null) {
            cacheEvictor = new LeastRecentlyUsedCacheEvictor(maxMegaBytes * 1024 * 1024);
        }
        if (databaseProvider == null) {
            databaseProvider = new ExoDatabaseProvider(this);
        }
        // getOrCreateCache uses the evictor and provider set above, so they must exist before this
        // call.
        this.cache = getOrCreateCache();
    }

    private void initOneSignal(ConfigProvider configProvider) {
        // With no config provider, OneSignal setup is skipped entirely.
        if (configProvider == null) return;
        OneSignal.M0(this);
        OneSignal.C1(configProvider.getString("one.signal.app.token"));
        OneSignal.F1(new DeepLinkNotificationHandler(this, configProvider));
    }

    private void initRevenueCat(ConfigProvider configProvider) {
        if (configProvider == null) return;
        Purchases.l0(true);
        Purchases.configure(this, configProvider.getString("revenuecat.api.key"));
    }

    public SoccerInjector getAppComponent() {
        return appComponent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        BaseContextInstaller.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EarlyInitializer.init(this);
        if (appComponent == null) {
            DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
            builder.appModule(new AppModule(this));
            appComponent = builder.build();
        }
        // This fills lifecycleObserver, which is registered at the end of this method.
        appComponent.inject(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        // Vector drawable support from resources is turned on only below API 21.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
        initializeSdks();

        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
    }

    /**
     * Returns the existing cache if set. Otherwise it creates one under the app cache directory's
     * "downloads" folder, using whatever evictor and database provider initCache has assigned.
     */
    public SimpleCache getOrCreateCache() {
        if (cache == null) {
            cache = new SimpleCache(new File(getCacheDir(), "downloads"), cacheEvictor, databaseProvider);
        }
        return cache;
    }
}
