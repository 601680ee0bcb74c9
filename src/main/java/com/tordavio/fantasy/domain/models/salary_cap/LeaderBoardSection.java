/*
 * Tags a leaderboard section with one of three kinds plus a text label; each static factory builds
 * a section of one kind with an empty label.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import java.io.Serializable;

public class LeaderBoardSection implements Serializable {

    private TYPE _type;
    private String _label;

    /**
     * Leaves both type and label null, unlike the TYPE constructor, which sets the label to an
     * empty string.
     */
    public LeaderBoardSection() {
    }

    public static LeaderBoardSection newPrivateLeagueSectionInstance(){
        return new LeaderBoardSection(LeaderBoardSection.TYPE.PRIVATE_LEAGUE);
    }

    public static LeaderBoardSection newPublicLeagueSectionInstance(){
        return new LeaderBoardSection(LeaderBoardSection.TYPE.PUBLIC_LEAGUE);
    }

    public static LeaderBoardSection newSponsoredeagueSectionInstance(){
        return new LeaderBoardSection(LeaderBoardSection.TYPE.SPONSORED_LEAGUE);
    }

    public String getLabel() {
        return _label;
    }

    public TYPE getType() {
        return _type;
    }

    public void setLabel(String label) {
        this._label = label;
    }

    public void setType(TYPE type) {
        this._type = type;
    }

    /**
     * The label starts as "", so getLabel returns a non-null value until setLabel changes it.
     */
    public LeaderBoardSection(TYPE type) {
        this.setType(type);
        this._label = "";
    }

    public enum TYPE{
        SPONSORED_LEAGUE,
        PUBLIC_LEAGUE,
        PRIVATE_LEAGUE
    }
}
