/*
 * Holds one player's details and statistics as a record that ORMLite stores through its
 * @DatabaseField columns, plus extra display and line-up state that lives only in memory. The
 * status data has two forms: PlayerRealStatus objects, which are not stored, and string columns
 * that are. flattenRealStatusObject copies the objects into the strings before saving, and
 * buildRealStatusObject rebuilds the objects from the strings after loading. Opponent data is
 * stored as JSON text, and buildOpponentsModel parses it with Gson into Opponent objects. process
 * runs the save-side steps over a whole list, and equals/hashCode identify a player by player_id
 * alone.
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DatabaseField;
import com.tordavio.fantasy.domain.models.enums.PositionType;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.Normalizer;
import java.util.HashMap;
import java.util.List;

/**
 * Base POJO that represents a player.
 */
public class BasePlayer implements Serializable {
    public static void process(Gson gson, final List<? extends BasePlayer> basePlayers, final String seasonId) {
        for (BasePlayer basePlayer : basePlayers) {
            basePlayer.setSeasonId(seasonId);
            basePlayer.flattenRealStatusObject();
            // Gson is only used here, to parse current_opponent and next_opponents. Each is parsed
            // only when its string is non-null.
            basePlayer.buildOpponentsModel(gson);
        }
    }

    /**
     * Primary key of the stored row (id=true). It is also the only field that equals and hashCode
     * compare.
     */
    @DatabaseField(id=true)
    private String player_id;
    @DatabaseField
    private String name;
    @DatabaseField
    private String shortname;
    @DatabaseField
    private String ascii_name;
    @DatabaseField
    private String position;
    @DatabaseField
    private String real_team_id;
    @DatabaseField
    private String real_team_acronym;
    @DatabaseField
    private String card_real_team_jersey;
    @DatabaseField
    private String field_real_team_jersey;
    @DatabaseField
    private String real_team_name;
    /**
     * JSON text of a single Opponent, read by buildOpponentsModel into current_opponent_model.
     */
    @DatabaseField
    private String current_opponent;
    @DatabaseField
    private String number;
    /**
     * JSON text of an Opponent list. This text is what gets stored; the parsed list in
     * next_opponents_list is not.
     */
    @DatabaseField
    private String next_opponents;

    /**
     * Neither parsed opponent field is a database column. After a player is loaded from the
     * database they stay null until buildOpponentsModel runs.
     */
    private Opponent current_opponent_model;
    private List<Opponent> next_opponents_list;

    @DatabaseField
    private double points_total;
    @DatabaseField
    private double points_average;
    @DatabaseField
    private double points_average_last_4_games;
    private double points_round;
    @DatabaseField
    private String points_display_total;
    @DatabaseField
    private String points_display_average;
    @DatabaseField
    private String points_display_average_last_4_games;
    private String points_display_round;

    @DatabaseField
    private int minutes_played;
    @DatabaseField
    private double minutes_played_average;
    @DatabaseField
    private double minutes_played_average_last_4_games;
    private int minutes_played_round;

    @DatabaseField
    private int games;
    @DatabaseField
    private double games_average;
    @DatabaseField
    private double games_average_last_4_games;
    private int games_round;

    @DatabaseField
    private int goals_scored;
    @DatabaseField
    private double goals_scored_average;
    @DatabaseField
    private double goals_scored_average_last_4_games;
    private int goals_score_round;

    @DatabaseField
    private int clean_sheet;
    @DatabaseField
    private double clean_sheet_average;
    @DatabaseField
    private double clean_sheet_average_last_4_games;
    private int clean_sheet_round;

    @DatabaseField
    private int assists;
    @DatabaseField
    private double assists_average;
    @DatabaseField
    private double assists_average_last_4_games;
    private int assists_round;

    @DatabaseField
    private int goals_conceded;
    @DatabaseField
    private double goals_conceded_average;
    @DatabaseField
    private double goals_conceded_average_last_4_games;
    private double goals_conceded_round;

