/*
 * Mutable salary-cap team model. It holds identity and competition, the previous, current and next
 * rounds plus the rounds the team takes part in, and the tactic. It also holds lock and snapshot
 * times as raw strings, budget and points, preformatted display strings, alert flags, and nested
 * TeamRules and TeamWebviews. Each of the 26 fields has a camelCase getter and setter over its
 * snake_case name; for example is_owner pairs with isOwner and setOwner, and lock_datetime with
 * getLockDate and setLockDate.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Cloneable, so Object.clone, reached through the public override below, copies the
 * object instead of throwing.
 */
public class ScTeam implements Serializable, Cloneable {

    private String id;
    private String competition_id;
    private String acronym;
    private String photo_url;
    /**
     * The three round references are held apart from participating_rounds, and nothing here keeps
     * them consistent with that list or with each other.
     */
    private Round next_round;
    private Round current_round;
    private Round previous_round;
    private String tactic;
    private String lock_datetime;
    /**
     * Boxed so it can hold null, which getPoints turns into 0.0. By contrast, budget below is
     * returned as a nullable Double as it is.
     */
    private Double points;
    private TeamWebviews team_webviews;
    private TeamRules team_rules;
    private boolean alert_future_changes;
    private String alert_future_changes_msg;
    private boolean inround_subs_alert;
    /**
     * Primitive, so a team that never had it set reports 0.0 rather than null.
     */
    private double transfers_points_deducted;
    private String name;
    private boolean is_owner;
    private boolean auto_subs_enabled;
    /**
     * The display strings are set independently of the numeric points and budget, so updating
     * points leaves points_display and the others unchanged.
     */
    private String final_points_display;
    private String points_display;
    private String total_points_display;
    private Double budget;
    private List<Round> participating_rounds;
    private String snapshot_timestamp;
    private String hit_points_display;

    /**
     * Boolean fields default to false, so a team built without setting them reports no alerts, no
     * ownership and auto subs off.
     */
    public boolean alertFutureChanges() {
        return alert_future_changes;
    }

    public boolean alertInRoundSubs() {
        return inround_subs_alert;
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share the same Round
     * objects, participating_rounds list, TeamRules and TeamWebviews. Changing one of these
     * through either team shows in both. The checked exception stays in the signature, though
     * Object.clone throws it only for classes that do not implement Cloneable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getAcronym() {
        return acronym;
    }

    public String getAlertFutureChangesMessage() {
        return alert_future_changes_msg;
    }

    public Double getBudget() {
        return budget;
    }

    public String getCompetitionId() {
        return competition_id;
    }

    public Round getCurrentRound() {
        return current_round;
    }

    public String getFinalPointsDisplay() {
        return final_points_display;
    }

    public String getHitPointsDisplay() {
        return hit_points_display;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the raw lock_datetime string without parsing, in whatever format the setter
     * received.
     */
    public String getLockDate() {
        return lock_datetime;
    }

    public String getName() {
        return name;
    }

    public Round getNextRound() {
        return next_round;
    }

    public List<Round> getParticipatingRounds() {
        return participating_rounds;
    }

    public String getPhotoUrl() {
        return photo_url;
    }

    /**
     * Returns 0.0 when points was never set or was set to null, since setPoints accepts a null
     * Double.
     */
    public double getPoints() {
        return points == null ? 0.0 : points;
    }

    public String getPointsDisplay() {
        return points_display;
    }

    public Round getPreviousRound() {
        return previous_round;
    }

    public String getSnapshotTimestamp() {
        return snapshot_timestamp;
    }

    public String getTactic() {
        return tactic;
    }

    public TeamRules getTeamRules() {
        return team_rules;
    }

    public TeamWebviews getTeamWebviews() {
        return team_webviews;
    }

    public String getTotalPointsDisplay() {
        return total_points_display;
    }

    public double getTransfersPointsDeducted() {
        return transfers_points_deducted;
    }

    public boolean isAutoSubsEnabled() {
        return auto_subs_enabled;
    }

    public boolean isOwner() {
        return is_owner;
    }

    public void setAcronym(String acronym) {
        this.acronym = acronym;
    }

    public void setAlertFutureChanges(boolean alert_future_changes) {
        this.alert_future_changes = alert_future_changes;
    }

    public void setAlertFutureChangesMessage(String alert_future_changes_msg) {
        this.alert_future_changes_msg = alert_future_changes_msg;
    }

    public void setAlertInRoundSubs(boolean inround_subs_alert) {
        this.inround_subs_alert = inround_subs_alert;
    }

    public void setAutoSubsEnabled(boolean auto_subs_enabled) {
        this.auto_subs_enabled = auto_subs_enabled;
    }

    public void setBudget(Double budget) {
        this.budget = budget;
    }

    public void setCompetitionId(String competition_id) {
        this.competition_id = competition_id;
    }

    public void setCurrentRound(Round current_round) {
        this.current_round = current_round;
    }

    public void setFinalPointsDisplay(String final_points_display) {
        this.final_points_display = final_points_display;
    }

    public void setHitPointsDisplay(String hit_points_display) {
        this.hit_points_display = hit_points_display;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLockDate(String lock_datetime) {
        this.lock_datetime = lock_datetime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextRound(Round next_round) {
        this.next_round = next_round;
    }

    public void setOwner(boolean is_owner) {
        this.is_owner = is_owner;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes the caller makes to it
     * show in getParticipatingRounds.
     */
    public void setParticipatingRounds(List<Round> participating_rounds) {
        this.participating_rounds = participating_rounds;
    }

    public void setPhotoUrl(String photo_url) {
        this.photo_url = photo_url;
    }

    public void setPoints(Double points) {
        this.points = points;
    }

    public void setPointsDisplay(String points_display) {
        this.points_display = points_display;
    }

    public void setPreviousRound(Round previous_round) {
        this.previous_round = previous_round;
    }

    public void setSnapshotTimestamp(String snapshot_timestamp) {
        this.snapshot_timestamp = snapshot_timestamp;
    }

    public void setTactic(String tactic) {
        this.tactic = tactic;
    }

    public void setTeamRules(TeamRules team_rules) {
        this.team_rules = team_rules;
    }

    public void setTeamWebviews(TeamWebviews team_webviews) {
        this.team_webviews = team_webviews;
    }

    public void setTotalPointsDisplay(String total_points_display) {
        this.total_points_display = total_points_display;
    }

    public void setTransfersPointsDeducted(double transfers_points_deducted) {
        this.transfers_points_deducted = transfers_points_deducted;
    }
}
