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
 * Each write runs between database.b() and database.e(), and database.k() is reached only when the
 * work before it returned without throwing.
 */
public final class ItemSettingsDao extends ItemSettingsBase {
    final RoomDatabase database;
    private final EntityInsertionAdapter insertAdapter;
    private final SharedSQLiteStatement updateFavoriteLockAdapter;
    private final SharedSQLiteStatement updateLockAdapter;
    private final SharedSQLiteStatement deleteAdapter;

    public ItemSettingsDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new ItemSettingsInsertAdapter(this, roomDatabase);
        this.updateFavoriteLockAdapter = new ItemSettingsUpdateFavoriteLock(this, roomDatabase);
        this.updateLockAdapter = new ItemSettingsUpdateLock(this, roomDatabase);
        this.deleteAdapter = new ItemSettingsDelete(this, roomDatabase);
    }

    @Override
    int countByEntity(String str, int i) {
        // "entityId = ?" never matches NULL in SQL, so a null entityId always counts 0.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) from item_settings_table WHERE entityId = ? AND origin=?", 2);
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        acquire.bindLong(2, (long) i);
        this.database.beginTransaction();
        try {
            Cursor cursor = this.database.query(acquire);
            try {
                int i2 = 0;
                if (cursor.moveToFirst()) {
                    i2 = cursor.getInt(0);
                }
                // k() follows the read; the cursor and statement are released in the inner
                // finally, and e() runs in the outer one either way.
                this.database.setTransactionSuccessful();
                return i2;
            } finally {
                cursor.close();
                acquire.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    Single<List<ItemSetting>> getByOrigin(int i) {
        // Not released here: ItemSettingsQuery owns the statement and releases it in finalize.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from item_settings_table where origin = ?", 1);
        acquire.bindLong(1, (long) i);
        return Single.fromCallable(new ItemSettingsQuery(this, acquire));
    }

    @Override
    void updateLock(int i, boolean z, String str, int i2) {
        SupportSQLiteStatement acquire = this.updateLockAdapter.acquire();
        this.database.beginTransaction();
        try {
            acquire.bindLong(1, (long) i);
            // Bound in SQL order (order, locked, origin, entityId), not parameter order.
            acquire.bindLong(2, z ? 1 : 0);
            acquire.bindLong(3, (long) i2);
            if (str == null) {
                acquire.bindNull(4);
            } else {
                acquire.bindString(4, str);
            }
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement from updateLockAdapter.a() is passed back to it in finally, even when
            // l() throws.
            this.updateLockAdapter.release(acquire);
        }
    }

    @Override
    void updateFavoriteLock(int i, boolean z, boolean z2, String str, int i2) {
        SupportSQLiteStatement acquire = this.updateFavoriteLockAdapter.acquire();
        this.database.beginTransaction();
        try {
            acquire.bindLong(1, (long) i);
            acquire.bindLong(2, z ? 1 : 0);
            acquire.bindLong(3, z2 ? 1 : 0);
            acquire.bindLong(4, (long) i2);
            if (str == null) {
                acquire.bindNull(5);
            } else {
                acquire.bindString(5, str);
            }
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateFavoriteLockAdapter.release(acquire);
        }
    }

    @Override
    void insert(ItemSetting itemSetting) {
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(itemSetting);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    void saveAll(List<ItemSetting> list) {
        // The b()/e() pairs inside countByEntity, updateLock and insert nest within this one, so
        // k() here needs every row to succeed.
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
            super.save(itemSetting);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
