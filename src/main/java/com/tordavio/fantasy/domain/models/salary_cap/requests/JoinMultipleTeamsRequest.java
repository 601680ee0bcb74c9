/*
 * Serializable request wrapping a list of team id strings, which only the constructor can set.
 */
package com.tordavio.fantasy.domain.models.salary_cap.requests;

import java.io.Serializable;
import java.util.List;

public class JoinMultipleTeamsRequest implements Serializable
{
	private List<String> teams_ids;


	public JoinMultipleTeamsRequest(List<String> teamsIds)
	{
		setTeamsIds(teamsIds);
	}

	private void setTeamsIds(List<String> teamsIds)
	{
		// Keeps the caller's list reference, so later changes to that list show here.
		this.teams_ids = teamsIds;
	}
}
