package net.sqlcipher.database;

import android.database.Cursor;
import android.database.MatrixCursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Stand-in for SQLCipher's database (its native library does not load here): the members the app calls,
 * handed on to the plain SQLite database that androidx.sqlite's framework helper opened. Nothing is
 * encrypted, so the cipher PRAGMA answers as SQLCipher does for a database that needs no migration ("0")
 * and a re-key has nothing to do.
 */
public class SQLiteDatabase {
    private final SupportSQLiteDatabase database;

    SQLiteDatabase(SupportSQLiteDatabase database) {
        this.database = database;
    }

    /** The passphrase's UTF-8 bytes, as SQLCipher makes them. */
    public static byte[] getBytes(char[] data) {
        if (data == null) return null;
        ByteBuffer bytes = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        return Arrays.copyOf(bytes.array(), bytes.limit());
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        if (sql.trim().equalsIgnoreCase("PRAGMA cipher_migrate")) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"cipher_migrate"});
            cursor.addRow(new Object[]{"0"});
            return cursor;
        }
        return database.query(sql, selectionArgs == null ? new Object[0] : selectionArgs);
    }

    /** Re-keys the database under SQLCipher; without a cipher there is no key to change. */
    public void changePassword(String password) {
    }
}
