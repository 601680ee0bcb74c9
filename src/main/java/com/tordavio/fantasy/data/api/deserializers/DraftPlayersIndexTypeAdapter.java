/*
 * Streams a draft players index response. read parses the envelope and, for a non-null data
 * object, lets processData route each key either into response fields or into four lists owned by
 * read. The lists are created in read, passed to the JsonReaderUtils helpers and attached to the
 * response at the end whether or not data was present. A new Gson is stored in the field on each
 * read for the player parser.
 */
package com.tordavio.fantasy.data.api.deserializers;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.tordavio.fantasy.data.api.deserializers.utils.JsonReaderUtils;
import com.tordavio.fantasy.domain.models.Team;
import com.tordavio.fantasy.domain.models.draft.DraftOwner;
import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.draft.DraftPosition;
import com.tordavio.fantasy.domain.models.draft.responses.DraftPlayersIndexResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DraftPlayersIndexTypeAdapter extends TypeAdapter<DraftPlayersIndexResponse> {

    private Gson gson;

    /**
     * Expects the reader to be already inside the data object; read opens and closes it around
     * this call.
     */
    private void processData(JsonReader reader,
                             List<Team> teams,
                             List<DraftPosition> positions,
                             List<DraftOwner> owners,
                             List<DraftPlayer> players,
                             DraftPlayersIndexResponse response) throws IOException {
        // Holds league_id for the players parsed later in the same object.
        String leagueId = null;
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            switch (fieldName) {
                case "league_id": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        leagueId = reader.nextString();
                        // Stored on the response and also kept locally for the players parse.
                        response.setLeagueId(leagueId);
                    }
                    break;
                }
                case "players_last_update": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        response.setPlayersLastUpdate(reader.nextString());
                    }
                    break;
                }
                case "real_teams":
                    // Each helper gets the reader at its value plus a list that read later sets on
                    // the response; it must consume the whole value.
                    JsonReaderUtils.parseDraftRealTeams(reader, teams);
                    break;
                case "positions":
                    JsonReaderUtils.parsePositions(reader, positions);
                    break;
                case "virtual_teams":
                    JsonReaderUtils.parseOwners(reader, owners);
                    break;
                case "players":
                    // leagueId is whatever has been read so far: if players comes before league_id
                    // in the JSON, the players are parsed with null.
                    JsonReaderUtils.parseDraftPlayers(reader, leagueId, players, gson);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
    }

    @Override
    public void write(JsonWriter out, DraftPlayersIndexResponse value) {
    }

    @Override
    public DraftPlayersIndexResponse read(JsonReader reader) throws IOException {
        // Reassigned on every call; processData passes it to parseDraftPlayers.
        gson = new Gson();
        DraftPlayersIndexResponse response = new DraftPlayersIndexResponse();

        List<Team> teams = new ArrayList<>();
        List<DraftPosition> positions = new ArrayList<>();
        List<DraftOwner> owners = new ArrayList<>();
        List<DraftPlayer> players = new ArrayList<>();

        Log.d("DRAFT PLAYERS INDEX", "START");

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "userMessage":
                    // Read without null checks, so a JSON null in any of these four makes the
                    // reader throw IllegalStateException.
                    response.setUserMessage(reader.nextString());
                    break;
                case "developerMessage":
                    response.setDeveloperMessage(reader.nextString());
                    break;
                case "errorCode":
                    response.setErrorCode(reader.nextInt());
                    break;
                case "error":
                    response.setError(reader.nextString());
                    break;
                // As in the match-up adapter, a null data is skipped.
                case "data":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                        break;
                    }
                    reader.beginObject();
                    processData(reader, teams, positions, owners, players, response);
                    reader.endObject();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Set every time, so a response with missing or null data still gets four empty, non-null
        // lists.
        response.setRealTeams(teams);
        response.setPositions(positions);
        response.setOwners(owners);
        response.setPlayers(players);

        Log.d("PLAYER PARSE", "STOP -> " + players.size());

        return response;
    }
}
