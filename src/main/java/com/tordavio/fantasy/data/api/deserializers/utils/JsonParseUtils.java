/*
 * Turns Gson JsonElement trees for players into DraftPlayer models. parseDraftPlayer runs a fixed
 * sequence of helpers: plain properties, opponents, real team, stat summaries, then the two
 * real-status objects. Each helper casts the element to JsonObject and reads keys directly. Keys
 * read without a null check must exist, or JsonObject.get returns null and the call throws
 * NullPointerException. Optional keys are checked first and then left unset or given a default.
 * Opponents are kept twice on the player: as model objects and as a JSON string produced by the
 * passed Gson.
 */
package com.tordavio.fantasy.data.api.deserializers.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.Opponent;
import com.tordavio.fantasy.domain.models.PlayerRealStatus;
import com.tordavio.fantasy.domain.models.draft.DraftPlayer;

import java.util.ArrayList;
import java.util.List;

public class JsonParseUtils {

    /**
     * The helper order only fixes which setter runs first, since each helper reads its own keys.
     * The empty home symbol means a current-opponent acronym without "@" gets a leading space: ""
     * + " " + "ABC" gives " ABC".
     */
    public static DraftPlayer parseDraftPlayer(JsonElement element, String seasonId, Gson gson) {
        DraftPlayer player = new DraftPlayer();
        parseDraftPlayerProperties(player, element, seasonId);
        parsePlayerOpponents(element, player, gson, "");
        parsePlayerRealTeam(player, element);
        parsePlayerStats(player, element);
        parseRealPlayerStatus(player, element);
        parseRealCurrentPlayerStatus(player, element);
        return player;
    }

    /**
     * A null seasonId leaves the player's season untouched, so a caller can parse without one.
     */
    private static void parseDraftPlayerProperties(DraftPlayer player, JsonElement element, String seasonId) {
        if (seasonId != null) player.setSeasonId(seasonId);
        // A non-object element makes this cast throw ClassCastException.
        JsonObject object = (JsonObject) element;
        player.setPlayerId(object.get("player_id").getAsString());
        player.setName(object.get("name").getAsString());
        player.setAsciiName(object.get("name").getAsString());
        // A missing or null shortname falls back to the full name.
        if (object.get("shortname") == null || object.get("shortname").isJsonNull()) {
            player.setShortName(object.get("name").getAsString());
        } else {
            player.setShortName(object.get("shortname").getAsString());
        }
        if (object.get("benched") != null)
            player.setBenched(object.get("benched").getAsBoolean());
        // number must be present: a missing key returns null here and throws NullPointerException,
        // and only a JSON null is skipped.
        if (!object.get("number").isJsonNull())
            player.setNumber(object.get("number").getAsString());
        // A missing red_carded key means false. A JSON null there would make getAsBoolean throw
        // UnsupportedOperationException.
        if (object.get("red_carded") != null) {
            player.setRedCarded(object.get("red_carded").getAsBoolean());
        } else {
            player.setRedCarded(false);
        }

        // -1 marks minutes as unknown when the key is missing or null, which keeps it apart from a
        // real 0.
        if (object.get("minutes_played") == null || object.get("minutes_played").isJsonNull()) {
            player.setMinutesPlayedInRound(-1);
        } else {
            player.setMinutesPlayedInRound(object.get("minutes_played").getAsInt());
        }

        if (object.get("score") != null && !object.get("score").isJsonNull()) {
            player.setScore(object.get("score").getAsDouble());
        }

        if (object.get("score_display") != null && !object.get("score_display").isJsonNull()) {
            player.setScoreDisplay(object.get("score_display").getAsString());
        }

        // position is required and must not be JSON null, or getAsString throws
        // UnsupportedOperationException.
        player.setPosition(object.get("position").getAsString());
        if (object.get("ledger_id") != null && !object.get("ledger_id").isJsonNull()) {
            player.setLedgerId(object.get("ledger_id").getAsString());
        }

        // news_updates defaults to false, while is_waiver and is_rolling_waiver keep their prior
        // value when missing. All three check only for presence, so a JSON null throws.
        if (object.get("news_updates") != null) {
            player.setNewsUpdates(object.get("news_updates").getAsBoolean());
        } else {
            player.setNewsUpdates(false);
        }

        if (object.get("is_waiver") != null) {
            player.setIsWaiver(object.get("is_waiver").getAsBoolean());
        }

        if (object.get("is_rolling_waiver") != null) {
            player.setIsRollingWaiver(object.get("is_rolling_waiver").getAsBoolean());
        }
        if (object.get("rolling_waiver_resolution_date") != null && !object.get("rolling_waiver_resolution_date").isJsonNull()) {
            player.setRollingWaiverResolutionDate(object.get("rolling_waiver_resolution_date").getAsString());
        }
        // The two flags are always opposites: has_played true gives hasPlayed true and
        // waitingForMatch false.
        if (object.get("has_played") != null) {
            player.setHasPlayed(object.get("has_played").getAsBoolean());
            player.setWaitingForMatch(!object.get("has_played").getAsBoolean());
        }
        if(object.get("owner") != null && !object.get("owner").isJsonNull()) {
            player.setOwner(object.get("owner").getAsString());
        }
        if(object.get("owner_acronym") != null && !object.get("owner_acronym").isJsonNull()) {
            player.setOwnerAcronym(object.get("owner_acronym").getAsString());
        }
        if(object.get("benched") != null) {
            player.setBenched(object.get("benched").getAsBoolean());
        }
    }

