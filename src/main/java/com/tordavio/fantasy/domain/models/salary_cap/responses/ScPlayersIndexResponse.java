/*
 * BaseResponse subclass for a players listing, holding the ScPlayer list in data, an in-round
 * substitutions flag and an update timestamp string, each with a getter and setter.
 */
package com.tordavio.fantasy.domain.models.salary_cap.responses;

import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;

import java.util.List;

public class ScPlayersIndexResponse extends BaseResponse
{
	private List<ScPlayer> data;
	private boolean inround_subs;
	/**
	 * Kept as a raw string; this class does no parsing of it.
	 */
	private String update_at;

	public ScPlayersIndexResponse(String userMessage, String developerMessage, int code, String error)
	{
		super(userMessage, developerMessage, code, error);
	}

	/**
	 * Leaves every field at its default: null list and string, false flag.
	 */
	public ScPlayersIndexResponse() {}

	public List<ScPlayer> getPlayers()
	{
		return data;
	}

	public String getUpdateAt()
	{
		return update_at;
	}

	public boolean isInroundSubs()
	{
		return inround_subs;
	}

	public void setInroundSubs(boolean _inroundSubs)
	{
		inround_subs = _inroundSubs;
	}

	public void setPlayers(List<ScPlayer> scPlayerList)
	{
		data = scPlayerList;
	}

	public void setUpdateAt(String updateAt)
	{
		update_at = updateAt;
	}

}
