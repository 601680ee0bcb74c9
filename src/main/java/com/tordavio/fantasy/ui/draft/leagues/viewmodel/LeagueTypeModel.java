/*
 * Holds one league type's key, label and description as immutable values; toString returns the
 * label so an ArrayAdapter row shows it, and Serializable lets the model go into a Bundle or
 * Intent extra.
 */
package com.tordavio.fantasy.ui.draft.leagues.viewmodel;

import java.io.Serializable;

/**
 * A kind of draft league the user can create, as the create-league screen lists it: the key sent
 * as the league's type, and its label and description.
 */
public class LeagueTypeModel implements Serializable {

    private final String key;
    private final String label;
    private final String description;

    public LeagueTypeModel(String key, String label, String description) {
        this.key = key;
        this.label = label;
        this.description = description;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return label;
    }
}
