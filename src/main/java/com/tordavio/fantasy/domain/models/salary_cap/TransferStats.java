/*
 * Transfer statistics kept as three Strings: points deducted, and transfers made without a
 * wildcard in the round and over all time.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import java.io.Serializable;

public class TransferStats implements Serializable {

    private String transfer_points_deducted;
    private String transfers_without_wildcard_round;
    private String transfers_without_wildcard_alltime;

    public String getTransferPointsDeducted() {
        return transfer_points_deducted;
    }

    public String getTransfersWithoutWildcardAlltime() {
        return transfers_without_wildcard_alltime;
    }

    public String getTransfersWithoutWildcardRound() {
        return transfers_without_wildcard_round;
    }

    /**
     * Parameter order is all-time, points deducted, then round, unlike the field order. Values are
     * stored without parsing.
     */
    public TransferStats(String transfers_without_wildcard_alltime, String transfer_points_deducted, String transfers_without_wildcard_round) {
        this.transfers_without_wildcard_alltime = transfers_without_wildcard_alltime;
        this.transfer_points_deducted = transfer_points_deducted;
        this.transfers_without_wildcard_round = transfers_without_wildcard_round;
    }

    /**
     * Leaves all three values null.
     */
    public TransferStats() {

    }
}
