/*
 * Converts a salary cap leaderboards reply into a ScLeaderBoardsResponse whose data holds one flat
 * list of LeaderBoardItem rows. The envelope goes into the constructor. The three league arrays
 * under "data" are then appended in a fixed order: sponsored, public, private. A section header
 * row is placed before a group only when that group has entries. Sponsored and public entries are
 * bound to LeaderBoard, and private ones to PrivateLeague, with a local Gson.
 */
package com.tordavio.fantasy.data.api.deserializers;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.tordavio.fantasy.domain.models.salary_cap.LeaderBoard;
import com.tordavio.fantasy.domain.models.salary_cap.LeaderBoardSection;
import com.tordavio.fantasy.domain.models.salary_cap.PrivateLeague;
import com.tordavio.fantasy.domain.models.salary_cap.ScLeaderBoardsData;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScLeaderBoardsResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;

import unnamed.LeaderBoardItem;

public class ScLeaderBoardsResponseDeserializer implements JsonDeserializer<ScLeaderBoardsResponse> {

    @Override
    public ScLeaderBoardsResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        final Gson gson = new Gson();
        JsonElement userMessage = json.getAsJsonObject().get("userMessage");
        JsonElement developerMessage = json.getAsJsonObject().get("developerMessage");
        JsonElement errorCode = json.getAsJsonObject().get("errorCode");
        JsonElement error = json.getAsJsonObject().get("error");
        ScLeaderBoardsResponse scLeaderBoardsResponse = new ScLeaderBoardsResponse(userMessage.getAsString(), developerMessage.getAsString(), errorCode.getAsInt(), error == null ? "" : error.getAsString());
        // The model and its empty item list are created before "data" is inspected. A missing or
        // JSON null data therefore still gives the response a model, with an empty list and no id.
        ScLeaderBoardsData model = new ScLeaderBoardsData();
        model.setLeaderBoardModels(new ArrayList<LeaderBoardItem>());
        JsonElement data = json.getAsJsonObject().get("data");
        if (data != null && !data.isJsonNull()) {
            model.setId(data.getAsJsonObject().get("id").getAsString());

            // A JSON null timestamp leaves the last update unset. This key, "id" and the three
            // league arrays are read with no presence check.
            if (!data.getAsJsonObject().get("scoreboards_last_updated_at").isJsonNull()) {
                model.setLastUpdate(data.getAsJsonObject().get("scoreboards_last_updated_at").getAsString());
            }

            JsonArray sponsoredLeagueList = data.getAsJsonObject().get("sponsored_leagues").getAsJsonArray();
            // Example: 2 sponsored, 0 public and 1 private entries give five rows in this order:
            // sponsored header, two sponsored rows, private header, one private row. No public
            // header is added.
            if (sponsoredLeagueList.size() > 0) {
                model.getLeaderBoardModels().add(new LeaderBoardItem(LeaderBoardSection.newSponsoredeagueSectionInstance()));
            }
            for (JsonElement sponsoredLeaugeJson : sponsoredLeagueList) {
                LeaderBoard sponsoredLeague = gson.fromJson(sponsoredLeaugeJson, LeaderBoard.class);
                // Each row carries its type tag so rows from different groups can be told apart in
                // the single list.
                model.getLeaderBoardModels().add(new LeaderBoardItem(sponsoredLeague, LeaderBoardItem.LeaderBoardItemType.SPONSORED_LEAGUE_TYPE));
            }

            JsonArray publicLeagueList = data.getAsJsonObject().get("public_leagues").getAsJsonArray();
            if (publicLeagueList.size() > 0) {
                model.getLeaderBoardModels().add(new LeaderBoardItem(LeaderBoardSection.newPublicLeagueSectionInstance()));
            }
            for (JsonElement publicLeaugeJson : publicLeagueList) {
                LeaderBoard publicLeague = gson.fromJson(publicLeaugeJson, LeaderBoard.class);
                model.getLeaderBoardModels().add(new LeaderBoardItem(publicLeague, LeaderBoardItem.LeaderBoardItemType.PUBLIC_LEAGUE_TYPE));
            }

            JsonArray privateLeagueList = data.getAsJsonObject().get("private_leagues").getAsJsonArray();
            if (privateLeagueList.size() > 0) {
                model.getLeaderBoardModels().add(new LeaderBoardItem(LeaderBoardSection.newPrivateLeagueSectionInstance()));
            }
            for (JsonElement privateLeaugeJson : privateLeagueList) {
                // Private leagues use their own model class but share the item wrapper, marked by
                // PRIVATE_LEAGUE_TYPE.
                PrivateLeague privateLeague = gson.fromJson(privateLeaugeJson, PrivateLeague.class);
                model.getLeaderBoardModels().add(new LeaderBoardItem(privateLeague, LeaderBoardItem.LeaderBoardItemType.PRIVATE_LEAGUE_TYPE));
            }

        }

        // Set on every path, including when data was missing or null.
        scLeaderBoardsResponse.setData(model);
        return scLeaderBoardsResponse;
    }

}
