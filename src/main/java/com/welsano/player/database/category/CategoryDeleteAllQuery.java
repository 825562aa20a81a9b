/*
 * Supplies the DELETE statement that empties seriesCat_table; as a SharedSQLiteStatement it is
 * reused across acquire and release calls.
 */
package com.welsano.player.database.category;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class CategoryDeleteAllQuery extends SharedSQLiteStatement {
    final CategoryDaoImpl categoryDao;

    CategoryDeleteAllQuery(CategoryDaoImpl categoryDao, RoomDatabase database) {
        super(database);
        this.categoryDao = categoryDao;
    }

    @Override
    public String createQuery() {
        return "DELETE from seriesCat_table";
    }
}
