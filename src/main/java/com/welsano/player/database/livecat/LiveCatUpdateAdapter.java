package com.welsano.player.database.livecat;

import com.welsano.player.model.Category;

class LiveCatUpdateAdapter extends b.p.c_2<Category> {
    final LiveCatDaoImpl dao;

    LiveCatUpdateAdapter(LiveCatDaoImpl dao, b.p.h_2 database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String c() {
        // With OR REPLACE, if the new values clash with another row's unique key, SQLite deletes
        // that row instead of failing.
        return "UPDATE OR REPLACE `liveCat_table` SET `id` = ?,`categoryId` = ?,`categoryName` = ?,`parentId` = ?,`locked` = ?,`orderId` = ? WHERE `id` = ?";
    }

    @Override
    public void a(b.q.a.f_2 statement, Category entity) {
        statement.a(1, entity.getId());
        if (entity.getCategoryId() == null) {
            statement.a(2);
        } else {
            statement.a(2, entity.getCategoryId());
        }
        if (entity.getCategoryName() == null) {
            statement.a(3);
        } else {
            statement.a(3, entity.getCategoryName());
        }
        if (entity.getParentId() == null) {
            statement.a(4);
        } else {
            statement.a(4, entity.getParentId().intValue());
        }
        statement.a(5, (long) (entity.isLocked() ? 1 : 0));
        statement.a(6, entity.getOrderId());
        // Parameter 7 is the WHERE id. It gets the same id as the SET, so the row keeps its key.
        statement.a(7, entity.getId());
    }
}
