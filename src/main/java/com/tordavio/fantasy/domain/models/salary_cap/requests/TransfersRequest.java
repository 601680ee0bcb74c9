/*
 * Serializable request for submitting transfers, pairing an id and round id with a
 * TransfersTeamDataBody. The no-argument constructor leaves all three fields null for setter-based
 * filling. The three-argument constructor routes each value through its setter.
 */
package com.tordavio.fantasy.domain.models.salary_cap.requests;

import java.io.Serializable;

public class TransfersRequest implements Serializable
{
	private String id;
	private String round_id;
	private TransfersTeamDataBody team;
	public TransfersRequest() {}

	public TransfersRequest(String id, String round_id, TransfersTeamDataBody team) {
		setId(id);
		setRoundId(round_id);
		setTeam(team);
	}

	public String getId() {
		return id;
	}

	public String getRoundId() {
		return round_id;
	}

	public TransfersTeamDataBody getTeam() {
		return team;
	}

	public void setId(String _id) {
		id = _id;
	}

	public void setRoundId(String _roundId) {
		round_id = _roundId;
	}

	public void setTeam(TransfersTeamDataBody _team) {
		team = _team;
	}
}
