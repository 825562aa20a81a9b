/*
 * Converts a LiveChannel into one row of live_table for Room's insertion adapter. Object-typed
 * fields are checked for null and bound as SQL NULL when absent. Numeric fields go through
 * intValue(), text is bound as strings, and the two flags are bound as 1 or 0.
 */
package com.welsano.player.database.live;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import com.welsano.player.model.LiveChannel;

/**
 * Binds a LiveChannel into the fifteen columns of live_table in the order named in createQuery().
 */
class LiveInsertAdapter extends EntityInsertionAdapter<LiveChannel> {

    final LiveDaoImpl dao;

    LiveInsertAdapter(LiveDaoImpl liveDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = liveDaoImpl;
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so a channel without an id does not write 0 as
        // its key. OR REPLACE lets a row that clashes on a unique or primary key replace the
        // stored one instead of failing.
        return "INSERT OR REPLACE INTO `live_table`(`id`,`num`,`name`,`streamType`,`streamId`,`streamIcon`,`epgChannelId`,`added`,`categoryId`,`customSid`,`tvArchive`,`directSource`,`tvArchiveDuration`,`favorite`,`locked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, LiveChannel liveChannel) {
        // The id is bound without a null check; the nullif in the SQL, not this method, handles 0.
        supportSQLiteStatement.bindLong(1, liveChannel.getId());
        // Each nullable field follows the same pattern: NULL when absent, otherwise its value. So
        // a missing num is stored as NULL rather than 0.
        if (liveChannel.getNum() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            // The value goes through intValue() before bindLong, so it is stored as a whole
            // number.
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
        // The flags have no null case: false becomes 0 and true becomes 1. Parameters 14 and 15
        // close the column list in the order favorite, then locked.
        supportSQLiteStatement.bindLong(14, liveChannel.isFavorite() ? 1 : 0);
        supportSQLiteStatement.bindLong(15, liveChannel.isLocked() ? 1 : 0);
    }
}
