/*
 * Describes a competition open to the user: an id, a name, a residence country code and four
 * optional settings blocks (salary cap, draft, competition and partner configs). Gson fills it
 * from the snake_case keys given in the annotations. Every field may be null, and no method
 * combines or checks them, so callers must handle each block being absent.
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.annotations.SerializedName;
import com.tordavio.fantasy.domain.models.draft.DraftSettings;
import com.tordavio.fantasy.domain.models.salary_cap.ScSettings;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class AvailableCompetition implements Serializable {

    /**
     * Bound by its own name to the JSON key "id".
     */
    @Nullable
    private String id;
    @Nullable
    private String name;
    /**
     * Read from "user_country_residence_code"; stays null when the key is absent.
     */
    @Nullable
    @SerializedName("user_country_residence_code")
    private String userCountryResidenceCode;
    /**
     * Null unless the JSON carries "salary_cap_settings".
     */
    @Nullable
    @SerializedName("salary_cap_settings")
    private ScSettings salaryCapSettings;
    /**
     * Null unless the JSON carries "draft_settings".
     */
    @Nullable
    @SerializedName("draft_settings")
    private DraftSettings draftSettings;
    /**
     * Holds ad and partner settings plus the competition id (see CompetitionSettings).
     */
    @Nullable
    @SerializedName("competition_settings")
    private CompetitionSettings competitionSettings;
    @Nullable
    @SerializedName("user_partner_settings_configs")
    private UserPartnerSettingsConfigs userPartnerSettingsConfigs;

    /**
     * Gson uses this constructor, so any key missing from the JSON leaves its field null.
     */
    public AvailableCompetition() {
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    public final String getName() {
        return this.name;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    @Nullable
    public final String getUserCountryResidenceCode() {
        return this.userCountryResidenceCode;
    }

    public final void setUserCountryResidenceCode(@Nullable String userCountryResidenceCode) {
        this.userCountryResidenceCode = userCountryResidenceCode;
    }

    @Nullable
    public final ScSettings getSalaryCapSettings() {
        return this.salaryCapSettings;
    }

    public final void setSalaryCapSettings(@Nullable ScSettings salaryCapSettings) {
        this.salaryCapSettings = salaryCapSettings;
    }

    @Nullable
    public final DraftSettings getDraftSettings() {
        return this.draftSettings;
    }

    public final void setDraftSettings(@Nullable DraftSettings draftSettings) {
        this.draftSettings = draftSettings;
    }

    @Nullable
    public final CompetitionSettings getCompetitionSettings() {
        return this.competitionSettings;
    }

    public final void setCompetitionSettings(@Nullable CompetitionSettings competitionSettings) {
        this.competitionSettings = competitionSettings;
    }

    @Nullable
    public final UserPartnerSettingsConfigs getUserPartnerSettingsConfigs() {
        return this.userPartnerSettingsConfigs;
    }

    public final void setUserPartnerSettingsConfigs(@Nullable UserPartnerSettingsConfigs userPartnerSettingsConfigs) {
        // Stores the value as given, null included.
        this.userPartnerSettingsConfigs = userPartnerSettingsConfigs;
    }
}
