/*
 * Builds an in-memory fantasy-soccer data set in its constructor (four real clubs with eight
 * generated players each, sample accounts, salary-cap and draft teams, leagues and news) and turns
 * those records into Gson JSON trees through the static o and a helpers of Json. Each player's
 * price and statistics are computed from his index, so every run gives the same players; only the
 * draft dates of the two public draft leagues depend on the clock. The JSON builders call one
 * another, with scTeamJson going through playerJson, opponentJson and round, so all of them read
 * the same fixed current-round and squad-rule constants. squadError checks a salary-cap squad
 * against SQUAD_SHAPE, MAX_PER_CLUB and BUDGET, and autoComplete fills a partial squad with the
 * cheapest players that fit. lineup orders a squad as eleven starters followed by the bench, the
 * order that scTeamJson and tactic rely on when they treat the first eleven entries as starters.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static backend.Json.a;
import static backend.Json.o;

/**
 * The stand-in's data set, built in code: competitions, four real teams with a season of players,
 * rounds, news, leagues, and what clients post (accounts, teams, leagues, transfers, waivers).
 * Every method is called under the server's lock.
 */
final class GameData {

    static final String SPORT = "soccer";
    static final String SEASON_ID = "2026";
    static final int COMPETITION_ID = 12;
    static final int CURRENT_ROUND = 3;
    static final int ROUNDS = 10;
    static final double BUDGET = 100.0;
    static final int SQUAD_SIZE = 15;
    static final int MAX_PER_CLUB = 5;
    static final Map<String, Integer> SQUAD_SHAPE = new LinkedHashMap<>();

    static {
        SQUAD_SHAPE.put("G", 2);
        SQUAD_SHAPE.put("D", 5);
        SQUAD_SHAPE.put("M", 5);
        SQUAD_SHAPE.put("A", 3);
    }

    static final class RealTeam {
        final String id, name, acronym;

        RealTeam(String id, String name, String acronym) {
            this.id = id;
            this.name = name;
            this.acronym = acronym;
        }
    }

    static final class Player {
        final String id, name, shortname, position;
        final int number;
        final RealTeam team;
        final double value;
        final int games, goals, assists, cleanSheets, minutes, conceded;
        final double points;

        Player(int index, String first, String last, String position, int number, RealTeam team) {
            this.id = String.valueOf(1000 + index);
            this.name = first + " " + last;
            this.shortname = first.charAt(0) + ". " + last;
            this.position = position;
            this.number = number;
            this.team = team;
            this.value = 4.0 + (index * 7 % 17) * 0.5;
            this.games = CURRENT_ROUND - 1;
            this.goals = position.equals("A") ? index % 4 : position.equals("M") ? index % 2 : 0;
            this.assists = index % 3;
            this.cleanSheets = position.equals("G") || position.equals("D") ? index % 2 : 0;
            this.minutes = games * (60 + index % 31);
            this.conceded = position.equals("G") || position.equals("D") ? index % 5 : 0;
            this.points = 2.0 * games + goals * 5 + assists * 3 + cleanSheets * 4;
        }
    }

    static final class Account {
        final String username;
        String password;
        final String id;
        final String email;
        String name;
        String nickname;
        String nationality = "PT";
        String birthDate = "1990-01-01";
        String address, zipcode, phone, phoneCountryCode, clubId;
        String gender = "undefined";
        String oneSignalPlayerId;
        boolean termsAccepted = true;
        final List<JsonObject> logReports = new ArrayList<>();
        /** Set only by a test's call on the stand-in (a validated purchase, a hold, a merge deadline, a role). */
        JsonObject premium;
        boolean subscriptionOnHold;
        String blockUsersDeadline;
        final List<String> roles = new ArrayList<>();

        Account(String id, String username, String password, String name) {
            this.id = id;
            this.username = username;
            this.password = password;
            this.email = username.contains("@") ? username : username + "@example.test";
            this.name = name;
            this.nickname = name.toLowerCase().replace(' ', '_');
        }
    }

    static final class ScTeam {
        final String id, owner;
        String name, acronym, favouriteClubId, photoUrl;
        List<String> playersIds = new ArrayList<>();
        String captainId, subcaptainId;
        boolean autoSubs, inroundAlert;
        /** The squads of the rounds played, starters first, by round number. */
        final Map<Integer, List<String>> pastSquads = new LinkedHashMap<>();
        final List<JsonObject> transfers = new ArrayList<>();
        final List<String> leagueIds = new ArrayList<>();

        ScTeam(String id, String owner) {
            this.id = id;
            this.owner = owner;
            this.photoUrl = "/web/teams/" + id + "/[SIZE].png";
        }
    }

    static final class League {
        final String id, token, type;
        String name;
        final boolean exclusive;
        final String commissionerId, commissionerName;
        final List<String> teamIds = new ArrayList<>();
        /** Teams whose partner registration a partner league has checked. */
        final List<String> validatedTeamIds = new ArrayList<>();
        String imageUrl;

