/*
 * Holds the playoffs filter choices and the current selection, stored as a Boolean key rather than
 * as an item. Both are stored as passed, and nothing checks that the key matches any item.
 */
package com.tordavio.fantasy.domain.models.filters.draft;

import java.io.Serializable;
import java.util.List;

public class PlayoffsFilterModel implements Serializable {

    private List<PlayoffsFilterItem> items;
    /**
     * Null is a valid selection; DraftFilterUtils starts with null, which matches the entry whose
     * key is null.
     */
    private Boolean selectedItem;

    public PlayoffsFilterModel(final List<PlayoffsFilterItem> items,
                               final Boolean selectedItem) {
        setItems(items);
        setSelectedItem(selectedItem);
    }

    public List<PlayoffsFilterItem> getItems() {
        return this.items;
    }

    public Boolean getSelectedItem() {
        return this.selectedItem;
    }

    public void setItems(final List<PlayoffsFilterItem> items) {
        this.items = items;
    }

    public void setSelectedItem(final Boolean selectedItem) {
        this.selectedItem = selectedItem;
    }
}
