/*
 * Each setter writes its value directly into a LogsFragment field; injectUserSession fills the
 * fragment's manager field with the StringProvider.
 */
package unnamed;

/**
 * Static setters for the fields the graph injects into LogsFragment.
 */
public final class LogsFragment_MembersInjector {

    public static void injectPresenter(LogsFragment instance, LogsPresenter2 value) {
        instance.presenter = value;
    }

    public static void injectUserSession(LogsFragment instance, StringProvider value) {
        instance.manager = value;
    }
}
