/*
 * Holds the sort parameter choices and sort order choices together with the selected key of each,
 * as getSortDefault builds them. The selections are enum keys stored apart from the item lists.
 * The setters do not check that a selected key appears in its list.
 */
package com.tordavio.fantasy.domain.models.filters;

import com.tordavio.fantasy.domain.models.enums.SortOrderKey;
import com.tordavio.fantasy.domain.models.enums.SortParamKey;

import java.io.Serializable;
import java.util.List;

public class SortModel implements Serializable {

    private SortParamKey selectedParamKey;
    private SortOrderKey selectedOrderKey;
    private List<SortParamItem> paramItems;
    private List<SortOrderItem> orderItems;

    public SortModel(List<SortParamItem> paramItems,
                     List<SortOrderItem> orderItems,
                     SortParamKey defaultParamKey,
                     SortOrderKey defaultOrderKey) {

        // The default keys become the current selection. Later setParamKey and setOrderKey calls
        // replace them, and no copy of the defaults is kept.
        setParamKey(defaultParamKey);
        setOrderKey(defaultOrderKey);
        setParamItems(paramItems);
        setOrderItems(orderItems);
    }

    public List<SortOrderItem> getOrderItems() {
        return orderItems;
    }

    public SortOrderKey getOrderKey() {
        return selectedOrderKey;
    }

    public List<SortParamItem> getParamItems() {
        return paramItems;
    }

    /**
     * Returns the selected parameter key held in selectedParamKey, not a key taken from
     * paramItems.
     */
    public SortParamKey getParamKey() {
        return selectedParamKey;
    }

    public void setOrderItems(List<SortOrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public void setOrderKey(SortOrderKey orderKey) {
        this.selectedOrderKey = orderKey;
    }

    public void setParamItems(List<SortParamItem> paramItems) {
        this.paramItems = paramItems;
    }

    public void setParamKey(SortParamKey paramKey) {
        this.selectedParamKey = paramKey;
    }
}