    @DatabaseField
    private double stat_value;
    @DatabaseField
    private double stat_value_average;
    @DatabaseField
    private double stat_value_average_last_4_games;
    private double stat_value_round;

    /**
     * Raw, untyped map that is not stored; only its getter and setter touch it.
     */
    private HashMap mapStatsLabel;

    @DatabaseField
    private String season_id;
    @DatabaseField
    private String ledger_id;
    /**
     * Boxed Double, so that null can mean "no score". reset uses that by setting it to null.
     */
    private Double score;
    private String score_display;
    /**
     * Stored text forms of the two status objects. flattenRealStatusObject fills them with each
     * enum's toString() and buildRealStatusObject reads them back with valueOf. That round trip
     * works only while each enum's toString() returns its constant name.
     */
    @DatabaseField
    private String real_player_status_health;
    @DatabaseField
    private String real_player_status_discipline;
    @DatabaseField
    private String real_player_status_play_probability;
    @DatabaseField
    private String real_player_status_unavailable;
    @DatabaseField
    private String real_current_player_status_health;
    @DatabaseField
    private String real_current_player_status_discipline;
    @DatabaseField
    private String real_current_player_status_play_probability;
    @DatabaseField
    private String real_current_player_status_unavailable;
    /**
     * Line-up flags and stat labels are not stored, so they are false or null after a load.
     */
    private boolean captain;
    private boolean subCaptain;
    private boolean benched;
    private String mainStatLabel;
    private String mainStatValue;
    private String auxStatLabel;
    private String auxStatValue;
    /**
     * Not stored. getRealPlayerStatus and getRealCurrentPlayerStatus create these on first use, so
     * their getters never return null.
     */
    private PlayerRealStatus real_player_status;
    private PlayerRealStatus real_current_player_status;
    @DatabaseField
    private boolean red_carded;
    @DatabaseField
    private boolean waiting_for_match;
    @DatabaseField
    private boolean real_team_in_competition;
    @DatabaseField
    private boolean news_updates;
    @DatabaseField
    private int minutes_played_in_round;

    /**
     * ORMLite needs a no-argument constructor to create objects when it reads rows.
     */
    public BasePlayer() { }

    /**
     * Main constructor
     * @param player_id         Player id
     * @param name              Name
     * @param position          Position
     * @param real_team_id      Real team id
     * @param real_team_name    Real team name
     * @param points_total      Points total
     * @param season_id         Season id
     */
    public BasePlayer(final String player_id, final String name, final String position, final String real_team_id,
                      final String real_team_name, final int points_total, final String season_id) {
        // The name sets both name and ascii_name. The int points_total widens to a double, the
        // display total starts as null, and the team is marked as in competition.
        setPlayerId(player_id);
        setName(name);
        setAsciiName(name);
        setPosition(position);
        setRealTeamId(real_team_id);
        setRealTeamName(real_team_name);
        setPointsTotal(points_total);
        setPointsDisplayTotal(null);
        setSeasonId(season_id);
        setRealTeamInCompetition(true);
    }

    /**
     * Simple constructor
     * @param position  Position
     */
    public BasePlayer(final String position) {
        // Only position is set here. player_id stays null and every number and flag keeps its Java
        // default of 0 or false.
        setPosition(position);
    }

    /**
     * Generates Opponent models based on backend string data
     * @param gson Gson instance
     */
    public void buildOpponentsModel(final Gson gson) {
        // A null string skips that step rather than clearing the model, so a model parsed earlier
        // stays in place.
        if (getCurrentOpponent() != null) {
            setCurrentOpponentModel(gson.fromJson(getCurrentOpponent(), Opponent.class));
        }
        if (getNextOpponents() != null) {
            // A plain class literal cannot express List<Opponent> because of type erasure. The
            // anonymous TypeToken subclass captures the full generic type so Gson builds Opponent
            // elements.
            final Type listType = new TypeToken<List<Opponent>>() {}.getType();
            setNextOpponentsList((List<Opponent>) gson.fromJson(getNextOpponents(), listType));
        }
    }

