/*
 * Serializable request carrying only a partner uuid, which the no-argument constructor leaves
 * null; the class has no getter.
 */
package com.tordavio.fantasy.domain.models.salary_cap.requests;

import java.io.Serializable;

public class ValidateTeamRequest implements Serializable
{
	private String partner_uuid;
	public ValidateTeamRequest() {

	}

	public ValidateTeamRequest(String partnerUuid) {
		this.partner_uuid = partnerUuid;
	}
}
