/*
 * Turns a Category into the parameters of an insert-or-replace into liveCat_table; LiveCatDaoImpl
 * uses it for both single and list inserts.
 */
package com.welsano.player.database.livecat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsano.player.model.Category;

class LiveCatInsertAdapter extends EntityInsertionAdapter<Category> {
    final LiveCatDaoImpl dao;

    LiveCatInsertAdapter(LiveCatDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // nullif turns an id of 0 into NULL, so a Category created with id 0 is stored without an
        // explicit id; OR REPLACE overwrites a row that clashes on a unique key.
        return "INSERT OR REPLACE INTO `liveCat_table`(`id`,`categoryId`,`categoryName`,`parentId`,`locked`,`orderId`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Category entity) {
        statement.bindLong(1, entity.getId());
        // Nullable fields bind NULL instead of a value; for example a null parentId leaves slot 4
        // NULL, while a locked category stores 1 in slot 5.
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
    }
}
