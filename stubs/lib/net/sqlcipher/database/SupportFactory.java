/*
 * Room gets a plain, unencrypted SQLite file here. The passphrase is stored but never applied,
 * whereas SQLCipher's SupportFactory opens the database encrypted under that passphrase.
 */
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/**
 * Stand-in for SQLCipher's SupportFactory: opens the database through androidx.sqlite's framework helper
 * and runs the hook on every open, before Room's callback, as SQLCipher keys the database then.
 */
public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] passphrase;
    private final SQLiteDatabaseHook hook;

    public SupportFactory(byte[] passphrase) {
        this(passphrase, null);
    }

    public SupportFactory(byte[] passphrase, SQLiteDatabaseHook hook) {
        this.passphrase = passphrase;
        this.hook = hook;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        final SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        SupportSQLiteOpenHelper.Callback keyed = new SupportSQLiteOpenHelper.Callback(callback.version) {
            @Override
            public void onConfigure(SupportSQLiteDatabase db) {
                if (hook != null) {
                    SQLiteDatabase database = new SQLiteDatabase(db);
                    hook.preKey(database);
                    hook.postKey(database);
                }
                callback.onConfigure(db);
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                callback.onCreate(db);
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(db, oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onDowngrade(db, oldVersion, newVersion);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                callback.onOpen(db);
            }

            @Override
            public void onCorruption(SupportSQLiteDatabase db) {
                callback.onCorruption(db);
            }
        };
        return new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                        .name(configuration.name)
                        .callback(keyed)
                        .noBackupDirectory(configuration.useNoBackupDirectory)
                        .build());
    }
}
