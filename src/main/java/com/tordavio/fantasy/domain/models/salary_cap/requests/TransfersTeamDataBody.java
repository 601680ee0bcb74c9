/*
 * Serializable body for a transfer submission, holding player ids, a list of Transfer entries and
 * a wildcard flag. Both lists are stored as passed and are null until set. The wildcard flag
 * defaults to false.
 */
package com.tordavio.fantasy.domain.models.salary_cap.requests;

import com.tordavio.fantasy.domain.models.Transfer;

import java.io.Serializable;
import java.util.List;

public class TransfersTeamDataBody implements Serializable
{
	private List<String> players_ids;
	private List<Transfer> transfers;
	private boolean wildcard;

	public List<String> getPlayerIds()
	{
		return players_ids;
	}
	public List<Transfer> getTransfers()
	{
		return transfers;
	}
	public boolean isWildcard()
	{
		return wildcard;
	}

	public void setPlayerIds(List<String> _playerIds)
	{
		players_ids = _playerIds;
	}
	public void setTransfers(List<Transfer> _transfers)
	{
		transfers = _transfers;
	}
	public void setWildcard(boolean _wildcard)
	{
		wildcard = _wildcard;
	}
}
