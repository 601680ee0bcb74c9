/*
 * Two game modes, read from the JSON values "draft" and "sc"; each carries the label that getModel
 * returns, such as "Salary Cap".
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.annotations.SerializedName;

public enum GameModel {
    @SerializedName("draft")DRAFT("Draft"),
    @SerializedName("sc") SALARY_CAP("Salary Cap");

    private final String game_model;

    GameModel(String game_model) {
        this.game_model = game_model;
    }

    public String getModel(){
        return game_model;
    }
}
