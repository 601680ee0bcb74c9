/*
 * Holds the state of a team selection step: the player models, the available budget, whether the
 * team is fully selected, and any rule error. The constructor assigns all four through the
 * setters, and each getter returns the stored value unchanged. The caller's list reference is kept
 * as given.
 */
package com.tordavio.fantasy.ui.common.viewmodel;

import com.tordavio.fantasy.domain.models.RuleError;

import java.util.List;

public class TeamSelectionModel
{
    /**
     * Boxed, so it may be null; unboxing a null budget into a double throws NullPointerException.
     */
    private Double _availableBudget;

    private List<PlayerModel> _players;

    private RuleError _ruleError;

    private boolean teamIsAllSelected;

    public TeamSelectionModel(List<PlayerModel> players, Double availableBudget, boolean selected, RuleError ruleError)
    {
        setPlayers(players);
        setAvailableBudget(availableBudget);
        setTeamIsAllSelected(selected);
        setRuleError(ruleError);
    }

    public Double getAvailableBudget()
    {
        return _availableBudget;
    }

    public List<PlayerModel> getPlayers()
    {
        return _players;
    }

    public RuleError getRuleError()
    {
        return _ruleError;
    }

    public boolean isTeamIsAllSelected()
    {
        return teamIsAllSelected;
    }

    public void setAvailableBudget(Double availableBudget)
    {
        _availableBudget = availableBudget;
    }

    public void setPlayers(List<PlayerModel> players)
    {
        _players = players;
    }

    public void setRuleError(RuleError ruleError)
    {
        _ruleError = ruleError;
    }

    public void setTeamIsAllSelected(boolean selected)
    {
        teamIsAllSelected = selected;
    }
}
