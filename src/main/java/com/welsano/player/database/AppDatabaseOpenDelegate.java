/*
 * Room open-helper delegate that creates, drops and checks tables from the single TABLES spec, so
 * the CREATE statements and the validation read the same column lists. createAllTables turns each
 * spec row into SQL and stores the identity hash in room_master_table. onValidateSchema rebuilds
 * the expected TableInfo from the same spec and compares it with what SQLite reports, one table at
 * a time. onCreate and onOpen forward to the callbacks registered on AppDatabase_Impl; onOpen
 * calls its onOpenInternal first.
 */
package com.welsano.player.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Creates, drops and validates the seven tables of schema version 1 for AppDatabase_Impl. The CREATE
 * statements give the identity hash that AppDatabase_Impl names.
 */
class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {

    /** Table name, then per column: name, type, NOT NULL flag ("1"/"0"); the first column is the key. */
    private static final String[][] TABLES = {
            {"live_table", "id", "INTEGER", "1", "num", "INTEGER", "0", "name", "TEXT", "0", "streamType", "TEXT", "0",
                    "streamId", "INTEGER", "0", "streamIcon", "TEXT", "0", "epgChannelId", "TEXT", "0", "added", "TEXT", "0",
                    "categoryId", "TEXT", "0", "customSid", "TEXT", "0", "tvArchive", "INTEGER", "0", "directSource", "TEXT", "0",
                    "tvArchiveDuration", "INTEGER", "0", "favorite", "INTEGER", "1", "locked", "INTEGER", "1"},
            {"liveCat_table", "id", "INTEGER", "1", "categoryId", "TEXT", "0", "categoryName", "TEXT", "0",
                    "parentId", "INTEGER", "0", "locked", "INTEGER", "1", "orderId", "INTEGER", "1"},
            {"vod_table", "id", "INTEGER", "1", "num", "INTEGER", "0", "name", "TEXT", "0", "streamType", "TEXT", "0",
                    "streamId", "INTEGER", "0", "streamIcon", "TEXT", "0", "rating", "TEXT", "0", "rating5based", "TEXT", "0",
                    "added", "TEXT", "0", "categoryId", "TEXT", "0", "containerExtension", "TEXT", "0", "customSid", "TEXT", "0",
                    "directSource", "TEXT", "0", "favorite", "INTEGER", "1"},
            {"vodCat_table", "id", "INTEGER", "1", "categoryId", "TEXT", "0", "categoryName", "TEXT", "0", "parentId", "INTEGER", "0"},
            {"series_table", "id", "INTEGER", "1", "num", "INTEGER", "0", "name", "TEXT", "0", "seriesId", "INTEGER", "0",
                    "cover", "TEXT", "0", "plot", "TEXT", "0", "cast", "TEXT", "0", "director", "TEXT", "0", "genre", "TEXT", "0",
                    "releaseDate", "TEXT", "0", "lastModified", "TEXT", "0", "rating", "TEXT", "0", "rating5based", "REAL", "0",
                    "youtubeTrailer", "TEXT", "0", "episodeRunTime", "TEXT", "0", "categoryId", "TEXT", "0"},
            {"seriesCat_table", "id", "INTEGER", "1", "categoryId", "TEXT", "0", "categoryName", "TEXT", "0", "parentId", "INTEGER", "0"},
            {"item_settings_table", "id", "INTEGER", "1", "entityId", "TEXT", "0", "itemOrder", "INTEGER", "1",
                    "isFavorite", "INTEGER", "1", "isLocked", "INTEGER", "1", "origin", "INTEGER", "1"},
    };

    /**
     * Source of the callback list and of the onOpenInternal hook. The delegate keeps no other
     * state.
     */
    private final AppDatabase_Impl database;

    AppDatabaseOpenDelegate(AppDatabase_Impl database, int version) {
        // The schema version is handed to the base Delegate.
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        for (String[] table : TABLES) {
            // The id column is written by hand with AUTOINCREMENT. The loop therefore starts at
            // index 4, past the table name and id's three entries. For live_table the first column
            // it appends is num.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `").append(table[0]).append("` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL");
            for (int i = 4; i < table.length; i += 3) {
                // A "1" flag adds NOT NULL. For example, favorite/INTEGER/"1" appends ",
                // `favorite` INTEGER NOT NULL", while num/INTEGER/"0" appends ", `num` INTEGER".
                sql.append(", `").append(table[i]).append("` ").append(table[i + 1]).append("1".equals(table[i + 2]) ? " NOT NULL" : "");
            }
            db.execSQL(sql.append(")").toString());
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed key 42 together with OR REPLACE keeps exactly one row holding the identity
        // hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1ce404b6ef2dbb42bd46977f4dda138a')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the seven spec tables are dropped. room_master_table stays in place.
        for (String[] table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List<RoomDatabase.Callback> callbacks = database.callbacks();
        // callbacks() can be null, so the loop is guarded.
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The database's own open hook runs before any registered callback sees the connection.
        database.onOpenInternal(db);
        List<RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) {
                callback.onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        // Room's helper drops any FTS sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (String[] table : TABLES) {
            Map<String, TableInfo.Column> columns = new HashMap<>();
            // Starts at 1, unlike createAllTables, so id is part of the expected columns. For
            // live_table, 46 entries yield 15 columns.
            for (int i = 1; i < table.length; i += 3) {
                // Only the first column, id, gets primary-key position 1; every other column gets
                // 0. The type strings must match what createAllTables wrote.
                columns.put(table[i], new TableInfo.Column(table[i], table[i + 1], "1".equals(table[i + 2]), i == 1 ? 1 : 0));
            }
            // The expected table carries empty foreign-key and index sets.
            TableInfo expected = new TableInfo(table[0], columns, new HashSet<TableInfo.ForeignKey>(), new HashSet<TableInfo.Index>());
            TableInfo existing = TableInfo.read(db, table[0]);
            // The first mismatching table ends the check, and later tables are not examined.
            if (!expected.equals(existing)) {
                return new RoomOpenHelper.ValidationResult(false, table[0] + "(" + expected.name + ").\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }
        // Reached only when all seven tables match their specs.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
