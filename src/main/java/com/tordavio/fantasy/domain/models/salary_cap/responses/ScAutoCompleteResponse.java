/*
 * BaseResponse subclass whose AutoCompleteTeam payload sits in a package-private data field with
 * no setter, read through getData.
 */
package com.tordavio.fantasy.domain.models.salary_cap.responses;

import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.salary_cap.AutoCompleteTeam;

public class ScAutoCompleteResponse extends BaseResponse {
	AutoCompleteTeam data;

	public ScAutoCompleteResponse() {
	}

	public AutoCompleteTeam getData() {
		return data;
	}
}
