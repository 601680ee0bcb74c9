/*
 * Pairs the active waivers with the waiver order list; both lists are set only in the constructor
 * and are returned by reference.
 */
package com.tordavio.fantasy.domain.models.draft;

import java.io.Serializable;
import java.util.List;

public class DraftWaivers implements Serializable
{
    private List<DraftActiveWaiver> active_waivers;
    private List<DraftWaiverOrderItem> waiver_order_list;

    /**
     * The second parameter is stored in waiver_order_list; both references are stored as given,
     * null included.
     */
    public DraftWaivers(List<DraftActiveWaiver> active_waivers, List<DraftWaiverOrderItem> waiver_order_items)
    {
        this.active_waivers = active_waivers;
        this.waiver_order_list = waiver_order_items;
    }

    public List<DraftActiveWaiver> getActiveWaivers()
    {
        return active_waivers;
    }

    public List<DraftWaiverOrderItem> getWaiverOrderList()
    {
        return waiver_order_list;
    }
}
