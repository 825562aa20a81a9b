package com.welsano.player.database.itemsettings;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.welsano.player.model.ItemSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of the given statement to an ItemSetting; only the cursor is closed per call.
 */
class ItemSettingsQuery implements Callable<List<ItemSetting>> {
    final ItemSettingsDao dao;
    final RoomSQLiteQuery statement;

    ItemSettingsQuery(ItemSettingsDao itemSettingsDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = itemSettingsDao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public List<ItemSetting> call() throws Exception {
        Cursor cursor = this.dao.database.query(this.statement);
        try {
            // Columns are looked up by name, so the SELECT * column order does not matter; a
            // missing column throws.
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("entityId");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("itemOrder");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("isFavorite");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("isLocked");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("origin");
            // Sized from getCount so the list does not grow while filling.
            ArrayList<ItemSetting> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Stored flags become booleans: any nonzero value reads as true.
                arrayList.add(new ItemSetting(cursor.getInt(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getInt(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4) != 0, cursor.getInt(columnIndexOrThrow5) != 0, cursor.getInt(columnIndexOrThrow6)));
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * The statement is released here rather than in call(), so call() can run more than once on
     * it.
     */
    @Override
    protected void finalize() {
        this.statement.release();
    }
}
