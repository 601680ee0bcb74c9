/*
 * Serializable team body for a substitution, holding captain and subcaptain ids and the player id
 * list, all null until their setters run.
 */
package com.tordavio.fantasy.domain.models.salary_cap.requests;

import java.io.Serializable;
import java.util.List;

public class SubsTeamDataBody implements Serializable
{
	private String captain_id;
	private List<String> players_ids;
	private String subcaptain_id;

	public String getCaptainId()
	{
		return captain_id;
	}
	public List<String> getPlayersIds()
	{
		return players_ids;
	}
	public String getSubcaptainId()
	{
		return subcaptain_id;
	}

	public void setCaptainId(String _captainId)
	{
		captain_id = _captainId;
	}
	/**
	 * Stores the list reference as given, without copying.
	 */
	public void setPlayersIds(List<String> _playersIds)
	{
		players_ids = _playersIds;
	}
	public void setSubcaptainId(String _subcaptainId)
	{
		subcaptain_id = _subcaptainId;
	}
}
