/*
 * Executes a prepared Room query against a SeriesDaoImpl's database and converts each result row
 * into a SeriesItem, preserving row order. The constructor stores the DAO and the query and does
 * no work. Every call() opens a new cursor, fixes all column positions once before iterating, and
 * builds items row by row. finalize alone releases the query, so repeated calls reuse the same
 * query object.
 */
package com.welsano.player.database.series;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.welsano.player.model.SeriesItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of the query to a SeriesItem; the query must return all sixteen columns named
 * below.
 */
class SeriesByNameCallable implements Callable<List<SeriesItem>> {
  SeriesByNameCallable(SeriesDaoImpl dao_, RoomSQLiteQuery query_) {
    this.dao = dao_;
    this.query = query_;
  }

  /**
   * Used only for its database field, which executes the query.
   */
  final SeriesDaoImpl dao;

  /**
   * Shared by all calls to call(); nothing but finalize releases it.
   */
  final RoomSQLiteQuery query;

  @Override
  public List<SeriesItem> call() throws Exception {
    // Opens a new cursor on each call; finally closes it even when a column lookup or row read
    // throws.
    final Cursor _cursor = dao.database.query(query);
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, before any row
      // is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSeriesId = _cursor.getColumnIndexOrThrow("seriesId");
      final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
      final int _cursorIndexOfPlot = _cursor.getColumnIndexOrThrow("plot");
      final int _cursorIndexOfCast = _cursor.getColumnIndexOrThrow("cast");
      final int _cursorIndexOfDirector = _cursor.getColumnIndexOrThrow("director");
      final int _cursorIndexOfGenre = _cursor.getColumnIndexOrThrow("genre");
      final int _cursorIndexOfReleaseDate = _cursor.getColumnIndexOrThrow("releaseDate");
      final int _cursorIndexOfLastModified = _cursor.getColumnIndexOrThrow("lastModified");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfRating5based = _cursor.getColumnIndexOrThrow("rating5based");
      final int _cursorIndexOfYoutubeTrailer = _cursor.getColumnIndexOrThrow("youtubeTrailer");
      final int _cursorIndexOfEpisodeRunTime = _cursor.getColumnIndexOrThrow("episodeRunTime");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      // Sized from getCount to avoid regrowth; when nothing matches, an empty list is returned
      // rather than null.
      final List<SeriesItem> _result = new ArrayList<SeriesItem>(_cursor.getCount());
      // moveToNext moves from before the first row onto row 0 first and returns false once the
      // last row has been read, ending the loop.
      while(_cursor.moveToNext()) {
        final SeriesItem _item;
        final int _tmpId;
        // Read straight into a primitive int without an isNull check, so id is never null in the
        // resulting item.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final Integer _tmpNum;
        // Cursor.getInt and getDouble on NULL are implementation-defined, so num, seriesId and
        // rating5based check isNull first to keep null distinct from 0.
        if (_cursor.isNull(_cursorIndexOfNum)) {
          _tmpNum = null;
        } else {
          _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        }
        final String _tmpName;
        // Text values are passed through untouched; rating, episodeRunTime and categoryId stay as
        // Strings.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final Integer _tmpSeriesId;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeriesId = null;
        } else {
          _tmpSeriesId = _cursor.getInt(_cursorIndexOfSeriesId);
        }
        final String _tmpCover;
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
        final String _tmpPlot;
        _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        final String _tmpCast;
        _tmpCast = _cursor.getString(_cursorIndexOfCast);
        final String _tmpDirector;
        _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        final String _tmpLastModified;
        _tmpLastModified = _cursor.getString(_cursorIndexOfLastModified);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        final Double _tmpRating5based;
        if (_cursor.isNull(_cursorIndexOfRating5based)) {
          _tmpRating5based = null;
        } else {
          // The one column read as a double: a stored 5.0 becomes Double 5.0, and NULL stays null
          // rather than turning into 0.0.
          _tmpRating5based = _cursor.getDouble(_cursorIndexOfRating5based);
        }
        final String _tmpYoutubeTrailer;
        _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        final String _tmpEpisodeRunTime;
        _tmpEpisodeRunTime = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        final String _tmpCategoryId;
        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        // Sixteen positional arguments; swapping two String fields would still compile, so this
        // order must match the SeriesItem constructor.
        _item = new SeriesItem(_tmpId,_tmpNum,_tmpName,_tmpSeriesId,_tmpCover,_tmpPlot,_tmpCast,_tmpDirector,_tmpGenre,_tmpReleaseDate,_tmpLastModified,_tmpRating,_tmpRating5based,_tmpYoutubeTrailer,_tmpEpisodeRunTime,_tmpCategoryId);
        // Appending in cursor order means the list reflects whatever order the query returns rows
        // in.
        _result.add(_item);
      }
      // Evaluated before finally closes the cursor; the items hold values already read, so the
      // list is usable after the close.
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Runs only when the garbage collector reclaims this callable, so its timing is not fixed.
   */
  @Override
  protected void finalize() {
    // Runs only once the callable is unreachable, so no call() can still be using the query when
    // it is released.
    query.release();
  }
}
