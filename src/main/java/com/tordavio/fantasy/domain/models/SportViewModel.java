/*
 * Describes one selectable sport entry for display: an optional name, an int image value and a
 * selected flag. All three are set by the constructor and can later be changed by setters.
 */
package com.tordavio.fantasy.domain.models;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class SportViewModel implements Serializable {

    @Nullable
    private String name;

    /**
     * Plain int with no range check; any value passed in is kept as given.
     */
    private int image;

    private boolean selected;

    public final int getImage() {
        return this.image;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setImage(int image) {
        this.image = image;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Stores each argument directly; name may be null, so callers of getName must handle null.
     */
    public SportViewModel(@Nullable String name, int image, boolean selected) {
        this.name = name;
        this.image = image;
        this.selected = selected;
    }
}
