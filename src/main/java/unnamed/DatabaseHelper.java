/*
 * Opens the app's SQLite database through OrmLite and builds one table for each of nine model
 * classes on first creation. When the stored schema version differs, it drops and rebuilds the
 * same nine tables, discarding all their rows. daoFor hands out a data access object for any model
 * class. Errors in daoFor, onCreate and onUpgrade are only printed, never thrown, so a caller sees
 * a null DAO or a missing table instead of an exception.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.tordavio.fantasy.domain.models.AccountTeams;
import com.tordavio.fantasy.domain.models.Country;
import com.tordavio.fantasy.domain.models.CountryTeam;
import com.tordavio.fantasy.domain.models.LogEntry;
import com.tordavio.fantasy.domain.models.SeasonLastUpdate;
import com.tordavio.fantasy.domain.models.Team;
import com.tordavio.fantasy.domain.models.TranslationEntry;
import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;

import java.sql.SQLException;

/**
 * OrmLite helper for the "tordavio_db" database. Every model class must appear in both onCreate
 * and onUpgrade, or its table is missing after a fresh install or an upgrade.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Returns null when OrmLite throws a SQLException or IllegalArgumentException while building
     * the DAO, so every caller must check the result before use.
     */
    public <T> Dao<T, Integer> daoFor(Class<T> clazz) {
        try {
            return getDao(clazz);
        } catch (SQLException | IllegalArgumentException exception) {
            exception.printStackTrace();
        }

        return null;
    }

    public DatabaseHelper(Context context) {
        // An install whose stored version is lower than 38 runs onUpgrade on its next open. The
        // null argument selects the default cursor factory.
        super(context, "tordavio_db", null, 38);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        // All nine creations share one try block, so if one throws, the tables listed after it are
        // not created and the failure is only logged.
        try {
            TableUtils.createTable(connectionSource, TranslationEntry.class);
            TableUtils.createTable(connectionSource, Country.class);
            TableUtils.createTable(connectionSource, ScPlayer.class);
            TableUtils.createTable(connectionSource, SeasonLastUpdate.class);
            TableUtils.createTable(connectionSource, CountryTeam.class);
            TableUtils.createTable(connectionSource, AccountTeams.class);
            TableUtils.createTable(connectionSource, DraftPlayer.class);
            TableUtils.createTable(connectionSource, Team.class);
            TableUtils.createTable(connectionSource, LogEntry.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        // Both version numbers are ignored, so every upgrade wipes every table. Passing true to
        // dropTable ignores errors, so a table that does not exist yet does not stop the sequence.
        // A failing createTable still skips all later tables.
        try {
            TableUtils.dropTable(connectionSource, TranslationEntry.class, true);
            TableUtils.createTable(connectionSource, TranslationEntry.class);

            TableUtils.dropTable(connectionSource, Country.class, true);
            TableUtils.createTable(connectionSource, Country.class);

            TableUtils.dropTable(connectionSource, ScPlayer.class, true);
            TableUtils.createTable(connectionSource, ScPlayer.class);

            TableUtils.dropTable(connectionSource, SeasonLastUpdate.class, true);
            TableUtils.createTable(connectionSource, SeasonLastUpdate.class);

            TableUtils.dropTable(connectionSource, CountryTeam.class, true);
            TableUtils.createTable(connectionSource, CountryTeam.class);

            TableUtils.dropTable(connectionSource, AccountTeams.class, true);
            TableUtils.createTable(connectionSource, AccountTeams.class);

            TableUtils.dropTable(connectionSource, DraftPlayer.class, true);
            TableUtils.createTable(connectionSource, DraftPlayer.class);

            TableUtils.dropTable(connectionSource, Team.class, true);
            TableUtils.createTable(connectionSource, Team.class);

            TableUtils.dropTable(connectionSource, LogEntry.class, true);
            TableUtils.createTable(connectionSource, LogEntry.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
