package com.welsano.player.database.live;

import b.p.d_2;

import com.welsano.player.model.LiveChannel;

/**
 * Binds a LiveChannel into the fifteen columns of live_table in the order named in c().
 */
class LiveInsertAdapter extends d_2<LiveChannel> {

    final LiveDaoImpl database;

    LiveInsertAdapter(LiveDaoImpl liveDaoImpl, b.p.h_2 roomDatabase) {
        super(roomDatabase);
        this.database = liveDaoImpl;
    }

    @Override
    public String c() {
        // nullif turns an id of 0 into NULL, so a channel without an id yet is not stored as id 0.
        // OR REPLACE replaces a row that clashes on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `live_table`(`id`,`num`,`name`,`streamType`,`streamId`,`streamIcon`,`epgChannelId`,`added`,`categoryId`,`customSid`,`tvArchive`,`directSource`,`tvArchiveDuration`,`favorite`,`locked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void a(b.q.a.f_2 supportSQLiteStatement, LiveChannel liveChannel) {
        supportSQLiteStatement.a(1, (long) liveChannel.getId());
        // Each nullable field is bound as SQL NULL when absent; boxed numbers are widened to long
        // otherwise.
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
        // Flags are stored as 1 or 0, matching the nonzero test used when reading them back.
        supportSQLiteStatement.a(14, (long) (liveChannel.isFavorite() ? 1 : 0));
        supportSQLiteStatement.a(15, (long) (liveChannel.isLocked() ? 1 : 0));
    }
}