        League(String id, String name, String token, String type, boolean exclusive, String commissionerId, String commissionerName) {
            this.id = id;
            this.name = name;
            this.token = token;
            this.type = type;
            this.exclusive = exclusive;
            this.commissionerId = commissionerId;
            this.commissionerName = commissionerName;
            this.imageUrl = "/web/leagues/" + id + "/[SIZE].png";
        }
    }

    static final class DraftLeague {
        final String id, name, token;
        final boolean playoffs;
        final int maxTeams;
        final String draftDate;
        final List<String> teamIds = new ArrayList<>();
        boolean isPublic;

        DraftLeague(String id, String name, String token, boolean playoffs, int maxTeams, String draftDate) {
            this.id = id;
            this.name = name;
            this.token = token;
            this.playoffs = playoffs;
            this.maxTeams = maxTeams;
            this.draftDate = draftDate;
        }
    }

    static final class DraftTeam {
        final String id, leagueId, owner;
        String name, acronym;
        final List<String> playersIds = new ArrayList<>();
        final List<String> benchIds = new ArrayList<>();
        final List<String[]> waivers = new ArrayList<>();
        final List<String[]> transfers = new ArrayList<>();

        DraftTeam(String id, String leagueId, String owner, String name, String acronym) {
            this.id = id;
            this.leagueId = leagueId;
            this.owner = owner;
            this.name = name;
            this.acronym = acronym;
        }
    }

    final List<RealTeam> realTeams = new ArrayList<>();
    final Map<String, Player> players = new LinkedHashMap<>();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, ScTeam> scTeams = new LinkedHashMap<>();
    final Map<String, League> leagues = new LinkedHashMap<>();
    final Map<String, DraftLeague> draftLeagues = new LinkedHashMap<>();
    final Map<String, DraftTeam> draftTeams = new LinkedHashMap<>();
    final List<JsonObject> news = new ArrayList<>();
    private final AtomicInteger ids = new AtomicInteger(5000);

    GameData() {
        realTeams.add(new RealTeam("1", "Northbridge United", "NBU"));
        realTeams.add(new RealTeam("2", "Eastport Rovers", "EPR"));
        realTeams.add(new RealTeam("3", "Riverside Athletic", "RSA"));
        realTeams.add(new RealTeam("4", "Hillcrest City", "HCC"));
        String[] first = {"Alex", "Bruno", "Carlos", "Daniel", "Eric", "Filipe", "Gabriel", "Hugo",
                "Ivan", "Joao", "Karl", "Luis", "Mario", "Nuno", "Oscar", "Pedro"};
        String[] last = {"Almeida", "Barros", "Costa", "Dias", "Esteves", "Faria", "Gomes", "Henriques",
                "Ibanez", "Jardim", "Lopes", "Moreira", "Neves", "Oliveira", "Pires", "Quintas"};
        String[] shape = {"G", "D", "D", "D", "M", "M", "A", "A"};
        int index = 0;
        for (RealTeam team : realTeams) {
            for (int slot = 0; slot < shape.length; slot++) {
                Player player = new Player(index, first[index % first.length], last[(index * 5 + 3) % last.length],
                        shape[slot], slot == 0 ? 1 : slot + 2, team);
                players.put(player.id, player);
                index++;
            }
        }

        Account demo = new Account("u1", "player@example.test", "secret", "Demo Player");
        accounts.put(demo.username, demo);
        Account rival = new Account("u2", "rival@example.test", "secret", "Rival Manager");
        accounts.put(rival.username, rival);
        Account newcomer = new Account("u3", "newcomer@example.test", "secret", "New Comer");
        newcomer.termsAccepted = false;
        accounts.put(newcomer.username, newcomer);

        ScTeam rivalTeam = new ScTeam("t1", rival.username);
        rivalTeam.name = "Rival Eleven";
        rivalTeam.acronym = "RVL";
        rivalTeam.playersIds = autoComplete(new ArrayList<>());
        rivalTeam.captainId = rivalTeam.playersIds.get(SQUAD_SIZE - 1);
        rivalTeam.pastSquads.put(CURRENT_ROUND - 1, lineup(rivalTeam.playersIds, players));
        scTeams.put(rivalTeam.id, rivalTeam);
        // Another manager's team, in no league: others see it only through its shared link.
        Account skipper = new Account("u4", "skipper@example.test", "secret", "Quay Skipper");
        accounts.put(skipper.username, skipper);
        ScTeam skipperTeam = new ScTeam("t2", skipper.username);
        skipperTeam.name = "Quay Strikers";
        skipperTeam.acronym = "QST";
        skipperTeam.playersIds = autoComplete(List.of("1023"));
        skipperTeam.captainId = skipperTeam.playersIds.get(0);
        scTeams.put(skipperTeam.id, skipperTeam);

        League general = new League("l1", "General League", "GENERAL", "public", false, "0", "League office");
        League sponsored = new League("l2", "Coastal Sponsors Cup", "SPONSOR", "sponsored", true, "0", "League office");
        League friends = new League("l3", "Friends of the Coast", "FRIENDS1", "private", false, rival.id, rival.name);
        for (League league : new League[]{general, sponsored, friends}) {
            league.teamIds.add(rivalTeam.id);
            rivalTeam.leagueIds.add(league.id);
            leagues.put(league.id, league);
        }
        League harbourOpen = new League("l4", "Harbour Open", "HARBOUR", "public", false, "0", "League office");
        leagues.put(harbourOpen.id, harbourOpen);

        DraftLeague draftLeague = new DraftLeague("dl1", "Draft Friends", "DRAFT1", false, 8, "2026-08-01T18:00:00Z");
        draftLeagues.put(draftLeague.id, draftLeague);
        // Public draft leagues yet to draft, two and three weeks from the day the stand-in starts.
        DraftLeague open = new DraftLeague("dl2", "Coastal Open Draft", "OPEN2", true, 6,
                Instant.now().plus(14, ChronoUnit.DAYS).truncatedTo(ChronoUnit.HOURS).toString());
        DraftLeague cup = new DraftLeague("dl3", "Harbour Draft Cup", "HARBOUR3", false, 8,
                Instant.now().plus(21, ChronoUnit.DAYS).truncatedTo(ChronoUnit.HOURS).toString());
        for (DraftLeague league : new DraftLeague[]{open, cup}) {
            league.isPublic = true;
            draftLeagues.put(league.id, league);
        }
        DraftTeam rivalDraft = new DraftTeam("dt1", draftLeague.id, rival.username, "Rival Drafters", "RDR");
        int pick = 0;
        for (Player player : players.values()) {
            if (pick++ % 2 == 1 && rivalDraft.playersIds.size() < SQUAD_SIZE) {
                rivalDraft.playersIds.add(player.id);
            }
        }
        rivalDraft.benchIds.addAll(rivalDraft.playersIds.subList(11, rivalDraft.playersIds.size()));
        rivalDraft.waivers.add(new String[]{"w1", "1004", "1029"});
        rivalDraft.waivers.add(new String[]{"w2", "1006", "1023"});
        draftTeams.put(rivalDraft.id, rivalDraft);
        draftLeague.teamIds.add(rivalDraft.id);

        String[] titles = {"Northbridge keep their unbeaten run", "Eastport sign a new striker",
                "Riverside's keeper out for two rounds", "Hillcrest top the table at half-term",
                "Round 3 preview: five captains to pick", "Goals of the week"};
        for (int i = 0; i < titles.length; i++) {
            boolean video = i % 3 == 2;
            news.add(o("title", titles[i], "lead", "What happened around the league this week.",
                    "image_url", null, "date", roundTime(CURRENT_ROUND - 1, -i),
                    "url", "/web/news/" + (i + 1), "publisher", o("name", "League Desk", "favicon", null),
                    "type", video ? "FantasyRevolutionContent::Video" : "FantasyRevolutionContent::Article",
                    "highlighted", i == 0, "video_url", video ? "/web/videos/" + (i + 1) + ".mp4" : null,
                    "group_id", "g1", "player_id", players.values().stream().skip(i * 5L).findFirst().get().id));
        }
    }

