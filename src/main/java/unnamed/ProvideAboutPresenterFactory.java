/*
 * Supplies AboutPresenter from the AboutModule it is created with. get() delegates to the static
 * provideAboutPresenter, which callers can also use without a factory. The rejection is a
 * NullPointerException from Preconditions.checkNotNull carrying the given message. Nothing is
 * cached here.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides AboutPresenter through AboutModule.provideAboutPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideAboutPresenterFactory implements Provider<AboutPresenter> {
    private final AboutModule module;

    public ProvideAboutPresenterFactory(AboutModule module) {
        this.module = module;
    }

    @Override
    public AboutPresenter get() {
        return provideAboutPresenter(module);
    }

    public static ProvideAboutPresenterFactory create(AboutModule module) {
        return new ProvideAboutPresenterFactory(module);
    }

    public static AboutPresenter provideAboutPresenter(AboutModule instance) {
        return Preconditions.checkNotNull(instance.provideAboutPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
