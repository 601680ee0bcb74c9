/*
 * BaseResponse subclass exposing a ScLeaderBoardsLeagueData payload, the same type
 * ScLeaderBoardsLeagueResponse carries, through getData with no setter.
 */
package com.tordavio.fantasy.domain.models.salary_cap.responses;

import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.salary_cap.ScLeaderBoardsLeagueData;

public class ScTeamLeaguesResponse extends BaseResponse
{
	private ScLeaderBoardsLeagueData data;

	public ScLeaderBoardsLeagueData getData()
	{
		return data;
	}
}