    String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    static String roundTime(int round, int dayOffset) {
        int day = 1 + (round - 1) * 7 + dayOffset;
        int month = 8 + (day - 1) / 31;
        return String.format("2026-%02d-%02dT15:00:00Z", month, (day - 1) % 31 + 1);
    }

    // ----- rounds and fixtures -----

    JsonObject round(int number) {
        if (number < 1 || number > ROUNDS) {
            return null;
        }
        String state = number < CURRENT_ROUND ? "closed" : "open";
        return o("id", "r" + number, "number", number, "state", state, "start_time", roundTime(number, 0),
                "end_time", roundTime(number, 2), "locked", number < CURRENT_ROUND, "subable", number >= CURRENT_ROUND,
                "available_free_transfers", 1);
    }

    /** The opponent of a real team in a round: round robin over the four teams, home and away alternating. */
    RealTeam opponent(RealTeam team, int round) {
        int[][][] pairings = {{{0, 1}, {2, 3}}, {{0, 2}, {1, 3}}, {{0, 3}, {1, 2}}};
        int me = realTeams.indexOf(team);
        for (int[] pair : pairings[(round - 1) % 3]) {
            if (pair[0] == me) return realTeams.get(pair[1]);
            if (pair[1] == me) return realTeams.get(pair[0]);
        }
        return realTeams.get(0);
    }

    boolean atHome(RealTeam team, int round) {
        return (realTeams.indexOf(team) + round) % 2 == 0;
    }

    JsonObject opponentJson(RealTeam team, int round) {
        RealTeam other = opponent(team, round);
        return o("round", String.valueOf(round), "name", other.name,
                "acronym", atHome(team, round) ? other.acronym : "@" + other.acronym,
                "datetime", roundTime(round, 1), "table_display", (realTeams.indexOf(other) + 1) + "º");
    }

    // ----- players -----

    private static JsonObject stat(int total, int games) {
        double average = games == 0 ? 0 : Math.round(total * 100.0 / games) / 100.0;
        return o("total", total, "average", average, "last_4_games_average", average, "gameweek", total > 0 ? 1 : 0);
    }

