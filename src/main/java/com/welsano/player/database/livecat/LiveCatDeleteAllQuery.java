package com.welsano.player.database.livecat;

class LiveCatDeleteAllQuery extends b.p.l {
    final LiveCatDaoImpl dao;

    LiveCatDeleteAllQuery(LiveCatDaoImpl dao, b.p.h_2 database) {
        super(database);
        this.dao = dao;
    }

    @Override // b.p.l
    public String c() {
        // There is no WHERE clause, so every row in liveCat_table is removed.
        return "DELETE from liveCat_table";
    }
}
