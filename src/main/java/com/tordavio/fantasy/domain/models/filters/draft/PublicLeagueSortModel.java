/*
 * Holds the two public-league sort pickers, one for the sort parameter and one for the order, plus
 * the selected key of each. The lists and keys are stored as passed. The selections are plain
 * strings with no link to any entry in either list, so a caller that replaces a list must keep the
 * matching key consistent with it.
 */
package com.tordavio.fantasy.domain.models.filters.draft;

import com.tordavio.fantasy.domain.models.filters.SimpleItem;

import java.io.Serializable;
import java.util.List;

public class PublicLeagueSortModel implements Serializable {

    private List<PublicLeagueSortParamItem> paramItems;
    private List<SimpleItem> orderItems;
    /**
     * DraftFilterUtils sets this from a param item's getParamKey, while the order selection comes
     * from a SimpleItem's getKey.
     */
    private String selectedParamKey;
    private String selectedOrderKey;

    public PublicLeagueSortModel(final List<PublicLeagueSortParamItem> paramItems,
                                 final List<SimpleItem> orderItems,
                                 final String selectedParamKey,
                                 final String selectedOrderKey) {
        setParamItems(paramItems);
        setOrderItems(orderItems);
        setParamKey(selectedParamKey);
        setOrderKey(selectedOrderKey);
    }

    public List<SimpleItem> getOrderItems() {
        return this.orderItems;
    }

    /**
     * Returns the selected order key rather than an item; getParamKey likewise returns the
     * selected parameter key.
     */
    public String getOrderKey() {
        return this.selectedOrderKey;
    }

    public List<PublicLeagueSortParamItem> getParamItems() {
        return this.paramItems;
    }

    public String getParamKey() {
        return this.selectedParamKey;
    }

    public void setOrderItems(final List<SimpleItem> orderItems) {
        this.orderItems = orderItems;
    }

    public void setOrderKey(final String selectedOrderKey) {
        this.selectedOrderKey = selectedOrderKey;
    }

    public void setParamItems(final List<PublicLeagueSortParamItem> paramItems) {
        this.paramItems = paramItems;
    }

    public void setParamKey(final String selectedParamKey) {
        this.selectedParamKey = selectedParamKey;
    }
}