    JsonObject playerJson(Player p) {
        double average = p.games == 0 ? 0 : Math.round(p.points * 10.0 / p.games) / 10.0;
        JsonArray next = new JsonArray();
        for (int r = CURRENT_ROUND + 1; r <= Math.min(ROUNDS, CURRENT_ROUND + 3); r++) {
            next.add(opponentJson(p.team, r));
        }
        JsonObject stats = o(
                "games", stat(p.games, p.games),
                "goals_scored", stat(p.goals, p.games),
                "assists", stat(p.assists, p.games),
                "clean_sheet", stat(p.cleanSheets, p.games),
                "minutes_played", stat(p.minutes, p.games),
                "goals_conceded", stat(p.conceded, p.games),
                "points_in_double", o("total", p.points, "average", average, "last_4_games_average", average, "gameweek", 2.0),
                "points_display", o("total", String.valueOf(p.points), "average", String.valueOf(average),
                        "last_4_games_average", String.valueOf(average), "gameweek", "2"),
                "value", o("total", p.value, "average", p.value, "last_4_games_average", p.value));
        return o("player_id", p.id, "id", p.id, "name", p.name, "shortname", p.shortname,
                "number", String.valueOf(p.number), "position", p.position,
                "value", p.value, "transfer_value", p.value,
                "real_team", o("id", p.team.id, "name", p.team.name, "acronym", p.team.acronym, "in_competition", true,
                        "jersey_urls_by_size", o("card_url", "/web/jerseys/" + p.team.id + "/card.png",
                                "field_url", "/web/jerseys/" + p.team.id + "/field.png")),
                "current_opponent", opponentJson(p.team, CURRENT_ROUND),
                "next_opponents", next,
                "stats_resume", stats,
                "score", 2.0, "score_display", "2",
                "real_player_status", null, "real_player_current_status", null,
                "red_carded", false, "news_updates", false);
    }

    JsonArray playersJson(List<String> ids) {
        JsonArray array = new JsonArray();
        for (String id : ids) {
            Player player = players.get(id);
            if (player != null) {
                array.add(playerJson(player));
            }
        }
        return array;
    }

    // ----- salary-cap squad rules -----

    JsonObject rules() {
        return o("max_players_per_club", MAX_PER_CLUB, "players_per_position", SQUAD_SHAPE, "budget", BUDGET,
                "max_players", SQUAD_SIZE, "cost_per_transfer", 4.0);
    }

    /** Why a squad breaks the rules, or null when it keeps them. */
    String squadError(List<String> ids) {
        if (ids == null || ids.size() != SQUAD_SIZE) {
            return "A team needs " + SQUAD_SIZE + " players.";
        }
        Map<String, Integer> perPosition = new LinkedHashMap<>();
        Map<String, Integer> perClub = new LinkedHashMap<>();
        double cost = 0;
        for (String id : ids) {
            Player player = players.get(id);
            if (player == null) {
                return "Unknown player " + id + ".";
            }
            perPosition.merge(player.position, 1, Integer::sum);
            perClub.merge(player.team.id, 1, Integer::sum);
            cost += player.value;
        }
        if (ids.stream().distinct().count() != ids.size()) {
            return "A player can only be picked once.";
        }
        for (Map.Entry<String, Integer> entry : SQUAD_SHAPE.entrySet()) {
            if (!entry.getValue().equals(perPosition.getOrDefault(entry.getKey(), 0))) {
                return "The squad needs " + entry.getValue() + " players in position " + entry.getKey() + ".";
            }
        }
        if (perClub.values().stream().anyMatch(count -> count > MAX_PER_CLUB)) {
            return "At most " + MAX_PER_CLUB + " players from one club.";
        }
        if (cost > BUDGET + 1e-9) {
            return "The squad costs more than the budget.";
        }
        return null;
    }

    /** Completes a partial squad with the cheapest players that keep the rules. */
    List<String> autoComplete(List<String> chosen) {
        List<String> squad = new ArrayList<>();
        for (String id : chosen) {
            if (players.containsKey(id) && !squad.contains(id)) {
                squad.add(id);
            }
        }
        List<Player> byPrice = new ArrayList<>(players.values());
        byPrice.sort(Comparator.comparingDouble((Player p) -> p.value).thenComparing(p -> p.id));
        for (Map.Entry<String, Integer> slot : SQUAD_SHAPE.entrySet()) {
            for (Player player : byPrice) {
                long inPosition = squad.stream().filter(id -> players.get(id).position.equals(slot.getKey())).count();
                long inClub = squad.stream().filter(id -> players.get(id).team == player.team).count();
                if (inPosition >= slot.getValue()) {
                    break;
                }
                if (player.position.equals(slot.getKey()) && !squad.contains(player.id) && inClub < MAX_PER_CLUB) {
                    squad.add(player.id);
                }
            }
        }
        return squad;
    }

    double squadCost(List<String> ids) {
        return ids.stream().map(players::get).filter(p -> p != null).mapToDouble(p -> p.value).sum();
    }

