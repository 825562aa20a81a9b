package com.welsano.player.database.movie;

class VodDeleteAllQuery extends b.p.l {
    final MovieDaoImpl dao;

    VodDeleteAllQuery(MovieDaoImpl dao, b.p.h_2 database) {
        super(database);
        this.dao = dao;
    }

    @Override // b.p.l
    public String c() {
        // There is no WHERE clause, so every row in vod_table is removed.
        return "DELETE from vod_table";
    }
}
