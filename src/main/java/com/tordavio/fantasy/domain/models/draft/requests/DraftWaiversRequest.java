/*
 * Carries an id plus the active and deleted waivers, each passed as a single String, for a waivers
 * request. Instances come only from newRequest, and no accessors are declared.
 */
package com.tordavio.fantasy.domain.models.draft.requests;

import java.io.Serializable;

public class DraftWaiversRequest implements Serializable {


    private String id;
    private String active_waivers;
    private String deleted_waivers;

    private DraftWaiversRequest(String id, String activeWaivers, String deletedWaivers) {
        this.id = id;
        this.active_waivers = activeWaivers;
        this.deleted_waivers = deletedWaivers;
    }

    public static DraftWaiversRequest newRequest(String id, String activeWaivers, String deletedWaivers) {
        return new DraftWaiversRequest(id, activeWaivers, deletedWaivers);
    }

}