    double teamPoints(ScTeam team) {
        return team.playersIds.stream().map(players::get).filter(p -> p != null).mapToDouble(p -> p.points).sum();
    }

    JsonObject webviews(String teamId) {
        return o("gameweek_schedule", o("label", "Schedule", "url", "/web/schedule"),
                "gameweek_stats", o("label", "Round stats", "url", "/web/round_stats"),
                "notifications_settings", o("label", "Notifications", "url", "/web/notifications"),
                "team_history", o("label", "History", "url", "/web/teams/" + teamId + "/history"),
                "team_settings", o("label", "Settings", "url", "/web/teams/" + teamId + "/settings"));
    }

    JsonObject teamRules(ScTeam team) {
        return o("available_transfers", 1, "available_wildcard", true, "first_round", team.transfers.isEmpty(),
                "points_to_deduct", 0.0, "wildcard", false, "wildcard_active", false);
    }

    JsonObject scTeamJson(ScTeam team, String viewer) {
        JsonArray squad = new JsonArray();
        for (int i = 0; i < team.playersIds.size(); i++) {
            Player player = players.get(team.playersIds.get(i));
            if (player == null) continue;
            JsonObject json = playerJson(player);
            json.addProperty("captain", player.id.equals(team.captainId));
            json.addProperty("subcaptain", player.id.equals(team.subcaptainId));
            json.addProperty("benched", i >= 11);
            squad.add(json);
        }
        double points = teamPoints(team);
        return o("id", team.id, "name", team.name, "acronym", team.acronym, "photo_url", team.photoUrl,
                "points_in_double", points, "points_display", String.valueOf(points),
                "final_points_display", String.valueOf(points), "total_points_display", String.valueOf(points),
                "current_round", round(CURRENT_ROUND), "next_round", round(CURRENT_ROUND + 1),
                "previous_round", round(CURRENT_ROUND - 1), "snapshot_timestamp", roundTime(CURRENT_ROUND, 0),
                "is_owner", team.owner.equals(viewer), "tactic", tactic(team),
                "participating_rounds", a(round(CURRENT_ROUND - 1), round(CURRENT_ROUND)),
                "team_rules", teamRules(team), "budget", BUDGET - squadCost(team.playersIds),
                "hit_points_display", "0", "auto_subs_enabled", team.autoSubs, "players", squad,
                "lock_datetime", roundTime(CURRENT_ROUND, 0), "competition_id", COMPETITION_ID,
                "transfers_points_deducted", 0.0, "inround_subs_alert", team.inroundAlert,
                "team_webviews", webviews(team.id), "season_id", SEASON_ID);
    }

    /**
     * The team as it stood in a played round: that round's squad, each player with his points of
     * the round (his season's average), and the starters' sum as the team's points.
     */
    JsonObject scTeamJson(ScTeam team, String viewer, int round) {
        JsonObject json = scTeamJson(team, viewer);
        List<String> squad = team.pastSquads.get(round);
        if (squad == null) return json;
        JsonArray squadJson = playersJson(squad);
        double points = 0;
        for (int i = 0; i < squadJson.size(); i++) {
            Player player = players.get(squad.get(i));
            JsonObject item = squadJson.get(i).getAsJsonObject();
            item.addProperty("score", player.points / player.games);
            item.addProperty("score_display", String.valueOf(player.points / player.games));
            item.addProperty("benched", i >= 11);
            if (i < 11) points += player.points / player.games;
        }
        json.add("players", squadJson);
        json.add("current_round", round(round));
        json.addProperty("points_in_double", points);
        json.addProperty("points_display", String.valueOf(points));
        json.addProperty("final_points_display", String.valueOf(points));
        json.addProperty("total_points_display", String.valueOf(points));
        return json;
    }

    /** The formation of the first eleven, e.g. "4-4-2". */
    String tactic(ScTeam team) {
        int d = 0, m = 0, at = 0;
        for (int i = 0; i < Math.min(11, team.playersIds.size()); i++) {
            Player player = players.get(team.playersIds.get(i));
            if (player == null) continue;
            switch (player.position) {
                case "D": d++; break;
                case "M": m++; break;
                case "A": at++; break;
                default: break;
            }
        }
        return d + "-" + m + "-" + at;
    }

    /** Orders a squad as the app expects: the starting eleven (1 G, 4 D, 4 M, 2 A) first, then the bench. */
    static List<String> lineup(List<String> ids, Map<String, Player> players) {
        Map<String, Integer> starters = Map.of("G", 1, "D", 4, "M", 4, "A", 2);
        List<String> first = new ArrayList<>();
        List<String> bench = new ArrayList<>();
        Map<String, Integer> taken = new LinkedHashMap<>();
        for (String id : ids) {
            Player player = players.get(id);
            String position = player == null ? "?" : player.position;
            if (taken.getOrDefault(position, 0) < starters.getOrDefault(position, 0)) {
                taken.merge(position, 1, Integer::sum);
                first.add(id);
            } else {
                bench.add(id);
            }
        }
        first.addAll(bench);
        return first;
    }

    // ----- leagues -----

