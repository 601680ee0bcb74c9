/*
 * BaseResponse subclass exposing a ScAvailableTeamsData payload through getData; the field is
 * private with no setter, so this class never assigns it.
 */
package com.tordavio.fantasy.domain.models.salary_cap.responses;

import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.salary_cap.ScAvailableTeamsData;

public class ScAvailableTeamsResponse extends BaseResponse
{
	private ScAvailableTeamsData data;

	public ScAvailableTeamsResponse() {}

	public ScAvailableTeamsData getData()
	{
		return data;
	}
}
