/*
 * Serializable request carrying one token string, set only through the constructor and with no
 * getter here.
 */
package com.tordavio.fantasy.domain.models.salary_cap.requests;

import java.io.Serializable;

public class JoinPrivateLeagueRequest implements Serializable
{
	private String token;
	public JoinPrivateLeagueRequest(String token)
	{
		setToken(token);
	}

	private void setToken(String token)
	{
		this.token = token;
	}
}
