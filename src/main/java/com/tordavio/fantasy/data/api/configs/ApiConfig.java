/*
 * Pairs a base URL with the client used to reach it; the subclasses differ only by type.
 */
package com.tordavio.fantasy.data.api.configs;

import unnamed.HttpClient;

public class ApiConfig {
    private final String _baseUrl;
    private final HttpClient _client;

    public ApiConfig(String baseUrl, HttpClient client) {
        _baseUrl = baseUrl;
        _client = client;
    }

    public String getBaseUrl() {
        return _baseUrl;
    }

    public HttpClient getClient() {
        return _client;
    }
}
