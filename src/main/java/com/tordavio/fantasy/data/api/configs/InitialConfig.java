/*
 * ApiConfig subtype with no extra members; only its type differs.
 */
package com.tordavio.fantasy.data.api.configs;

import unnamed.HttpClient;

public class InitialConfig extends ApiConfig {
    public InitialConfig(String baseUrl, HttpClient client) {
        super(baseUrl, client);
    }
}
