/*
 * Provider methods for two clients and two stores built from a StringProvider. Every method except
 * provideSecondaryClient carries @Singleton, so only SecondaryClient is created again on each
 * request under a scoping injector.
 */
package unnamed;

import javax.inject.Singleton;

public class ServiceModule {

    @Singleton
    PrimaryClient providePrimaryClient() {
        return new PrimaryClient();
    }

    SecondaryClient provideSecondaryClient() {
        return new SecondaryClient();
    }

    @Singleton
    DraftStorage providePrimaryStore(StringProvider stringProvider) {
        return new DraftStorage(stringProvider);
    }

    @Singleton
    SecondaryStorage provideSecondaryStore(StringProvider stringProvider) {
        return new SecondaryStorage(stringProvider);
    }
}