    JsonObject leaderBoardJson(League league, ScTeam team) {
        List<ScTeam> ranked = rankedTeams(league);
        int position = team == null ? 0 : ranked.indexOf(team) + 1;
        return o("id", league.id, "name", league.name, "token", league.token,
                "position_label", position > 0 ? position + "º" : "-", "position", String.valueOf(position),
                "owner_name", league.commissionerName, "total_teams", league.teamIds.size(),
                "total_points", team == null ? 0 : (int) teamPoints(team),
                "total_points_display", team == null ? "0" : String.valueOf(teamPoints(team)),
                "image_url", league.imageUrl, "in_league", team != null && league.teamIds.contains(team.id),
                "prizable", league.type.equals("sponsored"), "official", !league.type.equals("private"),
                "exclusive", league.exclusive, "position_trend", 0,
                "exclusive_partner_settings", league.exclusive ? o("partner_name", "Coastal Sponsors",
                        "state", team != null && league.validatedTeamIds.contains(team.id) ? "verified" : "initial",
                        "title", league.name, "user_msg", "") : null);
    }

    List<ScTeam> rankedTeams(League league) {
        List<ScTeam> ranked = new ArrayList<>();
        for (String id : league.teamIds) {
            ScTeam team = scTeams.get(id);
            if (team != null) ranked.add(team);
        }
        ranked.sort(Comparator.comparingDouble((ScTeam t) -> -teamPoints(t)).thenComparing(t -> t.id));
        return ranked;
    }

    JsonObject scoreboardJson(ScTeam team, int position) {
        Account owner = accounts.get(team.owner);
        return o("id", team.id, "seasson_id", SEASON_ID, "points", (int) teamPoints(team),
                "points_display", String.valueOf(teamPoints(team)), "position", position, "position_trend", 0,
                "discarded_rounds", a(), "type", 0,
                "team", o("id", team.id, "name", team.name, "image_url", team.photoUrl, "round_created_number", 1,
                        "user", o("id", owner == null ? 0 : Integer.parseInt(owner.id.replaceAll("\\D", "")),
                                "username", owner == null ? "" : owner.nickname, "highlighted", false)));
    }

    JsonObject leagueDetailJson(League league, ScTeam mine) {
        JsonArray board = new JsonArray();
        JsonObject current = null;
        List<ScTeam> ranked = rankedTeams(league);
        for (int i = 0; i < ranked.size(); i++) {
            JsonObject row = scoreboardJson(ranked.get(i), i + 1);
            board.add(row);
            if (ranked.get(i) == mine) current = row;
        }
        boolean isPrivate = league.type.equals("private");
        return o("id", league.id, "name", league.name, "token", league.token, "competition_id", String.valueOf(COMPETITION_ID),
                "current_position", current, "gameweeks", a(1, 2, 3), "months", a(8), "image_url", league.imageUrl,
                "invite_message", "Join my league " + league.name + " with the code " + league.token,
                "league_type", league.type, "league_webviews", o("prizes_url", "/web/leagues/" + league.id + "/prizes",
                        "league_settings", o("label", "Settings", "url", "/web/leagues/" + league.id + "/settings")),
                "prizable", league.type.equals("sponsored"), "scoreboards", board, "sharable", isPrivate,
                "state", "active", "total_teams", league.teamIds.size(), "showable", true,
                "editable", mine != null && isPrivate && accounts.containsKey(mine.owner)
                        && accounts.get(mine.owner).id.equals(league.commissionerId),
                "has_discardable_rounds", false);
    }

    JsonObject privateLeagueInfo(League league) {
        return o("id", league.id, "name", league.name, "token", league.token, "image_url", league.imageUrl,
                "icon_url", null, "is_blocked", false, "blocked_reason", null,
                "commissionaire", o("id", league.commissionerId, "name", league.commissionerName),
                "competition_settings", o("name", "Coastal League", "image_url", "/web/cards/coastal-league/[SCREEN_TYPE]/[SIZE].png",
                        "icon_url", null));
    }

    // ----- draft -----

    JsonObject draftPlayerJson(Player player, DraftTeam owner, boolean benched) {
        JsonObject json = playerJson(player);
        // Draft players carry ownership instead of a price; the app's player reader casts by key.
        json.remove("value");
        json.remove("transfer_value");
        json.addProperty("has_played", false);
        json.addProperty("owner", owner == null ? null : owner.name);
        json.addProperty("owner_acronym", owner == null ? null : owner.acronym);
        json.addProperty("is_waiver", false);
        json.addProperty("is_rolling_waiver", false);
        json.addProperty("benched", benched);
        return json;
    }

    DraftTeam draftOwner(String playerId) {
        for (DraftTeam team : draftTeams.values()) {
            if (team.playersIds.contains(playerId)) return team;
        }
        return null;
    }