    /**
     * Fills the real and current PlayerRealStatus objects from the flattened string fields
     */
    public void buildRealStatusObject() {
        // Goes through getRealPlayerStatus, which creates the status object if it is missing. Each
        // null string sets the matching enum to null, clearing any earlier value. A string that is
        // not a constant name makes valueOf throw IllegalArgumentException, and no later line
        // runs.
        getRealPlayerStatus().setHealth((real_player_status_health != null)?PlayerRealStatus.Health.valueOf(real_player_status_health):null);
        getRealPlayerStatus().setDiscipline((real_player_status_discipline != null)?PlayerRealStatus.Discipline.valueOf(real_player_status_discipline):null);
        getRealPlayerStatus().setPlayProb((real_player_status_play_probability != null)?PlayerRealStatus.PlayProbability.valueOf(real_player_status_play_probability):null);
        getRealPlayerStatus().setUnavailable((real_player_status_unavailable != null)?PlayerRealStatus.Unavailable.valueOf(real_player_status_unavailable):null);

        // Same rebuild for the current status, from its own four columns.
        getRealCurrentPlayerStatus().setHealth((real_current_player_status_health != null)?PlayerRealStatus.Health.valueOf(real_current_player_status_health):null);
        getRealCurrentPlayerStatus().setDiscipline((real_current_player_status_discipline != null)?PlayerRealStatus.Discipline.valueOf(real_current_player_status_discipline):null);
        getRealCurrentPlayerStatus().setPlayProb((real_current_player_status_play_probability != null)?PlayerRealStatus.PlayProbability.valueOf(real_current_player_status_play_probability):null);
        getRealCurrentPlayerStatus().setUnavailable((real_current_player_status_unavailable != null)?PlayerRealStatus.Unavailable.valueOf(real_current_player_status_unavailable):null);
    }

    @Override
    public boolean equals(Object o) {
        // Both objects must be of exactly the same runtime class, so two different subclasses with
        // the same id are never equal. Any other field may differ.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BasePlayer that = (BasePlayer) o;
        return player_id.equals(that.player_id);
    }

    /**
     * Extracts/flattens data from PlayerRealStatus object into strings
     */
    public void flattenRealStatusObject() {
        // A null status object leaves its four columns untouched. Columns are cleared only when an
        // existing object has a null enum, for example an object whose health is unset writes null
        // into real_player_status_health.
        if (real_player_status != null) {
            real_player_status_health = (real_player_status.getHealth() != null)?real_player_status.getHealth().toString():null;
            real_player_status_discipline = (real_player_status.getDiscipline() != null)?real_player_status.getDiscipline().toString():null;
            real_player_status_play_probability = (real_player_status.getPlayProb() != null)?real_player_status.getPlayProb().toString():null;
            real_player_status_unavailable = (real_player_status.getUnavailable() != null)?real_player_status.getUnavailable().toString():null;
        }
        // Same copy for the current status. Note that calling getRealCurrentPlayerStatus or any of
        // its helper getters beforehand creates an empty object, and then this block writes null
        // into all four columns.
        if (real_current_player_status != null) {
            real_current_player_status_health = (real_current_player_status.getHealth() != null)?real_current_player_status.getHealth().toString():null;
            real_current_player_status_discipline = (real_current_player_status.getDiscipline() != null)?real_current_player_status.getDiscipline().toString():null;
            real_current_player_status_play_probability = (real_current_player_status.getPlayProb() != null)?real_current_player_status.getPlayProb().toString():null;
            real_current_player_status_unavailable = (real_current_player_status.getUnavailable() != null)?real_current_player_status.getUnavailable().toString():null;
        }
    }

    public String getAsciiName() {
        return ascii_name;
    }

    public int getAssists() {
        return assists;
    }

    public double getAssistsAverage() {
        return assists_average;
    }

