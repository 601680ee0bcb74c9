/*
 * Builds a DraftTeamResponse from a parsed JSON tree rather than a stream. It first fills the
 * envelope. If data is present, it copies each scalar field into a DraftTeam only when the key is
 * there and not JSON null, builds the nested opponent, round and results count, and finally parses
 * the players array through JsonParseUtils. Nested objects are all-or-nothing: once one is
 * present, its listed fields are required. A new Gson is created on each call for the string lists
 * and the players parse.
 */
package com.tordavio.fantasy.data.api.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.tordavio.fantasy.data.api.deserializers.utils.JsonParseUtils;
import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.draft.DraftTeam;
import com.tordavio.fantasy.domain.models.draft.Opponent;
import com.tordavio.fantasy.domain.models.draft.ResultsCount;
import com.tordavio.fantasy.domain.models.draft.responses.DraftTeamResponse;
import com.tordavio.fantasy.domain.models.salary_cap.Round;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DraftTeamResponseDeserializer implements JsonDeserializer<DraftTeamResponse> {
    @Override
    public DraftTeamResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A plain Gson, without this deserializer registered, handles the string lists and the
        // players.
        Gson gson = new Gson();
        JsonElement jsonElement;

        // userMessage, developerMessage and errorCode are required: a missing key gives a null
        // element and a NullPointerException, and a JSON null throws UnsupportedOperationException
        // from its getter.
        JsonElement userMessageJsonElement = json.getAsJsonObject().get("userMessage");
        JsonElement developerMessageJsonElement = json.getAsJsonObject().get("developerMessage");
        JsonElement errorCodeJsonElement = json.getAsJsonObject().get("errorCode");
        // Only error is optional: a missing key becomes an empty string, but a JSON null still
        // throws.
        JsonElement errorJsonElement = json.getAsJsonObject().get("error");

        DraftTeamResponse draftTeamResponse = new DraftTeamResponse(
                userMessageJsonElement.getAsString(),
                developerMessageJsonElement.getAsString(),
                errorCodeJsonElement.getAsInt(),
                errorJsonElement == null ? "" : errorJsonElement.getAsString()
        );

        JsonElement data = json.getAsJsonObject().get("data");
        // A missing or JSON null data returns just the envelope.
        if(data == null || data.isJsonNull()) return draftTeamResponse;
        // Fields that are missing or null in data keep DraftTeam's own defaults.
        DraftTeam draftTeam = new DraftTeam();
        // Each lookup calls getAsJsonObject again; data must be a JSON object, or the first call
        // throws IllegalStateException.
        if(data.getAsJsonObject().get("id") != null && !data.getAsJsonObject().get("id").isJsonNull()){
            draftTeam.id = data.getAsJsonObject().get("id").getAsString();
        }
        if(data.getAsJsonObject().get("image_url") != null && !data.getAsJsonObject().get("image_url").isJsonNull()){
            draftTeam.setImageUrl(data.getAsJsonObject().get("image_url").getAsString());
        }
        if(data.getAsJsonObject().get("name") != null && !data.getAsJsonObject().get("name").isJsonNull()){
            draftTeam.name = data.getAsJsonObject().get("name").getAsString();
        }
        if(data.getAsJsonObject().get("acronym") != null && !data.getAsJsonObject().get("acronym").isJsonNull()){
            draftTeam.setAcronym(data.getAsJsonObject().get("acronym").getAsString());
        }
        if(data.getAsJsonObject().get("league_image_url") != null && !data.getAsJsonObject().get("league_image_url").isJsonNull()){
            draftTeam.setLeagueImageUrl(data.getAsJsonObject().get("league_image_url").getAsString());
        }
        if(data.getAsJsonObject().get("score") != null && !data.getAsJsonObject().get("score").isJsonNull()){
            // getAsInt also accepts numeric strings, so a score of "12" gives 12.
            draftTeam.setScore(data.getAsJsonObject().get("score").getAsInt());
        }
        if(data.getAsJsonObject().get("score_display") != null && !data.getAsJsonObject().get("score_display").isJsonNull()){
            draftTeam.setScoreDisplay(data.getAsJsonObject().get("score_display").getAsString());
        }
        if(data.getAsJsonObject().get("valid_lineup") != null && !data.getAsJsonObject().get("valid_lineup").isJsonNull()){
            draftTeam.setValidLineup(data.getAsJsonObject().get("valid_lineup").getAsBoolean());
        }
        if(data.getAsJsonObject().get("eliminated") != null && !data.getAsJsonObject().get("eliminated").isJsonNull()){
            draftTeam.setEliminated(data.getAsJsonObject().get("eliminated").getAsBoolean());
        }
        if(data.getAsJsonObject().get("league_points") != null && !data.getAsJsonObject().get("league_points").isJsonNull()){
            draftTeam.setLeaguePoints(data.getAsJsonObject().get("league_points").getAsInt());
        }
        if(data.getAsJsonObject().get("current_position") != null && !data.getAsJsonObject().get("current_position").isJsonNull()){
            draftTeam.setCurrentPosition(data.getAsJsonObject().get("current_position").getAsString());
        }
        if(data.getAsJsonObject().get("teams_count") != null && !data.getAsJsonObject().get("teams_count").isJsonNull()){
            draftTeam.setTeamsCount(data.getAsJsonObject().get("teams_count").getAsInt());
        }
        if(data.getAsJsonObject().get("virtual_round_number") != null && !data.getAsJsonObject().get("virtual_round_number").isJsonNull()){
            draftTeam.setVirtualRoundNumber(data.getAsJsonObject().get("virtual_round_number").getAsInt());
        }

        if(data.getAsJsonObject().get("last_game_results") != null && !data.getAsJsonObject().get("last_game_results").isJsonNull()){
            List<String> lastGameResults = new ArrayList<>();
            for (JsonElement lastGameResult : data.getAsJsonObject().get("last_game_results").getAsJsonArray()) {
                // Each entry is converted by Gson to a String, so a number 3 becomes "3" and a
                // null entry becomes null.
                lastGameResults.add(gson.fromJson(lastGameResult, String.class));
            }
            draftTeam.setTeamLastGameResults(lastGameResults);
        }

        if(data.getAsJsonObject().get("opponent") != null && !data.getAsJsonObject().get("opponent").isJsonNull()){
            Opponent opponent = new Opponent();
            // The cast throws ClassCastException if opponent is not an object.
            JsonObject jsonObject = (JsonObject) data.getAsJsonObject().get("opponent");

            // Inside a present opponent these six keys are required; a missing one throws
            // NullPointerException and stops the whole deserialization.
            opponent.setName(jsonObject.get("name").getAsString());
            opponent.setAcronym(jsonObject.get("acronym").getAsString());
            opponent.setScoreDisplay(jsonObject.get("score_display").getAsString());
            opponent.setImageUrl(jsonObject.get("image_url").getAsString());
            opponent.setCurrentPosition(jsonObject.get("current_position").getAsString());
            opponent.setLeaguePoints(jsonObject.get("league_points").getAsInt());

            // last_game_results is the only optional opponent field.
            if(jsonObject.get("last_game_results") != null && !jsonObject.get("last_game_results").isJsonNull()){
                List<String> lastGameResults = new ArrayList<>();
                for (JsonElement lastGameResult : jsonObject.get("last_game_results").getAsJsonArray()) {
                    lastGameResults.add(gson.fromJson(lastGameResult, String.class));
                }
                opponent.setLastGameResults(lastGameResults);
            }
            draftTeam.setOpponent(opponent);
        }

        if(data.getAsJsonObject().get("real_round") != null && !data.getAsJsonObject().get("real_round").isJsonNull()){
            Round round = new Round();
            JsonObject jsonObject = (JsonObject) data.getAsJsonObject().get("real_round");
            // number, start_time, end_time and state are all required once real_round is present.
            round.setNumber(jsonObject.get("number").getAsInt());
            round.setStartTime(jsonObject.get("start_time").getAsString());
            round.setEndTime(jsonObject.get("end_time").getAsString());
            round.setState(jsonObject.get("state").getAsString());
            draftTeam.round = round;
        }

        if(data.getAsJsonObject().get("results_count") != null && !data.getAsJsonObject().get("results_count").isJsonNull()){
            ResultsCount resultsCount = new ResultsCount();
            JsonObject jsonObject = (JsonObject) data.getAsJsonObject().get("results_count");
            // All three counts are required inside results_count.
            resultsCount.setVictories(jsonObject.get("victories").getAsInt());
            resultsCount.setDraws(jsonObject.get("draws").getAsInt());
            resultsCount.setDefeats(jsonObject.get("defeats").getAsInt());
            draftTeam.resultsCount = resultsCount;
        }

        // The team is attached before players are parsed, so it is set even when players is
        // absent.
        draftTeamResponse.setDraftTeam(draftTeam);

        List<DraftPlayer> draftPlayerList = new ArrayList<>();
        // players is checked only for presence; when present it must be an array, or
        // getAsJsonArray throws IllegalStateException.
        jsonElement = data.getAsJsonObject().get("players");
        if (jsonElement != null) {
            // No league id is passed here. The list handed in is the same one that is then set as
            // players.
            JsonParseUtils.parseDraftPlayers(draftPlayerList, null, jsonElement.getAsJsonArray(), gson);
            draftTeamResponse.setPlayers(draftPlayerList);
        }

        // When players is absent, players stays unset on the response.
        return draftTeamResponse;
    }
}
