/*
 * Binds a Category into an update-or-replace of its liveCat_table row, matched by id.
 */
package com.welsano.player.database.livecat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsano.player.model.Category;

class LiveCatUpdateAdapter extends EntityDeletionOrUpdateAdapter<Category> {
    final LiveCatDaoImpl dao;

    LiveCatUpdateAdapter(LiveCatDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // OR REPLACE means that if the new values clash on a unique key with another row, that
        // other row is removed so the update still succeeds.
        return "UPDATE OR REPLACE `liveCat_table` SET `id` = ?,`categoryId` = ?,`categoryName` = ?,`parentId` = ?,`locked` = ?,`orderId` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Category entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getCategoryId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getCategoryId());
        }
        if (entity.getCategoryName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getCategoryName());
        }
        if (entity.getParentId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, entity.getParentId().intValue());
        }
        statement.bindLong(5, entity.isLocked() ? 1 : 0);
        statement.bindLong(6, entity.getOrderId());
        // Slot 7 is the WHERE key and gets the same id as slot 1, so this update never changes a
        // row's id; a Category whose id matches no row updates nothing.
        statement.bindLong(7, entity.getId());
    }
}