    public double getAssistsAverageLast4Games() {
        return assists_average_last_4_games;
    }

    public int getAssistsRound() {
        return assists_round;
    }

    public String getAuxStatLabel() {
        return auxStatLabel;
    }

    public String getAuxStatValue() {
        return auxStatValue;
    }

    public String getCardRealTeamJersey() {
        return card_real_team_jersey;
    }

    public int getCleanSheet() {
        return clean_sheet;
    }

    public double getCleanSheetAverage() {
        return clean_sheet_average;
    }

    public double getCleanSheetAverageLast4Games() {
        return clean_sheet_average_last_4_games;
    }

    public int getCleanSheetRound() {
        return clean_sheet_round;
    }

    public String getCurrentOpponent() {
        return current_opponent;
    }

    public Opponent getCurrentOpponentModel() {
        return current_opponent_model;
    }

    public String getFieldRealTeamJersey() {
        return field_real_team_jersey;
    }

    public int getGames() {
        return games;
    }

    public double getGamesAverage() {
        return games_average;
    }

    public double getGamesAverageLast4Games() {
        return games_average_last_4_games;
    }

    public int getGamesRound() {
        return games_round;
    }

    public int getGoalsConceded() {
        return goals_conceded;
    }

    public double getGoalsConcededAverage() {
        return goals_conceded_average;
    }

    public double getGoalsConcededAverageLast4Games() {
        return goals_conceded_average_last_4_games;
    }

    public double getGoalsConcededRound() {
        return goals_conceded_round;
    }

    public int getGoalsScored() {
        return goals_scored;
    }

    public double getGoalsScoredAverage() {
        return goals_scored_average;
    }

    public double getGoalsScoredAverageLast4Games() {
        return goals_scored_average_last_4_games;
    }

    public int getGoalsScoredRound() {
        return goals_score_round;
    }

    public String getLedgerId() {
        return ledger_id;
    }

    public String getMainStatLabel() {
        return mainStatLabel;
    }

    public String getMainStatValue() {
        return mainStatValue;
    }

    public HashMap getMapStatsLabel() {
        return mapStatsLabel;
    }

    public int getMinutesPlayed() {
        return minutes_played;
    }

    public double getMinutesPlayedAverage() {
        return minutes_played_average;
    }

    public double getMinutesPlayedAverageLast4Games() {
        return minutes_played_average_last_4_games;
    }

    public int getMinutesPlayedInRound() {
        return minutes_played_in_round;
    }

    public int getMinutesPlayedRound() {
        return minutes_played_round;
    }

    public String getName() {
        return name;
    }

    /**
     * Builds the short name with an optional number. For example, shortname "Silva" with number
     * "10" gives "Silva #10", and with a null number gives "Silva". A null shortname appears as
     * the text "null", because Java string concatenation turns null into "null".
     */
    public String getNameAndNumber() {
        return getShortName() + ((getNumber() == null) ? "" : " #" + getNumber());
    }

    public String getNextOpponents() {
        return next_opponents;
    }

    public List<Opponent> getNextOpponentsList() {
        return next_opponents_list;
    }

    public String getNumber() {
        return number;
    }

    public String getPlayerId() {
        return player_id;
    }

    public double getPointsAverage() {
        return points_average;
    }

    public double getPointsAverageLast4Games() {
        return points_average_last_4_games;
    }

    public String getPointsDisplayRound() {
        return points_display_round;
    }

    public String getPointsDisplayTotal() {
        return points_display_total;
    }

    public double getPointsRound() {
        return points_round;
    }

    public double getPointsTotal() {
        return points_total;
    }

    /**
     * Converts the stored string with PositionType.valueOf each time it is called. A null position
     * throws NullPointerException, and a string that is not a constant name throws
     * IllegalArgumentException. Values written by reset come from positionType.getType(), so
     * reading them back works only if that string equals the constant's name.
     */
    public PositionType getPosition() {
        return PositionType.valueOf(position);
    }

