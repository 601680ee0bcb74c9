/*
 * Carries an API failure as a checked exception, keeping the numeric error code beside the message
 * for getCode().
 */
package com.tordavio.fantasy.data.api.exceptions;

/**
 * An error the API reported with a user message and a numeric error code.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
