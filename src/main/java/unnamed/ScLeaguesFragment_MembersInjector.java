/*
 * Each static method writes its value straight into one field of the given fragment, with no null
 * check. Method and field names differ: injectUserSession sets strings, injectAppPreferences sets
 * adConfig and injectAppConfig sets partnerRepository.
 */
package unnamed;

/**
 * Static setters for the fields the graph injects into ScLeaguesFragment.
 */
public final class ScLeaguesFragment_MembersInjector {

    public static void injectUserSession(ScLeaguesFragment instance, StringProvider value) {
        instance.strings = value;
    }

    public static void injectAppPreferences(ScLeaguesFragment instance, AppPreferences value) {
        instance.adConfig = value;
    }

    public static void injectPresenter(ScLeaguesFragment instance, LobbyPresenter value) {
        instance.presenter = value;
    }

    public static void injectAppConfig(ScLeaguesFragment instance, ThemeProvider value) {
        instance.partnerRepository = value;
    }
}
