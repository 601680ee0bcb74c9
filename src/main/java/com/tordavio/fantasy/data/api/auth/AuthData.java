/*
 * Holds the OAuth token pair that Gson reads from the token response, mapping each snake_case key
 * onto a field through @SerializedName. The no-argument constructor serves deserialisation and the
 * other builds a pair in code. Neither path can change the values afterwards, since the class has
 * no setters.
 */
package com.tordavio.fantasy.data.api.auth;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The token pair returned by the OAuth token endpoint. created_at and expires_in are in seconds.
 */
public class AuthData implements Serializable {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("token_type")
    private String tokenType;

    @SerializedName("expires_in")
    private long expiresIn;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("scope")
    private String scope;

    @SerializedName("created_at")
    private long createdAt;

    public AuthData() {
    }

    /**
     * Takes no scope, so a pair built here returns null from getScope().
     */
    public AuthData(String accessToken, String tokenType, long expiresIn, String refreshToken, long createdAt) {
        this.accessToken = accessToken;
        this.tokenType = tokenType;
        this.expiresIn = expiresIn;
        this.refreshToken = refreshToken;
        this.createdAt = createdAt;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getScope() {
        return scope;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
