/*
 * Serializable pair of a label and a captain flag. The constructor goes through the public
 * setters, so code added to them also runs at construction, and both values can still be changed
 * afterward.
 */
package com.tordavio.fantasy.ui.common.viewmodel;

import java.io.Serializable;

public class RankModel implements Serializable {
    private String label;
    private boolean isCaptain;

    public RankModel(String label, boolean isCaptain) {
        setLabel(label);
        setIsCaptain(isCaptain);
    }

    public String getLabel() {
        return label;
    }

    public boolean isCaptain() {
        return isCaptain;
    }

    public void setIsCaptain(boolean isCaptain) {
        this.isCaptain = isCaptain;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
