package com.welsano.player.database.livecat;

import com.welsano.player.model.Category;

class LiveCatInsertAdapter extends b.p.d_2<Category> {
    final LiveCatDaoImpl dao;

    LiveCatInsertAdapter(LiveCatDaoImpl dao, b.p.h_2 database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String c() {
        // nullif turns an id of 0 into NULL, so an integer primary key gets a fresh value. OR
        // REPLACE overwrites a row whose key clashes.
        return "INSERT OR REPLACE INTO `liveCat_table`(`id`,`categoryId`,`categoryName`,`parentId`,`locked`,`orderId`) VALUES (nullif(?, 0),?,?,?,?,?)";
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
        // locked is stored as 1 or 0; readers treat any nonzero value as true.
        statement.a(5, (long) (entity.isLocked() ? 1 : 0));
        statement.a(6, entity.getOrderId());
    }
}
