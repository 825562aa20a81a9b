/*
 * Turns each VodCategory into one row of vodCat_table. bind fills the four placeholders in column
 * order: id, categoryId, categoryName, parentId.
 */
package com.welsano.player.database.vodcategory;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsano.player.model.VodCategory;

class VodCategoryInsertAdapter extends EntityInsertionAdapter<VodCategory> {
  VodCategoryInsertAdapter(VodCategoryDaoImpl dao_, RoomDatabase __db) {
    super(__db);
    this.dao = dao_;
  }

  final VodCategoryDaoImpl dao;

  @Override
  public String createQuery() {
    // An id of 0 is written as NULL by nullif, and OR REPLACE overwrites any existing row that
    // conflicts with the new row on a unique key.
    return
        "INSERT OR REPLACE INTO `vodCat_table`(`id`,`categoryId`,`categoryName`,`parentId`) VALUES (nullif(?, 0),?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, VodCategory value) {
    stmt.bindLong(1, value.getId());
    if (value.getCategoryId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getCategoryId());
    }
    if (value.getCategoryName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getCategoryName());
    }
    if (value.getParentId() == null) {
      stmt.bindNull(4);
    } else {
      // parentId is narrowed to int before it is bound; a null parentId is stored as SQL NULL.
      stmt.bindLong(4, value.getParentId().intValue());
    }
  }
}
