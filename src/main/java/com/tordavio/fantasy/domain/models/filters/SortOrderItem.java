/*
 * Pairs a sort order key with its localized display label, and toString returns that label.
 * getSortDefault creates two of these, DESC first and then ASC, for SortModel's order list.
 */
package com.tordavio.fantasy.domain.models.filters;

import com.tordavio.fantasy.domain.models.enums.SortOrderKey;

import java.io.Serializable;

public class SortOrderItem implements Serializable {

    private SortOrderKey orderKey;
    private String displayLabel;

    public SortOrderItem(SortOrderKey orderKey, String displayLabel) {
        setOrderKey(orderKey);
        setDisplayLabel(displayLabel);
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public SortOrderKey getOrderKey() {
        return orderKey;
    }

    public void setDisplayLabel(String displayLabel) {
        this.displayLabel = displayLabel;
    }

    public void setOrderKey(SortOrderKey orderKey) {
        this.orderKey = orderKey;
    }

    @Override
    public String toString() {
        return getDisplayLabel();
    }
}
