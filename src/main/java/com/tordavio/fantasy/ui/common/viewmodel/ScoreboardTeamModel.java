/*
 * Read-only holder for one scoreboard team: its id, image URL, name, the round number it was
 * created in and its user. It is Serializable, and each getter returns its field as stored, with
 * no setters.
 */
package com.tordavio.fantasy.ui.common.viewmodel;

import java.io.Serializable;

public class ScoreboardTeamModel implements Serializable
{
    private String id;

    private String image_url;

    private String name;

    private int round_created_number;

    private ScoreboardUserModel user;

    public String getId ()
    {
        return id;
    }

    public String getImageUrl ()
    {
        return image_url;
    }

    public String getName ()
    {
        return name;
    }

    public int getRoundCreatedNumber ()
    {
        return round_created_number;
    }

    public ScoreboardUserModel getUser ()
    {
        return user;
    }
}
