/*
 * Supplies the statement that removes every row of vodCat_table. VodCategoryDaoImpl.deleteAll
 * acquires it, runs it inside a transaction and releases it afterwards.
 */
package com.welsano.player.database.vodcategory;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class VodCategoryDeleteStatement extends SharedSQLiteStatement {
  VodCategoryDeleteStatement(VodCategoryDaoImpl dao_, RoomDatabase __db) {
    super(__db);
    this.dao = dao_;
  }

  final VodCategoryDaoImpl dao;

  @Override
  public String createQuery() {
    return
        "DELETE from vodCat_table";
  }
}
