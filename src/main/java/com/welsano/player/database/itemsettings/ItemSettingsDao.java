/*
 * Room-backed implementation of ItemSettingsBase for item_settings_table. The constructor builds
 * one prepared-statement holder per write and hands this DAO to each. Reads acquire a
 * RoomSQLiteQuery and bind entity id and origin. countByEntity then reads the cursor directly,
 * while getByOrigin passes the query to ItemSettingsQuery for a deferred Single. save and saveAll
 * open an outer transaction and call the base-class upsert, whose count, update and insert calls
 * open nested ones.
 */
package com.welsano.player.database.itemsettings;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import com.welsano.player.model.ItemSetting;

import io.reactivex.Single;

import java.util.List;

/**
 * Each write runs between beginTransaction() and endTransaction(), and setTransactionSuccessful()
 * is reached only when the work before it returned without throwing.
 */
public final class ItemSettingsDao extends ItemSettingsBase {
    /**
     * Package-private so ItemSettingsQuery can run its query against the same database.
     */
    final RoomDatabase database;
    private final EntityInsertionAdapter insertAdapter;
    private final SharedSQLiteStatement updateFavoriteLockStatement;
    private final SharedSQLiteStatement updateLockStatement;
    private final SharedSQLiteStatement deleteStatement;

    public ItemSettingsDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new ItemSettingsInsertAdapter(this, roomDatabase);
        this.updateFavoriteLockStatement = new ItemSettingsUpdateFavoriteLock(this, roomDatabase);
        this.updateLockStatement = new ItemSettingsUpdateLock(this, roomDatabase);
        this.deleteStatement = new ItemSettingsDelete(this, roomDatabase);
    }

    @Override
    int countByEntity(String entityId, int origin) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) from item_settings_table WHERE entityId = ? AND origin=?", 2);
        // A null entityId is bound as NULL. Since entityId = NULL is never true in SQL, the count
        // is then 0 and save or saveAll take the insert branch.
        if (entityId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, entityId);
        }
        query.bindLong(2, origin);
        this.database.beginTransaction();
        try {
            Cursor cursor = this.database.query(query);
            try {
                int count = 0;
                // An empty cursor leaves count at 0. Otherwise COUNT(*) returns one row whose
                // column 0 is the number of matches.
                if (cursor.moveToFirst()) {
                    count = cursor.getInt(0);
                }
                // setTransactionSuccessful() follows the read; the cursor and query are released in
                // the inner finally, and endTransaction() runs in the outer one either way.
                this.database.setTransactionSuccessful();
                return count;
            } finally {
                cursor.close();
                query.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    Single<List<ItemSetting>> getByOrigin(int origin) {
        // The query is not released here: ItemSettingsQuery keeps it for every run of the Single
        // and releases it in finalize(). Nothing is read until the Single is subscribed.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from item_settings_table where origin = ?", 1);
        query.bindLong(1, origin);
        return Single.fromCallable(new ItemSettingsQuery(this, query));
    }

    @Override
    void updateLock(int order, boolean locked, String entityId, int origin) {
        SupportSQLiteStatement statement = this.updateLockStatement.acquire();
        this.database.beginTransaction();
        try {
            // Indexes follow the placeholders of "itemOrder=?, isLocked=? where origin = ? AND
            // EntityId =?", so origin is 3 and entityId is 4, the reverse of this method's
            // parameter order.
            statement.bindLong(1, order);
            // Booleans are stored as 1 or 0.
            statement.bindLong(2, locked ? 1 : 0);
            statement.bindLong(3, origin);
            if (entityId == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, entityId);
            }
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement from updateLockStatement.acquire() is passed back to it in finally,
            // even when executeUpdateDelete() throws.
            this.updateLockStatement.release(statement);
        }
    }

    @Override
    void updateFavoriteLock(int order, boolean favorite, boolean locked, String entityId, int origin) {
        SupportSQLiteStatement statement = this.updateFavoriteLockStatement.acquire();
        this.database.beginTransaction();
        try {
            // There are five placeholders: order, favorite, locked, then origin before entityId,
            // matching the UPDATE's SET list and WHERE clause.
            statement.bindLong(1, order);
            statement.bindLong(2, favorite ? 1 : 0);
            statement.bindLong(3, locked ? 1 : 0);
            statement.bindLong(4, origin);
            if (entityId == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, entityId);
            }
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Returning the statement lets updateFavoriteLockStatement hand the same compiled
            // statement to the next call.
            this.updateFavoriteLockStatement.release(statement);
        }
    }

    @Override
    void insert(ItemSetting itemSetting) {
        this.database.beginTransaction();
        try {
            // insertAdapter compiles, binds and runs the INSERT OR REPLACE built by
            // ItemSettingsInsertAdapter.
            this.insertAdapter.insert(itemSetting);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    void saveAll(List<ItemSetting> list) {
        // The transactions inside countByEntity, updateLock and insert nest within this one, so
        // setTransactionSuccessful() here needs every row to succeed.
        this.database.beginTransaction();
        try {
            super.saveAll(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    void save(ItemSetting itemSetting) {
        this.database.beginTransaction();
        try {
            // Without this outer transaction, the count and the following update or insert would
            // commit as separate transactions, so another write could land between them.
            super.save(itemSetting);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
