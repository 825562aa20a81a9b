package com.welsano.player.database.vodcategory;

import b.p.d_2;
import b.p.h_2;
import b.q.a.f_2;

import com.welsano.player.model.Category2;

class VodCategoryInsertAdapter extends d_2<Category2> {
  VodCategoryInsertAdapter(VodCategoryDaoImpl dao_, h_2 __db) {
    super(__db);
    this.dao = dao_;
  }

  final VodCategoryDaoImpl dao;

  @Override
  public String c() {
    // INSERT OR REPLACE overwrites a row that conflicts on a unique key, and nullif stores an id
    // of 0 as NULL.
    return
        "INSERT OR REPLACE INTO `vodCat_table`(`id`,`categoryId`,`categoryName`,`parentId`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public void a(f_2 stmt, Category2 value) {
    stmt.a(1, value.getId());
    if (value.getCategoryId() == null) {
      stmt.a(2);
    } else {
      stmt.a(2, value.getCategoryId());
    }
    if (value.getCategoryName() == null) {
      stmt.a(3);
    } else {
      stmt.a(3, value.getCategoryName());
    }
    if (value.getParentId() == null) {
      stmt.a(4);
    } else {
      // Null is checked before intValue(), which would throw NullPointerException on a null
      // Integer.
      stmt.a(4, value.getParentId().intValue());
    }
  }
}
