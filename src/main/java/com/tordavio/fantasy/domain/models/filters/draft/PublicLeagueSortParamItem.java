/*
 * Pairs a sort parameter key with its display label, and the constructor takes the key first.
 * toString returns the label, so string conversion shows the readable text, while getParamKey
 * gives the value to store as the selection.
 */
package com.tordavio.fantasy.domain.models.filters.draft;

import java.io.Serializable;

public class PublicLeagueSortParamItem implements Serializable {

    private String paramKey;
    private String displayLabel;

    public PublicLeagueSortParamItem(final String key, final String displayLabel) {
        setParamKey(key);
        setDisplayLabel(displayLabel);
    }

    public String getDisplayLabel() {
        return this.displayLabel;
    }

    public String getParamKey() {
        return this.paramKey;
    }

    public void setDisplayLabel(final String displayLabel) {
        this.displayLabel = displayLabel;
    }

    public void setParamKey(final String paramKey) {
        this.paramKey = paramKey;
    }

    @Override
    public String toString() {
        return getDisplayLabel();
    }
}
