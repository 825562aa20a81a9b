/*
 * Runs one prepared category SELECT when called, turning each cursor row into a SeriesCategory and
 * returning them as a list in cursor order; the held query is released only when the task is
 * finalized.
 */
package com.welsano.player.database.category;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.welsano.player.model.SeriesCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class CategoryQueryTask implements Callable<List<SeriesCategory>> {
    final RoomSQLiteQuery query;

    final CategoryDaoImpl categoryDao;

    CategoryQueryTask(CategoryDaoImpl categoryDao, RoomSQLiteQuery query) {
        super();
        this.categoryDao = categoryDao;
        this.query = query;
    }

    @Override
    public List<SeriesCategory> call() throws Exception {
        Cursor cursor = this.categoryDao.database.query(this.query);
        try {
            // Indexes are looked up once by name before the loop; a missing column throws here,
            // before any row is read.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int categoryIdIndex = cursor.getColumnIndexOrThrow("categoryId");
            int categoryNameIndex = cursor.getColumnIndexOrThrow("categoryName");
            int parentIdIndex = cursor.getColumnIndexOrThrow("parentId");
            // Sized to the row count; an empty result yields an empty list rather than null.
            List<SeriesCategory> categories = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String categoryId = cursor.getString(categoryIdIndex);
                String categoryName = cursor.getString(categoryNameIndex);
                // isNull is checked first so a NULL parentId stays null instead of being read as a
                // number.
                Integer parentId = cursor.isNull(parentIdIndex) ? null : Integer.valueOf(cursor.getInt(parentIdIndex));
                categories.add(new SeriesCategory(id, categoryId, categoryName, parentId));
            }

            return categories;
        }
        finally {
            // Closed on every exit, including when a column lookup or row read throws.
            cursor.close();
        }

    }

    @Override
    protected void finalize() {
        this.query.release();
    }
}
