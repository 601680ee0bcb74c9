/*
 * BaseResponse subclass gathering four separate values for transfers: a ScPlayer list, the Rules,
 * a ScTeam and a list of Team entries. Each has a plain getter and setter. Neither constructor
 * sets them, so all four start null.
 */
package com.tordavio.fantasy.domain.models.salary_cap.responses;

import com.tordavio.fantasy.domain.models.Team;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.salary_cap.Rules;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam;

import java.util.List;

public class ScTransfersResponse extends BaseResponse
{
	/**
	 * Holds the players list; getPlayers and setPlayers read and write this field despite the
	 * different name.
	 */
	private List<ScPlayer> _data;
	private Rules _rules;
	private ScTeam _scTeam;
	private List<Team> _teams;

	public ScTransfersResponse() {}

	public ScTransfersResponse(String userMessage, String developerMessage, int code, String error)
	{
		super(userMessage, developerMessage, code, error);
	}

	public List<ScPlayer> getPlayers()
	{
		return _data;
	}

	public Rules getRules()
	{
		return _rules;
	}

	public ScTeam getScTeam()
	{
		return _scTeam;
	}

	public List<Team> getTeams()
	{
		return _teams;
	}

	public void setPlayers(List<ScPlayer> players)
	{
		this._data = players;
	}

	public void setRules(Rules rules)
	{
		this._rules = rules;
	}

	public void setScTeam(ScTeam scTeam)
	{
		this._scTeam = scTeam;
	}

	public void setTeams(List<Team> teams)
	{
		this._teams = teams;
	}
}
