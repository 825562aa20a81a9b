package com.welsano.player.database.itemsettings;

import android.database.Cursor;

import com.welsano.player.model.ItemSetting;

import e.a.v;

import java.util.List;

/**
 * Each write runs between database.b() and database.e(), and database.k() is reached only when the
 * work before it returned without throwing.
 */
public final class ItemSettingsDao extends ItemSettingsBase {
    final b.p.h_2 database;
    private final b.p.d_2 insertAdapter;
    private final b.p.l updateFavoriteLockAdapter;
    private final b.p.l updateLockAdapter;
    private final b.p.l deleteAdapter;

    public ItemSettingsDao(b.p.h_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new ItemSettingsInsertAdapter(this, roomDatabase);
        this.updateFavoriteLockAdapter = new ItemSettingsUpdateFavoriteLock(this, roomDatabase);
        this.updateLockAdapter = new ItemSettingsUpdateLock(this, roomDatabase);
        this.deleteAdapter = new ItemSettingsDelete(this, roomDatabase);
    }

    @Override
    int countByEntity(String str, int i) {
        // "entityId = ?" never matches NULL in SQL, so a null entityId always counts 0.
        b.p.k acquire = b.p.k.a("SELECT COUNT(*) from item_settings_table WHERE entityId = ? AND origin=?", 2);
        if (str == null) {
            acquire.a(1);
        } else {
            acquire.a(1, str);
        }
        acquire.a(2, (long) i);
        this.database.b();
        try {
            Cursor cursor = this.database.a(acquire);
            try {
                int i2 = 0;
                if (cursor.moveToFirst()) {
                    i2 = cursor.getInt(0);
                }
                // k() follows the read; the cursor and statement are released in the inner
                // finally, and e() runs in the outer one either way.
                this.database.k();
                return i2;
            } finally {
                cursor.close();
                acquire.b();
            }
        } finally {
            this.database.e();
        }
    }

    @Override
    v<List<ItemSetting>> getByOrigin(int i) {
        // Not released here: ItemSettingsQuery owns the statement and releases it in finalize.
        final b.p.k acquire = b.p.k.a("SELECT * from item_settings_table where origin = ?", 1);
        acquire.a(1, (long) i);
        return v.a(new ItemSettingsQuery(this, acquire));
    }

    @Override
    void updateLock(int i, boolean z, String str, int i2) {
        b.q.a.f_2 acquire = this.updateLockAdapter.a();
        this.database.b();
        try {
            acquire.a(1, (long) i);
            // Bound in SQL order (order, locked, origin, entityId), not parameter order.
            acquire.a(2, z ? 1 : 0);
            acquire.a(3, (long) i2);
            if (str == null) {
                acquire.a(4);
            } else {
                acquire.a(4, str);
            }
            acquire.l();
            this.database.k();
        } finally {
            this.database.e();
            // The statement from updateLockAdapter.a() is passed back to it in finally, even when
            // l() throws.
            this.updateLockAdapter.a(acquire);
        }
    }

    @Override
    void updateFavoriteLock(int i, boolean z, boolean z2, String str, int i2) {
        b.q.a.f_2 acquire = this.updateFavoriteLockAdapter.a();
        this.database.b();
        try {
            acquire.a(1, (long) i);
            acquire.a(2, z ? 1 : 0);
            acquire.a(3, z2 ? 1 : 0);
            acquire.a(4, (long) i2);
            if (str == null) {
                acquire.a(5);
            } else {
                acquire.a(5, str);
            }
            acquire.l();
            this.database.k();
        } finally {
            this.database.e();
            this.updateFavoriteLockAdapter.a(acquire);
        }
    }

    @Override
    void insert(ItemSetting itemSetting) {
        this.database.b();
        try {
            this.insertAdapter.a(itemSetting);
            this.database.k();
        } finally {
            this.database.e();
        }
    }

    @Override
    void saveAll(List<ItemSetting> list) {
        // The b()/e() pairs inside countByEntity, updateLock and insert nest within this one, so
        // k() here needs every row to succeed.
        this.database.b();
        try {
            super.saveAll(list);
            this.database.k();
        } finally {
            this.database.e();
        }
    }

    @Override
    void save(ItemSetting itemSetting) {
        this.database.b();
        try {
            super.save(itemSetting);
            this.database.k();
        } finally {
            this.database.e();
        }
    }
}
