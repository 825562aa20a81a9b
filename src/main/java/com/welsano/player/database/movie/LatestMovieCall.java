/*
 * Runs a Room query that MovieDaoImpl has already bound and maps its first row into one Movie each
 * time the Callable is invoked, which happens whenever the Single wrapping it is subscribed. It
 * reads through the DAO's package-visible database field and closes the cursor on every exit. An
 * empty result becomes an error rather than a null value. The pooled query object is released only
 * when this object is finalized.
 */
package com.welsano.player.database.movie;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import com.welsano.player.model.Movie;

import java.util.concurrent.Callable;

/**
 * Reads the newest row for MovieDaoImpl.getLatest and turns it into a Movie.
 */
class LatestMovieCall implements Callable<Movie> {
  final MovieDaoImpl dao;

  /**
   * Bound query from MovieDaoImpl.getLatest, held until finalize.
   */
  final RoomSQLiteQuery _statement;

  LatestMovieCall(MovieDaoImpl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public Movie call() throws Exception {
    // The query executes here, at call time, not when getLatest built the Single, so each
    // subscription reads the database again.
    Cursor _cursor = dao.database.query(_statement);
    try {
      // Column positions are resolved by name once. getColumnIndexOrThrow throws
      // IllegalArgumentException if any of these fourteen columns is missing from the result.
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
      final Movie _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpNum;
        // getInt returns a primitive, so SQL NULL must be detected with isNull first to store null
        // instead of 0 in the Integer field.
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
        // favorite is stored as an integer: 0 becomes false, and any nonzero value, such as 1,
        // becomes true.
        _tmp = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp != 0;
        _result = new Movie(_tmpId,_tmpNum,_tmpName,_tmpStreamType,_tmpStreamId,_tmpStreamIcon,_tmpRating,_tmpRating5based,_tmpAdded,_tmpCategoryId,_tmpContainerExtension,_tmpCustomSid,_tmpDirectSource,_tmpFavorite);
      } else {
        _result = null;
      }
      // An empty table leaves _result null. This throw then makes the Single fail with
      // EmptyResultSetException, carrying the SQL text, instead of emitting null.
      if (_result == null) {
        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
      }
      return _result;
    } finally {
      // Runs even when a column lookup or the empty-result throw aborts the method, so the cursor
      // never outlives call().
      _cursor.close();
    }
  }

  @Override
  protected void finalize() {
    // Returns the query to Room's pool, but only when the garbage collector finalizes this object.
    _statement.release();
  }
}
