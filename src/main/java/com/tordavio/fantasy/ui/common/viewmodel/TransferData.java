/*
 * Serializable transfer state for a team: points to deduct, wildcard owned and active flags,
 * available and made transfer counts, whether transfers are possible, whether it is the first
 * round, and the available budget. The constructor sets every field except the budget, which stays
 * null until setAvailableBudget is called. The only derived value is hasTransfersOrWildcard, which
 * combines the transfers flag with the two wildcard flags.
 */
package com.tordavio.fantasy.ui.common.viewmodel;

import java.io.Serializable;

public class TransferData implements Serializable
{
    private Double available_budget;

    private int available_transfers;

    private boolean hasTransfers;

    private boolean isFirstRound;

    private int made_transfers;

    /**
     * Boxed Double, so it is null if the constructor is given null.
     */
    private Double points_to_deduct;

    private boolean wildcard;

    private boolean wildcard_active;

    public TransferData(Double pointsToDeduct, boolean hasWildCard, boolean isWildCardActive, int availableTransfers, boolean hasTransfers, boolean isFirstRound, int madeTransfers)
    {
        setPointsToDeduct(pointsToDeduct);
        setWildcard(hasWildCard);
        setWildCardActive(isWildCardActive);
        setAvailableTransfers(availableTransfers);
        setMadeTransfers(madeTransfers);
        setHasTransfers(hasTransfers);
        setIsFirstRound(isFirstRound);
    }

    public Double getAvailableBudget()
    {
        return available_budget;
    }

    public int getAvailableTransfers()
    {
        return available_transfers;
    }

    public int getMadeTransfers()
    {
        return made_transfers;
    }

    public Double getPointsToDeduct()
    {
        return points_to_deduct;
    }

    public boolean hasTransfers()
    {
        return hasTransfers;
    }

    public boolean hasTransfersOrWildcard()
    {
        // True whenever hasTransfers is true; otherwise true only when the wildcard flag is false
        // and the active flag is true. For example, hasTransfers false, wildcard false and active
        // true gives true. Wildcard true with active true gives false, and both wildcard flags
        // false also gives false.
        return hasTransfers() || (!hasWildCard() && isWildCardActive());
    }

    public boolean hasWildCard()
    {
        return wildcard;
    }

    public boolean isFirstRound()
    {
        return isFirstRound;
    }

    public boolean isWildCardActive()
    {
        return wildcard_active;
    }

    /**
     * Stores the value exactly as given, with no rounding or null check.
     */
    public void setAvailableBudget(Double normalizeCoinDouble)
    {
        available_budget = normalizeCoinDouble;
    }

    public void setAvailableTransfers(int availableTransfers)
    {
        this.available_transfers = availableTransfers;
    }

    public void setHasTransfers(boolean hasTransfers)
    {
        this.hasTransfers = hasTransfers;
    }

    public void setIsFirstRound(boolean isFirstRound)
    {
        this.isFirstRound = isFirstRound;
    }

    public void setMadeTransfers(int madeTransfers)
    {
        this.made_transfers = madeTransfers;
    }

    public void setPointsToDeduct(Double pointsToDeduct)
    {
        this.points_to_deduct = pointsToDeduct;
    }

    public void setWildCardActive(boolean isWildCardActive)
    {
        this.wildcard_active = isWildCardActive;
    }

    public void setWildcard(boolean hasWildCard)
    {
        this.wildcard = hasWildCard;
    }
}
