/*
 * Runs the category query and maps each cursor row into a Category, for LiveCatDaoImpl.getAll to
 * wrap in a Single. The same RoomSQLiteQuery is kept for the whole life of the callable.
 */
package com.welsano.player.database.livecat;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.welsano.player.model.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class LiveCatQueryCallable implements Callable<List<Category>> {
    final RoomSQLiteQuery statement;
    final LiveCatDaoImpl dao;

    LiveCatQueryCallable(LiveCatDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    // Releases the query once this callable is collected.
    @Override
    protected void finalize() {
        this.statement.release();
    }

    @Override
    public List<Category> call() throws Exception {
        Integer _tmpParentId;
        // Runs on whichever thread subscribes to the Single; the cursor is closed in finally even
        // if mapping throws.
        Cursor _cursor = this.dao.database.query(this.statement);
        try {
            // Column indexes are looked up once by name; a missing column throws
            // IllegalArgumentException before any row is read.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
            int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
            int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("locked");
            int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
            // The row count presizes the list; an empty table yields an empty list, not null.
            List<Category> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                String _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                String _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                // parentId is boxed so a SQL NULL stays null instead of reading as 0; a row with
                // parentId NULL and locked 1 becomes a Category with a null parent and locked
                // true.
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParentId = null;
                } else {
                    _tmpParentId = Integer.valueOf(_cursor.getInt(_cursorIndexOfParentId));
                }
                _result.add(new Category(_tmpId, _tmpCategoryId, _tmpCategoryName, _tmpParentId, _cursor.getInt(_cursorIndexOfLocked) != 0, _cursor.getInt(_cursorIndexOfOrderId)));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
