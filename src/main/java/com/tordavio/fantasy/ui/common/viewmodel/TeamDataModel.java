/*
 * Groups what a team screen shows: the team, its player models, transfer data, a rule error, a
 * changes flag and an all-selected flag. The three-argument constructor sets defaults of no rule
 * error and all selected, and leaves no transfer data. The five-argument constructor builds on it
 * and then overwrites the transfer data, selection flag and rule error. Every setter stores the
 * reference it receives, so the players list is shared with whoever passed it in.
 */
package com.tordavio.fantasy.ui.common.viewmodel;

import com.tordavio.fantasy.domain.models.RuleError;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam;

import java.util.List;

public class TeamDataModel
{
    private boolean _hasChanges;

    private List<PlayerModel> _players;

    private RuleError _ruleError;

    private ScTeam _team;

    private TransferData _transferData;

    private boolean teamIsAllSelected;

    /**
     * Transfer data is not set here and stays null until setTransferRules is called.
     */
    public TeamDataModel(ScTeam team, List<PlayerModel> players, boolean hasChanges)
    {
        setTeam(team);
        setPlayers(players);
        setRuleError(null);
        setTeamIsAllSelected(true);
        setHasChanges(hasChanges);
    }

    public TeamDataModel(ScTeam team, List<PlayerModel> players, TransferData transferData, boolean selected, RuleError ruleError)
    {
        // Delegating first means hasChanges is always false for this constructor. The setters
        // below then replace the defaults of true selection and a null rule error.
        this(team, players, false);

        setTransferRules(transferData);
        setTeamIsAllSelected(selected);
        setRuleError(ruleError);
    }

    public List<PlayerModel> getPlayers()
    {
        return _players;
    }

    public RuleError getRuleError()
    {
        return _ruleError;
    }

    public ScTeam getTeam()
    {
        return _team;
    }

    public TransferData getTransferRules()
    {
        return _transferData;
    }

    public boolean hasChanges()
    {
        return _hasChanges;
    }

    public boolean isTeamIsAllSelected()
    {
        return teamIsAllSelected;
    }

    public void setHasChanges(boolean hasChanges)
    {
        _hasChanges = hasChanges;
    }

    public void setPlayers(List<PlayerModel> players)
    {
        _players = players;
    }

    public void setRuleError(RuleError ruleError)
    {
        _ruleError = ruleError;
    }

    public void setTeam(ScTeam team)
    {
        _team = team;
    }

    public void setTeamIsAllSelected(boolean selected)
    {
        teamIsAllSelected = selected;
    }

    public void setTransferRules(TransferData transferData)
    {
        _transferData = transferData;
    }


}
