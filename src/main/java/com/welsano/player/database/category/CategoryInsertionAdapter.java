/*
 * Writes SeriesCategory objects into seriesCat_table: createQuery gives the INSERT OR REPLACE
 * statement, and bind copies one object's fields into its four placeholders for each row inserted.
 */
package com.welsano.player.database.category;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsano.player.model.SeriesCategory;

class CategoryInsertionAdapter extends EntityInsertionAdapter<SeriesCategory> {
    final CategoryDaoImpl categoryDao;

    CategoryInsertionAdapter(CategoryDaoImpl categoryDao, RoomDatabase database) {
        super(database);
        this.categoryDao = categoryDao;
    }

    /**
     * Bind indexes 1–4 follow the column order in createQuery(): id, categoryId, categoryName,
     * parentId. Each null field goes through bindNull(index).
     */
    @Override
    public void bind(SupportSQLiteStatement statement, SeriesCategory seriesCategory) {
        // Column id is bound as a plain long; the SQL's nullif(?, 0) turns a bound 0 into NULL.
        statement.bindLong(1, seriesCategory.getId());
        if(seriesCategory.getCategoryId() == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, seriesCategory.getCategoryId());
        }

        if(seriesCategory.getCategoryName() == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, seriesCategory.getCategoryName());
        }

        if(seriesCategory.getParentId() == null) {
            statement.bindNull(4);
        }
        else {
            // parentId is unboxed through intValue() and widened to a long for binding, so 7 is
            // bound as 7L.
            statement.bindLong(4, seriesCategory.getParentId().intValue());
        }
    }

    @Override
    public String createQuery() {
        // OR REPLACE makes a row that conflicts on a unique or primary key replace the stored row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `seriesCat_table`(`id`,`categoryId`,`categoryName`,`parentId`) VALUES (nullif(?, 0),?,?,?)";
    }
}
