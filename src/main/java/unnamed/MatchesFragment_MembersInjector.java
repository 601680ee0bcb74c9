/*
 * Each setter writes its value directly into a MatchesFragment field; injectUserSession fills
 * stringProvider.
 */
package unnamed;

/**
 * Static setters for the fields the graph injects into MatchesFragment.
 */
public final class MatchesFragment_MembersInjector {

    public static void injectUserSession(MatchesFragment instance, StringProvider value) {
        instance.stringProvider = value;
    }

    public static void injectAppPreferences(MatchesFragment instance, AppPreferences value) {
        instance.appPreferences = value;
    }
}
