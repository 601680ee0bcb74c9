/*
 * ApiConfig subtype with no extra members; only its type differs.
 */
package com.tordavio.fantasy.data.api.configs;

import unnamed.HttpClient;

public class PgConfig extends ApiConfig {
    public PgConfig(String baseUrl, HttpClient client) {
        super(baseUrl, client);
    }
}
