/*
 * Implements the UserAccountDao operations on the user_account table through Room. Statement
 * holders are created once in the constructor and handed out by acquire and release, and each
 * write runs in its own transaction. A row maps to a UserAccount with userName, authState,
 * activeState, authToken and savedUser. AuthState is kept as its JSON string and the two booleans
 * as the integers 1 or 0. Reads rebuild each UserAccount column by column and turn SQL NULL into
 * Java null. Every method first calls assertNotSuspendingTransaction, so none may run inside a
 * suspending Room transaction.
 */
package app.account.store;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.symetia.android.myt.services.model.UserAccount;

import net.openid.appauth.AuthState;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("all")
public final class UserAccountDaoImpl implements UserAccountDao {
  /**
   * The Room database that every statement and transaction in this class goes through.
   */
  public final RoomDatabase database;
  
  public final EntityInsertionAdapter<UserAccount> insertionAdapter;
  
  public final EntityDeletionOrUpdateAdapter<UserAccount> deletionAdapter;
  
  /**
   * In this class it is only passed to Objects.requireNonNull. The conversion calls
   * AuthState.jsonSerializeString and AuthState.jsonDeserialize directly.
   */
  public final AuthStateConverter authStateConverter = new AuthStateConverter();
  
  /**
   * Each SharedSQLiteStatement here wraps one fixed UPDATE or DELETE. Callers acquire it, bind,
   * execute and release it, so the release in each finally block must stay.
   */
  public final SharedSQLiteStatement updateAuthStateStatement;
  
  public final SharedSQLiteStatement updateAllActiveStateStatement;
  
  public final SharedSQLiteStatement updateActiveStateStatement;
  
  public final SharedSQLiteStatement deleteAllStatement;
  
