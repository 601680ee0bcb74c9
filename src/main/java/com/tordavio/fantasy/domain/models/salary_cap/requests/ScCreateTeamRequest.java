/*
 * Mutable serializable request for creating a team, holding the team's name, acronym, favourite
 * club, season, user and chosen player ids, plus partner configuration and profile objects.
 * Callers fill it through setters before use. The two object fields start non-null, so a request
 * built without them still carries empty instances.
 */
package com.tordavio.fantasy.domain.models.salary_cap.requests;

import com.tordavio.fantasy.domain.models.PartnerConfigBody;
import com.tordavio.fantasy.domain.models.Profile;

import java.io.Serializable;
import java.util.List;

public class ScCreateTeamRequest implements Serializable
{
	private String acronym;
	private String favourite_club_id;
	private String name;
	private List<String> players_ids;
	private String season_id;
	private String user_id;
	/**
	 * Starts as a fresh instance; setUserPartnerConfiguration may replace it, including with null.
	 */
	private PartnerConfigBody user_partner_configuration = new PartnerConfigBody();
	/**
	 * Has no setter, so callers change the profile by mutating the object getProfile returns.
	 */
	private Profile profile = new Profile();

	public String getAcronym()
	{
		return acronym;
	}

	public String getFavouriteClubId()
	{
		return favourite_club_id;
	}

	public String getName()
	{
		return name;
	}

	/**
	 * Returns players_ids; the matching setter is named setPlayersList.
	 */
	public List<String> getPlayerList()
	{
		return players_ids;
	}

	public Profile getProfile()
	{
		return profile;
	}

	public String getSeasonId()
	{
		return season_id;
	}

	public String getUserId()
	{
		return user_id;
	}

	public PartnerConfigBody getUserPartnerConfiguration()
	{
		return user_partner_configuration;
	}

	public void setAcronym(String _acronym)
	{
		acronym = _acronym;
	}

	public void setFavouriteClubId(String _favourite_club_id)
	{
		favourite_club_id = _favourite_club_id;
	}

	public void setName(String _name)
	{
		name = _name;
	}

	public void setPlayersList(List<String> _playersIds)
	{
		players_ids = _playersIds;
	}

	public void setSeasonId(String _season_id)
	{
		season_id = _season_id;
	}

	public void setUserId(String _user_id)
	{
		user_id = _user_id;
	}

	public void setUserPartnerConfiguration(PartnerConfigBody _user_partner_configuration)
	{
		user_partner_configuration = _user_partner_configuration;
	}
}
