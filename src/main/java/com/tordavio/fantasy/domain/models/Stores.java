/*
 * Lists store identifiers, each with a fixed string that getValue returns; PLAYSTORE maps to
 * "playstore".
 */
package com.tordavio.fantasy.domain.models;

import org.jetbrains.annotations.NotNull;

public enum Stores {
    PLAYSTORE("playstore");

    @NotNull
    private final String value;

    @NotNull
    public final String getValue() {
        return this.value;
    }

    private Stores(String value) {
        this.value = value;
    }
}
