/*
 * Feeds hand-built JSON bodies through a Gson that has DraftWaiversResponseDeserializer registered
 * for DraftWaiversResponse, then reads the result through the models. One body has a data object
 * holding two active waivers and a waiver order. The other has only the error envelope and no
 * data. The player helper builds a full player object, so the asserts can reach the nested in and
 * out players, their real team, their stats and their opponents.
 */
package com.tordavio.fantasy.data.api.deserializers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tordavio.fantasy.domain.models.draft.DraftActiveWaiver;
import com.tordavio.fantasy.domain.models.draft.DraftWaivers;
import com.tordavio.fantasy.domain.models.draft.responses.DraftWaiversResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DraftWaiversResponseDeserializerTest {

    /**
     * One Gson per test instance. Only DraftWaiversResponse is bound to the deserializer under
     * test.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(DraftWaiversResponse.class, new DraftWaiversResponseDeserializer())
            .create();

    private static String player(String id, String name) {
        // Every numeric stat shares this object: total 3, average 1.5 and last-four average 2.0.
        // points_display holds the same values as strings.
        String stat = "{\"total\":3,\"average\":1.5,\"last_4_games_average\":2.0}";
        String display = "{\"total\":\"3\",\"average\":\"1.5\",\"last_4_games_average\":\"2\"}";
        // shortname is null here, and the test below expects getShortName to give the player's
        // name instead, e.g. "Cy Moss".
        return "{\"player_id\":\"" + id + "\",\"name\":\"" + name + "\",\"shortname\":null,\"number\":\"9\","
                + "\"position\":\"FW\",\"next_opponents\":[{\"round\":\"5\",\"name\":\"Rivals\",\"acronym\":\"RIV\","
                + "\"datetime\":\"2026-12-20T18:00:00Z\"}],"
                + "\"real_team\":{\"id\":\"7\",\"name\":\"Lions\",\"acronym\":\"LIO\"},"
                + "\"stats_resume\":{\"games\":" + stat + ",\"assists\":" + stat + ",\"goals_scored\":" + stat
                + ",\"clean_sheet\":" + stat + ",\"minutes_played\":" + stat + ",\"points_in_double\":" + stat
                + ",\"points_display\":" + display + ",\"goals_conceded\":" + stat + "}}";
    }

    @Test
    public void readsActiveWaiversAndOrderFromTheDataObject() {
        String body = "{\"userMessage\":\"\",\"developerMessage\":\"\",\"errorCode\":0,\"data\":{"
                + "\"active_waivers\":["
                + "{\"id\":\"w1\",\"player_in\":" + player("11", "Ana Ruiz") + ",\"player_out\":" + player("12", "Bo Lind") + "},"
                + "{\"id\":\"w2\",\"player_in\":" + player("13", "Cy Moss") + ",\"player_out\":" + player("14", "Di Vega") + "}],"
                + "\"waiver_order_list\":[{\"team_name\":\"Reds\",\"team_photo\":\"r.png\"},"
                + "{\"team_name\":\"Blues\",\"team_photo\":\"b.png\"}]}}";

        DraftWaivers waivers = gson.fromJson(body, DraftWaiversResponse.class).getDraftWaivers();

        // Both waivers must come through in body order. The second one is checked, so a list
        // holding only the first would fail.
        assertEquals(2, waivers.getActiveWaivers().size());
        DraftActiveWaiver second = waivers.getActiveWaivers().get(1);
        assertEquals("w2", second.getId());
        assertEquals("13", second.getPlayerIn().getPlayerId());
        assertEquals("Cy Moss", second.getPlayerIn().getShortName());
        assertEquals("Di Vega", second.getPlayerOut().getName());
        assertEquals("Lions", second.getPlayerOut().getRealTeamName());
        // games reads as the total of the games stat, 3. minutes_played_in_round is absent from
        // the body and must come back as -1.
        assertEquals(3, second.getPlayerOut().getGames());
        assertEquals(-1, second.getPlayerOut().getMinutesPlayedInRound());
        assertEquals("RIV", second.getPlayerIn().getNextOpponentsList().get(0).getAcronym().trim());
        assertEquals(2, waivers.getWaiverOrderList().size());
        assertEquals("Blues", waivers.getWaiverOrderList().get(1).getTeamName());
    }

    @Test
    public void keepsTheErrorEnvelopeOfABodyWithoutData() {
        // There is no data key at all: the envelope fields must still be read, the error field
        // missing from the body must come back as an empty string, and no DraftWaivers may be
        // made.
        String body = "{\"userMessage\":\"League not found\",\"developerMessage\":\"no league 9\","
                + "\"errorCode\":404}";

        DraftWaiversResponse response = gson.fromJson(body, DraftWaiversResponse.class);

        assertEquals("League not found", response.getUserMessage());
        assertEquals("no league 9", response.getDeveloperMessage());
        assertEquals(404, response.getErrorCode());
        assertEquals("", response.getError());
        assertNull(response.getDraftWaivers());
    }
}
