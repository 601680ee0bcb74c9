/*
 * Stand-in for Firebase's FirebaseOptions (not served): the application id.
 */
package com.google.firebase;

public final class FirebaseOptions {
    private final String applicationId;

    FirebaseOptions(String applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * Null here; Firebase requires an application id.
     */
    public String getApplicationId() {
        return applicationId;
    }
}