    /**
     * Appends to the caller's list and keeps existing entries; every parsed player gets the same
     * seasonId.
     */
    public static void parseDraftPlayers(List<DraftPlayer> players, String seasonId, JsonArray array, Gson gson) {
        for(JsonElement element : array) {
            players.add(parseDraftPlayer(element, seasonId, gson));
        }
    }

    /**
     * The home symbol is applied only to the current opponent; next-opponent acronyms are stored
     * as they arrive.
     */
    private static void parsePlayerOpponents(JsonElement element, BasePlayer player, Gson gson, String homeAutocompleteSymbol) {
        JsonObject object = (JsonObject) element;
        if (object.get("current_opponent") != null && !object.get("current_opponent").isJsonNull()) {
            Opponent currentOpponent = new Opponent();
            JsonElement currentOpponentElement = object.get("current_opponent");
            // In current_opponent, round, name and datetime must exist but may be null; only
            // table_display may be absent.
            if (!currentOpponentElement.getAsJsonObject().get("round").isJsonNull()) {
                currentOpponent.setRound(currentOpponentElement.getAsJsonObject().get("round").getAsString());
            }
            if (currentOpponentElement.getAsJsonObject().get("table_display") != null && !currentOpponentElement.getAsJsonObject().get("table_display").isJsonNull())
                currentOpponent.setTableDisplay(currentOpponentElement.getAsJsonObject().get("table_display").getAsString());
            if (!currentOpponentElement.getAsJsonObject().get("name").isJsonNull()) {
                currentOpponent.setName(currentOpponentElement.getAsJsonObject().get("name").getAsString());
            }
            // A JSON null acronym makes getAsString throw UnsupportedOperationException, which is
            // caught and stored as "". A missing acronym throws NullPointerException, which is not
            // caught.
            try {
                String acronymText = currentOpponentElement.getAsJsonObject().get("acronym").getAsString();
                // With symbol "vs", "XYZ" becomes "vs XYZ", while "@XYZ" is kept as it is.
                if (!acronymText.startsWith("@")) {
                    acronymText = homeAutocompleteSymbol + " " + acronymText;
                }
                currentOpponent.setAcronym(acronymText);
            } catch (UnsupportedOperationException e) {
                currentOpponent.setAcronym("");
            }
            if (!currentOpponentElement.getAsJsonObject().get("datetime").isJsonNull()) {
                currentOpponent.setDatetime(currentOpponentElement.getAsJsonObject().get("datetime").getAsString());
            }
            player.setCurrentOpponentModel(currentOpponent);
            // The same opponent is stored both as a model and as its Gson JSON string, so the two
            // stay in step only if both setters are called together.
            player.setCurrentOpponent(gson.toJson(currentOpponent));
        }
        // next_opponents must be an array. An empty array yields an empty list and the string
        // "[]".
        JsonArray nextOpponentsElement = object.get("next_opponents").getAsJsonArray();
        List<Opponent> opponentList = new ArrayList<>();
        for (JsonElement opponent : nextOpponentsElement) {
            Opponent tmpOpponent = new Opponent();
            if (!opponent.getAsJsonObject().get("round").isJsonNull()) {
                tmpOpponent.setRound(opponent.getAsJsonObject().get("round").getAsString());
            }
            if (opponent.getAsJsonObject().get("table_display") != null && !opponent.getAsJsonObject().get("table_display").isJsonNull())
                tmpOpponent.setTableDisplay(opponent.getAsJsonObject().get("table_display").getAsString());
            // Unlike the current opponent, name, acronym and datetime here have no null fallback,
            // so a JSON null in any of them throws.
            tmpOpponent.setName(opponent.getAsJsonObject().get("name").getAsString());
            tmpOpponent.setAcronym(opponent.getAsJsonObject().get("acronym").getAsString());
            tmpOpponent.setDatetime(opponent.getAsJsonObject().get("datetime").getAsString());
            opponentList.add(tmpOpponent);
        }
        player.setNextOpponentsList(opponentList);
        player.setNextOpponents(gson.toJson(opponentList));
    }

