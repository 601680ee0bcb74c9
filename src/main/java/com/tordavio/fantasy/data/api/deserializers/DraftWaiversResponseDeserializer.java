/*
 * Turns a draft waivers API reply into a DraftWaiversResponse. The envelope fields (user and
 * developer messages, error code, optional error text) go into the constructor first. The optional
 * "data" object is then split into active waivers and a waiver order list, which are attached
 * together with setData. Each active waiver is built from its "id" and its "player_in" and
 * "player_out" objects, which are handed to JsonParseUtils with an empty string and the local
 * Gson. Each order entry is mapped by Gson reflection straight onto DraftWaiverOrderItem.
 */
package com.tordavio.fantasy.data.api.deserializers;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.tordavio.fantasy.data.api.deserializers.utils.JsonParseUtils;
import com.tordavio.fantasy.domain.models.draft.DraftActiveWaiver;
import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.draft.DraftWaiverOrderItem;
import com.tordavio.fantasy.domain.models.draft.DraftWaivers;
import com.tordavio.fantasy.domain.models.draft.responses.DraftWaiversResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DraftWaiversResponseDeserializer implements JsonDeserializer<DraftWaiversResponse> {

    @Override
    public DraftWaiversResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Log.d("DRAFT WAIVERS RESPONSE", "START");
        final Gson gson = new Gson();
        JsonElement userMessage = json.getAsJsonObject().get("userMessage");
        JsonElement developerMessage = json.getAsJsonObject().get("developerMessage");
        JsonElement errorCode = json.getAsJsonObject().get("errorCode");
        JsonElement error = json.getAsJsonObject().get("error");
        // An absent "error" key becomes an empty string; the other three envelope keys are read
        // with no presence check.
        DraftWaiversResponse waiversResponse = new DraftWaiversResponse(
                userMessage.getAsString(),
                developerMessage.getAsString(),
                errorCode.getAsInt(),
                error == null ? "" : error.getAsString());

        JsonElement waiversJson = json.getAsJsonObject().get("data");
        // A response without "data", or with a JSON null, keeps the envelope only and its data is
        // never set.
        if (waiversJson == null || waiversJson.isJsonNull()) {
            return waiversResponse; //data null -> empty
        }

        List<DraftActiveWaiver> waivers = new ArrayList<>();

        // A missing or null "active_waivers" inside data leaves the active waivers list empty.
        JsonElement activeWaiversElement = waiversJson.getAsJsonObject().get("active_waivers");
        JsonArray activeWaiversJsonArray = activeWaiversElement == null || activeWaiversElement.isJsonNull() ? null : activeWaiversElement.getAsJsonArray();
        if (activeWaiversJsonArray != null) {
            for (JsonElement waiverElement : activeWaiversJsonArray) {
                //Player In
                DraftPlayer playerIn = JsonParseUtils.parseDraftPlayer(waiverElement.getAsJsonObject().get("player_in"), "", gson);

                //Player Out
                DraftPlayer playerOut = JsonParseUtils.parseDraftPlayer(waiverElement.getAsJsonObject().get("player_out"), "", gson);

                // Waivers keep the array order. The id is read with getAsString, so a numeric id
                // such as 7 arrives as "7".
                waivers.add(new DraftActiveWaiver(waiverElement.getAsJsonObject().get("id").getAsString(), playerIn, playerOut));
            }
        }

        List<DraftWaiverOrderItem> orders = new ArrayList<>();
        JsonElement orderElementList = waiversJson.getAsJsonObject().get("waiver_order_list");
        // Same pattern as the active waivers: a missing or JSON null "waiver_order_list" gives an
        // empty orders list, and the active waivers are still kept.
        JsonArray orderJsonArray = orderElementList == null || orderElementList.isJsonNull() ? null : orderElementList.getAsJsonArray();
        if (orderJsonArray != null) {
            for (JsonElement orderElement : orderJsonArray) {
                orders.add(gson.fromJson(orderElement, DraftWaiverOrderItem.class));
            }
        }

        // Once a data object was present, both lists are non-null here, though either may be
        // empty.
        waiversResponse.setData(new DraftWaivers(waivers, orders));

        Log.d("DRAFT WAIVERS RESPONSE", "STOP");
        return waiversResponse;
    }
}
