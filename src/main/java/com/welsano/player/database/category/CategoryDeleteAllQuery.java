package com.welsano.player.database.category;

import b.p.h_2;
import b.p.l;

class CategoryDeleteAllQuery extends l {
    final CategoryDaoImpl categoryDao;

    CategoryDeleteAllQuery(CategoryDaoImpl categoryDao, h_2 database) {
        super(database);
        this.categoryDao = categoryDao;
    }

    @Override
    public String c() {
        // There is no WHERE clause, so every row of seriesCat_table is removed.
        return "DELETE from seriesCat_table";
    }
}
