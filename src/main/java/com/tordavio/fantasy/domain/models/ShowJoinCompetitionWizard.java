/*
 * Carries whether a join-competition wizard should be shown, together with the game model, season
 * id and season slug it applies to. Each value is set and read only through plain setters and
 * getters.
 */
package com.tordavio.fantasy.domain.models;

import java.io.Serializable;

public class ShowJoinCompetitionWizard implements Serializable {

    private boolean should_show_wizard;
    private GameModel game_model;
    private String season_id;
    private String season_slug;

    public GameModel getGameModel() {
        return game_model;
    }

    public String getSeasonId() {
        return season_id;
    }

    public String getSeasonSlug() {
        return season_slug;
    }

    /**
     * Reads should_show_wizard, which is false until setShowWizard or deserialization sets it.
     */
    public boolean isShowWizard() {
        return should_show_wizard;
    }

    public void setGameModel(GameModel game_model) {
        this.game_model = game_model;
    }

    public void setSeasonId(String season_id) {
        this.season_id = season_id;
    }

    public void setSeasonSlug(String season_slug) {
        this.season_slug = season_slug;
    }

    /**
     * Writes the same flag that isShowWizard returns.
     */
    public void setShowWizard(boolean show) {
        this.should_show_wizard = show;
    }
}
