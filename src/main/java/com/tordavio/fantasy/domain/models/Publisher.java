/*
 * Holds a publisher's name and favicon as mutable strings. The accessors spell FavIcon with a
 * capital I, while the field is favicon.
 */
package com.tordavio.fantasy.domain.models;

import java.io.Serializable;

public class Publisher implements Serializable {

    private String favicon;
    private String name;

    public String getFavIcon() {
        return favicon;
    }

    public String getName() {
        return name;
    }

    public void setFavIcon(String favicon) {
        this.favicon = favicon;
    }

    public void setName(String name) {
        this.name = name;
    }
}
