/*
 * Reads and writes the app's local ORMLite tables for players, countries, account teams, season
 * updates, translations and request log entries through the DatabaseHelper given at construction.
 * List saves run inside callBatchTasks and upsert row by row with createOrUpdate. Players are
 * passed through flattenRealStatusObject before being written and through buildRealStatusObject
 * after being read. trimLogEntries caps the log table at its newest 250 rows.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.tordavio.fantasy.domain.models.AccountTeams;
import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.Country;
import com.tordavio.fantasy.domain.models.CountryTeam;
import com.tordavio.fantasy.domain.models.LogEntry;
import com.tordavio.fantasy.domain.models.SeasonLastUpdate;
import com.tordavio.fantasy.domain.models.TranslationEntry;
import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class AppConfig {
    /**
     * Source of every DAO; each method asks it for the DAO of the class it handles via daoFor.
     */
    private DatabaseHelper database;

    public AppConfig(DatabaseHelper db) {
        this.database = db;
    }

    //region Non-Public
    private void buildAllRealStatusObjects(List<? extends BasePlayer> players) {
        // A null result list is tolerated; null elements are skipped by buildRealStatusObject.
        if (players == null) return;
        for (BasePlayer player : players) {
            buildRealStatusObject(player);
        }
    }

    private void buildRealStatusObject(BasePlayer player) {
        if (player == null) return;
        player.buildRealStatusObject();
    }

    private void flattenRealStatusObject(BasePlayer player) {
        if (player == null) return;
        player.flattenRealStatusObject();
    }
    //endregion

    public void saveScPlayers(List<ScPlayer> players) throws Exception {
        // callBatchTasks runs the whole loop as one ORMLite batch, and createOrUpdate inserts a
        // player whose id is new and updates one that exists, so saving the same list twice does
        // not duplicate rows.
        database.daoFor(ScPlayer.class).callBatchTasks(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                for (ScPlayer player : players) {
                    // Runs before createOrUpdate so the written row reflects the flattened state;
                    // the loaders call buildRealStatusObject on what they read back.
                    flattenRealStatusObject(player);
                    database.daoFor(ScPlayer.class).createOrUpdate(player);
                }
                return null;
            }
        });
    }

    public void saveSeasonLastUpdate(SeasonLastUpdate seasonLastUpdate) throws SQLException {
        database.daoFor(SeasonLastUpdate.class).createOrUpdate(seasonLastUpdate);
    }

    public void saveAccountTeams(List<AccountTeams> accountTeams) throws Exception {
        database.daoFor(AccountTeams.class).callBatchTasks(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                for (AccountTeams at : accountTeams) {
                    database.daoFor(AccountTeams.class).createOrUpdate(at);
                    List<CountryTeam> accountCountryTeams = at.getTeams();
                    for (CountryTeam entry : accountCountryTeams) {
                        // A team with no country takes the owning account team's alpha2 code, e.g.
                        // an entry with a null country under an account team with alpha2 GB is
                        // stored with country GB.
                        if (entry.getCountry() == null) entry.setCountry(at.getAlpha2());
                        database.daoFor(CountryTeam.class).createOrUpdate(entry);
                    }
                }
                return null;
            }
        });
    }

    public void saveLogEntry(LogEntry entry) throws SQLException {
        database.daoFor(LogEntry.class).create(entry);
    }

    public void saveTranslationEntry(TranslationEntry entry) throws SQLException {
        database.daoFor((TranslationEntry.class)).create(entry);
    }

    public int deleteAllLogEntries() throws SQLException {
        // A delete builder with no where clause removes every LogEntry row; the returned number is
        // the count of rows deleted.
        return database.daoFor(LogEntry.class).deleteBuilder().delete();
    }

    public List<AccountTeams> getAccountTeams() throws SQLException {
        return database.daoFor(AccountTeams.class).queryForAll();
    }

    /**
     * Filters are ANDed onto a base condition requiring the season, a team still in competition
     * and a non-empty real team name. Optional string filters are skipped when null or empty,
     * except accountTeamId, whose null value itself selects a filter.
     */
    public List<DraftPlayer> getDraftPlayers(String seasonId, String positionId, String accountTeamId, String realTeamId, String orderBy, boolean orderDirection, String name) throws SQLException {
        QueryBuilder<DraftPlayer, Integer> queryBuilder = database.daoFor(DraftPlayer.class).queryBuilder();
        Where<DraftPlayer, Integer> where = queryBuilder.where();

        where.eq("season_id", seasonId).and().eq("real_team_in_competition", true).and().ne("real_team_name", "");
        if (positionId != null && !positionId.isEmpty()) {
            where.and().eq("position", positionId);
        }
        // accountTeamId picks the ownership filter: null keeps only unowned, non-waiver players;
        // an empty string adds no ownership filter; -99999 keeps unowned players whether on
        // waivers or not; any other value keeps players owned by that id.
        if (accountTeamId == null) {
            where.and().isNull("owner").and().eq("is_waiver", false);
        } else if (!accountTeamId.isEmpty()) {
            if (accountTeamId.contains("'")) accountTeamId = accountTeamId.replaceAll("'", "''");
            if (accountTeamId.equals("-99999")) {
                where.and().isNull("owner");
            } else {
                where.and().eq("owner", accountTeamId);
            }
        }
        if (realTeamId != null && !realTeamId.isEmpty()) {
            where.and().eq("real_team_id", realTeamId);
        }
        if (name != null && !name.isEmpty()) {
            // Single quotes are doubled before the pattern is built and the term may match
            // anywhere in ascii_name, e.g. Ka'a becomes the pattern %Ka''a%.
            if (name.contains("'")) name = name.replaceAll("'", "''");
            where.and().like("ascii_name", "%" + name + "%");
        }
        if (orderBy != null && !orderBy.isEmpty()) {
            // orderDirection is ORMLite's ascending flag: true sorts ascending, false descending.
            queryBuilder.orderBy(orderBy, orderDirection);
        }
        queryBuilder.prepareStatementString();
        List<DraftPlayer> players = queryBuilder.query();
        buildAllRealStatusObjects(players);
        return players;
    }

    /**
     * Shares the base condition and the position, real team, name and ordering filters of
     * getDraftPlayers, has no ownership filter, and adds player exclusion and price filters.
     */
    public List<ScPlayer> getScPlayers(String seasonId, String positionId, List<String> excludedPlayers, String realTeamId, String orderBy, boolean orderDirection, Double minPrice, Double maxPrice, String name) throws SQLException {
        QueryBuilder<ScPlayer, Integer> queryBuilder = database.daoFor(ScPlayer.class).queryBuilder();
        Where<ScPlayer, Integer> where = queryBuilder.where();

        where.eq("season_id", seasonId).and().eq("real_team_in_competition", true).and().ne("real_team_name", "");
        if (positionId != null && !positionId.isEmpty()) {
            where.and().eq("position", positionId);
        }
        if (excludedPlayers != null && excludedPlayers.size() > 0) {
            where.and().notIn("player_id", excludedPlayers);
        }
        if (realTeamId != null && !realTeamId.isEmpty()) {
            where.and().eq("real_team_id", realTeamId);
        }
        // The price range applies only when both bounds are given, and BETWEEN is inclusive, so
        // minPrice 5.0 and maxPrice 7.5 keep values of exactly 5.0 and 7.5; one missing bound
        // drops the price filter entirely.
        if (minPrice != null && maxPrice != null) {
            where.and().between("value", minPrice, maxPrice);
        }
        if (name != null && !name.isEmpty()) {
            if (name.contains("'")) name = name.replaceAll("'", "''");
            where.and().like("ascii_name", "%" + name + "%");
        }
        if (orderBy != null && !orderBy.isEmpty()) {
            queryBuilder.orderBy(orderBy, orderDirection);
        }
        queryBuilder.prepareStatementString();
        List<ScPlayer> players = queryBuilder.query();
        buildAllRealStatusObjects(players);
        return players;
    }

    public List<Country> getCountries() throws SQLException {
        return database.daoFor(Country.class).queryForAll();
    }

    public Country getCountryByAlpha2(String code) throws SQLException {
        // queryForFirst returns the first matching row, or null when none matches.
        return database.daoFor(Country.class).queryBuilder().where().eq("alpha2", code).queryForFirst();
    }

    public CountryTeam getCountryTeamById(String id) throws SQLException {
        return database.daoFor(CountryTeam.class).queryBuilder().where().eq("id", id).queryForFirst();
    }

    public List<LogEntry> getLogEntries() throws SQLException {
        // Newest first, and only the listed columns are loaded, so the other LogEntry fields stay
        // unset on the returned objects; getAllLogEntries loads full rows in the same order.
        return database.daoFor(LogEntry.class).queryBuilder().orderBy("created_date", false).selectColumns("id", "method", "fullUrl", "status", "created_date", "duration").query();
    }

    public TranslationEntry getTranslationEntry(String locale) throws SQLException {
        // Highest version first, so the newest stored translation for the language is returned, or
        // null if there is none.
        return database.daoFor(TranslationEntry.class).queryBuilder().orderBy("version", false).where().eq("language", locale).queryForFirst();
    }

    public Country getLatestCountry() throws SQLException {
        // Returns the country with the highest version, the value updateCountriesVersion writes
        // onto each country it saves.
        return database.daoFor(Country.class).queryBuilder().orderBy("version", false).queryForFirst();

    }

    public SeasonLastUpdate getSeasonLastUpdate(String seasonId) throws SQLException {
        return database.daoFor(SeasonLastUpdate.class).queryBuilder().where().eq("season_id", seasonId).queryForFirst();
    }

    public LogEntry getLogEntryById(long id) throws SQLException {
        return database.daoFor(LogEntry.class).queryBuilder().where().eq("id", id).queryForFirst();
    }

    public List<LogEntry> getAllLogEntries() throws SQLException {
        return database.daoFor(LogEntry.class).queryBuilder().orderBy("created_date", false).query();
    }

    public long countLogEntries() throws SQLException {
        return database.daoFor(LogEntry.class).countOf();
    }

    public BasePlayer getPlayer(String playerId, String sId, boolean draftObj) throws SQLException {
        // draftObj selects the table, true for DraftPlayer and false for ScPlayer; a missing
        // player comes back as null, which buildRealStatusObject tolerates.
        Class<? extends BasePlayer> cls = (draftObj) ? DraftPlayer.class : ScPlayer.class;
        BasePlayer player = database.daoFor(cls).queryBuilder().where().eq("player_id", playerId).and().eq("season_id", sId).queryForFirst();
        buildRealStatusObject(player);
        return player;
    }

    public List<CountryTeam> getCountryTeamsByCountry(String alpha2) throws SQLException {
        return database.daoFor(CountryTeam.class).queryBuilder().where().eq("country", alpha2).query();
    }

    /**
     * Stamps every country with the same version and upserts it in one batch; a failure is only
     * printed, so callers get no signal of it.
     */
    public void updateCountriesVersion(final List<Country> countries, final Double version) {
        try {
            database.daoFor(Country.class).callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    for (Country country : countries) {
                        country.setVersion(version);
                        database.daoFor(Country.class).createOrUpdate(country);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveDraftPlayers(List<DraftPlayer> players) throws Exception {
        database.daoFor(DraftPlayer.class).callBatchTasks(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                for (DraftPlayer player : players) {
                    flattenRealStatusObject(player);
                    database.daoFor(DraftPlayer.class).createOrUpdate(player);
                }
                return null;
            }
        });
    }

    /**
     * Keeps the 250 newest entries: with 300 rows deletionCount is 50, and the 50 entries with the
     * earliest created_date are fetched in ascending order and deleted.
     */
    public void trimLogEntries() throws Exception {
        try {
            long totalCount = countLogEntries();
            long TRUNC_VALUE = 250;

            if (totalCount > TRUNC_VALUE) {
                long deletionCount = totalCount - TRUNC_VALUE;
                List<LogEntry> olderEntries = database.daoFor(LogEntry.class).queryBuilder()
                        .orderBy("created_date", true)
                        .limit(deletionCount)
                        .query();
                database.daoFor(LogEntry.class).delete(olderEntries);
            }
        } catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            deleteAllLogEntries();
        }
    }
}
