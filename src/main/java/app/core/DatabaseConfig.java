/*
 * Holds the immutable settings for opening a Room database: the open-helper factory, name,
 * migration container, query executor and the flags that decide whether migrations may run. The
 * constructor fixes multi-instance invalidation to false and the callback and migration lists to
 * empty, and it stores no transactionExecutor. canMigrate reads only allowDowngrade and
 * migrationEnabled.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public final class DatabaseConfig {
    public final boolean allowMainThreadQueries;
    public final boolean allowDowngrade;
    public final boolean multiInstanceInvalidation;
    public final boolean migrationEnabled;

    /**
     * Filled from the constructor's journalMode argument.
     */
    public final int cacheSize;

    public final androidx.sqlite.db.SupportSQLiteOpenHelper.Factory openHelperFactory;

    public final String databaseName;

    /**
     * Holds the MigrationContainer passed to the constructor.
     */
    public final androidx.room.RoomDatabase.MigrationContainer callback;
    public final List<Object> callbacks;
    public final List<androidx.room.migration.Migration> migrations;

    public final Context context;
    public final Executor queryExecutor;

    @SuppressLint("LambdaLast")
    public DatabaseConfig(
            Context context,
            String name,
            androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory sqliteOpenHelperFactory,
            androidx.room.RoomDatabase.MigrationContainer migrationContainer,
            boolean allowMainThreadQueries,
            int journalMode,
            Executor queryExecutor,
            Executor transactionExecutor,
            boolean migrationEnabled,
            boolean allowDowngrade) {
        openHelperFactory = sqliteOpenHelperFactory;
        this.context = context;
        databaseName = name;
        callback = migrationContainer;
        this.allowMainThreadQueries = allowMainThreadQueries;
        this.cacheSize = journalMode;
        this.queryExecutor = queryExecutor;
        this.multiInstanceInvalidation = false;
        this.migrationEnabled = migrationEnabled;
        this.allowDowngrade = allowDowngrade;
        // Both lists are immutable empty lists, so any attempt to add to them throws.
        this.callbacks = Collections.emptyList();
        this.migrations = Collections.emptyList();
    }

    /**
     * Returns whether a migration may be executed.
     */
    public final boolean canMigrate(int fromVersion, int toVersion) {
        // Moving from version 5 to 3 with allowDowngrade true gives false. Moving from 3 to 5, or
        // from 5 to 3 with allowDowngrade false, gives migrationEnabled.
        return fromVersion > toVersion && allowDowngrade ? false : migrationEnabled;
    }
}
