/*
 * Carries an OAuth failure as a checked exception: the message goes to Exception and the error
 * type string is kept for getCode().
 */
package com.tordavio.fantasy.data.api.exceptions;

/**
 * An OAuth error: the developer message and the error type (invalid_grant, invalid_token...).
 */
public class ApiAuthException extends Exception {
    private final String code;

    public ApiAuthException(String message, String code) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