    /**
     * real_team must be present and an object; otherwise the cast or the later get calls fail.
     */
    private static void parsePlayerRealTeam(BasePlayer player, JsonElement element) {
        JsonElement realTeam = ((JsonObject) element).get("real_team");
        JsonObject realTeamObject = (JsonObject) realTeam;
        // Only the presence of jersey_urls_by_size is checked; when it exists, it must be an
        // object holding both card_url and field_url.
        if (realTeamObject.get("jersey_urls_by_size") != null) {
            JsonObject jerseyUrlsBySize = (JsonObject) realTeamObject.get("jersey_urls_by_size");
            player.setCardRealTeamJersey(jerseyUrlsBySize.get("card_url").getAsString());
            player.setFieldRealTeamJersey(jerseyUrlsBySize.get("field_url").getAsString());
        }
        if (realTeamObject.get("in_competition") != null && !realTeamObject.get("in_competition").isJsonNull()) {
            player.setRealTeamInCompetition(realTeamObject.get("in_competition").getAsBoolean());
        }
        // As with the opponent acronym, a null acronym, name or id becomes "" through the catch,
        // but a missing key still throws NullPointerException.
        try {
            player.setRealTeamAcronym(((JsonObject) realTeam).get("acronym").getAsString());
        } catch (UnsupportedOperationException e) {
            player.setRealTeamAcronym("");
        }
        try {
            player.setRealTeamName(((JsonObject) realTeam).get("name").getAsString());
        } catch (UnsupportedOperationException e) {
            player.setRealTeamName("");
        }

        try {
            player.setRealTeamId(((JsonObject) realTeam).get("id").getAsString());
        } catch (UnsupportedOperationException e) {
            player.setRealTeamId("");
        }
    }

