/*
 * Lists analytics events, each paired with a fixed snake_case string that getValue returns
 * unchanged; each constant's name matches its string except for the trailing underscore on
 * SHARED_TEAM_.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum AnalyticsEvent {
    COMPLETE_REGISTRATION("complete_registration"),
    CREATE_FIRST_SALARY_CAP_TEAM("create_first_salary_cap_team"),
    CREATE_FIRST_DRAFT_TEAM("create_first_draft_team"),
    TEAM_SAVE("team_save"),
    TRANSFERS_SAVE("transfers_save"),
    CREATED_TEAM("created_team"),
    JOINED_LEAGUE("joined_league"),
    SHARE_TEAM_PRESSED("share_team_pressed"),
    SHARED_TEAM_("shared_team");

    @NotNull
    private final String value;

    AnalyticsEvent(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
