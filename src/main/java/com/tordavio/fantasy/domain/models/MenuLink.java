/*
 * Holds one menu entry that Gson fills from the label, icon_slug and url keys, with a constructor
 * and setters for building or changing it in code. It implements Serializable with a fixed
 * serialVersionUID, so a serialized entry stays readable while that number is unchanged.
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of a competition's menu: a label, the slug of its icon and the page it opens.
 */
public class MenuLink implements Serializable {

    private static final long serialVersionUID = 5148532611948012311L;

    @SerializedName("label")
    private String label;

    @SerializedName("icon_slug")
    private String iconSlug;

    @SerializedName("url")
    private String url;

    public MenuLink() {
    }

    /**
     * Any argument may be null; nothing is checked.
     */
    public MenuLink(String label, String iconSlug, String url) {
        this.label = label;
        this.iconSlug = iconSlug;
        this.url = url;
    }

    public String getIconSlug() {
        return iconSlug;
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    public void setIconSlug(String iconSlug) {
        this.iconSlug = iconSlug;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
