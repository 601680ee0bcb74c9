/*
 * Holds a league's id, name, field URL, Rules and real teams; id, name and rules are fixed at
 * construction, while the field URL and the team list have setters.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import com.tordavio.fantasy.domain.models.Team;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScLeague implements Serializable {
    private String id;
    private String name;
    private String field_url;
    private Rules rules;
    private List<Team> real_teams;

    public ScLeague(String id, String name, Rules rules) {
        this.id = id;
        this.name = name;
        this.rules = rules;
        // Starting with an empty list means getRealTeams returns non-null until setRealTeams
        // replaces it, possibly with null; field_url stays null until setFieldUrl is called.
        this.real_teams = new ArrayList<>();
    }

    public String getFieldUrl() {
        return field_url;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Team> getRealTeams() {
        return real_teams;
    }

    public Rules getRules() {
        return rules;
    }

    public void setFieldUrl(String field_url) {
        this.field_url = field_url;
    }

    public void setRealTeams(List<Team> real_teams) {
        this.real_teams = real_teams;
    }
}
