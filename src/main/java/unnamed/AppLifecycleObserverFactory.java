/*
 * Builds an AppLifecycleObserver on each get() call by first pulling AppPreferences from its own
 * provider and passing them to AppModule.provideLifecycleObserver. Nothing is cached, so every
 * call repeats both steps.
 */
package unnamed;

import com.tordavio.fantasy.utils.AppLifecycleObserver;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class AppLifecycleObserverFactory implements Provider<AppLifecycleObserver> {
   private final AppModule module;
   private final Provider<AppPreferences> preferencesServiceProvider;

   public AppLifecycleObserverFactory(AppModule module, Provider<AppPreferences> preferencesServiceProvider) {
      this.module = module;
      this.preferencesServiceProvider = preferencesServiceProvider;
   }

   public static AppLifecycleObserverFactory create(AppModule module, Provider<AppPreferences> preferencesServiceProvider) {
      return new AppLifecycleObserverFactory(module, preferencesServiceProvider);
   }

   @Override
   public AppLifecycleObserver get() {
      // The preferences provider is resolved inside get(), not in the constructor, so the
      // preferences are obtained only when an observer is actually requested.
      AppLifecycleObserver result = this.module.provideLifecycleObserver(this.preferencesServiceProvider.get());
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return (AppLifecycleObserver)result;
   }
}
