/*
 * Maps the rows of an already-bound Room query into a list of Movie objects each time the Callable
 * runs, which happens on every subscription to the Single that MovieDaoImpl.getRecent returns.
 * Column positions are resolved once, then each row is converted field by field, and the cursor is
 * closed however the method exits. Unlike the latest-movie lookup, an empty result is not an error
 * and yields an empty list. The pooled query is released only in finalize.
 */
package com.welsano.player.database.movie;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.welsano.player.model.Movie;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the recent-movies query and maps every row to a Movie. MovieDaoImpl.getRecent uses it, and its
 * SQL caps the result at the ten newest rows.
 */
class RecentMoviesCall implements Callable<List<Movie>> {
  /**
   * Used only to reach the DAO's RoomDatabase.
   */
  final MovieDaoImpl dao;

  final RoomSQLiteQuery _statement;

  RecentMoviesCall(MovieDaoImpl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public List<Movie> call() throws Exception {
    Cursor _cursor = dao.database.query(_statement);
    try {
      // Resolved once, before the loop. getColumnIndexOrThrow throws IllegalArgumentException if
      // any of these columns is absent.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("streamType");
      final int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("streamId");
      final int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("streamIcon");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5based = _cursor.getColumnIndexOrThrow("rating5based");
      final int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("containerExtension");
      final int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("customSid");
      final int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("directSource");
      final int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
      // Sized to the row count, which is at most ten for the getRecent query, so adding items
      // never resizes the list.
      final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row. A query with no
      // rows skips the loop and returns an empty list.
      while(_cursor.moveToNext()) {
        final Movie _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpNum;
        // Nullable Integer columns are tested with isNull because getInt cannot return null.
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpStreamType;
        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        final Integer _tmpStreamId;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStreamId = null;
        } else {
          _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        }
        final String _tmpStreamIcon;
        _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        final String _tmpRating5based;
        _tmpRating5based = _cursor.getString(_cursorIndexOfRating5based);
        final String _tmpAdded;
        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        final String _tmpContainerExtension;
        _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
        final String _tmpCustomSid;
        _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
        final String _tmpDirectSource;
        _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
        final boolean _tmpFavorite;
        final int _tmp;
        // A nonzero stored value means favorite, and zero means not.
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _item = new Movie(_tmpId,_tmpNum,_tmpName,_tmpStreamType,_tmpStreamId,_tmpStreamIcon,_tmpRating,_tmpRating5based,_tmpAdded,_tmpCategoryId,_tmpContainerExtension,_tmpCustomSid,_tmpDirectSource,_tmpFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a lookup or conversion throws, so the cursor never outlives call().
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    // Returns the query to Room's pool once this object is garbage-collected and finalized.
    _statement.release();
  }
}
