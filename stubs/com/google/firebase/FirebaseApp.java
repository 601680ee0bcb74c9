/*
 * Stand-in for Firebase's FirebaseApp (not served): the default app and its options. No Firebase
 * project is configured, so the options carry no application id.
 */
package com.google.firebase;

public final class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp(new FirebaseOptions(null));

    private final FirebaseOptions options;

    private FirebaseApp(FirebaseOptions options) {
        this.options = options;
    }

    /**
     * Never throws, unlike Firebase when no default app exists.
     */
    public static FirebaseApp getInstance() {
        return DEFAULT;
    }

    public FirebaseOptions getOptions() {
        return options;
    }
}
