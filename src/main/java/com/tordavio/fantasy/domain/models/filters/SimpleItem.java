/*
 * Holds a display label and a string key for one selectable filter entry. toString returns the
 * label, so any view that renders items through toString shows the label.
 */
package com.tordavio.fantasy.domain.models.filters;

import java.io.Serializable;

public class SimpleItem implements Serializable {

    private String display_label;
    private String key;

    public SimpleItem(String displayLabel, String key) {
        setDisplayLabel(displayLabel);
        setKey(key);
    }

    public String getDisplayLabel() {
        return display_label;
    }

    public String getKey() {
        return key;
    }

    public void setDisplayLabel(String displayLabel) {
        this.display_label = displayLabel;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return getDisplayLabel();
    }
}
