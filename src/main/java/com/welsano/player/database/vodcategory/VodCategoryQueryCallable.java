/*
 * Runs the category query and maps each cursor row to a VodCategory. Single.fromCallable calls it
 * once for every subscription, so each subscriber runs the query again.
 */
package com.welsano.player.database.vodcategory;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.welsano.player.model.VodCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class VodCategoryQueryCallable implements Callable<List<VodCategory>> {
  VodCategoryQueryCallable(VodCategoryDaoImpl dao_, RoomSQLiteQuery query_) {
    this.dao = dao_;
    this.query = query_;
  }

  final VodCategoryDaoImpl dao;

  final RoomSQLiteQuery query;

  @Override
  public List<VodCategory> call() throws Exception {
    final Cursor _cursor = dao.database.query(query);
    try {
      // Column indexes are looked up once by name before the loop; any missing column throws here,
      // before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
      // getCount() only sizes the list up front; an empty result simply returns an empty list.
      final List<VodCategory> _result = new ArrayList<VodCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VodCategory _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpCategoryName;
        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        final Integer _tmpParentId;
        // parentId gets an explicit isNull check because getInt would turn NULL into 0. The id is
        // read without such a check.
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        _item = new VodCategory(_tmpId,_tmpCategoryId,_tmpCategoryName,_tmpParentId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed even when a mapping step throws.
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    // call() never releases the query, so it returns to Room's pool only when this callable is
    // garbage collected.
    query.release();
  }
}
