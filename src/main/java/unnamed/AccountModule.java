/*
 * Each provide method builds a new object from the dependencies it is handed, so two calls yield
 * two instances and nothing is cached here.
 */
package unnamed;

/**
 * Provides the account, profile, terms and selectable-list presenters and the user repositories.
 */
public class AccountModule {

    public UserRepository provideUserRepository(LogApi logApi, AppPreferences appPreferences, StringProvider stringProvider) {
        return new UserRepository(logApi, appPreferences, stringProvider);
    }

    public GenderOptionsProvider provideGenderOptions(StringProvider stringProvider) {
        return new GenderOptionsProvider(stringProvider);
    }

    public ProfilePresenter provideProfilePresenter(AuthService authService, DrawerItemsBuilder drawerItemsBuilder, AppPreferences appPreferences, BackgroundExecutor backgroundExecutor) {
        return new ProfilePresenter(authService, drawerItemsBuilder, appPreferences, backgroundExecutor);
    }

    public AccountPresenter provideAccountPresenter(UserRepository userRepository, AppPreferences appPreferences, StringProvider stringProvider, BackgroundExecutor backgroundExecutor) {
        return new AccountPresenter(userRepository, appPreferences, stringProvider, backgroundExecutor);
    }

    public AccountOptionsRepository provideAccountOptionsRepository(LogApi logApi, AppConfig appConfig, StringProvider stringProvider) {
        return new AccountOptionsRepository(logApi, appConfig, stringProvider);
    }

    /**
     * The BackgroundExecutor is handed over as the plain Executor the presenter runs its loads on;
     * appConfig is the local store its lists come from and are saved to.
     */
    public AccountSelectablePresenter provideAccountSelectableListPresenter(AppConfig appConfig, LogApi logApi, StringProvider stringProvider, BackgroundExecutor backgroundExecutor) {
        return new AccountSelectablePresenter(appConfig, logApi, stringProvider, backgroundExecutor);
    }

    public TermsPresenter provideTermsPresenter(AuthService authService, UserRepository userRepository, LogApi logApi, CompetitionRepository competitionRepository, AppPreferences appPreferences, StringProvider stringProvider, BackgroundExecutor backgroundExecutor) {
        // TermsPresenter gets a UserProcess built here from logApi, competitionRepository,
        // appPreferences and stringProvider, so it is new on each call and not shared with other
        // screens; logApi and competitionRepository reach the presenter only through it.
        return new TermsPresenter(authService, userRepository, new UserProcess(logApi, competitionRepository, appPreferences, stringProvider), appPreferences, backgroundExecutor);
    }
}
