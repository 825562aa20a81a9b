/*
 * Runs a bound RoomSQLiteQuery through MovieDaoImpl's database and turns every vod_table row it
 * returns into a Movie. A fresh cursor is opened and closed per call, so repeated calls can share
 * one statement. The statement is released only in finalize. Integer columns that may be NULL are
 * boxed after an isNull check, and text columns come back as strings.
 */
package com.welsano.player.database.movie;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.welsano.player.model.Movie;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class VodByNameCallable implements Callable<List<Movie>> {
    /**
     * Bound before reaching this class and never rebound by it.
     */
    final RoomSQLiteQuery statement;
    /**
     * Only its database field is read, to execute the statement.
     */
    final MovieDaoImpl dao;

    VodByNameCallable(MovieDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    // Releases the query once this callable is collected.
    @Override
    protected void finalize() {
        this.statement.release();
    }

    @Override
    public List<Movie> call() throws Exception {
        // Declared once and overwritten for each row.
        Integer _tmpNum;
        // Executes on whichever thread invokes call().
        Cursor _cursor = this.dao.database.query(this.statement);
        try {
            // Each lookup throws before any row is read if the result lacks that column.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            int _cursorIndexOfNum = _cursor.getColumnIndexOrThrow("num");
            int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            int _cursorIndexOfStreamType = _cursor.getColumnIndexOrThrow("streamType");
            int _cursorIndexOfStreamId = _cursor.getColumnIndexOrThrow("streamId");
            int _cursorIndexOfStreamIcon = _cursor.getColumnIndexOrThrow("streamIcon");
            int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
            int _cursorIndexOfRating5based = _cursor.getColumnIndexOrThrow("rating5based");
            int _cursorIndexOfAdded = _cursor.getColumnIndexOrThrow("added");
            int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            int _cursorIndexOfContainerExtension = _cursor.getColumnIndexOrThrow("containerExtension");
            int _cursorIndexOfCustomSid = _cursor.getColumnIndexOrThrow("customSid");
            int _cursorIndexOfDirectSource = _cursor.getColumnIndexOrThrow("directSource");
            int _cursorIndexOfFavorite = _cursor.getColumnIndexOrThrow("favorite");
            // Sized to the row count so the list does not grow while filling.
            List<Movie> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // A primitive int is enough, since id is NOT NULL in the schema.
                int _tmpId = _cursor.getInt(_cursorIndexOfId);
                // getInt cannot signal NULL, so isNull is checked first to keep a missing num
                // distinct from 0.
                if (_cursor.isNull(_cursorIndexOfNum)) {
                    _tmpNum = null;
                } else {
                    _tmpNum = Integer.valueOf(_cursor.getInt(_cursorIndexOfNum));
                }
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                String _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                // The same null check applies here, so a missing streamId stays null rather than
                // 0.
                Integer _tmpStreamId = _cursor.isNull(_cursorIndexOfStreamId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfStreamId));
                String _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
                String _tmpRating = _cursor.getString(_cursorIndexOfRating);
                // Stored as TEXT in vod_table, so it stays a string here.
                String _tmpRating5based = _cursor.getString(_cursorIndexOfRating5based);
                String _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                String _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                String _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
                String _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
                String _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
                // Any nonzero favorite value reads back as true.
                _result.add(new Movie(_tmpId, _tmpNum, _tmpName, _tmpStreamType, _tmpStreamId, _tmpStreamIcon, _tmpRating, _tmpRating5based, _tmpAdded, _tmpCategoryId, _tmpContainerExtension, _tmpCustomSid, _tmpDirectSource, _cursor.getInt(_cursorIndexOfFavorite) != 0));
            }
            // An empty result gives an empty list rather than null.
            return _result;
        } finally {
            // Reached even when mapping a row throws.
            _cursor.close();
        }
    }
}
