/*
 * Stand-in for the Velocidi SDK's ValueDiscount (not served): a discount amount and its code.
 */
package com.velocidi.events;

public final class ValueDiscount {
    private final double value;
    private final String code;

    public ValueDiscount(double value, String code) {
        this.value = value;
        this.code = code;
    }
}
