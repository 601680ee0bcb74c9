/*
 * BaseResponse subclass carrying a CreatedTeam payload in its data field, read with getData and
 * replaceable with setData.
 */
package com.tordavio.fantasy.domain.models.salary_cap.responses;

import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.salary_cap.CreatedTeam;

public class ScCreateTeamResponse extends BaseResponse
{
	private CreatedTeam data;

	public CreatedTeam getData()
	{
		return data;
	}

	public void setData(CreatedTeam _team)
	{
		data = _team;
	}
}
