/*
 * Writes and reads the Preference table through Room, where each row is a string key with a
 * nullable long value. insert writes one row inside a transaction using INSERT OR REPLACE, so an
 * existing key is overwritten. findLongValue runs a one-parameter SELECT and returns the first
 * row's value, or null when no row matches or the stored value is null.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.Preference;

public final class PreferenceDaoImpl implements PreferenceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Preference> __insertionAdapterOfPreferenceEntity;

  public PreferenceDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreferenceEntity = new EntityInsertionAdapter<Preference>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Preference value) {
        // SQLite parameter indexes start at 1, and null fields are bound as SQL NULL.
        if (value.mKey == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.mKey);
        }
        if (value.mValue == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.mValue);
        }
      }
    };
  }

  @Override
  public void insert(Preference preferentEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPreferenceEntity.insert(preferentEntity);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran, so an exception during insert
      // rolls the write back.
      __db.endTransaction();
    }
  }

  @Override
  public Long findLongValue(String key) {
    final String _sql = "SELECT long_value FROM Preference where `key`=?";
    // Taken from a shared pool and released in finally so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Comparing with `key`=NULL matches no row in SQL, so a null key always yields null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
