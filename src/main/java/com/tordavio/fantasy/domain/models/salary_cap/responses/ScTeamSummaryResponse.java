/*
 * BaseResponse subclass carrying a TeamSummary payload, which stays null after the no-argument
 * constructor until setData assigns it.
 */
package com.tordavio.fantasy.domain.models.salary_cap.responses;

import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.salary_cap.TeamSummary;

public class ScTeamSummaryResponse extends BaseResponse
{
	private TeamSummary data;

	public ScTeamSummaryResponse() {}

	public TeamSummary getData()
	{
		return data;
	}

	public void setData(TeamSummary data)
	{
		this.data = data;
	}
}