    /**
     * Creates the object lazily. A side effect is that even a read creates an empty status object,
     * which changes what flattenRealStatusObject later writes.
     */
    public PlayerRealStatus getRealCurrentPlayerStatus() {
        if (real_current_player_status == null) {
            real_current_player_status = new PlayerRealStatus();
        }
        return real_current_player_status;
    }

    /**
     * These four read through getRealCurrentPlayerStatus, so they return null for an unset value
     * instead of throwing.
     */
    public PlayerRealStatus.Discipline getRealCurrentStatusDiscipline() {
        return getRealCurrentPlayerStatus().getDiscipline();
    }

    public PlayerRealStatus.Health getRealCurrentStatusHealth() {
        return getRealCurrentPlayerStatus().getHealth();
    }

    public PlayerRealStatus.PlayProbability getRealCurrentStatusPlayProbability() {
        return getRealCurrentPlayerStatus().getPlayProb();
    }

    public PlayerRealStatus.Unavailable getRealCurrentStatusUnavailable() {
        return getRealCurrentPlayerStatus().getUnavailable();
    }

    /**
     * Creates the object lazily like the current-status getter, and has the same side effect on
     * flattening.
     */
    public PlayerRealStatus getRealPlayerStatus() {
        if (real_player_status == null) {
            real_player_status = new PlayerRealStatus();
        }
        return real_player_status;
    }

    /**
     * These four read through getRealPlayerStatus, so they may create an empty status object as a
     * side effect.
     */
    public PlayerRealStatus.Discipline getRealStatusDiscipline() {
        return getRealPlayerStatus().getDiscipline();
    }

    public PlayerRealStatus.Health getRealStatusHealth() {
        return getRealPlayerStatus().getHealth();
    }

    public PlayerRealStatus.PlayProbability getRealStatusPlayProbability() {
        return getRealPlayerStatus().getPlayProb();
    }

    public PlayerRealStatus.Unavailable getRealStatusUnavailable() {
        return getRealPlayerStatus().getUnavailable();
    }

    public String getRealTeamAcronym() {
        return real_team_acronym;
    }

    public String getRealTeamId() {
        return real_team_id;
    }

    public String getRealTeamName() {
        return real_team_name;
    }

    public Double getScore() {
        return score;
    }

    public String getScoreDisplay() {
        return score_display;
    }

    public String getSeasonId() {
        return season_id;
    }

    public String getShortName() {
        return shortname;
    }

    public double getStatValue() {
        return stat_value;
    }

    public double getStatValueAverage() {
        return stat_value_average;
    }

    public double getStatValueAverageLast4Games() {
        return stat_value_average_last_4_games;
    }

    public double getStatValueRound() {
        return stat_value_round;
    }

    public boolean hasNewsUpdates() {
        return news_updates;
    }

    /**
     * Agrees with equals because both use only player_id. A player kept in a HashSet or used as a
     * HashMap key needs a non-null id that does not change while it is there. reset and
     * setPlayerId can both break that.
     */
    @Override
    public int hashCode() {
        return player_id.hashCode();
    }

    public boolean isBenched() {
        return benched;
    }

    public boolean isCaptain() {
        return captain;
    }

    public boolean isRealTeamInCompetition() {
        return real_team_in_competition;
    }

    public boolean isRedCarded() {
        return red_carded;
    }

    public boolean isSubCaptain() {
        return subCaptain;
    }

    public boolean isWaitingForMatch() {
        return waiting_for_match;
    }