    JsonObject draftTeamJson(DraftTeam team) {
        DraftLeague league = draftLeagues.get(team.leagueId);
        JsonArray squad = new JsonArray();
        for (String id : team.playersIds) {
            Player player = players.get(id);
            if (player != null) squad.add(draftPlayerJson(player, team, team.benchIds.contains(id)));
        }
        DraftTeam rival = null;
        for (String id : league.teamIds) {
            if (!id.equals(team.id)) {
                rival = draftTeams.get(id);
                break;
            }
        }
        JsonObject round = round(CURRENT_ROUND);
        return o("id", team.id, "name", team.name, "acronym", team.acronym, "image_url", "/web/draft_teams/" + team.id + "/[SIZE].png",
                "league_image_url", null, "score", 0, "score_display", "0", "valid_lineup", true, "eliminated", false,
                "league_points", 0, "current_position", "1", "teams_count", league.teamIds.size(),
                "virtual_round_number", CURRENT_ROUND, "last_game_results", a("W", "D"),
                // This round's opponent, the other side of the league's round game: a free slot while the team is alone.
                "opponent", o("name", rival == null ? "Free slot" : rival.name, "acronym", rival == null ? "" : rival.acronym, "score_display", "0",
                        "image_url", "/web/draft_teams/" + (rival == null ? "free" : rival.id) + "/[SIZE].png", "current_position", "2",
                        "league_points", 0, "last_game_results", a("L", "D")),
                "real_round", o("number", CURRENT_ROUND, "start_time", round.get("start_time"),
                        "end_time", round.get("end_time"), "state", round.get("state")),
                "results_count", o("victories", 1, "draws", 1, "defeats", 0),
                "players", squad);
    }

    JsonObject draftMatchUpTeam(DraftTeam team) {
        JsonArray starters = new JsonArray();
        JsonArray bench = new JsonArray();
        if (team != null) {
            for (String id : team.playersIds) {
                Player player = players.get(id);
                if (player == null) continue;
                (team.benchIds.contains(id) ? bench : starters).add(draftPlayerJson(player, team, team.benchIds.contains(id)));
            }
        }
        return o("id", team == null ? "" : team.id, "name", team == null ? "Free slot" : team.name,
                "acronym", team == null ? "" : team.acronym, "score", "0", "score_display", "0", "waiting_players", 0,
                "valid_lineup", true, "players", starters, "substitutes", bench);
    }

    static final String COMPETITION_ICON = "/web/competitions/" + COMPETITION_ID + "/icon/[SIZE].png";

    JsonObject draftUserTeamJson(DraftTeam team) {
        DraftLeague league = draftLeagues.get(team.leagueId);
        return o("id", league.id, "draft_date", league.draftDate, "state", "opened",
                "game", o("id", "g-" + league.id + "-" + CURRENT_ROUND, "home_team", draftMatchUpTeam(team), "away_team", draftMatchUpTeam(null)),
                "competition_rules", draftRules(), "teams_count", league.teamIds.size(),
                "team", o("id", team.id, "name", team.name, "image_url", null, "current_position", "1", "total_points", "0",
                        "current_game_id", "g-" + league.id + "-" + CURRENT_ROUND, "valid_lineup", true),
                "web_views_urls", o("league_resume", "/web/draft_leagues/" + league.id),
                "league_image_url", "/web/draft_leagues/" + league.id + "/image.png", "league_name", league.name, "team_eliminated", false, "on_playoffs", false,
                "competition_id", COMPETITION_ID, "competition_type", "draft_league", "competition_name", "Coastal League",
                "competition_label", "Draft", "team_image_url", "/web/draft_teams/" + team.id + "/[SIZE].png",
                "competition_icon", COMPETITION_ICON, "gameweek_number", CURRENT_ROUND,
                "competition_menu_links", a());
    }

    JsonObject draftRules() {
        return o("max_teams_per_league", 8, "max_players_per_team", SQUAD_SIZE,
                "squad_position_rules", o("G", a(1, 2), "D", a(3, 5), "M", a(3, 5), "A", a(1, 3)),
                "squad_cross_position_minimums", a(o("positions", a("M", "A"), "minimum", 5)));
    }

    // ----- competitions -----

    JsonObject teamCreation(int current, int max) {
        return o("max_teams", max, "current_teams", current, "state", current < max ? "open" : "free_max_reached");
    }

    JsonObject competitionSettings() {
        return o("competition_id", String.valueOf(COMPETITION_ID), "dfp_settings", dfpSettings(),
                "partner_settings", o("competition_slug", "coastal-league", "partner_color", "#0B6E4F",
                        "competition_card", "/web/cards/coastal-league/[SCREEN_TYPE]/[SIZE].png",
                        "competition_image", "/web/competitions/" + COMPETITION_ID + "/image/[SIZE].png",
                        "partner_text_color", "#FFFFFF", "drawer_background", "dark", "drawer_text", "bright",
                        "secondary_partner_color", "#F2A541", "secondary_partner_text_color", "#1B1B1B",
                        "mobile_button_color", "#F2A541", "mobile_button_color_pressed", "#0B6E4F", "mobile_button_text_color", "#FFFFFF",
                        "partnerbar_mobile_visible", false));
    }

