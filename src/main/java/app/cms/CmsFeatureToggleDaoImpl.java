/*
 * Persists feature toggles in the cms_featureToggle table through Room, each row holding a name, a
 * description, a boolean value and abTest text. Bulk writes run the shared INSERT OR REPLACE
 * adapter inside one transaction. A single toggle is changed by a reusable UPDATE statement keyed
 * by name, and reads map every row back into a CmsFeatureToggle. The boolean is written as integer
 * 1 or 0 and read back as true for any non-zero value.
 */
package app.cms;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.symetia.android.myt.services.repository.cms.CmsFeatureToggle;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CmsFeatureToggleDaoImpl implements CmsFeatureToggleDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<CmsFeatureToggle> insertAdapter;

  /**
   * Pooled UPDATE statement reused across calls; each acquire must be matched by a release, as
   * setFeatureToggle does in its finally block.
   */
  public final SharedSQLiteStatement updateStatement;

  public CmsFeatureToggleDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<CmsFeatureToggle>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cms_featureToggle` (`name`,`description`,`value`,`abTest`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CmsFeatureToggle value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        final int _tmp;
        // SQLite has no boolean column type, so true is written as 1 and false as 0.
        _tmp = value.getValue() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getAbTest() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAbTest());
        }
      }
    };
    this.updateStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE cms_featureToggle SET value=? WHERE name=? ";
        return _query;
      }
    };
  }

  /**
   * Same effect as insertAll: every toggle is inserted or replaced in one transaction, so a
   * failure partway leaves the table unchanged.
   */
  @Override
  public void saveCmsFeatureToggles(final List<CmsFeatureToggle> cmsFeatureToggles) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(cmsFeatureToggles);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<CmsFeatureToggle> featureToggles) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(featureToggles);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void setFeatureToggle(final String featureToggle, final boolean enabled) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.updateStatement.acquire();
    int _argIndex = 1;
    // The value goes to index 1 and the name to index 2, matching the order of the placeholders in
    // the UPDATE text.
    final int _tmp;
    _tmp = enabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindString(_argIndex, featureToggle);
    // Only an existing row with this name changes; if there is none, the update touches zero rows
    // and creates no toggle.
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // The statement is released after the transaction ends, even on failure, so the next call
      // can acquire it again.
      this.updateStatement.release(_stmt);
    }
  }

  @Override
  public List<CmsFeatureToggle> getCmsFeatureToggles() {
    final String _sql = "SELECT * FROM cms_featureToggle";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfAbTest = CursorUtil.getColumnIndexOrThrow(_cursor, "abTest");
      final List<CmsFeatureToggle> _result = new ArrayList<CmsFeatureToggle>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CmsFeatureToggle _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final boolean _tmpValue;
        final int _tmp;
        // Any non-zero integer reads back as true: a stored 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfValue);
        _tmpValue = _tmp != 0;
        final String _tmpAbTest;
        if (_cursor.isNull(_cursorIndexOfAbTest)) {
          _tmpAbTest = null;
        } else {
          _tmpAbTest = _cursor.getString(_cursorIndexOfAbTest);
        }
        _item = new CmsFeatureToggle(_tmpName,_tmpDescription,_tmpValue,_tmpAbTest);
        _result.add(_item);
      }
      // An empty table yields an empty list; the cursor and the pooled query are freed in finally
      // whether or not mapping succeeds.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