    /**
     * Turns this object into an empty slot for the given position. Identity, team, opponent and
     * line-up fields become null or false. The season, ledger, status, round, goals-conceded and
     * stat_value fields, red_carded, waiting_for_match, news_updates and the stat labels keep
     * their old values.
     */
    public void reset(final PositionType positionType) {
        setPlayerId(null);
        setName(null);
        setAsciiName(null);
        setShortName(null);
        // The position string comes from getType(). getPosition later has to be able to parse it
        // with valueOf.
        setPosition(positionType.getType());
        setRealTeamId(null);
        setRealTeamName(null);
        setCardRealTeamJersey(null);
        setFieldRealTeamJersey(null);
        // Set to true rather than false, matching what the main constructor does for a new player.
        setRealTeamInCompetition(true);
        setCurrentOpponent(null);
        setNumber(null);
        setNextOpponents(null);
        setRealTeamAcronym(null);
        setNextOpponentsList(null);

        setScore(null);
        setScoreDisplay(null);
        setCaptain(false);
        setSubCaptain(false);
        setBenched(false);
        setCurrentOpponentModel(null);

        setMainStatValue(null);
        setAuxStatValue(null);

        // -1 marks a cleared counter, so it can be told apart from a real count of 0. Code that
        // reads these counters sees -1 after a reset.
        setPointsTotal(-1);
        setPointsAverage(-1);
        setPointsAverageLast4Games(-1);

        setMinutesPlayed(-1);
        setMinutesPlayedAverage(-1);
        setMinutesPlayedAverageLast4Games(-1);

        setGames(-1);
        setGamesAverage(-1);
        setGamesAverageLast4Games(-1);

        setGoalsScored(-1);
        setGoalsScoredAverage(-1);
        setGoalsScoredAverageLast4Games(-1);

        setAssists(-1);
        setAssistsAverage(-1);
        setAssistsAverageLast4Games(-1);

        setCleanSheet(-1);
        setCleanSheetAverage(-1);
        setCleanSheetAverageLast4Games(-1);
        // The per-round minutes counter is also set to -1, unlike the other round fields, which
        // reset leaves alone.
        setMinutesPlayedInRound(-1);
    }

