/*
 * Holds a stats table that Gson reads from the mappings, sticky and dynamic keys, each part as a
 * nested Table. Both parts have the same shape: headers and data are lists of rows, each row a
 * list of cell strings, and dimensions holds one integer per column. No code here checks that
 * rows, header rows and dimensions agree in length, so a reader must match them up itself.
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A player's stats table as the server sends it: the column mappings, then a sticky part (the
 * first columns, which stay in place) and a dynamic part (the columns that scroll). Each part
 * has its header rows, its data rows and one width per column.
 */
public class PlayerStats implements Serializable {

    private static final long serialVersionUID = -2290155313307961517L;

    @SerializedName("mappings")
    private List<String> mappings;

    @SerializedName("sticky")
    private Table sticky;

    @SerializedName("dynamic")
    private Table dynamic;

    public Table getDynamic() {
        return dynamic;
    }

    public List<String> getMappings() {
        return mappings;
    }

    public Table getSticky() {
        return sticky;
    }

    public void setDynamic(Table dynamic) {
        this.dynamic = dynamic;
    }

    public void setMappings(List<String> mappings) {
        this.mappings = mappings;
    }

    public void setSticky(Table sticky) {
        this.sticky = sticky;
    }

    /**
     * Shared shape for the sticky and dynamic parts; all three lists stay null until Gson or a
     * setter fills them.
     */
    public static class Table implements Serializable {

        private static final long serialVersionUID = 6630934207712815870L;

        /**
         * A part may have several header rows, since each element is itself a row of cells.
         */
        @SerializedName("headers")
        private List<List<String>> headers;

        @SerializedName("data")
        private List<List<String>> data;

        @SerializedName("dimensions")
        private List<Integer> dimensions;

        public List<List<String>> getData() {
            return data;
        }

        public List<Integer> getDimensions() {
            return dimensions;
        }

        public List<List<String>> getHeaders() {
            return headers;
        }

        public void setData(List<List<String>> data) {
            this.data = data;
        }

        public void setDimensions(List<Integer> dimensions) {
            this.dimensions = dimensions;
        }

        public void setHeaders(List<List<String>> headers) {
            this.headers = headers;
        }
    }
}
