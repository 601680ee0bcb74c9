/*
 * Keeps a single shared default hook. createDefault always returns that same object, so callers
 * reuse it without allocating.
 */
package unnamed;

import rx.functions.Action0;

/**
 * Hook applied to every action scheduled on a Handler-backed scheduler. The default instance
 * returns each action unchanged; a subclass may wrap or replace it.
 */
public class AppState {

    private static final AppState DEFAULT_INSTANCE = new AppState();

    public static AppState createDefault() {
        return DEFAULT_INSTANCE;
    }

    public Action0 onSchedule(Action0 action) {
        return action;
    }
}