    /** The competition's ad units, one per slot, and the promo video offered before confirming transfers. */
    JsonObject dfpSettings() {
        String unit = "/21700000/coastal-league/";
        return o("banner_league_show_id", unit + "banner_league_show", "banner_opponent_team", unit + "banner_opponent_team",
                "banner_team_id", unit + "banner_team", "banner_transfers_id", unit + "banner_transfers",
                "banner_market_id", unit + "banner_market", "interstitial_back_from_news_id", unit + "interstitial_back_from_news",
                "interstitial_league_index_id", unit + "interstitial_league_index", "interstitial_league_show_id", unit + "interstitial_league_show",
                "interstitial_opponent_id", unit + "interstitial_opponent", "interstitial_player_card_id", unit + "interstitial_player_card",
                "interstitial_team_id", unit + "interstitial_team", "interstitial_transfers_id", unit + "interstitial_transfers",
                "native_home_news_id", unit + "native_home_news", "native_league_index_id", unit + "native_league_index",
                "native_player_card_news_id", unit + "native_player_card_news", "native_promotional_video_id", unit + "native_promotional_video",
                "promotional_video_interval", 1, "rf_dfp_interstitial_interval", "300",
                "promotional_video_spots", o("transfers", true, "in_round_subs", false, "opponent_team_view", false, "subs", false),
                "rf_under_18", "false", "rf_partner", "coastal-league", "rf_competition_id", String.valueOf(COMPETITION_ID),
                "rf_competition_type", "salary_cap", "rf_dfp_no_inventory_cache_ttl", "3600");
    }

    JsonObject availableCompetition(String id, String name, int scTeams, int draftTeams) {
        JsonArray teams = new JsonArray();
        for (RealTeam team : realTeams) teams.add(o("id", team.id, "name", team.name));
        return o("id", id, "name", name, "user_country_residence_code", "PT",
                "salary_cap_settings", o("availability", o("available", true), "team_creation", teamCreation(scTeams, 1),
                        "settings", o("id", SEASON_ID, "rules", rules(), "real_teams", teams, "rules_url", "/web/rules",
                                "current_round_lock_datetime", roundTime(CURRENT_ROUND, 0))),
                "draft_settings", o("availability", o("available", true), "team_creation", teamCreation(draftTeams, 3),
                        "settings", o("id", SEASON_ID, "draft_time_range", o("value", 48, "display_time_unit", "h"),
                                "max_league_creation", "8", "max_league_creation_with_playoffs", "8",
                                "min_draft_date", roundTime(CURRENT_ROUND, 1),
                                "trades_options", o("timeout", a(o("value", 1, "display_time_unit", "d")), "veto_count", a(0, 1, 2),
                                        "timeout_default", o("value", 1, "display_time_unit", "d"), "veto_count_default", 1))),
                "competition_settings", competitionSettings(),
                "user_partner_settings_configs", o("name", name, "partner_terms_and_conditions_url", "/web/partner_terms",
                        "accepts_partner_terms_and_conditions", o("label", "I accept the partner's terms", "value", false),
                        "accepts_promotions", o("label", "Send me news", "value", false),
                        "accepts_third_party_promotions", o("label", "Send me partner offers", "value", false)));
    }

    // ----- users -----

    ScTeam scTeamOf(String username) {
        for (ScTeam team : scTeams.values()) {
            if (team.owner.equals(username)) return team;
        }
        return null;
    }

    JsonObject userJson(Account account) {
        return o("id", account.id, "email", account.email, "ask_under_18", false, "subscription_on_hold", account.subscriptionOnHold,
                "flags", o("menu_campaigns_available", true, "premium_available", true, "mobile_validation_available", true),
                "premium", account.premium, "web3_profile_info", o("has_web3_profile", false, "block_users_deadline", account.blockUsersDeadline),
                "roles", account.roles,
                "profile", o("name", account.name, "username", account.nickname, "birth_date", account.birthDate,
                        "avatar_url", "/web/avatars/" + account.id + "/[SIZE].png",
                        "country", o("alpha2", account.nationality, "name", countryName(account.nationality)),
                        "country_code", account.nationality, "gender", account.gender, "under_18", false, "language", "en",
                        "terms_and_conditions", account.termsAccepted, "time_zone", "UTC", "welcome_wizard", false,
                        "team_id", account.clubId, "country_club", countryClub(account.clubId), "address", account.address,
                        "zipcode", account.zipcode, "phone", account.phone, "phone_country_code", account.phoneCountryCode));
    }

    JsonObject countryClub(String clubId) {
        for (RealTeam team : realTeams) {
            if (team.id.equals(clubId)) return o("id", team.id, "name", team.name, "country", "PT");
        }
        return null;
    }

    static final String[][] COUNTRIES = {{"PT", "Portugal", "+351"}, {"ES", "Spain", "+34"}, {"GB", "United Kingdom", "+44"},
            {"BR", "Brazil", "+55"}, {"ET", "Ethiopia", "+251"}, {"US", "United States", "+1"}};

    static String countryName(String alpha2) {
        for (String[] country : COUNTRIES) {
            if (country[0].equalsIgnoreCase(alpha2)) return country[1];
        }
        return alpha2;
    }
}
