/*
 * Result of a transfer request for one round: the transfers, a list of note strings and the total
 * points to deduct, each with a getter and setter and lists stored by reference.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import com.tordavio.fantasy.domain.models.Transfer;

import java.io.Serializable;
import java.util.List;

public class TransfersConfirmation implements Serializable {

    /**
     * A fixed value, so Java serialization keeps reading earlier serialized instances as long as
     * later field changes stay compatible.
     */
    private static final long serialVersionUID = 7886379060300061758L;

    private List<String> notes;
    private String round_id;
    /**
     * Boxed, so it is null when no total was set, and unboxing it straight into a double would
     * then throw.
     */
    private Double total_points_to_deduct;
    private List<Transfer> transfers;

    public List<String> getNotes() {
        return notes;
    }

    public String getRoundId() {
        return round_id;
    }

    public Double getTotalPointsToDeduct() {
        return total_points_to_deduct;
    }

    public List<Transfer> getTransfers() {
        return transfers;
    }

    public void setNotes(List<String> notes) {
        this.notes = notes;
    }

    public void setRoundId(String round_id) {
        this.round_id = round_id;
    }

    public void setTotalPointsToDeduct(Double total_points_to_deduct) {
        this.total_points_to_deduct = total_points_to_deduct;
    }

    public void setTransfers(List<Transfer> transfers) {
        this.transfers = transfers;
    }
}
