package net.sqlcipher.database;

/**
 * Stand-in for SQLCipher's hook (android-database-sqlcipher): called around keying on every open.
 */
public interface SQLiteDatabaseHook {
    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
