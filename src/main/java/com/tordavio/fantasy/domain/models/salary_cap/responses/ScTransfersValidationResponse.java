/*
 * BaseResponse subclass carrying a TransfersConfirmation payload; its only constructor forwards
 * user message, developer message, code and error to the superclass and leaves data null until
 * setData.
 */
package com.tordavio.fantasy.domain.models.salary_cap.responses;

import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.salary_cap.TransfersConfirmation;

public class ScTransfersValidationResponse extends BaseResponse
{
	private TransfersConfirmation data;

	public ScTransfersValidationResponse(String userMessage, String developerMessage, int code, String error)
	{
		super(userMessage, developerMessage, code, error);
	}

	public TransfersConfirmation getData()
	{
		return data;
	}

	public void setData(TransfersConfirmation _data)
	{
		data = _data;
	}
}
