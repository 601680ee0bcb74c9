/*
 * Holds a menu label and the url it opens, filled by Gson from label and url or built with the
 * two-argument constructor. The url is kept as a plain string, and nothing here parses or checks
 * it.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A menu entry that opens a page in the in-app browser: the label shown and the page's url.
 */
public class WebviewMenuItem implements Serializable {

    private static final long serialVersionUID = -7043349263128706361L;

    @SerializedName("label")
    private String label;

    @SerializedName("url")
    private String url;

    public WebviewMenuItem() {
    }

    public WebviewMenuItem(String label, String url) {
        this.label = label;
        this.url = url;
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
