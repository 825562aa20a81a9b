/*
 * Updates an existing live_table row from a LiveChannel, matched by id. bind fills sixteen
 * parameters. The first fifteen are the SET columns in the order the SQL lists them, with the same
 * null handling as LiveInsertAdapter. The last is the id again, for the WHERE clause.
 */
package com.welsano.player.database.live;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;

import com.welsano.player.model.LiveChannel;

class LiveUpdateAdapter extends EntityDeletionOrUpdateAdapter<LiveChannel> {
    final LiveDaoImpl dao;

    LiveUpdateAdapter(LiveDaoImpl liveDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = liveDaoImpl;
    }

    @Override
    public String createQuery() {
        // The id appears twice, once in the SET list and once in WHERE, and both come from the
        // same getId(), so the key never changes. With OR REPLACE, if the new values clash with a
        // unique constraint held by another row, that other row is deleted and this update goes
        // through. Unlike the insert, the id is not passed through nullif, so an id of 0 updates
        // only a row whose id is 0.
        return "UPDATE OR REPLACE `live_table` SET `id` = ?,`num` = ?,`name` = ?,`streamType` = ?,`streamId` = ?,`streamIcon` = ?,`epgChannelId` = ?,`added` = ?,`categoryId` = ?,`customSid` = ?,`tvArchive` = ?,`directSource` = ?,`tvArchiveDuration` = ?,`favorite` = ?,`locked` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, LiveChannel liveChannel) {
        // Parameter 1 fills `id` in the SET list.
        supportSQLiteStatement.bindLong(1, liveChannel.getId());
        // A null field is written as NULL, clearing whatever the row held, rather than keeping the
        // old value.
        if (liveChannel.getNum() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindLong(2, liveChannel.getNum().intValue());
        }
        if (liveChannel.getName() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, liveChannel.getName());
        }
        if (liveChannel.getStreamType() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, liveChannel.getStreamType());
        }
        if (liveChannel.getStreamId() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, liveChannel.getStreamId().intValue());
        }
        if (liveChannel.getStreamIcon() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, liveChannel.getStreamIcon());
        }
        if (liveChannel.getEpgChannelId() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, liveChannel.getEpgChannelId());
        }
        if (liveChannel.getAdded() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, liveChannel.getAdded());
        }
        if (liveChannel.getCategoryId() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, liveChannel.getCategoryId());
        }
        if (liveChannel.getCustomSid() == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, liveChannel.getCustomSid());
        }
        if (liveChannel.getTvArchive() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindLong(11, liveChannel.getTvArchive().intValue());
        }
        if (liveChannel.getDirectSource() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, liveChannel.getDirectSource());
        }
        if (liveChannel.getTvArchiveDuration() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindLong(13, liveChannel.getTvArchiveDuration().intValue());
        }
        // Flags are written as 1 or 0 on every update, so the passed object's favorite and locked
        // always replace the stored ones.
        supportSQLiteStatement.bindLong(14, liveChannel.isFavorite() ? 1 : 0);
        supportSQLiteStatement.bindLong(15, liveChannel.isLocked() ? 1 : 0);
        // Parameter 16 is the WHERE `id` = ?. A channel whose id matches no row changes nothing.
        supportSQLiteStatement.bindLong(16, liveChannel.getId());
    }
}
