/*
 * Turns JSON read token by token from a Gson JsonReader into the app's fantasy draft and
 * salary-cap models. Each public method reads exactly one JSON array or object, and either fills a
 * list the caller passes in or returns a new team. parsePlayer is the shared core that fills any
 * BasePlayer, and it hands nested objects (status, opponents, stats, real team, jerseys) to
 * private helpers. Every method expects the reader to sit at the start of its value and leaves it
 * just past that value's end. Each switch branch must therefore consume exactly one value, which
 * is why unknown keys go through skipValue.
 */
package com.tordavio.fantasy.data.api.deserializers.utils;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.Opponent;
import com.tordavio.fantasy.domain.models.PlayerRealStatus;
import com.tordavio.fantasy.domain.models.PlayerStat;
import com.tordavio.fantasy.domain.models.PlayerStatDisplay;
import com.tordavio.fantasy.domain.models.PlayerStatInDouble;
import com.tordavio.fantasy.domain.models.Team;
import com.tordavio.fantasy.domain.models.draft.DraftMatchUpDetailTeam;
import com.tordavio.fantasy.domain.models.draft.DraftOwner;
import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.draft.DraftPosition;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.ui.common.viewmodel.Section;
import com.tordavio.fantasy.ui.draft.matchup.viewmodel.DraftPlayerModel;
import com.tordavio.fantasy.utils.EnumUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, so calls share no state; every method works only on the reader and the objects
 * passed to it.
 */
public class JsonReaderUtils {

    /**
     * Reads one JSON array of player objects into the team's single row list. It appends a header
     * row first, then one row per player, and every player is marked benched or not by the flag
     * rather than by the JSON.
     */
    private static void parseDraftMatchUpPlayers(JsonReader reader, DraftMatchUpDetailTeam team, boolean benched,
                                                 Gson gson) throws IOException {
        // Section header row first; its row type differs between the "players" and "substitutes" lists
        if (benched) {
            team.getPlayers().add(new DraftPlayerModel(new Section(), 2));
        } else {
            team.getPlayers().add(new DraftPlayerModel(new Section(), 1));
        }
        // The caller has already peeked past a JSON null, so the value here must be an array; an
        // empty array still leaves the header row in the list.
        reader.beginArray();
        while (reader.hasNext()) {
            DraftPlayer player = new DraftPlayer();
            reader.beginObject();
            // A null seasonId tells parsePlayer to leave the player's season id as it is, because
            // matchup players carry none.
            parsePlayer(reader, null, gson, player);
            reader.endObject();
            // Set after parsePlayer on purpose, so it overrides any "benched" key the object
            // contained; the list the player came from decides the flag.
            player.setBenched(benched);
            // Player rows use type 0, while header rows use 1 for starters and 2 for substitutes.
            team.getPlayers().add(new DraftPlayerModel(player, 0));
        }
        reader.endArray();
    }

