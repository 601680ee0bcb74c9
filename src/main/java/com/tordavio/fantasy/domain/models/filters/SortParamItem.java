/*
 * Pairs a sort parameter key with its display label, and toString returns that label.
 * getSortDefault creates two of these, MAIN first and then AUX, for SortModel's parameter list.
 */
package com.tordavio.fantasy.domain.models.filters;

import com.tordavio.fantasy.domain.models.enums.SortParamKey;

import java.io.Serializable;

public class SortParamItem implements Serializable {

    private SortParamKey paramKey;
    private String displayLabel;

    public SortParamItem(SortParamKey paramKey, String displayLabel) {
        setParamKey(paramKey);
        setDisplayLabel(displayLabel);
    }

    public String getDisplayLabel() {
        return displayLabel;
    }

    public SortParamKey getParamKey() {
        return paramKey;
    }

    public void setDisplayLabel(String displayLabel) {
        this.displayLabel = displayLabel;
    }

    public void setParamKey(SortParamKey paramKey) {
        this.paramKey = paramKey;
    }

    @Override
    public String toString() {
        return getDisplayLabel();
    }
}
