/*
 * Base for the API response wrappers. It holds the user message, the developer message, the error
 * code and the error string, which every subclass shares. Each subclass adds its own payload
 * field.
 */
package com.tordavio.fantasy.domain.models.responses;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    private String developerMessage;
    private String error;
    /**
     * A primitive int, so it is 0 when the key is absent, not null.
     */
    private int errorCode;
    private String userMessage;

    /**
     * Gson can use this no-argument constructor. Fields stay at their defaults until
     * deserialization fills them.
     */
    public BaseResponse() {
    }

    /**
     * Delegates to the three-argument constructor first, then sets error. Error is the only extra
     * field this overload adds.
     */
    public BaseResponse(String userMessage, String developerMessage, int errorCode, String error) {
        this(userMessage, developerMessage, errorCode);
        this.setError(error);
    }

    /**
     * Leaves error null. The order of the three setters does not matter, because each one writes a
     * separate field.
     */
    public BaseResponse(String userMessage, String developerMessage, int errorCode) {
        this.setDeveloperMessage(developerMessage);
        this.setUserMessage(userMessage);
        this.setErrorCode(errorCode);
    }

    public String getDeveloperMessage() {
        return developerMessage;
    }

    public void setDeveloperMessage(String developerMessage) {
        this.developerMessage = developerMessage;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }
}
