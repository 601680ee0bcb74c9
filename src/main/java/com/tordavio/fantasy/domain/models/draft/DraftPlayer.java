/*
 * Extends BasePlayer with draft-specific state (owner, waiver and rolling-waiver flags, played and
 * benched flags), each marked as an ORMLite column so the player row can be stored locally. The
 * benched flag is mirrored between the base class and this class through setBenched.
 */
package com.tordavio.fantasy.domain.models.draft;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.tordavio.fantasy.domain.models.BasePlayer;

@DatabaseTable
public class DraftPlayer extends BasePlayer {

    @DatabaseField
    private String owner;

    @DatabaseField
    private String owner_acronym;

    @DatabaseField
    private boolean is_waiver;

    @DatabaseField
    private boolean has_played;

    @DatabaseField
    private boolean is_benched;

    @DatabaseField
    private String rolling_waiver_resolution_date;

    @DatabaseField
    private boolean is_rolling_waiver;

    /**
     * ORMLite needs a no-argument constructor to build the rows it reads back; this one leaves
     * every draft field at its default.
     */
    public DraftPlayer() {
        super();
    }

    public String getOwner() {
        return owner;
    }

    public String getOwnerAcronym() {
        return owner_acronym;
    }

    public String getRollingWaiverResolutionDate() {
        return rolling_waiver_resolution_date;
    }

    public boolean hasOwner() {
        // Treats both null and "" as no owner: after setOwner("") hasOwner() is false, and after
        // setOwner("t1") it is true.
        return owner != null && !owner.equals("");
    }

    public boolean hasPlayed() {
        return has_played;
    }

    @Override
    public boolean isBenched() {
        // Reads only the local column, so the result is whatever setBenched last stored here.
        return is_benched;
    }

    public boolean isRollingWaiver() {
        return is_rolling_waiver;
    }

    public boolean isWaiver() {
        return is_waiver;
    }

    @Override
    public void setBenched(boolean benched) {
        // Passes the value to the base class as well as storing it in the persisted is_benched
        // column, so both hold the same flag.
        super.setBenched(benched);
        is_benched = benched;
    }

    public void setHasPlayed(boolean hasPlayed) {
        this.has_played = hasPlayed;
    }

    public void setIsRollingWaiver(boolean isRollingWaiver) {
        this.is_rolling_waiver = isRollingWaiver;
    }

    public void setIsWaiver(boolean isWaiver) {
        this.is_waiver = isWaiver;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setOwnerAcronym(String ownerAcronym) {
        this.owner_acronym = ownerAcronym;
    }

    public void setRollingWaiverResolutionDate(String rollingWaiverResolutionDate) {
        this.rolling_waiver_resolution_date = rollingWaiverResolutionDate;
    }

    public DraftPlayer(String id, String name, String surname,
                       String position, String teamName,
                       int shirtNumber, String teamId, boolean isWaiver,
                       String owner, String owner_acronym, boolean hasPlayed, boolean isBenched) {
        super(id, name, surname, position, teamName, shirtNumber, teamId);

        // Rolling-waiver fields are not among the arguments, so they stay false and null here.
        setIsWaiver(isWaiver);
        setOwner(owner);
        setOwnerAcronym(owner_acronym);
        setHasPlayed(hasPlayed);
        setBenched(isBenched);
    }

    public DraftPlayer(String id) {
        // Only the id reaches the base class; owner and all flags keep their defaults.
        super(id);
    }
}
