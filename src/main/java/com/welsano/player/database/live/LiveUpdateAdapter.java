package com.welsano.player.database.live;

import b.p.c_2;

import com.welsano.player.model.LiveChannel;

/**
 * Rewrites every column of the live_table row whose id matches the channel's id.
 */
class LiveUpdateAdapter extends c_2<LiveChannel> {
    final LiveDaoImpl database;

    LiveUpdateAdapter(LiveDaoImpl liveDaoImpl, b.p.h_2 roomDatabase) {
        super(roomDatabase);
        this.database = liveDaoImpl;
    }

    @Override
    public String c() {
        // OR REPLACE means that if the new values clash with another row's unique key, that row is
        // removed rather than the update failing.
        return "UPDATE OR REPLACE `live_table` SET `id` = ?,`num` = ?,`name` = ?,`streamType` = ?,`streamId` = ?,`streamIcon` = ?,`epgChannelId` = ?,`added` = ?,`categoryId` = ?,`customSid` = ?,`tvArchive` = ?,`directSource` = ?,`tvArchiveDuration` = ?,`favorite` = ?,`locked` = ? WHERE `id` = ?";
    }

    @Override
    public void a(b.q.a.f_2 supportSQLiteStatement, LiveChannel liveChannel) {
        supportSQLiteStatement.a(1, (long) liveChannel.getId());
        // As in the insert, absent nullable fields become SQL NULL and boxed numbers are widened
        // to long.
        if (liveChannel.getNum() == null) {
            supportSQLiteStatement.a(2);
        } else {
            supportSQLiteStatement.a(2, (long) liveChannel.getNum().intValue());
        }
        if (liveChannel.getName() == null) {
            supportSQLiteStatement.a(3);
        } else {
            supportSQLiteStatement.a(3, liveChannel.getName());
        }
        if (liveChannel.getStreamType() == null) {
            supportSQLiteStatement.a(4);
        } else {
            supportSQLiteStatement.a(4, liveChannel.getStreamType());
        }
        if (liveChannel.getStreamId() == null) {
            supportSQLiteStatement.a(5);
        } else {
            supportSQLiteStatement.a(5, (long) liveChannel.getStreamId().intValue());
        }
        if (liveChannel.getStreamIcon() == null) {
            supportSQLiteStatement.a(6);
        } else {
            supportSQLiteStatement.a(6, liveChannel.getStreamIcon());
        }
        if (liveChannel.getEpgChannelId() == null) {
            supportSQLiteStatement.a(7);
        } else {
            supportSQLiteStatement.a(7, liveChannel.getEpgChannelId());
        }
        if (liveChannel.getAdded() == null) {
            supportSQLiteStatement.a(8);
        } else {
            supportSQLiteStatement.a(8, liveChannel.getAdded());
        }
        if (liveChannel.getCategoryId() == null) {
            supportSQLiteStatement.a(9);
        } else {
            supportSQLiteStatement.a(9, liveChannel.getCategoryId());
        }
        if (liveChannel.getCustomSid() == null) {
            supportSQLiteStatement.a(10);
        } else {
            supportSQLiteStatement.a(10, liveChannel.getCustomSid());
        }
        if (liveChannel.getTvArchive() == null) {
            supportSQLiteStatement.a(11);
        } else {
            supportSQLiteStatement.a(11, (long) liveChannel.getTvArchive().intValue());
        }
        if (liveChannel.getDirectSource() == null) {
            supportSQLiteStatement.a(12);
        } else {
            supportSQLiteStatement.a(12, liveChannel.getDirectSource());
        }
        if (liveChannel.getTvArchiveDuration() == null) {
            supportSQLiteStatement.a(13);
        } else {
            supportSQLiteStatement.a(13, (long) liveChannel.getTvArchiveDuration().intValue());
        }
        // Flags are written as 1 or 0.
        supportSQLiteStatement.a(14, (long) (liveChannel.isFavorite() ? 1 : 0));
        supportSQLiteStatement.a(15, (long) (liveChannel.isLocked() ? 1 : 0));
        // Parameter 16 is the WHERE id and repeats parameter 1, so the stored id never changes.
        supportSQLiteStatement.a(16, (long) liveChannel.getId());
    }
}
