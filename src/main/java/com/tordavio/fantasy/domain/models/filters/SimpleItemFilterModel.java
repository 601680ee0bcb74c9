/*
 * Pairs a list of SimpleItem entries with the selected key. selectedItem holds an item's key
 * string, not the SimpleItem itself, as getPositionsDefaults shows by passing a key. Nothing here
 * checks that it matches any item.
 */
package com.tordavio.fantasy.domain.models.filters;

import java.io.Serializable;
import java.util.List;

public class SimpleItemFilterModel implements Serializable {

    private List<SimpleItem> items;
    private String selectedItem;

    public SimpleItemFilterModel(List<SimpleItem> items,
                                 String selectedItem) {
        setItems(items);
        setSelectedItem(selectedItem);
    }

    public List<SimpleItem> getItems() {
        return items;
    }

    public String getSelectedItem() {
        return selectedItem;
    }

    public void setItems(List<SimpleItem> items) {
        this.items = items;
    }

    public void setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
    }
}
