/*
 * Stores and reads cms_content rows, each holding name, description and value as text, through
 * Room. Both write methods use the one insertion adapter built in the constructor, which binds a
 * CmsContent's three strings into an INSERT OR REPLACE and turns a null string into SQL NULL; each
 * write wraps the whole list in one transaction. Each read acquires a pooled query and maps every
 * row back into a new CmsContent with the same null handling. It closes the cursor and releases
 * the query in a finally block.
 */
package app.cms;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.symetia.android.myt.services.repository.cms.CmsContent;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CmsContentDaoImpl implements CmsContentsDao {
  public final RoomDatabase database;

  /**
   * Shared by both write methods; its statement replaces an existing row that hits a unique
   * constraint of the table instead of failing.
   */
  public final EntityInsertionAdapter<CmsContent> insertAdapter;

  public CmsContentDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<CmsContent>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cms_content` (`name`,`description`,`value`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CmsContent value) {
        // Parameter indexes 1 to 3 follow the column order in the INSERT text; changing one
        // without the other would write fields into the wrong columns.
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
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
      }
    };
  }

  @Override
  public List<Long> insertCmsContents(final List<CmsContent> cmsContents) {
    // Room throws here if a suspending transaction is active on this thread.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Returns one row id per input item, in input order. Because the whole list is inserted in
      // one transaction, a failure on any item skips setTransactionSuccessful and rolls back all
      // of them.
      List<Long> _result = this.insertAdapter.insertAndReturnIdsList(cmsContents);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction even on an exception; the work is committed only if it was marked
      // successful, otherwise it is rolled back.
      this.database.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<CmsContent> cmsContents) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(cmsContents);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<CmsContent> getCmsContents() {
    final String _sql = "SELECT * FROM cms_content";
    // Acquires a query from Room's pool with zero bound arguments; it is released in the finally
    // block so the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Column indexes are resolved once before the loop; getColumnIndexOrThrow throws if the
      // result lacks a column, so a schema mismatch fails here instead of yielding wrong fields.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // Sized to the row count; an empty table yields an empty list, not null.
      final List<CmsContent> _result = new ArrayList<CmsContent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CmsContent _item;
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
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new CmsContent(_tmpName,_tmpDescription,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CmsContent> getCmsContentsByGroup(final String group) {
    // Prefix match: the bound group is concatenated with '%', so group "home" matches "home" and
    // "home_title". SQLite's LIKE ignores ASCII case by default, and a '%' or '_' inside group
    // also acts as a wildcard.
    final String _sql = "SELECT * FROM cms_content WHERE name LIKE ?||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null group concatenates to NULL, so the LIKE is never true and the result is empty.
    if (group == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, group);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<CmsContent> _result = new ArrayList<CmsContent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CmsContent _item;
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
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item = new CmsContent(_tmpName,_tmpDescription,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CmsContent> getCmsContentsByNames(final String[] names) {
    StringBuilder _stringBuilder = new StringBuilder();
    // One placeholder per array element: three names produce IN (?,?,?), with the names bound at
    // indexes 1, 2 and 3.
    _stringBuilder.append("SELECT * FROM cms_content WHERE name IN (");
    // A null array throws NullPointerException here, before any query is built.
    final int _inputSize = names.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : names) {
      // A null element is bound as NULL, which never equals a name in an IN test, so it matches
      // nothing. Duplicate names still return each matching row once.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<CmsContent> _result = new ArrayList<CmsContent>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CmsContent _item_1;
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
        final String _tmpValue;
        if (_cursor.isNull(_cursorIndexOfValue)) {
          _tmpValue = null;
        } else {
          _tmpValue = _cursor.getString(_cursorIndexOfValue);
        }
        _item_1 = new CmsContent(_tmpName,_tmpDescription,_tmpValue);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // As in the other reads, the cursor is closed and the pooled query released even if mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
