/*
 * Builds an InitialConfig from the start-up configuration JSON by checking each known key and
 * calling the matching setter only when that key is present. Version numbers are read as doubles,
 * and URLs and the locale as strings. The tactic list, app links, version control and welcome
 * theme are mapped by reflection with a local Gson onto their model classes. Keys not listed here
 * are ignored. A key absent from the object leaves that part of the new InitialConfig as it was
 * after construction.
 */
package com.tordavio.fantasy.data.api.deserializers;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.tordavio.fantasy.domain.models.AppLinks;
import com.tordavio.fantasy.domain.models.AppVersionControl;
import com.tordavio.fantasy.domain.models.InitialConfig;
import com.tordavio.fantasy.domain.models.ValidTactic;
import com.tordavio.fantasy.domain.models.WelcomeTheme;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class InitialConfigsDeserializer implements JsonDeserializer<InitialConfig> {

    @Override
    public InitialConfig deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        Log.d("CONFIGS RESPONSE", "START");

        final Gson gson = new Gson();
        InitialConfig initialConfig = new InitialConfig();

        // This is a key-presence test: JsonObject.get returns Java null only when the key is
        // absent, not when the key holds a JSON null.
        if (json.getAsJsonObject().get("translations_version") != null) {
            initialConfig.setTranslationsVersion(json.getAsJsonObject().get("translations_version").getAsDouble());
        }
        if (json.getAsJsonObject().get("translations_url") != null) {
            initialConfig.setTranslationsUrl(json.getAsJsonObject().get("translations_url").getAsString());
        }
        if (json.getAsJsonObject().get("countries_version") != null) {
            initialConfig.setCountriesVersion(json.getAsJsonObject().get("countries_version").getAsDouble());
        }
        if (json.getAsJsonObject().get("countries_url") != null) {
            initialConfig.setCountriesListUrl(json.getAsJsonObject().get("countries_url").getAsString());
        }
        if (json.getAsJsonObject().get("valid_tactics_version") != null) {
            initialConfig.setValidTacticsVersion(json.getAsJsonObject().get("valid_tactics_version").getAsDouble());
        }
        if (json.getAsJsonObject().get("valid_tactics") != null) {
            // The list is rebuilt in server order. An empty array still sets an empty list, which
            // differs from an absent key, where setValidTactics is never called.
            List<ValidTactic> tacticList = new ArrayList<>();
            for (JsonElement tacticJson : json.getAsJsonObject().get("valid_tactics").getAsJsonArray()) {
                ValidTactic validTactic = gson.fromJson(tacticJson, ValidTactic.class);
                tacticList.add(validTactic);
            }

            initialConfig.setValidTactics(tacticList);
        }
        if (json.getAsJsonObject().get("app_links_version") != null) {
            initialConfig.setAppLinksVersion(json.getAsJsonObject().get("app_links_version").getAsDouble());
        }
        if (json.getAsJsonObject().get("app_links") != null) {
            // The whole nested object is bound in one call, so its field mapping follows Gson's
            // default reflection rules for AppLinks, as do version control and the welcome theme
            // below.
            initialConfig.setAppLinks(gson.fromJson(json.getAsJsonObject().get("app_links"), AppLinks.class));
        }
        if (json.getAsJsonObject().get("app_version_control") != null) {
            initialConfig.setAppVersionControl(gson.fromJson(json.getAsJsonObject().get("app_version_control"), AppVersionControl.class));
        }
        if (json.getAsJsonObject().get("locale") != null) {
            initialConfig.setLocale(json.getAsJsonObject().get("locale").getAsString());
        }
        if (json.getAsJsonObject().get("welcome_wizard_theme") != null) {
            initialConfig.setWelcomeTheme(gson.fromJson(json.getAsJsonObject().get("welcome_wizard_theme"), WelcomeTheme.class));
        }

        Log.d("CONFIGS RESPONSE", "END");
        return initialConfig;
    }
}