    /**
     * Reads an array of player objects into new DraftPlayer instances, each stamped with seasonId,
     * and appends them to draftPlayers in array order without clearing the list first.
     */
    public static void parseDraftPlayers(JsonReader reader, String seasonId, List<DraftPlayer> draftPlayers,
                                         Gson gson) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            DraftPlayer player = new DraftPlayer();
            // parsePlayer only reads key/value pairs, so opening and closing the object is this
            // loop's job.
            reader.beginObject();
            parsePlayer(reader, seasonId, gson, player);
            reader.endObject();
            draftPlayers.add(player);
        }
        reader.endArray();
    }

    /**
     * Builds one Team per array element from its "id" and "name", ignoring other keys. A missing
     * key leaves "" for that field. The values have no null check, so each must be a string or
     * number token.
     */
    public static void parseDraftRealTeams(JsonReader reader, List<Team> realTeams) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            reader.beginObject();
            String id = "";
            String name = "";
            while (reader.hasNext()) {
                String key = reader.nextName();
                switch (key) {
                    case "id":
                        id = reader.nextString();
                        break;

                    case "name":
                        name = reader.nextString();
                        break;

                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            // The Team is created only after the whole object is read, because the keys may come
            // in any order.
            realTeams.add(new Team(id, name));
        }
        reader.endArray();
    }

    /**
     * Reads one team object and returns a new DraftMatchUpDetailTeam. Both "players" and
     * "substitutes" append to the same row list, so rows follow the order of the keys in the JSON.
     * Example: two players followed by one substitute gives row types 1, 0, 0, 2, 0.
     */
    public static DraftMatchUpDetailTeam parseMatchUpTeam(JsonReader reader, Gson gson)
        throws IOException {
        reader.beginObject();
        DraftMatchUpDetailTeam team = new DraftMatchUpDetailTeam();
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {

                case "waiting_players":
                    // Peeking for NULL and skipping it consumes the null token, so the next
                    // nextName call is valid. Without this, nextInt would throw on a null value.
                    // The other keys below follow the same pattern, and a null leaves that field
                    // at the team's default.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    team.setWaitingPlayers(reader.nextInt());
                    break;

                case "players":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    // Starters get header row type 1 and benched=false.
                    parseDraftMatchUpPlayers(reader, team, false, gson);
                    break;

                case "substitutes":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    // Substitutes get header row type 2 and benched=true.
                    parseDraftMatchUpPlayers(reader, team, true, gson);
                    break;

                case "name":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    team.setName(reader.nextString());
                    break;

                case "score":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    // nextString also accepts a numeric token and returns its text, so a score
                    // sent as a number or a quoted string both end up as a string.
                    team.setScore(reader.nextString());
                    break;

                case "score_display":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    team.setScoreDisplay(reader.nextString());
                    break;

                case "acronym":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    team.setAcronym(reader.nextString());
                    break;

                case "valid_lineup":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    team.setValidLineup(reader.nextBoolean());
                    break;

                // skipValue consumes a whole nested object or array, which keeps the reader
                // aligned on the next key.
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return team;
    }

    /**
     * Builds one DraftOwner per array element from "name" and "acronym", defaulting each to ""
     * when absent. Values are read without a null check.
     */
    public static void parseOwners(JsonReader reader, List<DraftOwner> draftOwners) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            reader.beginObject();
            String name = "";
            String acronym = "";
            while (reader.hasNext()) {
                String key = reader.nextName();
                switch (key) {
                    case "name":
                        name = reader.nextString();
                        break;
                    case "acronym":
                        acronym = reader.nextString();
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            draftOwners.add(new DraftOwner(name, acronym));
        }
        reader.endArray();
    }

    /**
     * Fills player from the key/value pairs of an object whose beginObject the caller has already
     * consumed, and stops at the closing brace without consuming it. Keys found only on the
     * DraftPlayer or ScPlayer subtypes are cast to that subtype. Those keys may therefore only
     * appear when player really is that subtype; otherwise the cast throws ClassCastException.
     */
    private static void parsePlayer(JsonReader reader, String seasonId, Gson gson, BasePlayer player) throws IOException {
        // Defaults set before any key is read, so a player whose JSON omits these keys still
        // counts as waiting for a match and not red-carded.
        player.setWaitingForMatch(true);
        player.setRedCarded(false);
        while (reader.hasNext()) {
            // Applied only when a season id was given; the matchup path passes null and leaves the
            // field untouched.
            if (seasonId != null) {
                player.setSeasonId(seasonId);
            }
            String key = reader.nextName();
            switch (key) {
                case "player_id":
                    player.setPlayerId(reader.nextString());
                    break;

                case "position":
                    player.setPosition(reader.nextString());
                    break;

                // Draft-only key: the cast below needs a DraftPlayer.
                case "owner":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    ((DraftPlayer) player).setOwner(reader.nextString());
                    break;

                case "owner_acronym":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    ((DraftPlayer) player).setOwnerAcronym(reader.nextString());
                    break;

                case "is_rolling_waiver":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    ((DraftPlayer) player).setIsRollingWaiver(reader.nextBoolean());
                    break;

                case "is_waiver":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    ((DraftPlayer) player).setIsWaiver(reader.nextBoolean());
                    break;

                case "rolling_waiver_resolution_date":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    ((DraftPlayer) player).setRollingWaiverResolutionDate(reader.nextString());
                    break;

                case "shortname":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    player.setShortName(reader.nextString());
                    break;

                // This key has no null check, so the value must be a string or number token. The
                // same text is stored as both the name and the ascii name.
                case "name":
                    String playerName = reader.nextString();
                    player.setName(playerName);
                    player.setAsciiName(playerName);
                    break;

                case "captain":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    player.setCaptain(reader.nextBoolean());
                    break;

                case "subcaptain":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    player.setSubCaptain(reader.nextBoolean());
                    break;

                // nextDouble accepts a number token or a quoted numeric string.
                case "score":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    player.setScore(reader.nextDouble());
                    break;

                // The round points display is set to the same text as the score display.
                case "score_display":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    player.setScoreDisplay(reader.nextString());
                    player.setPointsDisplayRound(player.getScoreDisplay());
                    break;

                // Salary-cap-only key: the cast below needs an ScPlayer, as does "value" further
                // down.
                case "transfer_value":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    ((ScPlayer) player).setTransferValue(reader.nextDouble());
                    break;

                case "value":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    ((ScPlayer) player).setValue(reader.nextDouble());
                    break;

                case "benched":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    player.setBenched(reader.nextBoolean());
                    break;

                // Unlike most keys, a null here is written out explicitly as false rather than
                // left at the default.
                case "news_updates":
                    if (reader.peek() == JsonToken.NULL) {
                        player.setNewsUpdates(false);
                        reader.skipValue();
                        break;
                    }
                    player.setNewsUpdates(reader.nextBoolean());
                    break;

                case "ledger_id":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    player.setLedgerId(reader.nextString());
                    break;

                case "has_played":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    ((DraftPlayer) player).setHasPlayed(reader.nextBoolean());
                    break;

                // A null status becomes an empty PlayerRealStatus object instead of a null
                // reference. The current-status key below does the same.
                case "real_player_status":
                    if (reader.peek() == JsonToken.NULL) {
                        player.setRealPlayerStatus(new PlayerRealStatus());
                        reader.skipValue();
                        break;
                    }
                    player.setRealPlayerStatus(parseRealPlayerStatus(reader));
                    break;

                case "real_player_current_status":
                    if (reader.peek() == JsonToken.NULL) {
                        player.setRealCurrentPlayerStatus(new PlayerRealStatus());
                        reader.skipValue();
                        break;
                    }
                    player.setRealCurrentPlayerStatus(parseRealPlayerStatus(reader));
                    break;

                case "number":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    player.setNumber(reader.nextString());
                    break;

                // A null becomes -1, so it can be told apart from a reported 0 minutes.
                case "minutes_played":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        player.setMinutesPlayedInRound(-1);
                        break;
                    }
                    player.setMinutesPlayedInRound(reader.nextInt());
                    break;

                // The parsed opponent is kept both as an object and as a JSON string. The string
                // is built by Gson from the model that was just set, so the two stay in step.
                case "current_opponent":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    player.setCurrentOpponentModel(processOpponent(reader));
                    player.setCurrentOpponent(gson.toJson(player.getCurrentOpponentModel()));
                    break;

                // Each array element is read by processOpponent in order. An empty array gives an
                // empty list, which Gson writes as "[]".
                case "next_opponents":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    List<Opponent> nextOpponents = new ArrayList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        nextOpponents.add(processOpponent(reader));
                    }
                    reader.endArray();
                    player.setNextOpponentsList(nextOpponents);
                    player.setNextOpponents(gson.toJson(player.getNextOpponentsList()));
                    break;

                // A null restores the true default set at the top of this method, so a null never
                // leaves a false from an earlier key.
                case "waiting_for_match":
                    if (reader.peek() == JsonToken.NULL) {
                        player.setWaitingForMatch(true);
                        reader.skipValue();
                    } else {
                        player.setWaitingForMatch(reader.nextBoolean());
                    }
                    break;

                // The stats object is read in place. Each stat writes straight onto player, and a
                // missing stat leaves its fields unchanged.
                case "stats_resume":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    processPlayerStats(reader, player, gson);
                    break;

                case "real_team":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    processScRealTeam(reader, player);
                    break;

                // As with "waiting_for_match", a null explicitly restores the default, here false.
                case "red_carded":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        player.setRedCarded(false);
                        break;
                    }
                    player.setRedCarded(reader.nextBoolean());
                    break;

                // Any unknown key's value is skipped whole, so new server fields do not break
                // parsing.
                default:
                    reader.skipValue();
            }
        }
    }

    /**
     * Builds one DraftPosition per array element from "key" and "label", defaulting each to ""
     * when absent. The local named name holds the JSON key, and key holds the value of the "key"
     * field.
     */
    public static void parsePositions(JsonReader reader, List<DraftPosition> draftPositions) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            reader.beginObject();
            String key = "";
            String label = "";
            while (reader.hasNext()) {
                String name = reader.nextName();
                switch (name) {
                    case "key":
                        key = reader.nextString();
                        break;
                    case "label":
                        label = reader.nextString();
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            draftPositions.add(new DraftPosition(key, label));
        }
        reader.endArray();
    }

    /**
     * Reads one status object into a new PlayerRealStatus. Its four keys are each read as a string
     * and turned into an enum constant by EnumUtils.parseEnum.
     */
    private static PlayerRealStatus parseRealPlayerStatus(JsonReader reader) throws IOException {
        reader.beginObject();
        PlayerRealStatus status = new PlayerRealStatus();
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "discipline":
                    // A null is stored explicitly as a null field, after skipping the token so the
                    // reader stays aligned.
                    if (reader.peek() == JsonToken.NULL) {
                        status.setDiscipline(null);
                        reader.skipValue();
                        break;
                    }
                    // The text is upper-cased before the lookup, so a value "abc" is looked up as
                    // "ABC". The enum names are matched in capitals whatever case the server
                    // sends.
                    status.setDiscipline(EnumUtils.parseEnum(PlayerRealStatus.Discipline.class,
                        reader.nextString().toUpperCase()));
                    break;

                case "health":
                    if (reader.peek() == JsonToken.NULL) {
                        status.setHealth(null);
                        reader.skipValue();
                        break;
                    }
                    status.setHealth(EnumUtils.parseEnum(PlayerRealStatus.Health.class,
                        reader.nextString().toUpperCase()));
                    break;

                case "play_prob":
                    if (reader.peek() == JsonToken.NULL) {
                        status.setPlayProb(null);
                        reader.skipValue();
                        break;
                    }
                    status.setPlayProb(EnumUtils.parseEnum(PlayerRealStatus.PlayProbability.class,
                        reader.nextString().toUpperCase()));
                    break;

                case "unavailable":
                    if (reader.peek() == JsonToken.NULL) {
                        status.setUnavailable(null);
                        reader.skipValue();
                        break;
                    }
                    status.setUnavailable(EnumUtils.parseEnum(PlayerRealStatus.Unavailable.class,
                        reader.nextString().toUpperCase()));
                    break;

                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return status;
    }


    /**
     * Same flow as parseDraftPlayers, but it builds ScPlayer instances, so the salary-cap keys
     * "transfer_value" and "value" can be cast safely inside parsePlayer.
     */
    public static void parseScPlayers(JsonReader reader, String seasonId, List<ScPlayer> scPlayers,
                                        Gson gson) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            ScPlayer player = new ScPlayer();
            reader.beginObject();
            parsePlayer(reader, seasonId, gson, player);
            reader.endObject();
            scPlayers.add(player);
        }
        reader.endArray();
    }

    /**
     * Reads one opponent object into a new Opponent. A null field is skipped and left unset. The
     * acronym is reformatted for display as it is read.
     */
    private static Opponent processOpponent(JsonReader reader) throws IOException {
        reader.beginObject();
        Opponent opponent = new Opponent();
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "name":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    opponent.setName(reader.nextString());
                    break;

                case "acronym":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    String acronym = reader.nextString();
                    // An acronym that already starts with "@" is kept as is. Any other gets a "vs
                    // " prefix, so "ABC" becomes "vs ABC" and "@ABC" stays "@ABC".
                    if (!acronym.startsWith("@")) {
                        acronym = "vs " + acronym;
                    }
                    opponent.setAcronym(acronym);
                    break;

                case "datetime":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    opponent.setDatetime(reader.nextString());
                    break;

                case "round":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    opponent.setRound(reader.nextString());
                    break;

                case "table_display":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    opponent.setTableDisplay(reader.nextString());
                    break;

                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        return opponent;
    }

    /**
     * Reads the stats summary object and writes each known stat's total, average and
     * last-four-games average onto player. Most stats are bound by Gson to a small holder class,
     * while "value" is read by hand.
     */
    private static void processPlayerStats(JsonReader reader, BasePlayer player, Gson gson) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "goals_scored":
                    // gson.fromJson reads the whole next value from the shared reader, including a
                    // JSON null, which it returns as null. That is why the null check comes after
                    // the call instead of a peek before it.
                    PlayerStat playerStatGoalsScored = gson.fromJson(reader, PlayerStat.class);
                    if (playerStatGoalsScored != null) {
                        player.setGoalsScored(playerStatGoalsScored.getTotal());
                        player.setGoalsScoredAverage(playerStatGoalsScored.getAverage());
                        player.setGoalsScoredAverageLast4Games(playerStatGoalsScored.getLast4GamesAverage());
                    }
                    break;

                case "assists":
                    PlayerStat playerStatAssists = gson.fromJson(reader, PlayerStat.class);
                    if (playerStatAssists != null) {
                        player.setAssists(playerStatAssists.getTotal());
                        player.setAssistsAverage(playerStatAssists.getAverage());
                        player.setAssistsAverageLast4Games(playerStatAssists.getLast4GamesAverage());
                    }
                    break;

                case "clean_sheet":
                    PlayerStat playerStatCleanSheet = gson.fromJson(reader, PlayerStat.class);
                    if (playerStatCleanSheet != null) {
                        player.setCleanSheet(playerStatCleanSheet.getTotal());
                        player.setCleanSheetAverage(playerStatCleanSheet.getAverage());
                        player.setCleanSheetAverageLast4Games(playerStatCleanSheet.getLast4GamesAverage());
                    }
                    break;

                case "goals_conceded":
                    PlayerStat playerStatGoalsConceded = gson.fromJson(reader, PlayerStat.class);
                    if (playerStatGoalsConceded != null) {
                        player.setGoalsConceded(playerStatGoalsConceded.getTotal());
                        player.setGoalsConcededAverage(playerStatGoalsConceded.getAverage());
                        player.setGoalsConcededAverageLast4Games(playerStatGoalsConceded.getLast4GamesAverage());
                    }
                    break;

                case "minutes_played":
                    PlayerStat playerStatMinutes = gson.fromJson(reader, PlayerStat.class);
                    if (playerStatMinutes != null) {
                        player.setMinutesPlayed(playerStatMinutes.getTotal());
                        player.setMinutesPlayedAverage(playerStatMinutes.getAverage());
                        player.setMinutesPlayedAverageLast4Games(playerStatMinutes.getLast4GamesAverage());
                    }
                    break;

                case "games":
                    PlayerStat playerStatGames = gson.fromJson(reader, PlayerStat.class);
                    if (playerStatGames != null) {
                        player.setGames(playerStatGames.getTotal());
                        player.setGamesAverage(playerStatGames.getAverage());
                        player.setGamesAverageLast4Games(playerStatGames.getLast4GamesAverage());
                    }
                    break;

                // Points use two other holder types: PlayerStatInDouble for the numeric values and
                // PlayerStatDisplay for the display values.
                case "points_in_double":
                    PlayerStatInDouble playerStatInDouble = gson.fromJson(reader, PlayerStatInDouble.class);
                    if (playerStatInDouble != null) {
                        player.setPointsTotal(playerStatInDouble.getTotal());
                        player.setPointsAverage(playerStatInDouble.getAverage());
                        player.setPointsAverageLast4Games(playerStatInDouble.getLast4GamesAverage());
                    }
                    break;

                case "points_display":
                    PlayerStatDisplay playerStatDisplay = gson.fromJson(reader, PlayerStatDisplay.class);
                    if (playerStatDisplay != null) {
                        player.setPointsDisplayTotal(playerStatDisplay.getTotal());
                        player.setPointsDisplayAverage(playerStatDisplay.getAverage());
                        player.setPointsDisplayAverageLast4Games(playerStatDisplay.getLast4GamesAverage());
                    }
                    break;

                // Read key by key instead of through Gson. Its inner values are read with
                // nextDouble and no null check, and unknown inner keys are skipped.
                case "value":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String mainKey = reader.nextName();
                        switch (mainKey) {
                            case "average":
                                player.setStatValueAverage(reader.nextDouble());
                                break;
                            case "last_4_games_average":
                                player.setStatValueAverageLast4Games(reader.nextDouble());
                                break;
                            case "total":
                                // The total is also copied into the round value, so both hold the
                                // same number after parsing.
                                player.setStatValue(reader.nextDouble());
                                player.setStatValueRound(player.getStatValue());
                                break;
                            default:
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;

                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
    }

    /**
     * Copies the real team object's fields straight onto player instead of building a separate
     * team object.
     */
    private static void processScRealTeam(JsonReader reader, BasePlayer player) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "id":
                    // A null id, name or acronym becomes "" rather than staying unset, so later
                    // readers of these fields never see a value left from the JSON null.
                    if (reader.peek() == JsonToken.NULL) {
                        player.setRealTeamId("");
                        reader.skipValue();
                        break;
                    }
                    player.setRealTeamId(reader.nextString());
                    break;

                case "name":
                    if (reader.peek() == JsonToken.NULL) {
                        player.setRealTeamName("");
                        reader.skipValue();
                        break;
                    }
                    player.setRealTeamName(reader.nextString());
                    break;

                case "acronym":
                    if (reader.peek() == JsonToken.NULL) {
                        player.setRealTeamAcronym("");
                        reader.skipValue();
                        break;
                    }
                    player.setRealTeamAcronym(reader.nextString());
                    break;

                // A null here leaves the in-competition flag as it was, unlike the string fields
                // above.
                case "in_competition":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    player.setRealTeamInCompetition(reader.nextBoolean());
                    break;

                // The nested jersey object is read in place and only its two known URLs are kept.
                case "jersey_urls_by_size":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    processScRealTeamJerseys(reader, player);
                    break;

                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
    }

    /**
     * Reads the jersey URL object and stores the field and card URLs on player. A null or missing
     * URL leaves that field as it was.
     */
    private static void processScRealTeamJerseys(JsonReader reader, BasePlayer player) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            switch (key) {
                case "field_url":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    player.setFieldRealTeamJersey(reader.nextString());
                    break;

                case "card_url":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    player.setCardRealTeamJersey(reader.nextString());
                    break;

                default:
                    reader.skipValue();

            }
        }
        reader.endObject();
    }
}
