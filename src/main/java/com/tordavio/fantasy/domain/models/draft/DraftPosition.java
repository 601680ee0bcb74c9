/*
 * Pairs a position key with its display label, set through the constructor or the setters. The key
 * is the value a query needs and the label is only for display. The fields carry no
 * @SerializedName, so Gson would match them by field name.
 */
package com.tordavio.fantasy.domain.models.draft;

import java.io.Serializable;

/**
 * A playing position of a draft league: the key sent in queries and the label shown.
 */
public class DraftPosition implements Serializable {

    private static final long serialVersionUID = 3907520718826101441L;

    private String key;
    private String label;

    public DraftPosition() {
    }

    public DraftPosition(String key, String label) {
        setKey(key);
        setLabel(label);
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