  public UserAccountDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<UserAccount>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite replace a row that clashes on a unique column instead of raising
        // an error.
        return "INSERT OR REPLACE INTO `user_account` (`userName`,`authState`,`activeState`,`authToken`,`savedUser`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAccount value) {
        if (value.getUserName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserName());
        }
        final AuthState authState = value.getAuthState();
        Objects.requireNonNull(authStateConverter);
        final String _tmp = authState == null ? null : authState.jsonSerializeString();
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Booleans are stored as 1 for true and 0 for false, and the readers turn them back with
        // != 0.
        final int _tmp_1 = value.getActiveState() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
        if (value.getAuthToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthToken());
        }
        final int _tmp_2 = value.getSavedUser() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<UserAccount>(__db) {
      @Override
      public String createQuery() {
        // Matches on userName alone, so the other fields of the passed UserAccount play no part.
        return "DELETE FROM `user_account` WHERE `userName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAccount value) {
        if (value.getUserName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserName());
        }
      }
    };
    this.updateAuthStateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_account SET authState= ? where userName= ?";
        return _query;
      }
    };
    this.updateAllActiveStateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this statement changes activeState on every row.
        final String _query = "UPDATE user_account SET activeState= ? ";
        return _query;
      }
    };
    this.updateActiveStateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user_account SET activeState= ? where userName= ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of user_account.
        final String _query = "DELETE FROM user_account";
        return _query;
      }
    };
  }

  /**
   * Deletes each account by userName in one transaction and returns the sum of rows removed. An
   * empty list returns 0. A null userName binds NULL, which = never matches, so that entity adds
   * 0. Example: three accounts, one of which is not in the table, give 1 + 1 + 0 = 2.
   */
  @Override
  public int deleteAccounts(final List<UserAccount> model) {
    int _total = 0;
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      int _result =_total;
      final SupportSQLiteStatement _stmt = deletionAdapter.acquire();
      int _deleted;
      try {
        _deleted = 0;
        // The same statement is reused for each entity, with position 1 rebound before each
        // execution.
        for (UserAccount _entity : model) {
          if (_entity.getUserName() == null) {
            _stmt.bindNull(1);
          } else {
            _stmt.bindString(1, _entity.getUserName());
          }
          _deleted += _stmt.executeUpdateDelete();
        }
      } finally {
        // Released in finally, so the adapter gets the statement back even when a delete throws.
        deletionAdapter.release(_stmt);
      }
      _result += _deleted;
      // Reached only if every delete succeeded. Without this call, endTransaction rolls back all
      // of the deletes.
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Reads every row into a new list, in whatever order SQLite returns them. An empty table gives
   * an empty list, not null.
   */
  @Override
  public List<UserAccount> getAll() {
    try {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_account", 0);
      this.database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
        // Each column index is looked up by name once per query. A missing column throws instead
        // of reading the wrong field.
        final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
        final int _cursorIndexOfAuthState = CursorUtil.getColumnIndexOrThrow(_cursor, "authState");
        final int _cursorIndexOfActiveState = CursorUtil.getColumnIndexOrThrow(_cursor, "activeState");
        final int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "authToken");
        final int _cursorIndexOfSavedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "savedUser");
        // The cursor count only sets the list's starting capacity.
        final List<UserAccount> _result = new ArrayList<UserAccount>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final UserAccount _item;
          final String _tmpUserName;
          if (_cursor.isNull(_cursorIndexOfUserName)) {
            _tmpUserName = null;
          } else {
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
          }
          final AuthState _tmpAuthState;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAuthState)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAuthState);
          }
          Objects.requireNonNull(authStateConverter);
          // A NULL authState column stays null instead of being passed to AuthState.jsonDeserialize.
          _tmpAuthState = _tmp == null ? null : AuthState.jsonDeserialize(_tmp);
          final boolean _tmpActiveState;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfActiveState);
          // Any nonzero stored value reads as true, which matches the 1 or 0 that insert writes.
          _tmpActiveState = _tmp_1 != 0;
          final String _tmpAuthToken;
          if (_cursor.isNull(_cursorIndexOfAuthToken)) {
            _tmpAuthToken = null;
          } else {
            _tmpAuthToken = _cursor.getString(_cursorIndexOfAuthToken);
          }
          final boolean _tmpSavedUser;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfSavedUser);
          _tmpSavedUser = _tmp_2 != 0;
          // Arguments follow the UserAccount constructor order: name, AuthState, active flag,
          // token, saved flag.
          _item = new UserAccount(_tmpUserName,_tmpAuthState,_tmpActiveState,_tmpAuthToken,_tmpSavedUser);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The cursor is closed and the pooled query released even if mapping a row throws, for
        // example when AuthState.jsonDeserialize rejects the stored JSON.
        _cursor.close();
        _statement.release();
      }
    } catch (Throwable _thrown) {
      // A JSONException from a malformed stored AuthState reaches the caller unwrapped, even
      // though this method declares no checked exception.
      throw sneakyThrow(_thrown);
    }
  }

  /**
   * Sets authState on rows whose userName equals username and returns how many rows changed.
   * status must not be null, because status.jsonSerializeString() is called on it directly. A null username binds
   * NULL, matches no row and returns 0.
   */
  @Override
  public int updateAuthState(final String username, final AuthState status) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateAuthStateStatement.acquire();
    int _argIndex = 1;
    Objects.requireNonNull(authStateConverter);
    final String _tmp = status.jsonSerializeString();
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    if (username == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, username);
    }
    // The transaction covers only the single UPDATE. If that throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the change back.
    this.database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      // The statement is released after the transaction ends, so it goes back even when the update
      // throws.
      updateAuthStateStatement.release(_stmt);
    }
  }

  /**
   * Writes the given flag, as 1 or 0, into activeState on every row and discards the changed-row
   * count. Passing false clears the active mark from all accounts.
   */
  @Override
  public void setAllActiveState(final boolean status) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateAllActiveStateStatement.acquire();
    int _argIndex = 1;
    final int _tmp = status ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      updateAllActiveStateStatement.release(_stmt);
    }
  }

  /**
   * Empties user_account inside a transaction. On an empty table it succeeds and changes nothing.
   */
  @Override
  public void delete() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Inserts one account through the insertion adapter inside a transaction. A row that clashes is
   * replaced, as the OR REPLACE query specifies.
   */
  @Override
  public void insert(final UserAccount model) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(model);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns the first row whose activeState equals the given flag, bound as 1 or 0, or null if no
   * row matches. If several rows share the flag, only the first one the cursor yields is returned.
   * The query has no ORDER BY, so which row comes first is not fixed.
   */
  @Override
  public UserAccount findByActiveState(final boolean status) {
    try {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM user_account where activeState = ?", 1);
      int _argIndex = 1;
      final int _tmp = status ? 1 : 0;
      _statement.bindLong(_argIndex, _tmp);
      this.database.assertNotSuspendingTransaction();
      final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
      try {
        final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
        final int _cursorIndexOfAuthState = CursorUtil.getColumnIndexOrThrow(_cursor, "authState");
        final int _cursorIndexOfActiveState = CursorUtil.getColumnIndexOrThrow(_cursor, "activeState");
        final int _cursorIndexOfAuthToken = CursorUtil.getColumnIndexOrThrow(_cursor, "authToken");
        final int _cursorIndexOfSavedUser = CursorUtil.getColumnIndexOrThrow(_cursor, "savedUser");
        final UserAccount _result;
        // A false moveToFirst means no row matched, and that gives a null result rather than an
        // exception.
        if(_cursor.moveToFirst()) {
          final String _tmpUserName;
          if (_cursor.isNull(_cursorIndexOfUserName)) {
            _tmpUserName = null;
          } else {
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
          }
          final AuthState _tmpAuthState;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfAuthState)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfAuthState);
          }
          Objects.requireNonNull(authStateConverter);
          _tmpAuthState = _tmp_1 == null ? null : AuthState.jsonDeserialize(_tmp_1);
          final boolean _tmpActiveState;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfActiveState);
          _tmpActiveState = _tmp_2 != 0;
          final String _tmpAuthToken;
          if (_cursor.isNull(_cursorIndexOfAuthToken)) {
            _tmpAuthToken = null;
          } else {
            _tmpAuthToken = _cursor.getString(_cursorIndexOfAuthToken);
          }
          final boolean _tmpSavedUser;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfSavedUser);
          _tmpSavedUser = _tmp_3 != 0;
          _result = new UserAccount(_tmpUserName,_tmpAuthState,_tmpActiveState,_tmpAuthToken,_tmpSavedUser);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } catch (Throwable _thrown) {
      throw sneakyThrow(_thrown);
    }
  }

  /**
   * Sets activeState on rows named username and returns how many rows changed. A null username
   * binds NULL, matches nothing and returns 0. Example: setAllActiveState(false) followed by
   * updateActiveStateByName(true, name) leaves only rows with that name active.
   */
  @Override
  public int updateActiveStateByName(final boolean activeState, final String username) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateActiveStateStatement.acquire();
    int _argIndex = 1;
    final int _tmp = activeState ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (username == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, username);
    }
    this.database.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
      updateActiveStateStatement.release(_stmt);
    }
  }

  // rethrows any throwable unchanged, checked ones included, without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so nothing is checked and the original throwable
    // propagates. The RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
