/*
 * Gson-mapped private league details: id, name, token, image, commissionaire, block status with a
 * reason, and a nested CompetitionSettings block with its own name and images. Fields tagged
 * @SerializedName read snake_case JSON keys, while token, id, name and commissionaire are matched
 * by their field names. Every value is nullable, and the only setters are for the competition
 * settings and the image URLs.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class ScPrivateLeagueInfoData implements Serializable {

	@SerializedName("competition_settings")
	@Nullable
	private CompetitionSettings competitionSettings;

	@SerializedName("image_url")
	@Nullable
	private String imageUrl;

	@SerializedName("blocked_reason")
	@Nullable
	private String blockedReason;

	/**
	 * Boxed rather than primitive, so isBlocked() returns null when the key is absent instead of
	 * false, and callers must handle null before unboxing.
	 */
	@SerializedName("is_blocked")
	@Nullable
	private Boolean isBlocked;
	@Nullable
	private String token;
	@Nullable
	private String id;
	@Nullable
	private String name;
	@Nullable
	private LeaderBoardsCommissionaire commissionaire;

	@Nullable
	public final String getBlockedReason() {
		return this.blockedReason;
	}

	@Nullable
	public final LeaderBoardsCommissionaire getCommissionaire() {
		return this.commissionaire;
	}

	@Nullable
	public final CompetitionSettings getCompetitionSettings() {
		return this.competitionSettings;
	}

	@Nullable
	public final String getId() {
		return this.id;
	}

	@Nullable
	public final String getImageUrl() {
		return this.imageUrl;
	}

	@Nullable
	public final String getName() {
		return this.name;
	}

	@Nullable
	public final String getToken() {
		return this.token;
	}

	@Nullable
	public final Boolean isBlocked() {
		return this.isBlocked;
	}

	public final void setCompetitionSettings(@Nullable CompetitionSettings competitionSettings) {
		this.competitionSettings = competitionSettings;
	}

	public final void setImageUrl(@Nullable String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * The nested settings have no setter for iconUrl, so it keeps whatever value deserialization
	 * gave it.
	 */
	public static final class CompetitionSettings implements Serializable {
		@SerializedName("icon_url")
		@Nullable
		private String iconUrl;

		@SerializedName("image_url")
		@Nullable
		private String imageUrl;

		@Nullable
		private String name;

		@Nullable
		public final String getIconUrl() {
			return this.iconUrl;
		}

		@Nullable
		public final String getImageUrl() {
			return this.imageUrl;
		}

		@Nullable
		public final String getName() {
			return this.name;
		}

		public final void setImageUrl(@Nullable String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public final void setName(@Nullable String name) {
			this.name = name;
		}
	}
}
