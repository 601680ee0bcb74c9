/*
 * BaseResponse subclass exposing a ScLeaderBoardsLeagueData payload through getData; the private
 * field has no setter here.
 */
package com.tordavio.fantasy.domain.models.salary_cap.responses;

import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.salary_cap.ScLeaderBoardsLeagueData;

public class ScLeaderBoardsLeagueResponse extends BaseResponse
{
	private ScLeaderBoardsLeagueData data;

	public ScLeaderBoardsLeagueData getData()
	{
		return data;
	}
}
