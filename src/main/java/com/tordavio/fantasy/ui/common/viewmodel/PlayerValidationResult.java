/*
 * Pairs a message with an active flag; the private constructor leaves newInstance as the only way
 * to create one, and with no setters both values stay fixed.
 */
package com.tordavio.fantasy.ui.common.viewmodel;

public class PlayerValidationResult {
    private String message;
    private boolean active;

    private PlayerValidationResult(String message, boolean active) {
        this.message = message;
        this.active = active;
    }

    public static PlayerValidationResult newInstance(String message, boolean active) {
        return new PlayerValidationResult(message, active);
    }

    public String getMessage() {
        return message;
    }

    public boolean isActive() {
        return active;
    }
}
