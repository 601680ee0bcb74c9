/*
 * Serializable request pairing an id and round id with a SubsTeamDataBody that carries the
 * captain, subcaptain and player choices; every field stays null until its setter runs.
 */
package com.tordavio.fantasy.domain.models.salary_cap.requests;

import java.io.Serializable;

public class SubsTeamRequest implements Serializable
{
	private String id;
	private String round_id;
	private SubsTeamDataBody team;

	public String getId()
	{
		return id;
	}

	public String getRoundId()
	{
		return round_id;
	}

	public SubsTeamDataBody getTeam()
	{
		return team;
	}

	public void setId(String _id)
	{
		id = _id;
	}

	public void setRoundId(String _roundId)
	{
		round_id = _roundId;
	}

	public void setTeam(SubsTeamDataBody teamDataBody)
	{
		team = teamDataBody;
	}
}
