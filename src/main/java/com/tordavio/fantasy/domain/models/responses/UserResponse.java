/*
 * Wraps the user from a response's data field, and getData() and getUser() return the same object.
 * The constructor passes the error fields to BaseResponse and leaves data null until it is set.
 */
package com.tordavio.fantasy.domain.models.responses;

import com.tordavio.fantasy.domain.models.User;

/**
 * The signed-in user, read from the "data" key.
 */
public class UserResponse extends BaseResponse {
    private User data;

    public UserResponse(String userMessage, String developerMessage, int errorCode, String error) {
        super(userMessage, developerMessage, errorCode, error);
    }

    public User getData() {
        return data;
    }

    public User getUser() {
        return data;
    }

    public void setData(User data) {
        this.data = data;
    }
}
