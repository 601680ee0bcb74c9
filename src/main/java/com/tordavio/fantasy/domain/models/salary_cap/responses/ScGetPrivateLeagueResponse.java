/*
 * BaseResponse subclass exposing a ScPrivateLeagueInfoData payload through getData; the private
 * field has no setter here.
 */
package com.tordavio.fantasy.domain.models.salary_cap.responses;

import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.salary_cap.ScPrivateLeagueInfoData;

public class ScGetPrivateLeagueResponse extends BaseResponse
{
	private ScPrivateLeagueInfoData data;

	public ScPrivateLeagueInfoData getData()
	{
		return data;
	}
}
