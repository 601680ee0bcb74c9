package com.tordavio.fantasy.domain.models.salary_cap;

import java.io.Serializable;

/**
 * Salary Cap private league data: the league id, name, token and a message to invite friends.
 */
public class ScCreatePrivateLeagueData implements Serializable {
    private String id;
    private String name;
    private String token;
    private String invite_message;

    public ScCreatePrivateLeagueData(){}

    /**
     * No values are checked; any argument may be null.
     */
    public ScCreatePrivateLeagueData(String id, String name, String token, String invite_message){
        this.id = id;
        this.name = name;
        this.token = token;
        this.invite_message = invite_message;
    }

    public String getId(){
        return id;
    }

    public String getInviteMessage(){
        return invite_message;
    }

    public String getName(){
        return name;
    }

    public String getToken(){
        return token;
    }
}
