/*
 * Lists login providers with a lowercase string form; getValue lowercases the stored value again
 * on every call.
 */
package com.tordavio.fantasy.data.api.auth;

public enum OAuthProvider {
    TORDAVIO("tordavio"),
    FACEBOOK("facebook"),
    GOOGLE("google"),
    ;

    private String value;

    OAuthProvider(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value.toLowerCase();
    }
}
