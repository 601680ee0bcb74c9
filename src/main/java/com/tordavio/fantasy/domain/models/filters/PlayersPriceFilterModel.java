package com.tordavio.fantasy.domain.models.filters;

import java.io.Serializable;

/**
 * The price bounds are fixed when the model is built; only the selected sub-range can change.
 */
public final class PlayersPriceFilterModel implements Serializable {
    private final double fromPrice;
    private final double toPrice;
    private double minSelectedPrice;
    private double maxSelectedPrice;

    /**
     * The selection starts as the whole range. The setters do not keep it inside the bounds or in
     * order.
     */
    public PlayersPriceFilterModel(double fromPrice, double toPrice) {
        this.fromPrice = fromPrice;
        this.toPrice = toPrice;
        this.minSelectedPrice = fromPrice;
        this.maxSelectedPrice = toPrice;
    }


    /**
     * Returns the value of the field called 'fromPrice'.
     *
     * @return The value.
     */
    public final double getFromPrice() {
        return fromPrice;
    }

    /**
     * Returns the value of the field called 'maxSelectedPrice'.
     *
     * @return The value.
     */
    public final double getMaxSelectedPrice() {
        return maxSelectedPrice;
    }

    /**
     * Returns the value of the field called 'minSelectedPrice'.
     *
     * @return The value.
     */
    public final double getMinSelectedPrice() {
        return minSelectedPrice;
    }

    /**
     * Returns the value of the field called 'toPrice'.
     *
     * @return The value.
     */
    public final double getToPrice() {
        return toPrice;
    }

    /**
     * Sets the value of the field 'maxSelectedPrice'.
     *
     * @param maxSelectedPrice The value to set.
     */
    public final void setMaxSelectedPrice(double maxSelectedPrice) {
        this.maxSelectedPrice = maxSelectedPrice;
    }

    /**
     * Sets the value of the field 'minSelectedPrice'.
     *
     * @param minSelectedPrice The value to set.
     */
    public final void setMinSelectedPrice(double minSelectedPrice) {
        this.minSelectedPrice = minSelectedPrice;
    }
}
