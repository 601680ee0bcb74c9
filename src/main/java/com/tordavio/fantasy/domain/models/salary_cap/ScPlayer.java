/*
 * Salary-cap player entity stored through ORMLite. On top of the BasePlayer data it keeps a value
 * and a transfer value as nullable Doubles, and both constructors and reset keep these in step
 * with the base fields.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.enums.PositionType;

@DatabaseTable
public class ScPlayer extends BasePlayer {

    @DatabaseField
    private Double transfer_value;
    @DatabaseField
    private Double value;

    public ScPlayer() {
        super();
    }

    public Double getTransferValue() {
        return transfer_value;
    }

    public Double getValue() {
        return value;
    }

    /**
     * Clears the base player state for the given position first, then nulls both prices, so a
     * reset player keeps neither price from before the reset.
     */
    @Override
    public void reset(PositionType position) {
        super.reset(position);
        setValue(null);
        setTransferValue(null);
    }

    public void setTransferValue(Double transfer_value) {
        this.transfer_value = transfer_value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public ScPlayer(String id) {
        super(id);
    }

    public ScPlayer(String id, String firstName, String lastName, String shortName, String photoUrl, int position, String team_id,
                    Double value, Double transferValue) {
        super(id, firstName, lastName, shortName, photoUrl, position, team_id);
        setValue(value);
        setTransferValue(transferValue);
    }
}
