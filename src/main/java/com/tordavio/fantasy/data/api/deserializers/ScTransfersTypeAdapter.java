/*
 * Streams a salary-cap transfers JSON response into an ScTransfersResponse. read walks the
 * top-level keys, copies the error fields, and hands the "data" object to processData. processData
 * fills an ScTeam, a player list, the rules and a list of real teams, then stores them on the
 * response once that object closes. Nested structures go to a Gson instance that read creates and
 * keeps in a field; the player array goes to JsonReaderUtils.parseScPlayers. Unknown keys are
 * skipped at both levels.
 */
package com.tordavio.fantasy.data.api.deserializers;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.tordavio.fantasy.data.api.deserializers.utils.JsonReaderUtils;
import com.tordavio.fantasy.domain.models.Team;
import com.tordavio.fantasy.domain.models.salary_cap.Round;
import com.tordavio.fantasy.domain.models.salary_cap.Rules;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam;
import com.tordavio.fantasy.domain.models.salary_cap.TeamRules;
import com.tordavio.fantasy.domain.models.salary_cap.TeamWebviews;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScTransfersResponse;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ScTransfersTypeAdapter extends TypeAdapter<ScTransfersResponse> {
    /**
     * Assigned at the start of every read call and used by processData, so processData only works
     * when called from read.
     */
    private Gson gson;

    @Override
    public ScTransfersResponse read(JsonReader reader) throws IOException {
        gson = new Gson();
        String tmpString;
        ScTransfersResponse transfersResponse = new ScTransfersResponse();
        Log.d("TRANSFERS PARSE", "START");
        // The response must be a JSON object; any other top-level token makes beginObject throw
        // IllegalStateException.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "error":
                    // error, errorCode, userMessage and developerMessage have no null check, so a
                    // JSON null in any of them makes nextString or nextInt throw
                    // IllegalStateException.
                    tmpString = reader.nextString();
                    transfersResponse.setError(tmpString);
                    break;
                case "errorCode":
                    int tmpInt = reader.nextInt();
                    transfersResponse.setErrorCode(tmpInt);
                    break;
                case "userMessage":
                    tmpString = reader.nextString();
                    transfersResponse.setUserMessage(tmpString);
                    break;
                case "developerMessage":
                    tmpString = reader.nextString();
                    transfersResponse.setDeveloperMessage(tmpString);
                    break;
                case "data":
                    // A null data value is consumed and skipped, so the response keeps no rules,
                    // players, team or teams.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        processData(reader, transfersResponse);
                    }
                    break;
                default:
                    // skipValue consumes the whole value, nested arrays and objects included, so
                    // the loop stays aligned on the next key.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        Log.d("TEAM TRANSFERS", "STOP -> ");
        return transfersResponse;
    }

    private void processData(JsonReader reader, ScTransfersResponse response) throws IOException {
        ScTeam scTeam = new ScTeam();
        // teamList stays null unless real_teams holds a value, but scPlayers starts as an empty
        // list, so the response always gets a non-null player list.
        List<Team> teamList = null;
        List<ScPlayer> scPlayers = new ArrayList<>();
        Rules rules = null;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "id":
                    scTeam.setId(reader.nextString());
                    break;
                case "name":
                    scTeam.setName(reader.nextString());
                    break;
                case "rules":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        // Gson reads the nested value straight from the same reader and leaves it
                        // positioned after that value, so the loop goes on with the next key.
                        rules = gson.fromJson(reader, Rules.class);
                    }
                    break;
                case "budget":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        scTeam.setBudget(reader.nextDouble());
                    }
                    break;
                case "team_rules":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        scTeam.setTeamRules(gson.fromJson(reader, TeamRules.class));
                    }
                    break;
                case "players":
                    // This key has no null check. The reader, a null second argument, the local
                    // list and the shared Gson are passed on, and the list is stored on the
                    // response below.
                    JsonReaderUtils.parseScPlayers(reader, null, scPlayers, gson);
                    break;
                case "lock_datetime":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        scTeam.setLockDate(reader.nextString());
                    }
                    break;
                case "current_round":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        scTeam.setCurrentRound(gson.fromJson(reader, Round.class));
                    }
                    break;
                case "alert_future_changes":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        scTeam.setAlertFutureChanges(reader.nextBoolean());
                    }
                    break;
                case "alert_future_changes_msg":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        scTeam.setAlertFutureChangesMessage(reader.nextString());
                    }
                    break;
                case "team_webviews":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        scTeam.setTeamWebviews(gson.fromJson(reader, TeamWebviews.class));
                    }
                    break;
                case "real_teams":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        // The anonymous TypeToken subclass keeps the generic argument, so Gson
                        // builds a list of Team objects from the array.
                        Type arrayType = new TypeToken<ArrayList<Team>>() {
                        }.getType();
                        teamList = gson.fromJson(reader, arrayType);
                    }
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        // Results are stored only after every key is read. If a scalar or Gson-parsed key appears
        // twice, the later value overwrites the earlier one.
        response.setRules(rules);
        response.setPlayers(scPlayers);
        response.setScTeam(scTeam);
        response.setTeams(teamList);
        // Closing the data object returns the reader to the top level, so the loop in read
        // continues with the next key.
        reader.endObject();
    }

    @Override
    public void write(JsonWriter out, ScTransfersResponse value) throws IOException {

    }
}
