package com.welsano.player.database.vodcategory;

import b.p.h_2;
import b.p.l;

class VodCategoryDeleteStatement extends l {
  VodCategoryDeleteStatement(VodCategoryDaoImpl dao_, h_2 __db) {
    super(__db);
    this.dao = dao_;
  }

  final VodCategoryDaoImpl dao;

  @Override
  public String c() {
    // Has no WHERE clause, so every row of vodCat_table is removed.
    return
        "DELETE from vodCat_table";
  }
}