    private static void parsePlayerStats(BasePlayer player, JsonElement element) {

        // stats_resume and each block below except value must be objects with total, average and
        // last_4_games_average; only gameweek may be absent.
        JsonObject statsResume = (JsonObject) ((JsonObject) element).get("stats_resume");
        JsonElement gamesElement = statsResume.get("games");
        JsonObject games = (JsonObject) gamesElement;
        player.setGames(games.get("total").getAsInt());
        player.setGamesAverage(games.get("average").getAsDouble());
        player.setGamesAverageLast4Games(games.get("last_4_games_average").getAsDouble());
        if (gamesElement != null && games.get("gameweek") != null) {
            player.setGamesRound(games.get("gameweek").getAsInt());
        }

        JsonObject assists = (JsonObject) statsResume.get("assists");
        player.setAssists(assists.get("total").getAsInt());
        player.setAssistsAverage(assists.get("average").getAsDouble());
        player.setAssistsAverageLast4Games(assists.get("last_4_games_average").getAsDouble());
        if (gamesElement != null && games.get("gameweek") != null) {
            player.setAssistsRound(assists.get("gameweek").getAsInt());
        }


        JsonElement goalsScoredElement = statsResume.get("goals_scored");
        JsonObject goalsScored = (JsonObject) goalsScoredElement;
        player.setGoalsScored(goalsScored.get("total").getAsInt());
        player.setGoalsScoredAverage(goalsScored.get("average").getAsDouble());
        player.setGoalsScoredAverageLast4Games(goalsScored.get("last_4_games_average").getAsDouble());
        if (goalsScoredElement != null && goalsScored.get("gameweek") != null) {
            player.setGoalsScoredRound(goalsScored.get("gameweek").getAsInt());
        }


        JsonElement cleanSheetElement = statsResume.get("clean_sheet");
        JsonObject cleanSheet = (JsonObject) cleanSheetElement;
        player.setCleanSheet(cleanSheet.get("total").getAsInt());
        player.setCleanSheetAverage(cleanSheet.get("average").getAsDouble());
        player.setCleanSheetAverageLast4Games(cleanSheet.get("last_4_games_average").getAsDouble());
        if (cleanSheetElement != null && cleanSheet.get("gameweek") != null) {
            player.setCleanSheetRound(cleanSheet.get("gameweek").getAsInt());
        }


        JsonElement minutesPlayedElement = statsResume.get("minutes_played");
        JsonObject minutesPlayed = (JsonObject) minutesPlayedElement;
        player.setMinutesPlayed(minutesPlayed.get("total").getAsInt());
        player.setMinutesPlayedAverage(minutesPlayed.get("average").getAsDouble());
        player.setMinutesPlayedAverageLast4Games(minutesPlayed.get("last_4_games_average").getAsDouble());
        if (minutesPlayedElement != null && minutesPlayed.get("gameweek") != null) {
            player.setMinutesPlayedRound(minutesPlayed.get("gameweek").getAsInt());
        }


        // points_in_double is read entirely as doubles, gameweek included, while points_display
        // below is read as strings for display.
        JsonElement pointsInDoubleElement = statsResume.get("points_in_double");
        JsonObject pointsInDouble = (JsonObject) pointsInDoubleElement;
        player.setPointsTotal(pointsInDouble.get("total").getAsDouble());
        player.setPointsAverage(pointsInDouble.get("average").getAsDouble());
        player.setPointsAverageLast4Games(pointsInDouble.get("last_4_games_average").getAsDouble());
        if (pointsInDoubleElement != null && pointsInDouble.get("gameweek") != null) {
            player.setPointsRound(pointsInDouble.get("gameweek").getAsDouble());
        }


        JsonElement pointsDisplayElement = statsResume.get("points_display");
        JsonObject pointsDisplay = (JsonObject) pointsDisplayElement;
        player.setPointsDisplayTotal(pointsDisplay.get("total").getAsString());
        player.setPointsDisplayAverage(pointsDisplay.get("average").getAsString());
        player.setPointsDisplayAverageLast4Games(pointsDisplay.get("last_4_games_average").getAsString());
        if (pointsDisplayElement != null && pointsDisplay.get("gameweek") != null) {
            player.setPointsDisplayRound(pointsDisplay.get("gameweek").getAsString());
        }


        JsonElement goalsConcededElement = statsResume.get("goals_conceded");
        JsonObject goalsConceded = (JsonObject) goalsConcededElement;
        // The integer total is written to the total setter.
        player.setGoalsConceded(goalsConceded.get("total").getAsInt());
        player.setGoalsConcededAverage(goalsConceded.get("average").getAsDouble());
        player.setGoalsConcededAverageLast4Games(goalsConceded.get("last_4_games_average").getAsDouble());
        if (goalsConcededElement != null && goalsConceded.get("gameweek") != null) {
            player.setGoalsConcededRound(goalsConceded.get("gameweek").getAsInt());
        }

        // value is the one optional block: when it is missing or null, the stat value fields keep
        // their prior values.
        JsonElement stat_value = statsResume.get("value");
        if (stat_value != null && !stat_value.isJsonNull()) {
            JsonObject stat_value_object = (JsonObject) stat_value;
            player.setStatValue(stat_value_object.get("total").getAsDouble());
            player.setStatValueAverage(stat_value_object.get("average").getAsDouble());
            player.setStatValueAverageLast4Games(stat_value_object.get("last_4_games_average").getAsDouble());
        }

    }

    /**
     * Reads real_player_current_status; the next method reads real_player_status, and both go
     * through the same parser.
     */
    private static void parseRealCurrentPlayerStatus(BasePlayer player, JsonElement element) {
        player.setRealCurrentPlayerStatus(parseRealPlayerStatus(element.getAsJsonObject().get("real_player_current_status")));
    }

    private static void parseRealPlayerStatus(BasePlayer player, JsonElement element) {
        player.setRealPlayerStatus(parseRealPlayerStatus(element.getAsJsonObject().get("real_player_status")));
    }

    /**
     * A missing or null status gives a default PlayerRealStatus. Otherwise health, discipline,
     * play_prob and unavailable must all be present, and a JSON null reaches fromStrings as a Java
     * null.
     */
    private static PlayerRealStatus parseRealPlayerStatus(JsonElement element) {
        if (element != null && !element.isJsonNull()) {
            JsonObject realPlayerStatusElement = element.getAsJsonObject();
            return PlayerRealStatus.fromStrings(
                    realPlayerStatusElement.get("health").isJsonNull() ? null : realPlayerStatusElement.get("health").getAsString(),
                    realPlayerStatusElement.get("discipline").isJsonNull() ? null : realPlayerStatusElement.get("discipline").getAsString(),
                    realPlayerStatusElement.get("play_prob").isJsonNull() ? null : realPlayerStatusElement.get("play_prob").getAsString(),
                    realPlayerStatusElement.get("unavailable").isJsonNull() ? null : realPlayerStatusElement.get("unavailable").getAsString()
            );
        }
        return new PlayerRealStatus();
    }
}
