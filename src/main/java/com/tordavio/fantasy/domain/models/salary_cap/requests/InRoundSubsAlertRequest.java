/*
 * Serializable request holding one flag, set by the constructor, replaceable through setAlert and
 * read back with hasAlert.
 */
package com.tordavio.fantasy.domain.models.salary_cap.requests;

import java.io.Serializable;

public class InRoundSubsAlertRequest implements Serializable
{
	private boolean alert;

	public InRoundSubsAlertRequest(boolean alert)
	{
		this.alert = alert;
	}

	public boolean hasAlert()
	{
		return alert;
	}

	public void setAlert(boolean alert)
	{
		this.alert = alert;
	}
}
