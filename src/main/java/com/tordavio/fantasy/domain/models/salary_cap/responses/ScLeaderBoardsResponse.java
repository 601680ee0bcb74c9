/*
 * BaseResponse subclass carrying ScLeaderBoardsData; its constructor only hands the message, code
 * and error values to the superclass, so data stays null until setData runs.
 */
package com.tordavio.fantasy.domain.models.salary_cap.responses;

import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.salary_cap.ScLeaderBoardsData;

public class ScLeaderBoardsResponse extends BaseResponse
{
	private ScLeaderBoardsData data;


	public ScLeaderBoardsResponse(String userMessage, String developerMessage, int code, String error)
	{
		super(userMessage, developerMessage, code, error);
	}

	/**
	 * Returns the data field under a different getter name.
	 */
	public ScLeaderBoardsData getLeaderBoards()
	{
		return data;
	}

	public void setData(ScLeaderBoardsData _data)
	{
		data = _data;
	}
}
