/*
 * Streams a salary cap team reply into a ScTeamResponse that holds one ScTeam and a separate list
 * of that team's players. read handles the envelope keys and gives a non-null "data" value to
 * processData. processData opens and closes that object itself and fills the ScTeam field by
 * field: reader primitives for scalars, and the shared Gson for nested rounds, rules and webviews.
 * The players array is handed to JsonReaderUtils with no season id. After the envelope closes, the
 * player list and the team are both attached, even when data was missing or null.
 */
package com.tordavio.fantasy.data.api.deserializers;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.tordavio.fantasy.data.api.deserializers.utils.JsonReaderUtils;
import com.tordavio.fantasy.domain.models.salary_cap.Round;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam;
import com.tordavio.fantasy.domain.models.salary_cap.TeamRules;
import com.tordavio.fantasy.domain.models.salary_cap.TeamWebviews;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScTeamResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ScTeamTypeAdapter extends TypeAdapter<ScTeamResponse> {

    /**
     * Created in read before processData runs; processData depends on that order of calls.
     */
    private Gson gson;

    /**
     * Unlike the players index adapter, this method begins and ends the data object itself, so
     * read calls it with the reader positioned at the data value.
     */
    private void processData(JsonReader reader, List<ScPlayer> scPlayers, ScTeam scTeam) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            switch (fieldName) {
                // id, name and acronym are read with no null check, unlike the later fields apart
                // from players.
                case "id":
                    scTeam.setId(reader.nextString());
                    break;
                case "name":
                    scTeam.setName(reader.nextString());
                    break;
                case "acronym":
                    scTeam.setAcronym(reader.nextString());
                    break;
                case "photo_url":
                    // Each nullable field follows this pattern: a JSON null is consumed with
                    // skipValue so the reader stays in step, and the ScTeam field keeps its prior
                    // value.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        scTeam.setPhotoUrl(reader.nextString());
                    }
                    break;
                // The numeric score is stored from this key, while the three display strings below
                // are kept exactly as the server formats them.
                case "points_in_double":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        scTeam.setPoints(reader.nextDouble());
                    }
                    break;
                case "points_display":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        scTeam.setPointsDisplay(reader.nextString());
                    }
                    break;
                case "final_points_display":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        scTeam.setFinalPointsDisplay(reader.nextString());
                    }
                    break;
                case "total_points_display":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        scTeam.setTotalPointsDisplay(reader.nextString());
                    }
                    break;
                case "current_round":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        // Gson reads exactly one value from the stream here, the round object, and
                        // leaves the reader at the next name. The next and previous rounds work
                        // the same way.
                        scTeam.setCurrentRound(gson.fromJson(reader, Round.class));
                    }
                    break;
                case "next_round":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        scTeam.setNextRound(gson.fromJson(reader, Round.class));
                    }
                    break;
                case "snapshot_timestamp":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        scTeam.setSnapshotTimestamp(reader.nextString());
                    }
                    break;
                case "previous_round":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        scTeam.setPreviousRound(gson.fromJson(reader, Round.class));
                    }
                    break;
                case "is_owner":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else{
                        scTeam.setOwner(reader.nextBoolean());
                    }
                    break;
                case "tactic":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    }else {
                        scTeam.setTactic(reader.nextString());
                    }
                    break;
                case "participating_rounds":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        // The list is replaced each time this key appears. The array is read as
                        // one JsonArray tree and each element is then bound to Round, keeping
                        // server order.
                        scTeam.setParticipatingRounds(new ArrayList<Round>());
                        JsonArray roundsJsonArray = gson.fromJson(reader, JsonArray.class);
                        for (JsonElement roundJson : roundsJsonArray) {
                            Round round = gson.fromJson(roundJson, Round.class);
                            scTeam.getParticipatingRounds().add(round);
                        }
                    }
                    break;
                case "team_rules":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        scTeam.setTeamRules(gson.fromJson(reader, TeamRules.class));
                    }
                    break;
                case "budget":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else{
                        scTeam.setBudget(reader.nextDouble());
                    }
                    break;
                case "hit_points_display":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else{
                        scTeam.setHitPointsDisplay(reader.nextString());
                    }
                    break;
                case "auto_subs_enabled":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    }else{
                        scTeam.setAutoSubsEnabled(reader.nextBoolean());
                    }
                    break;
                case "players":
                    // The team's players go into the list passed in from read, not into ScTeam.
                    // Null is passed where the index adapter passes the season id.
                    JsonReaderUtils.parseScPlayers(reader, null, scPlayers, gson);
                    break;
                case "lock_datetime":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else{
                        scTeam.setLockDate(reader.nextString());
                    }
                    break;
                case "competition_id":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else{
                        // JsonReader.nextInt also accepts a numeric string, so both 42 and "42"
                        // become the string "42". A fractional value such as 42.5 or one outside
                        // int range throws instead.
                        scTeam.setCompetitionId(String.valueOf(reader.nextInt()));
                    }
                    break;
                case "transfers_points_deducted":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else{
                        scTeam.setTransfersPointsDeducted(reader.nextDouble());
                    }
                    break;
                case "inround_subs_alert":
                    // Here a null is not neutral: it sets the alert to true, whereas an absent key
                    // leaves the alert untouched.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        scTeam.setAlertInRoundSubs(true);
                    } else {
                        scTeam.setAlertInRoundSubs(reader.nextBoolean());
                    }
                    break;
                case "team_webviews":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        // Bound by reflection from the nested object, like team_rules above.
                        scTeam.setTeamWebviews(gson.fromJson(reader, TeamWebviews.class));
                    }
                    break;
                // Unknown keys are skipped whole so the loop can continue with the next name.
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
    }

    @Override
    public void write(JsonWriter out, ScTeamResponse value) throws IOException {

    }

    @Override
    public ScTeamResponse read(JsonReader in) throws IOException {
        // A fresh Gson per read, stored in the field because processData reads it from there.
        gson = new Gson();
        ScTeamResponse response = new ScTeamResponse();
        List<ScPlayer> scPlayers = new ArrayList<>();
        // Created before parsing and attached unconditionally, so callers get an empty ScTeam
        // rather than null when data is null or absent.
        ScTeam scTeam = new ScTeam();

        Log.d("TEAM PARSE", "START");

        in.beginObject();
        while (in.hasNext()) {
            String fieldName = in.nextName();
            switch (fieldName) {
                case "userMessage":
                    response.setUserMessage(in.nextString());
                    break;
                case "developerMessage":
                    response.setDeveloperMessage(in.nextString());
                    break;
                case "errorCode":
                    response.setErrorCode(in.nextInt());
                    break;
                case "error":
                    response.setError(in.nextString());
                    break;
                case "data":
                    if (in.peek() == JsonToken.NULL) {
                        in.skipValue();
                    } else {
                        // Only a non-null value reaches processData, which needs an object to
                        // begin.
                        processData(in, scPlayers, scTeam);
                    }
                    break;
                default:
                    in.skipValue();
                    break;
            }
        }
        in.endObject();

        // Both are attached only after the envelope's endObject succeeds; a parse error before
        // that returns no response at all.
        response.setPlayers(scPlayers);
        response.setScTeam(scTeam);

        Log.d("TEAM PARSE", "STOP -> " + scPlayers.size());
        return response;
    }

}
