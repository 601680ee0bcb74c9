/*
 * A plain stand-in for the game's backend, for the tests and the start example: a small HTTP
 * server on a loopback port that answers the paths the app's service interfaces call (OAuth,
 * initial configs, competitions, salary-cap and draft game, leagues, news, players, account,
 * subscription validation) in the JSON shapes the app's models and deserializers read, from a
 * small data set held in memory. What clients post is kept and comes back on the next read.
 * A game's server is not rebuilt: no persistence, no scoring, no real payments.
 *
 * The app reaches it through src/main/res/raw/config.properties (every URL is
 * http://127.0.0.1:${tordavio.backend.port}). Start it with BackendStandIn.start(port) or run
 * main with the port (default 8080).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import static backend.Json.a;
import static backend.Json.envelope;
import static backend.Json.error;
import static backend.Json.o;
import static backend.Json.str;

public final class BackendStandIn {

    /** Seconds an access token lives (a day), as the app's token calls report it; the app refreshes 20 hours early. */
    private static final long TOKEN_LIFETIME = 86400;

    private final HttpServer server;
    private final ExecutorService executor;
    private final GameData data = new GameData();
    private final List<Route> routes = new ArrayList<>();
    /** Access token → account username; refresh token → account username. */
    private final Map<String, String> accessTokens = new LinkedHashMap<>();
    private final Map<String, String> refreshTokens = new LinkedHashMap<>();
    /** What only a test's own call changes: the next subscription validation, this version's status. */
    private boolean acceptNextSubscription;
    private String versionStatus = "CURRENT";
    private int versionMinOs = 21;

    private BackendStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        defineRoutes();
    }

    /** Starts a stand-in on 127.0.0.1 at the given port; 0 picks any free port. */
    public static BackendStandIn start(int port) {
        try {
            BackendStandIn standIn = new BackendStandIn(port);
            standIn.server.start();
            return standIn;
        } catch (IOException e) {
            throw new IllegalStateException("The backend stand-in could not bind 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendStandIn standIn = start(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + standIn.port()
                + " (sign in as player@example.test / secret)");
        Thread.currentThread().join();
    }

    // ----- request plumbing -----

    /** One incoming call: path variables, query, form or multipart fields, JSON body, signed-in user. */
    static final class Call {
        final String method, path, base;
        final Map<String, String> vars = new LinkedHashMap<>();
        final Map<String, String> query;
        final Map<String, String> fields = new LinkedHashMap<>();
        JsonElement json;
        String user;

        Call(String method, String path, String base, Map<String, String> query) {
            this.method = method;
            this.path = path;
            this.base = base;
            this.query = query;
        }

        String param(String name) {
            if (vars.containsKey(name)) return vars.get(name);
            if (fields.containsKey(name)) return fields.get(name);
            if (query.containsKey(name)) return query.get(name);
            return json != null && json.isJsonObject() ? str(json.getAsJsonObject(), name) : null;
        }

        JsonObject body() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        }
    }

    static final class Reply {
        final int status;
        final JsonElement body;
        final String contentType;

        Reply(int status, JsonElement body) {
            this(status, body, "application/json; charset=utf-8");
        }

        Reply(int status, JsonElement body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    interface Handler {
        Reply handle(Call call);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean signedIn;
        final Handler handler;

        Route(String method, String template, boolean signedIn, Handler handler) {
            this.method = method;
            this.signedIn = signedIn;
            this.handler = handler;
            Matcher matcher = Pattern.compile("\\{(\\w+)}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (matcher.find()) {
                regex.append(Pattern.quote(template.substring(last, matcher.start()))).append("([^/]+)");
                names.add(matcher.group(1));
                last = matcher.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            // Paths match with or without a trailing slash.
            this.pattern = Pattern.compile(regex.toString().replaceAll("/\\\\E$", "\\\\E") + "/?");
        }
    }

    /**
     * The salary-cap service names the competition in the path (/game/soccer/v8/competitions/{id}/…)
     * where the game routes below take it as the sport segment (/game/{id}/v8/…): each such route
     * answers both forms.
     */
    private static final String SPORT_PREFIX = "/game/{sport}/v8/";
    private static final String COMPETITION_PREFIX = "/game/soccer/v8/competitions/{sport}/";

    private void signedIn(String method, String template, Handler handler) {
        routes.add(new Route(method, template, true, handler));
        if (template.startsWith(SPORT_PREFIX)) {
            routes.add(new Route(method, COMPETITION_PREFIX + template.substring(SPORT_PREFIX.length()), true, handler));
        }
    }

    private void get(String template, Handler handler) {
        signedIn("GET", template, handler);
    }

    private void post(String template, Handler handler) {
        signedIn("POST", template, handler);
    }

    private void put(String template, Handler handler) {
        signedIn("PUT", template, handler);
    }

    private void delete(String template, Handler handler) {
        signedIn("DELETE", template, handler);
    }

    private void open(String method, String template, Handler handler) {
        routes.add(new Route(method, template, false, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (RuntimeException e) {
            reply = new Reply(500, error(500, "server_error", "Something went wrong: " + e));
        }
        byte[] bytes = reply.body == null ? new byte[0]
                : (reply.body.isJsonPrimitive() ? reply.body.getAsString() : reply.body.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod().toUpperCase();
        String path = exchange.getRequestURI().getRawPath();
        String host = exchange.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
        Call call = new Call(method, decode(path), base, parseForm(exchange.getRequestURI().getRawQuery()));
        readBody(exchange, call);
        for (Route route : routes) {
            if (!route.method.equals(method)) continue;
            Matcher matcher = route.pattern.matcher(call.path);
            if (!matcher.matches()) continue;
            for (int i = 0; i < route.names.size(); i++) {
                call.vars.put(route.names.get(i), matcher.group(i + 1));
            }
            if (route.signedIn) {
                String authorization = exchange.getRequestHeaders().getFirst("Authorization");
                String token = authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)
                        ? authorization.substring(7).trim() : null;
                synchronized (data) {
                    call.user = token == null ? null : accessTokens.get(token);
                }
                if (call.user == null) {
                    return new Reply(401, error(401, "invalid_token", "Your session has expired. Please sign in again."));
                }
            }
            Reply reply;
            synchronized (data) {
                reply = route.handler.handle(call);
            }
            return reply.body != null && !reply.body.isJsonPrimitive()
                    ? new Reply(reply.status, absolute(reply.body.deepCopy(), base), reply.contentType) : reply;
        }
        return new Reply(404, error(404, "not_found", "Not found: " + method + " " + call.path));
    }

    /** Links to the stand-in's own pages ("/web/…") are answered as absolute URLs on the host the app called. */
    private static JsonElement absolute(JsonElement element, String base) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(absolute(entry.getValue(), base));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, absolute(array.get(i), base));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("/web/")) {
            return new com.google.gson.JsonPrimitive(base + element.getAsString());
        }
        return element;
    }

    private void readBody(HttpExchange exchange, Call call) throws IOException {
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
        if (raw.length > 1 && ((encoding != null && encoding.toLowerCase().contains("gzip"))
                || ((raw[0] & 0xff) == 0x1f && (raw[1] & 0xff) == 0x8b))) {
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(raw))) {
                raw = in.readAllBytes();
            }
        }
        if (raw.length == 0) return;
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        String text = new String(raw, StandardCharsets.UTF_8);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            call.fields.putAll(parseForm(text));
        } else if (type.startsWith("multipart/")) {
            parseMultipart(text, type, call);
        } else {
            try {
                call.json = JsonParser.parseString(text);
            } catch (RuntimeException notJson) {
                call.fields.putAll(parseForm(text));
            }
        }
    }

    /** Keeps the text parts of a multipart body as fields; a part holding JSON also becomes the JSON body. */
    private static void parseMultipart(String text, String type, Call call) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!boundary.find()) return;
        for (String part : text.split("--" + Pattern.quote(boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, split));
            if (!name.find() || part.substring(0, split).contains("filename=")) continue;
            String value = part.substring(split + 4).replaceAll("\r\n$", "");
            call.fields.put(name.group(1), value);
            if (value.startsWith("{")) {
                try {
                    call.json = JsonParser.parseString(value);
                } catch (RuntimeException ignored) {
                    // a text part that only looks like JSON stays a field
                }
            }
        }
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            map.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return map;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static Reply ok(Object data) {
        return new Reply(200, envelope(data));
    }

    /** A success with nothing to say leaves the message out, so the app shows its own text. */
    private static Reply done() {
        JsonObject body = envelope(null);
        body.remove("userMessage");
        return new Reply(200, body);
    }

    private static Reply fail(int status, String userMessage) {
        return new Reply(status, error(status, status == 404 ? "not_found" : "invalid_request", userMessage));
    }

    private String url(Call call, String path) {
        return call.base + path;
    }

    // ----- routes -----

    private void defineRoutes() {
        authRoutes();
        configRoutes();
        userRoutes();
        competitionRoutes();
        salaryCapRoutes();
        playerAndNewsRoutes();
        draftRoutes();
        // Subscription validation on the payments API: every purchase is unpaid here, unless a test lets the next one through.
        open("POST", "/clients/mobile/v6/subscriptions", call -> acceptNextSubscription ? subscribe(call) : unpaid(call));
        // The news and promo videos: a second of silence, a medium the app's player reads.
        open("GET", "/web/videos/{file}", call -> silence());
        // The pages the app opens in its browser views (links, rules, news, league settings).
        open("GET", "/web/{page}", call -> page(call.path));
        open("GET", "/web/{section}/{page}", call -> page(call.path));
        open("GET", "/web/{section}/{id}/{page}", call -> page(call.path));
    }

    private Reply unpaid(Call call) {
        return new Reply(402, error(402, "payment_required",
                "The purchase could not be validated: no payment was found."));
    }

    /** Makes the purchase's user premium for the product's months, in the store the app buys from. */
    private Reply subscribe(Call call) {
        String productId = String.valueOf(call.param("product_id"));
        for (GameData.Account account : data.accounts.values()) {
            if (!account.id.equals(call.param("user_id"))) continue;
            acceptNextSubscription = false;
            String until = Instant.now().plus(31L * Integer.parseInt(productId.replaceAll("\\D", "")), java.time.temporal.ChronoUnit.DAYS)
                    .toString().substring(0, 10);
            account.premium = o("active_product_id", productId, "active_stores", a("playstore"), "title", "Premium",
                    "subtitle", "Active until " + until, "expire_date", until, "expire_message", "Renews on " + until);
            return done();
        }
        return unpaid(call);
    }

    /**
     * A WAV of one second of 16-bit mono silence at 11025 Hz; every byte of it is below 0x80, so
     * it passes unchanged through the replies' UTF-8 text.
     */
    private static Reply silence() {
        int samples = 11025;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(samples).putInt(samples * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        return new Reply(200, new com.google.gson.JsonPrimitive(new String(wav.array(), StandardCharsets.US_ASCII)), "audio/wav");
    }

    private static Reply page(String path) {
        String title = path.substring("/web/".length()).replace('/', ' ');
        String html = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>";
        return new Reply(200, new com.google.gson.JsonPrimitive(html), "text/html; charset=utf-8");
    }

    private void authRoutes() {
        open("POST", "/oauth/token", call -> {
            String grant = call.param("grant_type");
            // Only the presence of client_id and client_secret is checked here, so any values
            // pass. An OAuth 2.0 token endpoint authenticates the client by these credentials.
            if (call.param("client_id") == null || call.param("client_secret") == null) {
                return new Reply(401, error(401, "invalid_client", "Unknown client."));
            }
            String username;
            if ("password".equals(grant)) {
                GameData.Account account = data.accounts.get(String.valueOf(call.param("username")).trim().toLowerCase());
                if (account == null || !account.password.equals(call.param("password"))) {
                    return new Reply(401, error(401, "invalid_grant", "The e-mail or password is not correct."));
                }
                username = account.username;
            } else if ("refresh_token".equals(grant)) {
                username = refreshTokens.remove(String.valueOf(call.param("refresh_token")));
                if (username == null) {
                    return new Reply(401, error(401, "invalid_grant", "Your session has expired. Please sign in again."));
                }
            } else if ("assertion".equals(grant)) {
                String provider = call.param("provider");
                String assertion = call.param("assertion");
                if (assertion == null || assertion.isEmpty() || !("facebook".equals(provider) || "google".equals(provider))) {
                    return new Reply(401, error(401, "invalid_grant", "The sign-in with this provider was refused."));
                }
                username = provider + "-" + Integer.toHexString(assertion.hashCode()) + "@example.test";
                if (!data.accounts.containsKey(username)) {
                    data.accounts.put(username, new GameData.Account(data.newId("u"), username, UUID.randomUUID().toString(),
                            provider.substring(0, 1).toUpperCase() + provider.substring(1) + " Player"));
                }
            } else {
                return new Reply(400, error(400, "unsupported_grant_type", "This sign-in method is not supported."));
            }
            return new Reply(200, issueToken(username));
        });
        open("POST", "/oauth/revoke", call -> {
            // The app's logout form carries the access token as "assertion".
            String token = call.param("assertion");
            if (token == null) token = call.param("token");
            if (token == null) token = call.param("access_token");
            if (token == null) {
                return new Reply(400, error(400, "invalid_request", "No token to revoke."));
            }
            // As in OAuth token revocation, a token that is already unknown is answered as revoked.
            accessTokens.remove(token);
            return done();
        });
    }

    private JsonObject issueToken(String username) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        // Tokens are stored without any time attached, so an access token keeps working until it
        // is revoked or its account is deleted. The reply still reports expires_in as a day, which
        // OAuth 2.0 clients read as the point after which the token stops working.
        accessTokens.put(access, username);
        refreshTokens.put(refresh, username);
        return o("access_token", access, "token_type", "Bearer", "expires_in", TOKEN_LIFETIME,
                "refresh_token", refresh, "scope", "public", "created_at", System.currentTimeMillis() / 1000);
    }

    private void configRoutes() {
        open("GET", "/clients/mobile/v6/initial_configs", call -> {
            JsonArray tactics = new JsonArray();
            for (int[] t : new int[][]{{4, 4, 2}, {4, 3, 3}, {3, 5, 2}, {3, 4, 3}, {5, 3, 2}, {5, 4, 1}, {4, 5, 1}}) {
                tactics.add(o("name", t[0] + "-" + t[1] + "-" + t[2], "config", o("G", 1, "D", t[0], "M", t[1], "A", t[2])));
            }
            JsonObject links = new JsonObject();
            for (String key : new String[]{"sign_up", "password_recovery", "terms_and_conditions", "successful_register",
                    "blog", "inround_subs_alert", "faqs", "notifications_settings", "premium_info",
                    "premium_terms_and_conditions", "account_merge_article"}) {
                links.addProperty(key, url(call, "/web/" + key));
            }
            return new Reply(200, o("translations_version", 1.0,
                    "translations_url", url(call, "/clients/mobile/v6/translations/en.json"),
                    "valid_tactics_version", 1.0, "valid_tactics", tactics,
                    "countries_version", 1.0, "countries_url", url(call, "/clients/mobile/v6/countries.json"),
                    "app_links_version", 1.0, "app_links", links,
                    "app_version_control", o("android", o("store", url(call, "/web/store"),
                            "versions", o("5.10.23", o("status", versionStatus, "min_os", versionMinOs, "notes", "")))),
                    "welcome_wizard_theme", "default", "locale", "en-US"));
        });
        open("GET", "/clients/mobile/v6/translations/{file}", call -> new Reply(200, o(
                "error_service_unavailable", "The service is unavailable. Try again later.",
                "error_api_unexpected", "Something unexpected happened.",
                "error_timeout", "The server took too long to answer.",
                "error_unknown_host", "No connection to the server.",
                "sign_in", "Sign in", "logout", "Log out", "my_team", "My team", "transfers", "Transfers",
                "leagues", "Leagues", "news", "News", "premium", "Premium",
                "splash_fantasy_sports_label", "Fantasy sports", "sign_in_chooser_facebook_label", "Continue with Facebook",
                "sign_in_chooser_google_label", "Continue with Google", "sign_in_chooser_sign_in_label", "Sign in with email",
                "about_content_text", "Questions? Write to support.", "about_content_token_text", "support",
                "android_iap_subscription_terms_label", "Subscribing accepts the %s.",
                "iap_subscription_terms_and_conditions_label", "terms and conditions",
                "android_soccer_home_overall_points_label", "Overall: %s PTS", "android_generic_points_label", "%s pts",
                "android_toolbar_subtitle_draft_points_label", "%s pts", "android_toolbar_subtitle_draft_position_label", "%s",
                "android_toolbar_subtitle_draft_overall_position_label", "%1$s (%2$s)",
                "android_toolbar_subtitle_draft_victories_label", "%s W", "android_toolbar_subtitle_draft_draws_label", "%s D",
                "android_toolbar_subtitle_draft_defeats_label", "%s L", "toolbar_subtitle_draft_eliminated_label", "Eliminated",
                "android_team_points_round_header_label", "Round %s",
                "android_generic_value_label", "%s M", "android_about_current_version_label", "Version %s")));
        open("GET", "/clients/mobile/v6/countries.json", call -> {
            JsonArray countries = new JsonArray();
            for (String[] country : GameData.COUNTRIES) {
                countries.add(o("alpha2", country[0], "name", country[1], "country_code", country[2], "version", 1.0));
            }
            return new Reply(200, countries);
        });
        open("GET", "/clients/mobile/v6/premium", call -> ok(o(
                "carousel", o("title", "Go premium", "subtitle", "More insight for your team",
                        "items", a(o("id", 1, "name", "Player status", "image", url(call, "/web/premium/status/[SIZE].png"), "url", url(call, "/web/premium_info"),
                                        "button_behavior", "open_webview", "item_promotion_end", null),
                                o("id", 2, "name", "Season splits", "image", url(call, "/web/premium/splits/[SIZE].png"), "url", url(call, "/web/premium_info"),
                                        "button_behavior", "open_in_browser", "item_promotion_end", null),
                                o("id", 3, "name", "Subscribe", "image", url(call, "/web/premium/subscribe/[SIZE].png"), "url", "fantasyapp://iap",
                                        "button_behavior", "open_deeplink", "item_promotion_end", null))),
                "play_store_products", a(
                        o("product_id", "rf_premium_1_month", "period", "P1M", "months_duration", 1, "trial", false),
                        o("product_id", "rf_premium_12_months", "period", "P1Y", "months_duration", 12, "trial", true)))));
        open("GET", "/clients/mobile/v6/one_signal_devices/{player_id}",
                call -> ok(o("player_id", call.vars.get("player_id"))));
    }

    private GameData.Account account(Call call) {
        return data.accounts.get(call.user);
    }

    private void userRoutes() {
        post("/game/user/v8/register_device", call -> {
            account(call).oneSignalPlayerId = call.param("player_id");
            return done();
        });
        post("/game/user/v8/log_report", call -> {
            if (call.json == null) {
                return fail(400, "The log report is not JSON.");
            }
            account(call).logReports.add(call.body());
            return done();
        });
        get("/game/user/v8/status", call -> done());
        get("/game/user/v8/profile", call -> ok(data.userJson(account(call))));
        put("/game/user/v8/profile", call -> {
            GameData.Account account = account(call);
            if (call.param("username") != null) account.nickname = call.param("username");
            if (call.param("nationality") != null) account.nationality = call.param("nationality");
            if (call.param("birth_date") != null) account.birthDate = call.param("birth_date");
            if (call.param("name") != null) account.name = call.param("name");
            if (call.param("address") != null) account.address = call.param("address");
            if (call.param("zipcode") != null) account.zipcode = call.param("zipcode");
            if (call.param("phone") != null) account.phone = call.param("phone");
            if (call.param("phone_country_code") != null) account.phoneCountryCode = call.param("phone_country_code");
            if (call.param("gender") != null) account.gender = call.param("gender");
            if (call.param("team_id") != null) account.clubId = call.param("team_id");
            if (call.param("terms_and_conditions") != null) account.termsAccepted = Boolean.parseBoolean(call.param("terms_and_conditions"));
            return ok(data.userJson(account));
        });
        delete("/game/user/v8/profile", call -> {
            data.accounts.remove(call.user);
            accessTokens.values().removeIf(call.user::equals);
            refreshTokens.values().removeIf(call.user::equals);
            return done();
        });
        get("/game/user/v8/home_teams", call -> {
            JsonArray scTeams = new JsonArray();
            GameData.ScTeam team = data.scTeamOf(call.user);
            if (team != null) {
                double points = data.teamPoints(team);
                scTeams.add(o("id", team.id, "team_name", team.name, "team_position", "1", "total_teams",
                        String.valueOf(data.scTeams.size()), "season_id", GameData.SEASON_ID, "state", "active",
                        "points_display", o("total_points", String.valueOf(points), "week_points", "0"),
                        "competition_id", GameData.COMPETITION_ID, "competition_type", "salary_cap_league",
                        "competition_name", "Coastal League", "competition_label", "Salary cap",
                        "team_image_url", team.photoUrl, "competition_icon", GameData.COMPETITION_ICON, "gameweek_number", GameData.CURRENT_ROUND,
                        "competition_menu_links", a()));
            }
            JsonArray draftTeams = new JsonArray();
            for (GameData.DraftTeam draftTeam : data.draftTeams.values()) {
                if (draftTeam.owner.equals(call.user)) draftTeams.add(data.draftUserTeamJson(draftTeam));
            }
            return ok(o("salary_cap_teams", scTeams, "salary_cap_possible_teams_count", team == null ? 1 : 0,
                    "draft_leagues", draftTeams, "draft_possible_leagues_count", Math.max(0, 3 - draftTeams.size()),
                    "derby_challenge_teams", a(), "derby_challenges_possible_teams_count", 0));
        });
        get("/game/user/v8/menu_campaign", call -> ok(o("image_url", null, "url", url(call, "/web/campaign"))));
        get("/game/user/v8/join_competition_wizard", call -> ok(o("should_show_wizard", data.scTeamOf(call.user) == null,
                "game_model", "draft".equals(call.param("game_model")) ? "draft" : "sc",
                "season_id", call.param("competition_id"), "season_slug", call.param("competition_id"))));
        get("/game/user/v8/account_teams", call -> {
            JsonArray teams = new JsonArray();
            for (GameData.RealTeam team : data.realTeams) teams.add(o("id", team.id, "name", team.name, "country", "PT"));
            return ok(a(o("alpha2", "PT", "country_name", "Portugal", "teams", teams)));
        });
        post("/game/user/v8/request_code", call -> done());
        post("/game/user/v8/mobile_verification", call -> call.param("mobile_number") == null
                ? fail(400, "A phone number is needed.") : done());
        post("/game/user/v8/mobile_verification/confirm", call -> "1234".equals(call.param("token"))
                ? done() : fail(400, "The code is not correct."));
        post("/game/user/v8/team_settings", call -> {
            GameData.ScTeam team = data.scTeamOf(call.user);
            if (team == null) return fail(404, "You have no team yet.");
            if (call.param("name") != null) team.name = call.param("name");
            if (call.param("code") != null) team.acronym = call.param("code");
            return done();
        });
    }

    private void competitionRoutes() {
        get("/game/soccer/v8/competitions_tokens", call -> {
            String token = String.valueOf(call.param("token"));
            for (GameData.League league : data.leagues.values()) {
                if (league.token.equalsIgnoreCase(token)) {
                    return ok(o("league_type", "salary_cap", "league_data", leagueData(league.id, league.name, league.token,
                            league.teamIds.size(), league.commissionerId, league.commissionerName, null)));
                }
            }
            for (GameData.DraftLeague league : data.draftLeagues.values()) {
                if (league.token.equalsIgnoreCase(token)) {
                    return ok(o("league_type", "draft", "league_data", leagueData(league.id, league.name, league.token,
                            league.teamIds.size(), "0", "League office", league.draftDate)));
                }
            }
            return fail(404, "No league has this code.");
        });
        get("/game/soccer/v8/competitions_settings", call -> ok(a(o("competition_id", GameData.COMPETITION_ID,
                "dfp_settings", data.dfpSettings(), "partner_settings", data.competitionSettings().get("partner_settings"),
                "official_publisher", o("name", "League Desk", "image_url", null), "partner_tracker", null))));
        get("/game/soccer/v8/available_competitions", call -> {
            int scTeams = data.scTeamOf(call.user) == null ? 0 : 1;
            int draftTeams = (int) data.draftTeams.values().stream().filter(t -> t.owner.equals(call.user)).count();
            return ok(a(data.availableCompetition(String.valueOf(GameData.COMPETITION_ID), "Coastal League", scTeams, draftTeams),
                    data.availableCompetition("14", "Highland Cup", 0, 0)));
        });
    }

    private JsonObject leagueData(String id, String name, String token, int members, String commissionerId,
                                  String commissionerName, String draftDate) {
        return o("id", id, "name", name, "token", token, "members", String.valueOf(members), "is_blocked", false,
                "blocked_reason", null, "comissionaire", o("id", commissionerId, "name", commissionerName),
                "competition_settings", o("name", "Coastal League", "image_url", null, "icon_url", null),
                "draft_date", draftDate);
    }

    // ----- salary cap -----

    private static List<String> ids(JsonElement element) {
        List<String> list = new ArrayList<>();
        if (element != null && element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) list.add(item.getAsString());
        }
        return list;
    }

    private Reply myTeam(Call call) {
        GameData.ScTeam team = data.scTeamOf(call.user);
        return team == null ? fail(404, "You have no team yet.") : ok(data.scTeamJson(team, call.user));
    }

    private GameData.ScTeam createScTeam(String user, String name, String acronym, String clubId, List<String> playersIds) {
        GameData.ScTeam team = new GameData.ScTeam(data.newId("t"), user);
        team.name = name;
        team.acronym = acronym;
        team.favouriteClubId = clubId;
        team.playersIds = GameData.lineup(playersIds, data.players);
        team.captainId = team.playersIds.get(team.playersIds.size() > 10 ? 10 : 0);
        data.scTeams.put(team.id, team);
        for (GameData.League league : data.leagues.values()) {
            if (!league.type.equals("private")) {
                league.teamIds.add(team.id);
                team.leagueIds.add(league.id);
            }
        }
        return team;
    }

    private void salaryCapRoutes() {
        String game = "/game/{sport}/v8";
        get(game + "/team", this::myTeam);
        get(game + "/teams/{team_id}", call -> {
            GameData.ScTeam team = data.scTeams.get(call.vars.get("team_id"));
            return team == null ? fail(404, "This team does not exist.") : ok(data.scTeamJson(team, call.user));
        });
        post(game + "/teams", call -> {
            if (data.scTeamOf(call.user) != null) return fail(422, "You already have a team in this competition.");
            JsonObject body = call.body();
            List<String> squad = ids(body.get("players_ids"));
            String problem = data.squadError(squad);
            if (problem != null) return fail(422, problem);
            String name = str(body, "name");
            if (name == null || name.isBlank()) return fail(422, "The team needs a name.");
            GameData.ScTeam team = createScTeam(call.user, name, str(body, "acronym"), str(body, "favourite_club_id"), squad);
            return ok(o("id", team.id, "name", team.name, "league_id", "l1", "is_first_team", true));
        });
        post("/game/soccer/v8/teams/default", call -> {
            if (data.scTeamOf(call.user) != null) return fail(422, "You already have a team in this competition.");
            JsonObject body = call.body();
            String name = str(body, "name") != null ? str(body, "name") : "My Eleven";
            GameData.ScTeam team = createScTeam(call.user, name, str(body, "acronym") != null ? str(body, "acronym") : "ME",
                    str(body, "favourite_club_id"), data.autoComplete(ids(body.get("players_ids"))));
            return ok(o("id", team.id, "name", team.name, "league_id", "l1", "is_first_team", true));
        });
        post("/game/soccer/v8/teams/autocomplete", call -> ok(o(
                "players_ids", data.autoComplete(ids(call.body().get("players_ids"))), "season_id", GameData.SEASON_ID)));
        get(game + "/transfers", call -> {
            GameData.ScTeam team = data.scTeamOf(call.user);
            if (team == null) return fail(404, "You have no team yet.");
            JsonObject json = data.scTeamJson(team, call.user);
            JsonArray teams = new JsonArray();
            for (GameData.RealTeam realTeam : data.realTeams) teams.add(o("id", realTeam.id, "name", realTeam.name));
            return ok(o("id", team.id, "name", team.name, "rules", data.rules(), "budget", json.get("budget"),
                    "team_rules", json.get("team_rules"), "players", json.get("players"), "lock_datetime", json.get("lock_datetime"),
                    "current_round", json.get("current_round"), "alert_future_changes", false, "alert_future_changes_msg", null,
                    "team_webviews", json.get("team_webviews"), "real_teams", teams, "transfers", team.transfers,
                    "competition_id", json.get("competition_id")));
        });
        post(game + "/team/transfers/validate", call -> {
            Object checked = checkTransfers(call);
            if (checked instanceof Reply) return (Reply) checked;
            JsonArray transfers = call.body().getAsJsonObject("team").getAsJsonArray("transfers");
            JsonArray priced = new JsonArray();
            for (JsonElement transfer : transfers) {
                JsonObject item = transfer.getAsJsonObject().deepCopy();
                item.addProperty("points_to_deduct", 0.0);
                priced.add(item);
            }
            return ok(o("notes", a("Transfers count from round " + GameData.CURRENT_ROUND + "."),
                    "round_id", "r" + GameData.CURRENT_ROUND, "total_points_to_deduct", 0.0, "transfers", priced));
        });
        post(game + "/team/transfers", call -> {
            Object checked = checkTransfers(call);
            if (checked instanceof Reply) return (Reply) checked;
            GameData.ScTeam team = data.scTeamOf(call.user);
            team.playersIds = GameData.lineup(ids(call.body().getAsJsonObject("team").get("players_ids")), data.players);
            if (!team.playersIds.contains(team.captainId)) team.captainId = team.playersIds.get(10);
            if (!team.playersIds.contains(team.subcaptainId)) team.subcaptainId = null;
            for (JsonElement transfer : call.body().getAsJsonObject("team").getAsJsonArray("transfers")) {
                JsonObject item = transfer.getAsJsonObject().deepCopy();
                item.addProperty("round_id", "r" + GameData.CURRENT_ROUND);
                team.transfers.add(item);
            }
            return done();
        });
        post(game + "/team/substitutions", call -> {
            GameData.ScTeam team = data.scTeamOf(call.user);
            if (team == null) return fail(404, "You have no team yet.");
            JsonObject body = call.body().has("team") ? call.body().getAsJsonObject("team") : new JsonObject();
            List<String> squad = ids(body.get("players_ids"));
            if (!squad.isEmpty()) {
                // The starters come first, in the order sent; the rest of the squad follows.
                if (!team.playersIds.containsAll(squad)) {
                    return fail(422, "Substitutions can only reorder your own players.");
                }
                List<String> order = new ArrayList<>(squad);
                for (String id : team.playersIds) if (!order.contains(id)) order.add(id);
                team.playersIds = order;
            }
            if (str(body, "captain_id") != null) team.captainId = str(body, "captain_id");
            if (body.has("subcaptain_id")) team.subcaptainId = str(body, "subcaptain_id");
            return done();
        });
        put(game + "/teams/{team_id}/auto_subs", call -> {
            GameData.ScTeam team = data.scTeams.get(call.vars.get("team_id"));
            if (team == null || !team.owner.equals(call.user)) return fail(404, "This team does not exist.");
            JsonObject body = call.body();
            team.autoSubs = body.has("enabled") ? body.get("enabled").getAsBoolean()
                    : body.has("auto_subs_enabled") ? body.get("auto_subs_enabled").getAsBoolean() : !team.autoSubs;
            return done();
        });
        put(game + "/team/inround_subs_alert", call -> {
            GameData.ScTeam team = data.scTeamOf(call.user);
            if (team == null) return fail(404, "You have no team yet.");
            team.inroundAlert = call.body().has("alert") && call.body().get("alert").getAsBoolean();
            return done();
        });
        put(game + "/team/name", call -> {
            GameData.ScTeam team = data.scTeamOf(call.user);
            if (team == null) return fail(404, "You have no team yet.");
            if (call.param("name") != null) team.name = call.param("name");
            if (call.param("acronym") != null) team.acronym = call.param("acronym");
            return done();
        });
        put(game + "/team/settings", call -> {
            GameData.ScTeam team = data.scTeamOf(call.user);
            if (team == null) return fail(404, "You have no team yet.");
            String name = call.fields.getOrDefault("team[name]", call.param("name"));
            if (name != null && !name.isBlank()) team.name = name;
            if (call.fields.containsKey("team[acronym]")) team.acronym = call.fields.get("team[acronym]");
            return ok(data.scTeamJson(team, call.user));
        });
        post(game + "/team/history", call -> {
            String id = call.param("id");
            GameData.ScTeam team = id != null && data.scTeams.containsKey(id) ? data.scTeams.get(id) : data.scTeamOf(call.user);
            int week = call.param("week") != null ? Integer.parseInt(call.param("week")) : GameData.CURRENT_ROUND;
            return team == null ? fail(404, "This team does not exist.") : ok(data.scTeamJson(team, call.user, week));
        });
        get(game + "/teams/{team_id}/share", call -> share(call, data.scTeams.get(call.vars.get("team_id"))));
        get(game + "/team/share", call -> share(call, data.scTeamOf(call.user)));
        get(game + "/leaderboards", call -> ok(leaderBoards(data.scTeamOf(call.user))));
        get(game + "/leaderboards/{league_id}", call -> {
            GameData.League league = data.leagues.get(call.vars.get("league_id"));
            if (league == null) return fail(404, "This league does not exist.");
            String teamId = call.param("current_team_id") != null ? call.param("current_team_id") : call.param("team_id");
            GameData.ScTeam team = teamId != null && data.scTeams.containsKey(teamId) ? data.scTeams.get(teamId) : data.scTeamOf(call.user);
            return ok(data.leagueDetailJson(league, team));
        });
        get(game + "/lobby_leagues", call -> {
            GameData.ScTeam team = data.scTeamOf(call.user);
            String type = call.param("league_type");
            JsonArray boards = new JsonArray();
            for (GameData.League league : data.leagues.values()) {
                if (league.type.equals("private") || (type != null && !type.isEmpty() && !league.type.equals(type))) continue;
                boards.add(data.leaderBoardJson(league, team));
            }
            return ok(o("leaderBoards", boards, "leagues", boards, "page", 1, "total_pages", 1));
        });
        get(game + "/exclusive_leagues", call -> {
            JsonArray boards = new JsonArray();
            for (GameData.League league : data.leagues.values()) {
                if (league.exclusive) boards.add(data.leaderBoardJson(league, data.scTeamOf(call.user)));
            }
            return ok(boards);
        });
        post(game + "/private_leagues", call -> {
            GameData.ScTeam team = data.scTeamOf(call.user);
            if (team == null) return fail(422, "Create a team before creating a league.");
            String name = call.param("name");
            if (name == null && call.fields.containsKey("league")) name = call.fields.get("league");
            if (name == null || name.isBlank()) return fail(422, "The league needs a name.");
            GameData.Account account = account(call);
            String id = data.newId("l");
            GameData.League league = new GameData.League(id, name.trim(), "PL" + id.substring(1), "private", false,
                    account.id, account.name);
            league.teamIds.add(team.id);
            team.leagueIds.add(league.id);
            data.leagues.put(league.id, league);
            return ok(o("id", league.id, "name", league.name, "token", league.token,
                    "invite_message", "Join my league " + league.name + " with the code " + league.token));
        });
        get(game + "/private_leagues/{league_id}", call -> {
            // The join screen asks by the code the user typed; other screens by the id.
            GameData.League league = data.leagues.containsKey(call.vars.get("league_id"))
                    ? data.leagues.get(call.vars.get("league_id")) : leagueByToken(call.vars.get("league_id"));
            return league == null ? fail(404, "This league does not exist.") : ok(data.privateLeagueInfo(league));
        });
        post(game + "/private_leagues/join", call -> {
            GameData.ScTeam team = data.scTeamOf(call.user);
            if (team == null) return fail(422, "Create a team before joining a league.");
            GameData.League league = leagueByToken(call.param("token"));
            if (league == null) return fail(404, "No league has this code.");
            if (!league.teamIds.contains(team.id)) {
                league.teamIds.add(team.id);
                team.leagueIds.add(league.id);
            }
            return ok(data.leaderBoardJson(league, team));
        });
        post(game + "/private_leagues/join_requests", call -> leagueByToken(call.param("token")) == null
                ? fail(404, "No league has this code.") : done());
        post(game + "/leagues/{league_id}/validate_team", call -> {
            GameData.League league = data.leagues.get(call.vars.get("league_id"));
            if (league == null) return fail(404, "This league does not exist.");
            GameData.ScTeam team = data.scTeamOf(call.user);
            if (team != null && !league.validatedTeamIds.contains(team.id)) league.validatedTeamIds.add(team.id);
            return done();
        });
        get("/game/soccer/v8/teams/{team_id}/summary", call -> {
            GameData.ScTeam team = data.scTeams.get(call.vars.get("team_id"));
            if (team == null) return fail(404, "This team does not exist.");
            JsonArray boards = new JsonArray(), privateLeagues = new JsonArray();
            for (String id : team.leagueIds) {
                GameData.League league = data.leagues.get(id);
                if (league != null) (league.type.equals("private") ? privateLeagues : boards).add(data.leaderBoardJson(league, team));
            }
            GameData.Account owner = data.accounts.get(team.owner);
            return ok(o("id", team.id, "name", team.name, "owner_name", owner == null ? "" : owner.name,
                    "photo_url", team.photoUrl, "team_value", data.squadCost(team.playersIds),
                    "position", String.valueOf(data.rankedTeams(data.leagues.get("l1")).indexOf(team) + 1),
                    "points", data.teamPoints(team),
                    "transfers_stats", o("transfer_points_deducted", "0", "transfers_without_wildcard_round",
                            String.valueOf(team.transfers.size()), "transfers_without_wildcard_alltime", String.valueOf(team.transfers.size())),
                    "leaderboards", boards, "private_leagues", privateLeagues));
        });
        get("/game/soccer/v8/available_teams", call -> availableTeams(call));
        get(game + "/leagues/{league_id}/available_teams", call -> availableTeams(call));
        Handler joinLeague = call -> {
            GameData.League league = data.leagues.get(call.vars.get("league_id"));
            if (league == null) return fail(404, "This league does not exist.");
            for (String id : ids(call.body().get("teams_ids"))) {
                GameData.ScTeam team = data.scTeams.get(id);
                if (team != null && team.owner.equals(call.user) && !league.teamIds.contains(id)) {
                    league.teamIds.add(id);
                    team.leagueIds.add(league.id);
                }
            }
            return done();
        };
        post("/game/soccer/v8/leagues/{league_id}/join", joinLeague);
        post("/game/soccer/v8/leagues/{league_id}/teams", joinLeague);
        Handler quitLeague = call -> {
            GameData.League league = data.leagues.get(call.vars.get("league_id"));
            GameData.ScTeam team = data.scTeams.get(call.vars.get("team_id"));
            if (league == null || team == null || !team.owner.equals(call.user) || !league.teamIds.contains(team.id)) {
                return fail(404, "This team is not in this league.");
            }
            league.teamIds.remove(team.id);
            team.leagueIds.remove(league.id);
            JsonObject left = envelope(null);
            left.addProperty("userMessage", "You left " + league.name + ".");
            return new Reply(200, left);
        };
        delete("/game/soccer/v8/teams/{team_id}/leagues/{league_id}", quitLeague);
        delete("/game/soccer/v8/leagues/{league_id}/teams/{team_id}", quitLeague);
        put("/game/soccer/v8/teams/{team_id}/leagues/{league_id}", call -> {
            GameData.League league = data.leagues.get(call.vars.get("league_id"));
            if (league == null) return fail(404, "This league does not exist.");
            if (!account(call).id.equals(league.commissionerId)) return fail(403, "Only the league's commissioner can change it.");
            String name = call.fields.get("league[name]");
            if (name == null || name.isBlank()) return fail(422, "The league needs a name.");
            league.name = name.trim();
            return done();
        });
        get("/game/soccer/v8/leagues/{league_id}/leaderboard", call -> {
            GameData.League league = data.leagues.get(call.vars.get("league_id"));
            if (league == null) return fail(404, "This league does not exist.");
            String teamId = call.param("current_team_id") != null ? call.param("current_team_id") : call.param("team_id");
            GameData.ScTeam team = teamId != null && data.scTeams.containsKey(teamId) ? data.scTeams.get(teamId) : data.scTeamOf(call.user);
            return ok(data.leagueDetailJson(league, team));
        });
        get("/game/soccer/v8/leagues/{league_id}/status", call -> {
            GameData.League league = data.leagues.get(call.vars.get("league_id"));
            if (league == null) return fail(404, "This league does not exist.");
            int size = 0;
            try {
                size = call.param("size") != null ? Integer.parseInt(call.param("size")) : 0;
            } catch (NumberFormatException e) {
                return fail(422, "The league size must be a number.");
            }
            int teams = league.teamIds.size();
            String message = size > 0 && teams >= size
                    ? league.name + " is full: " + teams + " of " + size + " teams."
                    : league.name + " has " + teams + (size > 0 ? " of " + size : "") + (teams == 1 ? " team." : " teams.");
            JsonObject body = Json.envelope(null);
            body.addProperty("userMessage", message);
            return new Reply(200, body);
        });
        get("/game/soccer/v8/teams/{team_id}/leagues", call -> {
            GameData.ScTeam team = data.scTeams.get(call.vars.get("team_id"));
            return team == null ? fail(404, "This team does not exist.") : ok(leaderBoards(team));
        });
    }

    /** A team's leagues by kind, as the leaderboards hub lists them. */
    private JsonObject leaderBoards(GameData.ScTeam team) {
        JsonArray sponsored = new JsonArray(), open = new JsonArray(), closed = new JsonArray();
        for (GameData.League league : data.leagues.values()) {
            if (team == null || !league.teamIds.contains(team.id)) continue;
            JsonObject board = data.leaderBoardJson(league, team);
            (league.type.equals("sponsored") ? sponsored : league.type.equals("public") ? open : closed).add(board);
        }
        return o("id", team == null ? "" : team.id, "scoreboards_last_updated_at", GameData.roundTime(GameData.CURRENT_ROUND, 0),
                "sponsored_leagues", sponsored, "public_leagues", open, "private_leagues", closed);
    }

    private Reply availableTeams(Call call) {
        JsonArray teams = new JsonArray();
        GameData.ScTeam team = data.scTeamOf(call.user);
        if (team != null) teams.add(o("id", team.id, "name", team.name, "team_image_url", team.photoUrl));
        return ok(o("available_teams", teams, "max_teams_allowed", 1, "enrolled_teams_count", 0));
    }

    private GameData.League leagueByToken(String token) {
        for (GameData.League league : data.leagues.values()) {
            if (league.token.equalsIgnoreCase(String.valueOf(token))) return league;
        }
        return null;
    }

    private Reply share(Call call, GameData.ScTeam team) {
        if (team == null) return fail(404, "This team does not exist.");
        String link = url(call, "/web/teams/" + team.id);
        return ok(o("title", team.name, "description", "My team for round " + GameData.CURRENT_ROUND, "image", null,
                "type", "team", "url", link, "card", link));
    }

    /** The team after the transfers must keep the squad rules; returns the error Reply or the squad. */
    private Object checkTransfers(Call call) {
        GameData.ScTeam team = data.scTeamOf(call.user);
        if (team == null) return fail(404, "You have no team yet.");
        JsonObject body = call.body();
        if (!body.has("team") || !body.get("team").isJsonObject()) return fail(422, "No transfers were sent.");
        JsonObject teamBody = body.getAsJsonObject("team");
        if (!teamBody.has("transfers") || !teamBody.get("transfers").isJsonArray()) {
            teamBody.add("transfers", new JsonArray());
        }
        List<String> squad = ids(teamBody.get("players_ids"));
        if (squad.isEmpty()) {
            squad = new ArrayList<>(team.playersIds);
            for (JsonElement transfer : teamBody.getAsJsonArray("transfers")) {
                String out = str(transfer.getAsJsonObject(), "player_out_id");
                String in = str(transfer.getAsJsonObject(), "player_in_id");
                int slot = squad.indexOf(out);
                if (slot < 0) return fail(422, "Player " + out + " is not in your team.");
                squad.set(slot, in);
            }
            teamBody.add("players_ids", Json.of(squad));
        }
        String problem = data.squadError(squad);
        return problem != null ? fail(422, problem) : squad;
    }

    // ----- players, news -----

    private void playerAndNewsRoutes() {
        Handler index = call -> {
            // Players never change here: a client that already holds this index gets no players back.
            String since = call.param("last_update");
            boolean current = since != null && since.equals(GameData.roundTime(GameData.CURRENT_ROUND, 0));
            List<String> all = current ? new ArrayList<>() : new ArrayList<>(data.players.keySet());
            return ok(o("season_id", GameData.SEASON_ID, "players", data.playersJson(all),
                    "players_last_update", GameData.roundTime(GameData.CURRENT_ROUND, 0), "inround_subs", false));
        };
        get("/game/soccer/v8/players", index);
        get("/game/soccer/v8/players_index", index);
        get("/game/soccer/v8/seasons/{season_id}/players", index);
        get("/game/soccer/v8/players/{player_id}", call -> playerCard(call.vars.get("player_id")));
        get("/game/soccer/v8/players/{player_id}/card", call -> playerCard(call.vars.get("player_id")));
        get("/game/soccer/v8/players/{player_id}/stats", call -> {
            GameData.Player player = data.players.get(call.vars.get("player_id"));
            if (player == null) return fail(404, "This player does not exist.");
            JsonArray rows = new JsonArray(), names = new JsonArray();
            for (int round = 1; round < GameData.CURRENT_ROUND; round++) {
                names.add(Json.a("R" + round));
                rows.add(Json.a(String.valueOf(player.goals / 2), String.valueOf(player.assists / 2),
                        String.valueOf(player.minutes / Math.max(1, player.games)), String.valueOf(player.points / 2)));
            }
            return ok(o("mappings", a("goals_scored", "assists", "minutes_played", "points"),
                    "sticky", o("headers", a(a("Round")), "data", names, "dimensions", a(60)),
                    "dynamic", o("headers", a(a("G", "A"), a("Min", "Pts")), "data", rows, "dimensions", a(40, 40, 50, 50))));
        });
        get("/game/soccer/v8/news", call -> {
            String type = call.param("type");
            String player = call.param("championship_player_id");
            int page = call.param("page") == null ? 1 : Integer.parseInt(call.param("page"));
            JsonArray items = new JsonArray();
            for (JsonObject item : data.news) {
                boolean video = str(item, "type").endsWith("Video");
                if ("videos".equals(type) && !video || "articles".equals(type) && video) continue;
                // The home screens send the competition's id there: all its news are the competition's.
                if (player != null && !player.isEmpty() && !"0".equals(player) && !player.equals(String.valueOf(GameData.COMPETITION_ID))
                        && !player.equals(str(item, "player_id"))) continue;
                JsonObject copy = item.deepCopy();
                copy.addProperty("url", url(call, str(item, "url")));
                if (video) copy.addProperty("video_url", url(call, str(item, "video_url")));
                items.add(copy);
            }
            return ok(o("news", page > 1 ? new JsonArray() : items, "real_player_id", player,
                    "real_season_id", Integer.parseInt(GameData.SEASON_ID), "total_news", items.size()));
        });
    }

    private Reply playerCard(String playerId) {
        GameData.Player player = data.players.get(playerId);
        if (player == null) return fail(404, "This player does not exist.");
        JsonArray schedule = new JsonArray();
        for (int round = GameData.CURRENT_ROUND; round <= Math.min(GameData.ROUNDS, GameData.CURRENT_ROUND + 3); round++) {
            JsonObject opponent = data.opponentJson(player.team, round);
            schedule.add(a("R" + round, str(opponent, "acronym"), str(opponent, "datetime")));
        }
        JsonObject card = data.playerJson(player);
        card.add("schedule_table", o("headers", a(o("key", "round", "label", "Round"), o("key", "opponent", "label", "Opponent"),
                o("key", "date", "label", "Date")), "items", schedule));
        card.add("splits_table", o("headers", a(o("key", "split", "label", "Split"), o("key", "points", "label", "Points")),
                "items", a(a("Home", String.valueOf(player.points / 2)), a("Away", String.valueOf(player.points / 2)))));
        return ok(card);
    }

    // ----- draft -----

    private GameData.DraftTeam ownDraftTeam(Call call) {
        GameData.DraftTeam team = data.draftTeams.get(call.vars.get("team_id"));
        return team != null && team.owner.equals(call.user) ? team : null;
    }

    private void draftRoutes() {
        String draft = "/game/soccer/draft_leagues/v8";
        get(draft + "/teams/{team_id}", call -> {
            GameData.DraftTeam team = data.draftTeams.get(call.vars.get("team_id"));
            return team == null ? fail(404, "This team does not exist.") : ok(data.draftTeamJson(team));
        });
        get(draft + "/teams/{team_id}/waivers", call -> {
            GameData.DraftTeam team = data.draftTeams.get(call.vars.get("team_id"));
            if (team == null) return fail(404, "This team does not exist.");
            JsonArray waivers = new JsonArray();
            for (String[] waiver : team.waivers) {
                waivers.add(o("id", waiver[0],
                        "player_in", data.draftPlayerJson(data.players.get(waiver[1]), data.draftOwner(waiver[1]), false),
                        "player_out", data.draftPlayerJson(data.players.get(waiver[2]), team, false)));
            }
            JsonArray order = new JsonArray();
            for (String id : data.draftLeagues.get(team.leagueId).teamIds) {
                order.add(o("team_name", data.draftTeams.get(id).name, "team_photo", null));
            }
            return ok(o("active_waivers", waivers, "waiver_order_list", order));
        });
        put(draft + "/teams/{team_id}/waivers", call -> {
            GameData.DraftTeam team = ownDraftTeam(call);
            if (team == null) return fail(404, "This team does not exist.");
            for (String id : listOf(call.body().get("deleted_waivers"))) {
                team.waivers.removeIf(waiver -> waiver[0].equals(id));
            }
            JsonElement active = call.body().get("active_waivers");
            if (active != null && active.isJsonPrimitive()) {
                try {
                    active = JsonParser.parseString(active.getAsString());
                } catch (RuntimeException notJson) {
                    // a comma list of "in:out" pairs is read below
                }
            }
            List<String[]> wanted = new ArrayList<>();
            if (active != null && active.isJsonArray()) {
                for (JsonElement item : active.getAsJsonArray()) {
                    if (item.isJsonObject()) {
                        // The app sends its DraftActiveWaiver list: {id, player_in{player_id…}, player_out{player_id…}}.
                        JsonObject waiver = item.getAsJsonObject();
                        wanted.add(new String[]{str(waiver, "id"), waiverPlayer(waiver, "player_in"), waiverPlayer(waiver, "player_out")});
                    } else {
                        String[] pair = item.getAsString().split("[:_]");
                        if (pair.length == 2) wanted.add(new String[]{null, pair[0], pair[1]});
                    }
                }
            } else if (active != null && active.isJsonPrimitive()) {
                for (String pair : active.getAsString().split(",")) {
                    String[] ids = pair.trim().split("[:_]");
                    if (ids.length == 2) wanted.add(new String[]{null, ids[0], ids[1]});
                }
            }
            if (!wanted.isEmpty()) {
                List<String[]> kept = new ArrayList<>();
                for (String[] waiver : wanted) {
                    if (!data.players.containsKey(waiver[1]) || !team.playersIds.contains(waiver[2])) {
                        return fail(422, "A waiver must claim a known player for one of your own.");
                    }
                    kept.add(new String[]{waiver[0] != null ? waiver[0] : data.newId("w"), waiver[1], waiver[2]});
                }
                team.waivers.clear();
                team.waivers.addAll(kept);
            }
            return done();
        });
        post(draft + "/teams/{team_id}/substitutions", call -> {
            GameData.DraftTeam team = ownDraftTeam(call);
            if (team == null) return fail(404, "This team does not exist.");
            String in = call.param("player_in_id");
            String out = call.param("player_out_id");
            if (!team.playersIds.contains(in) || !team.playersIds.contains(out)) {
                return fail(422, "Both players must be in your team.");
            }
            boolean inBenched = team.benchIds.remove(in);
            boolean outBenched = team.benchIds.remove(out);
            if (!inBenched) team.benchIds.add(in);
            if (!outBenched) team.benchIds.add(out);
            return done();
        });
        post(draft + "/teams/{team_id}/transfers", call -> {
            GameData.DraftTeam team = ownDraftTeam(call);
            if (team == null) return fail(404, "This team does not exist.");
            String in = call.param("player_in_id");
            String out = call.param("player_out_id");
            if (!data.players.containsKey(in) || !team.playersIds.contains(out)) {
                return fail(422, "The transfer must bring a known player in for one of yours.");
            }
            if (data.draftOwner(in) != null) return fail(422, "This player already has an owner.");
            team.playersIds.set(team.playersIds.indexOf(out), in);
            team.benchIds.remove(out);
            team.transfers.add(new String[]{in, out});
            return done();
        });
        post(draft + "/teams", call -> {
            JsonObject body = call.body().has("virtual_team") ? call.body().getAsJsonObject("virtual_team") : call.body();
            GameData.DraftLeague league = data.draftLeagues.get(str(body, "league_id"));
            if (league == null) return fail(404, "This league does not exist.");
            if (league.teamIds.size() >= league.maxTeams) return fail(422, "This league is full.");
            GameData.DraftTeam team = addDraftTeam(league, call.user, str(body, "name"), str(body, "acronym"));
            return ok(o("id", team.id, "name", team.name, "league_id", league.id, "league_name", league.name,
                    "is_first_team", data.draftTeams.values().stream().filter(t -> t.owner.equals(call.user)).count() == 1));
        });
        get(draft + "/public_leagues", call -> {
            // Public leagues with a free place, of at least the asked size, drafting from the asked date on.
            List<GameData.DraftLeague> found = new ArrayList<>();
            Instant from = instantOf(call.param("draft_date"));
            for (GameData.DraftLeague league : data.draftLeagues.values()) {
                if (!league.isPublic || league.teamIds.size() >= league.maxTeams) continue;
                if (call.param("users_count") != null && league.maxTeams < Integer.parseInt(call.param("users_count"))) continue;
                if (call.param("playoffs") != null && league.playoffs != Boolean.parseBoolean(call.param("playoffs"))) continue;
                if (from != null && instantOf(league.draftDate).isBefore(from)) continue;
                if (call.param("query") != null && !league.name.toLowerCase().contains(call.param("query").toLowerCase())) continue;
                found.add(league);
            }
            Comparator<GameData.DraftLeague> order = "teams_count".equals(call.param("sort"))
                    ? Comparator.comparingInt(league -> league.teamIds.size())
                    : Comparator.comparing(league -> instantOf(league.draftDate));
            found.sort("desc".equals(call.param("order")) ? order.reversed() : order);
            JsonArray leagues = new JsonArray();
            for (GameData.DraftLeague league : found) {
                leagues.add(o("id", league.id, "name", league.name, "draft_date", league.draftDate, "max_teams", league.maxTeams,
                        "playoffs", league.playoffs, "teams_count", league.teamIds.size()));
            }
            return ok(o("leagues", leagues, "total_leagues", leagues.size(), "filter_options", o(
                    "order", a("asc", "desc"), "order_by", a("draft_date", "teams_count"), "playoffs", a(true, false),
                    "users_number", a(4, 6, 8))));
        });
        post(draft + "/leagues/validate", call -> {
            JsonObject league = call.body().has("virtual_league") ? call.body().getAsJsonObject("virtual_league") : call.body();
            String name = str(league, "name");
            return name == null || name.isBlank() ? fail(422, "The league needs a name.") : done();
        });
        post(draft + "/leagues", call -> {
            JsonObject body = call.body().has("virtual_league") ? call.body().getAsJsonObject("virtual_league") : call.body();
            String name = str(body, "name");
            if (name == null || name.isBlank()) return fail(422, "The league needs a name.");
            String id = data.newId("dl");
            GameData.DraftLeague league = new GameData.DraftLeague(id, name.trim(), "DL" + id.substring(2),
                    body.has("playoffs") && body.get("playoffs").getAsBoolean(), 8,
                    str(body, "draft_date") != null ? str(body, "draft_date") : GameData.roundTime(GameData.CURRENT_ROUND + 1, 0));
            league.isPublic = "public".equals(str(body, "league_type"));
            data.draftLeagues.put(id, league);
            String teamName = data.accounts.get(call.user).name + " XI";
            String acronym = "XI";
            if (body.has("teams_attributes") && body.get("teams_attributes").isJsonArray()
                    && body.getAsJsonArray("teams_attributes").size() > 0) {
                JsonObject first = body.getAsJsonArray("teams_attributes").get(0).getAsJsonObject();
                if (str(first, "name") != null) teamName = str(first, "name");
                if (str(first, "acronym") != null) acronym = str(first, "acronym");
            }
            GameData.DraftTeam team = addDraftTeam(league, call.user, teamName, acronym);
            return ok(o("id", team.id, "name", team.name, "league_id", league.id, "league_name", league.name,
                    "is_first_team", true));
        });
        Handler summary = call -> {
            GameData.DraftLeague league = data.draftLeagues.get(call.vars.get("league_id"));
            if (league == null) return fail(404, "This league does not exist.");
            JsonArray scores = new JsonArray();
            for (String id : league.teamIds) {
                scores.add(o("team_name", data.draftTeams.get(id).name, "victories", 1, "draws", 1, "defeats", 0,
                        "points", 4, "points_scored", 0));
            }
            return ok(o("name", league.name, "token", league.token, "draft_date", league.draftDate,
                    "invite_message", "Join my draft league " + league.name + " with the code " + league.token,
                    "team_global_scores", scores));
        };
        get(draft + "/leagues/{league_id}", summary);
        get(draft + "/leagues/{league_id}/summary", summary);
        Handler currentRound = call -> draftRound(call.vars.get("league_id"), GameData.CURRENT_ROUND);
        get(draft + "/leagues/{league_id}/current_round", currentRound);
        get(draft + "/leagues/{league_id}/rounds/current", currentRound);
        get(draft + "/leagues/{league_id}/rounds/{round}", call -> {
            try {
                return draftRound(call.vars.get("league_id"), Integer.parseInt(call.vars.get("round")));
            } catch (NumberFormatException e) {
                return fail(404, "This round does not exist.");
            }
        });
        Handler matchUp = call -> {
            String gameId = call.vars.get("game_id");
            String[] parts = gameId.split("-");
            GameData.DraftLeague league = parts.length >= 3 ? data.draftLeagues.get(parts[1]) : null;
            if (league == null) return fail(404, "This match does not exist.");
            GameData.DraftTeam home = league.teamIds.isEmpty() ? null : data.draftTeams.get(league.teamIds.get(0));
            GameData.DraftTeam away = league.teamIds.size() < 2 ? null : data.draftTeams.get(league.teamIds.get(1));
            int round = Integer.parseInt(parts[2]);
            return ok(o("id", gameId, "league_id", league.id, "is_provisory", round >= GameData.CURRENT_ROUND,
                    "time_context", round < GameData.CURRENT_ROUND ? "past" : round == GameData.CURRENT_ROUND ? "present" : "future",
                    "home_team", data.draftMatchUpTeam(home), "away_team", data.draftMatchUpTeam(away)));
        };
        get(draft + "/games/{game_id}", matchUp);
        get(draft + "/leagues/{league_id}/games/{game_id}", matchUp);
        get(draft + "/teams/{team_id}/matchups", call -> {
            GameData.DraftTeam team = data.draftTeams.get(call.vars.get("team_id"));
            if (team == null) return fail(404, "This team does not exist.");
            String round = call.param("round_id") == null ? "" : call.param("round_id").replaceAll("\\D", "");
            call.vars.put("game_id", "g-" + team.leagueId + "-" + (round.isEmpty() ? GameData.CURRENT_ROUND : Integer.parseInt(round)));
            return matchUp.handle(call);
        });
        get(draft + "/matchups/{game_id}", matchUp);
        Handler playersIndex = call -> {
            GameData.DraftLeague league = data.draftLeagues.get(call.vars.get("league_id"));
            if (league == null) return fail(404, "This league does not exist.");
            JsonArray players = new JsonArray();
            for (GameData.Player player : data.players.values()) {
                GameData.DraftTeam owner = data.draftOwner(player.id);
                if (owner != null && !owner.leagueId.equals(league.id)) owner = null;
                players.add(data.draftPlayerJson(player, owner, owner != null && owner.benchIds.contains(player.id)));
            }
            JsonArray owners = new JsonArray();
            for (String id : league.teamIds) owners.add(o("name", data.draftTeams.get(id).name, "acronym", data.draftTeams.get(id).acronym));
            JsonArray teams = new JsonArray();
            for (GameData.RealTeam team : data.realTeams) teams.add(o("id", team.id, "name", team.name));
            return ok(o("league_id", league.id, "players_last_update", GameData.roundTime(GameData.CURRENT_ROUND, 0),
                    "real_teams", teams, "positions", a(o("key", "G", "label", "Goalkeeper"), o("key", "D", "label", "Defender"),
                            o("key", "M", "label", "Midfielder"), o("key", "A", "label", "Forward")),
                    "virtual_teams", owners, "players", players));
        };
        get(draft + "/leagues/{league_id}/players", playersIndex);
        get(draft + "/leagues/{league_id}/market", playersIndex);
    }

    /** A date as the app sends it (ISO, or with a "GMT+01:00" offset), or null. */
    private static Instant instantOf(String text) {
        if (text == null || text.isBlank()) return null;
        try {
            return OffsetDateTime.parse(text).toInstant();
        } catch (RuntimeException notIso) {
            return ZonedDateTime.parse(text, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZ")).toInstant();
        }
    }

    private static String waiverPlayer(JsonObject waiver, String side) {
        JsonElement player = waiver.get(side);
        if (player != null && player.isJsonObject()) {
            return str(player.getAsJsonObject(), "player_id");
        }
        return str(waiver, side + "_id");
    }

    private Reply draftRound(String leagueId, int number) {
        GameData.DraftLeague league = data.draftLeagues.get(leagueId);
        if (league == null || number < 1 || number > GameData.ROUNDS) return fail(404, "This round does not exist.");
        GameData.DraftTeam home = league.teamIds.isEmpty() ? null : data.draftTeams.get(league.teamIds.get(0));
        GameData.DraftTeam away = league.teamIds.size() < 2 ? null : data.draftTeams.get(league.teamIds.get(1));
        JsonObject game = o("id", "g-" + league.id + "-" + number, "home_team", matchUpHeader(home), "away_team", matchUpHeader(away));
        return ok(o("round_number", String.valueOf(number), "prev_round_number", number > 1 ? String.valueOf(number - 1) : null,
                "next_round_number", number < GameData.ROUNDS ? String.valueOf(number + 1) : null,
                "is_provisory", number >= GameData.CURRENT_ROUND, "round_start", GameData.roundTime(number, 0),
                "round_end", GameData.roundTime(number, 2), "round_label", "Round " + number, "round_short_label", "R" + number,
                "games", a(game)));
    }

    private static JsonObject matchUpHeader(GameData.DraftTeam team) {
        return o("id", team == null ? "" : team.id, "name", team == null ? "Free slot" : team.name,
                "acronym", team == null ? "" : team.acronym, "score", "0", "score_display", "0", "waiting_players", 0);
    }

    private GameData.DraftTeam addDraftTeam(GameData.DraftLeague league, String owner, String name, String acronym) {
        GameData.DraftTeam team = new GameData.DraftTeam(data.newId("dt"), league.id, owner,
                name == null || name.isBlank() ? "Draft Team" : name, acronym == null ? "DFT" : acronym);
        for (GameData.Player player : data.players.values()) {
            GameData.DraftTeam current = data.draftOwner(player.id);
            if ((current == null || !current.leagueId.equals(league.id)) && team.playersIds.size() < GameData.SQUAD_SIZE) {
                team.playersIds.add(player.id);
            }
        }
        if (team.playersIds.size() > 11) team.benchIds.addAll(team.playersIds.subList(11, team.playersIds.size()));
        data.draftTeams.put(team.id, team);
        league.teamIds.add(team.id);
        return team;
    }

    private static List<String> listOf(JsonElement element) {
        List<String> list = new ArrayList<>();
        if (element == null || element.isJsonNull()) return list;
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) list.add(item.getAsString());
            return list;
        }
        String text = element.getAsString().trim();
        if (text.startsWith("[")) {
            try {
                return listOf(JsonParser.parseString(text));
            } catch (RuntimeException notJson) {
                // fall through to the comma list
            }
        }
        for (String item : text.split(",")) {
            if (!item.isBlank()) list.add(item.trim());
        }
        return list;
    }

    /** Test hook: the payments API accepts the next subscription validation and makes that user premium. */
    public void acceptNextSubscriptionForTest() {
        synchronized (data) {
            acceptNextSubscription = true;
        }
    }

    /** Test hook: the store holds the user's subscription (its payment failed). */
    public void setSubscriptionOnHoldForTest(String username, boolean onHold) {
        synchronized (data) {
            data.accounts.get(username).subscriptionOnHold = onHold;
        }
    }

    /** Test hook: the status (CURRENT, ACTIVE, INACTIVE) and lowest API level initial_configs give this version. */
    public void setVersionForTest(String status, int minOs) {
        synchronized (data) {
            versionStatus = status;
            versionMinOs = minOs;
        }
    }

    /** Test hook: the date after which the user's unmerged account is blocked (null: none). */
    public void setBlockUsersDeadlineForTest(String username, String deadline) {
        synchronized (data) {
            data.accounts.get(username).blockUsersDeadline = deadline;
        }
    }

    /** Test hook: gives the user a role, e.g. "mobile_admin". */
    public void addRoleForTest(String username, String role) {
        synchronized (data) {
            data.accounts.get(username).roles.add(role);
        }
    }

    /** Reads a log report as it was posted: the JSON the app gzipped, per signed-in account. */
    public List<JsonObject> logReports(String username) {
        synchronized (data) {
            GameData.Account account = data.accounts.get(username);
            return account == null ? new ArrayList<>() : new ArrayList<>(account.logReports);
        }
    }
}
