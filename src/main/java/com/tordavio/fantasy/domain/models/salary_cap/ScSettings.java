/*
 * Salary-cap settings model that extends BaseSettings with one nullable Settings block, read from
 * JSON through Gson's @SerializedName keys. The inner block holds the rules, the real-world teams,
 * a rules link, the current round's lock time as an unparsed string, and an id. Every field except
 * the lock time has a setter.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import com.google.gson.annotations.SerializedName;
import com.tordavio.fantasy.domain.models.BaseSettings;
import com.tordavio.fantasy.domain.models.Team;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ScSettings extends BaseSettings implements Serializable {

	@Nullable
	private Settings settings;

	@Nullable
	public final Settings getSettings() {
		return this.settings;
	}

	public final void setSettings(@Nullable Settings settings) {
		this.settings = settings;
	}

	public static final class Settings implements Serializable {

		@Nullable
		@SerializedName("rules")
		private Rules rules;

		/**
		 * Declared with a wildcard so that setRealTeams accepts a list of any Team subtype.
		 */
		@Nullable
		@SerializedName("real_teams")
		private List<? extends Team> realTeams;
		@Nullable
		@SerializedName("rules_url")
		private String rulesUrl;
		@Nullable
		@SerializedName("current_round_lock_datetime")
		private String currentRoundLockDatetime;
		@Nullable
		@SerializedName("id")
		private String id;

		@Nullable
		public final String getCurrentRoundLockDatetime() {
			return this.currentRoundLockDatetime;
		}

		@Nullable
		public final String getId() {
			return this.id;
		}

		/**
		 * Returns the same stored list cast to List<Team>, with no copy and no element check, so
		 * its elements are read as Team whatever subtype was set.
		 */
		@Nullable
		public final List<Team> getRealTeams() {
			return (List<Team>) this.realTeams;
		}

		@Nullable
		public final Rules getRules() {
			return this.rules;
		}

		@Nullable
		public final String getRulesUrl() {
			return this.rulesUrl;
		}

		public final void setId(@Nullable String id) {
			this.id = id;
		}

		public final void setRealTeams(@Nullable List<? extends Team> realTeams) {
			this.realTeams = realTeams;
		}

		public final void setRules(@Nullable Rules rules) {
			this.rules = rules;
		}

		public final void setRulesUrl(@Nullable String rulesUrl) {
			this.rulesUrl = rulesUrl;
		}
	}
}
