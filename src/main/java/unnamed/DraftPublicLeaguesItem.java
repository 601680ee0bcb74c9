/*
 * Carries a DraftPublicLeaguesData payload alongside the status code held by ApiResult.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.draft.DraftPublicLeaguesData;

public class DraftPublicLeaguesItem extends ApiResult {
	private DraftPublicLeaguesData publicLeaguesData;

	public DraftPublicLeaguesData getPublicLeaguesData() {
		return publicLeaguesData;
	}

	/**
	 * Only the payload constructor sets publicLeaguesData. This one and the code-only one leave it
	 * null, so getPublicLeaguesData can return null.
	 */
	public DraftPublicLeaguesItem(int code, String errorMessage) {
		super(code, errorMessage);
	}

	public DraftPublicLeaguesItem(int code, DraftPublicLeaguesData publicLeaguesData) {
		super(code);
		this.publicLeaguesData = publicLeaguesData;
	}

	public DraftPublicLeaguesItem(int code) {
		super(code);
	}
}
