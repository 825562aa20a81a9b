package com.welsano.player.database.live;

class LiveDeleteAll extends b.p.l {

    final LiveDaoImpl database;

    LiveDeleteAll(LiveDaoImpl liveDaoImpl, b.p.h_2 roomDatabase) {
        super(roomDatabase);
        this.database = liveDaoImpl;
    }

    @Override
    public String c() {
        // No WHERE clause, so every channel is removed, favorites and locked ones included.
        return "DELETE from live_table";
    }
}
