package com.welsano.player.database.vodcategory;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsano.player.model.VodCategory;

import io.reactivex.Single;

import java.util.List;

public final class VodCategoryDaoImpl extends VodCategoryDao {
  final RoomDatabase database;

  private final EntityInsertionAdapter insertAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public VodCategoryDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new VodCategoryInsertAdapter(this, database);
    this.deleteStatement = new VodCategoryDeleteStatement(this, database);
  }

  @Override
  void deleteAll() {
    // The statement is taken before the transaction and handed back in finally, after it ends, even
    // if the delete throws.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  void replaceAll(List<VodCategory> items) {
    // Both steps sit inside one transaction; the transactions of deleteAll and insertAll nest
    // inside it, and setTransactionSuccessful() is skipped if either throws.
    database.beginTransaction();
    try {
      super.replaceAll(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  Single<List<VodCategory>> getAll() {
    // Rows come back in ascending id order; nothing is read until the callable runs.
    final String _sql = "SELECT * from vodCat_table ORDER BY id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new VodCategoryQueryCallable(this, _statement));
  }

  @Override
  void insertAll(List<VodCategory> items) {
    database.beginTransaction();
    try {
      insertAdapter.insert(items);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
