/*
 * Runs one prepared RoomSQLiteQuery over live_table through the DAO's database and turns the
 * cursor into a list of LiveChannel. LiveDaoImpl creates one for getAll and for getByCategory and
 * wraps it in Single.fromCallable. Each subscription therefore opens a fresh cursor on the same
 * bound statement. This object holds the statement until finalize releases it.
 */
package com.welsano.player.database.live;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.welsano.player.model.LiveChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of the given statement to a LiveChannel; call() can run repeatedly because only
 * the cursor is closed here.
 */
class LiveAllOrCategoryQuery implements Callable<List<LiveChannel>> {
    /**
     * Only its database field is used, to run the query.
     */
    final LiveDaoImpl dao;
    /**
     * Already bound by LiveDaoImpl, and never rebound here. Every call reuses the same category
     * argument.
     */
    final RoomSQLiteQuery statement;

    LiveAllOrCategoryQuery(LiveDaoImpl liveDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = liveDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public List<LiveChannel> call() throws Exception {
        // The query runs on whatever thread calls call(). LiveStreamViewModel subscribes on the io
        // scheduler, so it stays off the main thread there.
        Cursor cursor = this.dao.database.query(this.statement);
        try {
            // Columns are found by name, so the SELECT * column order does not matter; a missing
            // column throws.
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("num");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("name");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("streamType");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("streamId");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("streamIcon");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("epgChannelId");
            int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("added");
            int columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("categoryId");
            int columnIndexOrThrow10 = cursor.getColumnIndexOrThrow("customSid");
            int columnIndexOrThrow11 = cursor.getColumnIndexOrThrow("tvArchive");
            int columnIndexOrThrow12 = cursor.getColumnIndexOrThrow("directSource");
            int columnIndexOrThrow13 = cursor.getColumnIndexOrThrow("tvArchiveDuration");
            int columnIndexOrThrow14 = cursor.getColumnIndexOrThrow("favorite");
            int columnIndexOrThrow15 = cursor.getColumnIndexOrThrow("locked");
            // getCount gives the row count up front, so the list is allocated once. With no
            // matching rows the loop never runs and an empty list is returned, never null.
            ArrayList<LiveChannel> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // isNull is checked for boxed Integer fields because getInt cannot tell NULL from
                // 0; getString already gives null. Flags read true for any nonzero value.
                // Arguments must follow LiveChannel's constructor order.
                arrayList.add(new LiveChannel(cursor.getInt(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow2)), cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4), cursor.isNull(columnIndexOrThrow5) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow5)), cursor.getString(columnIndexOrThrow6), cursor.getString(columnIndexOrThrow7), cursor.getString(columnIndexOrThrow8), cursor.getString(columnIndexOrThrow9), cursor.getString(columnIndexOrThrow10), cursor.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow11)), cursor.getString(columnIndexOrThrow12), cursor.isNull(columnIndexOrThrow13) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow13)), cursor.getInt(columnIndexOrThrow14) != 0, cursor.getInt(columnIndexOrThrow15) != 0));
            }
            // The caller owns the returned list. Nothing here keeps a reference to it.
            return arrayList;
        } finally {
            // Closed even when mapping a row throws.
            cursor.close();
        }
    }

    /**
     * The statement is released only when this object is collected, since call() may be run again
     * on it.
     */
    @Override
    protected void finalize() {
        this.statement.release();
    }
}
