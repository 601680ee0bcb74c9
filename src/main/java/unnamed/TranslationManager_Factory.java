/*
 * Supplies StringProvider instances for injection. Each get call pulls a context, a Gson and an
 * AppConfig from their providers and passes them to the module's provideStringProvider. The result
 * is checked for null before it is returned.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class TranslationManager_Factory implements Provider {
  private final AppModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<AppConfig> translationRepositoryProvider;

  public TranslationManager_Factory(AppModule module, Provider<Context> context, Provider<Gson> gson, Provider<AppConfig> translationRepository) {
    super();
    this.module = module;
    this.contextProvider = context;
    this.gsonProvider = gson;
    this.translationRepositoryProvider = translationRepository;
  }

  public static TranslationManager_Factory create(AppModule module, Provider<Context> context, Provider<Gson> gson, Provider<AppConfig> translationRepository) {
    return new TranslationManager_Factory(module, context, gson, translationRepository);
  }

  @Override
  public StringProvider get() {
    StringProvider instance = this.module.provideStringProvider(this.contextProvider.get(), this.gsonProvider.get(), this.translationRepositoryProvider.get());
    // If the module returns null, this throws a NullPointerException with the given message
    // instead of returning null.
    Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}
