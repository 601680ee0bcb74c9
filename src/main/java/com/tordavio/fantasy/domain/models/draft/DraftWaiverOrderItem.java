/*
 * A waiver-order row with a team name and a photo string; the constructor sets both and no setter
 * exists, so they stay fixed once built.
 */
package com.tordavio.fantasy.domain.models.draft;

import java.io.Serializable;

public class DraftWaiverOrderItem implements Serializable
{
    private String team_name;
    private String team_photo;

    public DraftWaiverOrderItem(String team_name, String team_photo)
    {
        this.team_name = team_name;
        this.team_photo = team_photo;
    }

    public String getTeamName()
    {
        return team_name;
    }

    public String getTeamPhoto()
    {
        return team_photo;
    }
}