    /**
     * A null value clears ascii_name and skips the normalizing step.
     */
    public void setAsciiName(final String value) {
        if (value == null) {
            this.ascii_name = null;
            return;
        }
        try {
            // NFD splits an accented letter into its base letter followed by a combining mark, and
            // the regex then removes every non-ASCII character. For example, "José" becomes "Jose"
            // and "Müller" becomes "Muller". A letter with no decomposition, such as "ø", is
            // removed completely, so "Søren" becomes "Sren".
            this.ascii_name = Normalizer.normalize(value, Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
        } catch(Exception e) {
            // If this step throws, the stack trace is printed and ascii_name keeps its previous
            // value.
            e.printStackTrace();
        }
    }

    public void setAssists(int assists) {
        this.assists = assists;
    }

    public void setAssistsAverage(final double assists_average) {
        this.assists_average = assists_average;
    }

    public void setAssistsAverageLast4Games(double assists_average_last_4_games) {
        this.assists_average_last_4_games = assists_average_last_4_games;
    }

    public void setAssistsRound(int assists_round) {
        this.assists_round = assists_round;
    }

    public void setAuxStatLabel(String auxStatLabel) {
        this.auxStatLabel = auxStatLabel;
    }

    public void setAuxStatValue(String auxStatValue) {
        this.auxStatValue = auxStatValue;
    }

    public void setBenched(boolean benched) {
        this.benched = benched;
    }

    public void setCaptain(boolean captain) {
        this.captain = captain;
    }

    public void setCardRealTeamJersey(final String card_real_team_jersey) {
        this.card_real_team_jersey = card_real_team_jersey;
    }

    public void setCleanSheet(int clean_sheet) {
        this.clean_sheet = clean_sheet;
    }

    public void setCleanSheetAverage(double clean_sheet_average) {
        this.clean_sheet_average = clean_sheet_average;
    }

    public void setCleanSheetAverageLast4Games(double clean_sheet_average_last_4_games) {
        this.clean_sheet_average_last_4_games = clean_sheet_average_last_4_games;
    }

    public void setCleanSheetRound(int clean_sheet_round) {
        this.clean_sheet_round = clean_sheet_round;
    }

    public void setCurrentOpponent(final String current_opponent) {
        this.current_opponent = current_opponent;
    }

    public void setCurrentOpponentModel(Opponent current_opponent_model) {
        this.current_opponent_model = current_opponent_model;
    }

    public void setFieldRealTeamJersey(final String field_real_team_jersey) {
        this.field_real_team_jersey = field_real_team_jersey;
    }

    public void setGames(int games) {
        this.games = games;
    }

    public void setGamesAverage(double games_average) {
        this.games_average = games_average;
    }

    public void setGamesAverageLast4Games(double games_average_last_4_games) {
        this.games_average_last_4_games = games_average_last_4_games;
    }

    public void setGamesRound(int games_round) {
        this.games_round = games_round;
    }

    public void setGoalsConceded(int goals_conceded) {
        this.goals_conceded = goals_conceded;
    }

    public void setGoalsConcededAverage(double goals_conceded_average) {
        this.goals_conceded_average = goals_conceded_average;
    }

    public void setGoalsConcededAverageLast4Games(double goals_conceded_average_last_4_games) {
        this.goals_conceded_average_last_4_games = goals_conceded_average_last_4_games;
    }

    public void setGoalsConcededRound(double goals_conceded_round) {
        this.goals_conceded_round = goals_conceded_round;
    }

    public void setGoalsScored(int goals_scored) {
        this.goals_scored = goals_scored;
    }

    public void setGoalsScoredAverage(double goals_scored_average) {
        this.goals_scored_average = goals_scored_average;
    }

    public void setGoalsScoredAverageLast4Games(double goals_scored_average_last_4_games) {
        this.goals_scored_average_last_4_games = goals_scored_average_last_4_games;
    }

    /**
     * Writes the field goals_score_round, which is also the field getGoalsScoredRound reads.
     */
    public void setGoalsScoredRound(int goals_score_round) {
        this.goals_score_round = goals_score_round;
    }

    public void setLedgerId(final String ledger_id) {
        this.ledger_id = ledger_id;
    }

    public void setMainStatLabel(String mainStatLabel) {
        this.mainStatLabel = mainStatLabel;
    }

    public void setMainStatValue(String mainStatValue) {
        this.mainStatValue = mainStatValue;
    }

    public void setMapStatsLabel(HashMap mapStatsLabel) {
        this.mapStatsLabel = mapStatsLabel;
    }

    public void setMinutesPlayed(int minutes_played) {
        this.minutes_played = minutes_played;
    }

    public void setMinutesPlayedAverage(double minutes_played_average) {
        this.minutes_played_average = minutes_played_average;
    }

    public void setMinutesPlayedAverageLast4Games(double minutes_played_average_last_4_games) {
        this.minutes_played_average_last_4_games = minutes_played_average_last_4_games;
    }

    public void setMinutesPlayedInRound(int minutes_played_in_round) {
        this.minutes_played_in_round = minutes_played_in_round;
    }

    public void setMinutesPlayedRound(int minutes_played_round) {
        this.minutes_played_round = minutes_played_round;
    }

    /**
     * Sets only name. ascii_name changes only through setAsciiName or the main constructor.
     */
    public void setName(final String name) {
        this.name = name;
    }

    public void setNewsUpdates(boolean news_updates) {
        this.news_updates = news_updates;
    }

    public void setNextOpponents(final String next_opponents) {
        this.next_opponents = next_opponents;
    }

    public void setNextOpponentsList(List<Opponent> next_opponents_list) {
        this.next_opponents_list = next_opponents_list;
    }

    public void setNumber(final String number) {
        this.number = number;
    }

    /**
     * Changing the id changes both equals and hashCode. Do not change it while the player is in a
     * hash-based collection.
     */
    public void setPlayerId(final String player_id) {
        this.player_id = player_id;
    }

    public void setPointsAverage(double points_average) {
        this.points_average = points_average;
    }

    public void setPointsAverageLast4Games(double points_average_last_4_games) {
        this.points_average_last_4_games = points_average_last_4_games;
    }

    public void setPointsDisplayAverage(String points_display_average) {
        this.points_display_average = points_display_average;
    }

    public void setPointsDisplayAverageLast4Games(String points_display_average_last_4_games) {
        this.points_display_average_last_4_games = points_display_average_last_4_games;
    }

    public void setPointsDisplayRound(String points_display_round) {
        this.points_display_round = points_display_round;
    }

    public void setPointsDisplayTotal(final String points_display_total) {
        this.points_display_total = points_display_total;
    }

    public void setPointsRound(double points_round) {
        this.points_round = points_round;
    }

    public void setPointsTotal(double points_total) {
        this.points_total = points_total;
    }

    /**
     * The string is stored as given, and is checked only when getPosition parses it.
     */
    public void setPosition(final String position) {
        this.position = position;
    }

    /**
     * Replaces the current status object. Its values reach the string columns only at the next
     * flattenRealStatusObject.
     */
    public void setRealCurrentPlayerStatus(PlayerRealStatus real_current_player_status) {
        this.real_current_player_status = real_current_player_status;
    }

    /**
     * Replaces the status object. A null argument makes the next getRealPlayerStatus call create a
     * fresh empty one.
     */
    public void setRealPlayerStatus(PlayerRealStatus real_player_status) {
        this.real_player_status = real_player_status;
    }

    /**
     * These four setters create the status object if it is missing. They change only the object,
     * not its string column, so the change is saved only after flattenRealStatusObject runs.
     */
    public void setRealStatusDiscipline(PlayerRealStatus.Discipline discipline) {
        this.getRealPlayerStatus().setDiscipline(discipline);
    }

    public void setRealStatusHealth(PlayerRealStatus.Health health) {
        this.getRealPlayerStatus().setHealth(health);
    }

    public void setRealStatusPlayProbability(PlayerRealStatus.PlayProbability playProb) {
        this.getRealPlayerStatus().setPlayProb(playProb);
    }

    public void setRealStatusUnavailable(PlayerRealStatus.Unavailable unavailable) {
        this.getRealPlayerStatus().setUnavailable(unavailable);
    }

    public void setRealTeamAcronym(final String real_team_acronym) {
        this.real_team_acronym = real_team_acronym;
    }

    public void setRealTeamId(final String real_team_id) {
        this.real_team_id = real_team_id;
    }

    public void setRealTeamInCompetition(boolean real_team_in_competition) {
        this.real_team_in_competition = real_team_in_competition;
    }

    public void setRealTeamName(final String real_team_name) {
        this.real_team_name = real_team_name;
    }

    public void setRedCarded(boolean red_carded) {
        this.red_carded = red_carded;
    }

    /**
     * null means "no score", which reset uses.
     */
    public void setScore(Double score) {
        this.score = score;
    }

    public void setScoreDisplay(final String score_display) {
        this.score_display = score_display;
    }

    public void setSeasonId(final String season_id) {
        this.season_id = season_id;
    }

    /**
     * The parameter is camel-case, but it fills the shortname column that getShortName and
     * getNameAndNumber read.
     */
    public void setShortName(final String shortName) {
        this.shortname = shortName;
    }

    public void setStatValue(double stat_value) {
        this.stat_value = stat_value;
    }

    public void setStatValueAverage(double stat_value_average) {
        this.stat_value_average = stat_value_average;
    }

    public void setStatValueAverageLast4Games(double stat_value_average_last_4_games) {
        this.stat_value_average_last_4_games = stat_value_average_last_4_games;
    }

    public void setStatValueRound(double stat_value_round) {
        this.stat_value_round = stat_value_round;
    }

    public void setSubCaptain(boolean subCaptain) {
        this.subCaptain = subCaptain;
    }

    public void setWaitingForMatch(boolean waiting_for_match) {
        this.waiting_for_match = waiting_for_match;
    }
}
