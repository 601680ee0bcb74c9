/*
 * Streams a salary cap players index reply into a ScPlayersIndexResponse without building a JSON
 * tree. read walks the top-level envelope and sets the message and error fields as they appear. It
 * hands the inside of a non-null "data" object to processPlayers. processPlayers records the
 * in-round subs flag and the last update, and passes the "players" array to JsonReaderUtils with
 * the season id and a list owned by read. That list is attached to the response only after the
 * whole object has been consumed.
 */
package com.tordavio.fantasy.data.api.deserializers;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.tordavio.fantasy.data.api.deserializers.utils.JsonReaderUtils;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScPlayersIndexResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ScPlayersIndexTypeAdapter extends TypeAdapter<ScPlayersIndexResponse> {

    /**
     * Reassigned at the start of each read and used by processPlayers, so processPlayers relies on
     * read having run first.
     */
    private Gson gson;

    /**
     * Expects the reader just inside the data object, after read's beginObject. It consumes names
     * and values up to the closing brace but not the brace itself, which read then ends.
     */
    private void processPlayers(JsonReader reader, List<ScPlayer> scPlayers, ScPlayersIndexResponse response) throws IOException {
        String seasonId = null;

        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            switch (fieldName) {
                // Kept in a local only to pass to the players parser, not stored on the response
                // here.
                case "season_id":
                    seasonId = reader.nextString();
                    break;
                case "players":
                    // seasonId holds only what was read before this key. If "players" comes before
                    // "season_id" in the object, the players are parsed with null.
                    JsonReaderUtils.parseScPlayers(reader, seasonId, scPlayers, gson);
                    break;
                case "inround_subs":
                    // A null flag is consumed and leaves the response's value unchanged, which
                    // keeps the reader in step for the next nextName.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        response.setInroundSubs(reader.nextBoolean());
                    }
                    break;
                case "players_last_update":
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        response.setUpdateAt(reader.nextString());
                    }
                    break;
                // Unknown keys are skipped whole, including nested objects and arrays.
                default:
                    reader.skipValue();
                    break;
            }
        }
    }

    @Override
    public void write(JsonWriter out, ScPlayersIndexResponse value) throws IOException {

    }

    @Override
    public ScPlayersIndexResponse read(JsonReader in) throws IOException {
        gson = new Gson();
        ScPlayersIndexResponse response = new ScPlayersIndexResponse();
        List<ScPlayer> scPlayers = new ArrayList<>();

        Log.d("PLAYER PARSE", "START");

        // The reply must be a JSON object; each branch below must consume exactly one value per
        // name.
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
                // A null data is skipped, as in the draft players index.
                case "data":
                    if (in.peek() == JsonToken.NULL) {
                        in.skipValue();
                        break;
                    }
                    in.beginObject();
                    processPlayers(in, scPlayers, response);
                    in.endObject();
                    break;
                default:
                    in.skipValue();
                    break;
            }
        }
        in.endObject();

        // Set after the loop so the list holds everything parsed. With no data or a null data it
        // is an empty list.
        response.setPlayers(scPlayers);
        Log.d("PLAYER PARSE", "STOP -> " + scPlayers.size());
        return response;
    }
}
