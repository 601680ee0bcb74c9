/*
 * Serializable holder of a team table's stat settings: a main and an aux stat key, each with a
 * label, plus a match stat key and a position. The points and minutes setters alias the main and
 * aux setters. The two argument-taking constructors fill everything except the position.
 */
package unnamed;

import java.io.Serializable;

public class PlayerDataModel implements Serializable {
    /**
     * The adapter switches on this value to choose the main column's label and value texts.
     */
    private int mainStatKey;
    /**
     * The adapter switches on this value to choose the aux column's texts.
     */
    private int auxStatKey;
    private String mainLabel;
    private String auxLabel;
    /**
     * The adapter reads this once at construction as its initial main stat type, which gates the
     * vice-captain badge.
     */
    private int matchStatKey;
    private int position;

    public PlayerDataModel() {
    }

    public int getMainStatKey() {
        return mainStatKey;
    }

    public String getMainLabel() {
        return mainLabel;
    }

    public int getAuxStatKey() {
        return auxStatKey;
    }

    public String getAuxLabel() {
        return auxLabel;
    }

    public int getMatchStatKey() {
        return matchStatKey;
    }

    public void setMainStatKey(final int mainStatKey) {
        this.mainStatKey = mainStatKey;
    }

    public void setMainLabel(final String mainLabel) {
        this.mainLabel = mainLabel;
    }

    public void setAuxStatKey(final int auxStatKey) {
        this.auxStatKey = auxStatKey;
    }

    public void setAuxLabel(final String auxLabel) {
        this.auxLabel = auxLabel;
    }

    public void setMatchStatKey(final int statKey) {
        this.matchStatKey = statKey;
    }

    /**
     * The team table's points column is the main stat and its minutes column the aux stat; their
     * "colours" are the stat keys that follow the round's state.
     */
    public void setPointsLabel(final String label) {
        setMainLabel(label);
    }

    public void setPointsColor(final int statKey) {
        setMainStatKey(statKey);
    }

    public void setMinutesLabel(final String label) {
        setAuxLabel(label);
    }

    public void setMinutesColor(final int statKey) {
        setAuxStatKey(statKey);
    }

    public void setPosition(final int position) {
        this.position = position;
    }

    /**
     * Reuses the main label as the aux label, so both columns show the same label text unless a
     * player supplies its own.
     */
    public PlayerDataModel(final String mainLabel, final int mainStatKey, final int auxStatKey, final int matchStatKey) {
        this.setMainLabel(mainLabel);
        this.setMainStatKey(mainStatKey);
        this.setAuxStatKey(auxStatKey);
        this.setMatchStatKey(matchStatKey);
        setAuxLabel(mainLabel);
    }

    /**
     * Same as the four-argument form, except that the aux label is given separately.
     */
    public PlayerDataModel(final String mainLabel, final int mainStatKey, final String auxLabel, final int auxStatKey, final int matchStatKey) {
        this.setMainLabel(mainLabel);
        this.setMainStatKey(mainStatKey);
        this.setAuxStatKey(auxStatKey);
        this.setMatchStatKey(matchStatKey);
        setAuxLabel(auxLabel);
    }
}
