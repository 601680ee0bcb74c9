/*
 * Streams a match-up response out of JSON with Gson's JsonReader instead of reflection. read walks
 * the envelope keys and copies the message and error fields. It hands a non-null data object to
 * processData, which fills one DraftMatchUp and attaches it to the response. Unknown keys at both
 * levels are skipped. The gson field is set by read and used by processData, so processData
 * depends on read having run first.
 */
package com.tordavio.fantasy.data.api.deserializers;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.tordavio.fantasy.data.api.deserializers.utils.JsonReaderUtils;
import com.tordavio.fantasy.domain.models.draft.DraftMatchUp;
import com.tordavio.fantasy.domain.models.draft.responses.DraftMatchUpResponse;
import com.tordavio.fantasy.domain.models.enums.DraftTimeContext;

import java.io.IOException;

public class DraftMatchUpResponseTypeAdapter extends TypeAdapter<DraftMatchUpResponse> {

    /**
     * Reassigned on every read call and shared with processData for the enum and team parsing.
     */
    private Gson gson;

    private void processData(JsonReader reader, DraftMatchUpResponse response) throws IOException {
        DraftMatchUp draftMatchUp = new DraftMatchUp();

        // processData opens and closes the data object itself, so read calls it with the reader at
        // the start of that object.
        reader.beginObject();
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            switch (fieldName) {
                case "id": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        draftMatchUp.setId(reader.nextString());
                    }
                    break;
                }
                case "league_id": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        draftMatchUp.setLeagueId(reader.nextString());
                    }
                    break;
                }
                case "is_provisory": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        draftMatchUp.setIsProvisory(reader.nextBoolean());
                    }
                    break;
                }
                case "time_context": {
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        // time_context is read as a string and then parsed again by Gson into the
                        // enum; a name that matches no constant gives null.
                        draftMatchUp.setTimeContext(gson.fromJson(reader.nextString(), DraftTimeContext.class));
                    }
                    break;
                }
                case "home_team": {
                    // The reader is handed over positioned at the team value, and parseMatchUpTeam
                    // must consume that whole value so the loop continues at the next name.
                    draftMatchUp.setHomeTeam(JsonReaderUtils.parseMatchUpTeam(reader, gson));
                    break;
                }
                case "away_team": {
                    draftMatchUp.setAwayTeam(JsonReaderUtils.parseMatchUpTeam(reader, gson));
                    break;
                }
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        // data is set only after the whole object has been read.
        response.setData(draftMatchUp);
    }

    @Override
    public void write(JsonWriter out, DraftMatchUpResponse value) {
    }

    @Override
    public DraftMatchUpResponse read(JsonReader reader) throws IOException {
        gson = new Gson();
        DraftMatchUpResponse response = new DraftMatchUpResponse();

        Log.d("MATCH UP PARSE", "START");

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "userMessage":
                    // These four envelope values are read without a null check, so a JSON null in
                    // any of them makes the reader throw IllegalStateException.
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
                case "data":
                    // A null data is skipped, which leaves the response's data unset.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.skipValue();
                    } else {
                        processData(reader, response);
                    }
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        Log.d("MATCH UP PARSE", "STOP");

        return response;
    }
}
