package com.welsano.player.database.live;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.welsano.player.model.LiveChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of the given statement to a LiveChannel; only the cursor is closed per call, so
 * call() can repeat.
 */
class LiveFavoritesOrNameQuery implements Callable<List<LiveChannel>> {

    final LiveDaoImpl dao;
    final RoomSQLiteQuery statement;

    LiveFavoritesOrNameQuery(LiveDaoImpl liveDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = liveDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public List<LiveChannel> call() throws Exception {
        Cursor cursor = this.dao.database.query(this.statement);
        try {
            // Lookup by name keeps the mapping independent of SELECT * column order; a missing
            // column throws.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int numIndex = cursor.getColumnIndexOrThrow("num");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int streamTypeIndex = cursor.getColumnIndexOrThrow("streamType");
            int streamIdIndex = cursor.getColumnIndexOrThrow("streamId");
            int streamIconIndex = cursor.getColumnIndexOrThrow("streamIcon");
            int epgChannelIdIndex = cursor.getColumnIndexOrThrow("epgChannelId");
            int addedIndex = cursor.getColumnIndexOrThrow("added");
            int categoryIdIndex = cursor.getColumnIndexOrThrow("categoryId");
            int customSidIndex = cursor.getColumnIndexOrThrow("customSid");
            int tvArchiveIndex = cursor.getColumnIndexOrThrow("tvArchive");
            int directSourceIndex = cursor.getColumnIndexOrThrow("directSource");
            int tvArchiveDurationIndex = cursor.getColumnIndexOrThrow("tvArchiveDuration");
            int favoriteIndex = cursor.getColumnIndexOrThrow("favorite");
            int lockedIndex = cursor.getColumnIndexOrThrow("locked");
            ArrayList<LiveChannel> channels = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Boxed Integer fields check isNull first because getInt reports NULL as 0;
                // strings come back null on their own. Nonzero flags read as true. Argument order
                // must match LiveChannel's constructor.
                channels.add(new LiveChannel(cursor.getInt(idIndex), cursor.isNull(numIndex) ? null : Integer.valueOf(cursor.getInt(numIndex)), cursor.getString(nameIndex), cursor.getString(streamTypeIndex), cursor.isNull(streamIdIndex) ? null : Integer.valueOf(cursor.getInt(streamIdIndex)), cursor.getString(streamIconIndex), cursor.getString(epgChannelIdIndex), cursor.getString(addedIndex), cursor.getString(categoryIdIndex), cursor.getString(customSidIndex), cursor.isNull(tvArchiveIndex) ? null : Integer.valueOf(cursor.getInt(tvArchiveIndex)), cursor.getString(directSourceIndex), cursor.isNull(tvArchiveDurationIndex) ? null : Integer.valueOf(cursor.getInt(tvArchiveDurationIndex)), cursor.getInt(favoriteIndex) != 0, cursor.getInt(lockedIndex) != 0));
            }
            return channels;
        } finally {
            // Runs even when building a row throws.
            cursor.close();
        }
    }

    /**
     * Released only on collection, because call() may run again on the same statement.
     */
    @Override
    protected void finalize() {
        this.statement.release();
    }
}
