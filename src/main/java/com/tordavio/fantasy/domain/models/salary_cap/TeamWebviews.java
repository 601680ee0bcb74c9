/*
 * Groups five WebviewMenuItem entries for a team: schedule, stats, notification settings, history
 * and team settings.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import java.io.Serializable;

/**
 * There is no setter or constructor argument, so each getter returns null unless its field is
 * filled by other means, such as reflection.
 */
public class TeamWebviews implements Serializable {

    private WebviewMenuItem gameweek_schedule;
    private WebviewMenuItem gameweek_stats;
    private WebviewMenuItem notifications_settings;
    private WebviewMenuItem team_history;
    private WebviewMenuItem team_settings;

    public WebviewMenuItem getGameweekSchedule() {
        return gameweek_schedule;
    }

    public WebviewMenuItem getGameweekStats() {
        return gameweek_stats;
    }

    public WebviewMenuItem getNotificationsSettings() {
        return notifications_settings;
    }

    public WebviewMenuItem getTeamHistory() {
        return team_history;
    }

    public WebviewMenuItem getTeamSettings() {
        return team_settings;
    }
}
