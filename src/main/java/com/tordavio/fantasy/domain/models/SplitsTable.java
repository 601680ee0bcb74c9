/*
 * Holds a splits grid as JSON header objects and JSON array rows; nothing here assigns either
 * list, so both stay null until filled externally.
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;

public class SplitsTable implements Serializable {

    private List<JsonObject> headers;
    private List<JsonArray> items;

    public List<JsonObject> getHeaders() {
        return headers;
    }

    public List<JsonArray> getItems() {
        return items;
    }
}
