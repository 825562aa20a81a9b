package com.welsano.player.database.vodcategory;

import b.p.d_2;
import b.p.h_2;
import b.p.k;
import b.p.l;
import b.q.a.f_2;

import com.welsano.player.model.Category2;

import e.a.v;

import java.util.List;

public final class VodCategoryDaoImpl extends VodCategoryDao {
  final h_2 database;

  private final d_2 insertAdapter;

  private final l deleteStatement;

  public VodCategoryDaoImpl(h_2 database) {
    this.database = database;
    this.insertAdapter = new VodCategoryInsertAdapter(this, database);
    this.deleteStatement = new VodCategoryDeleteStatement(this, database);
  }

  @Override
  void deleteAll() {
    // The statement is taken before b() and handed back in finally, after e(), even if l() throws.
    final f_2 _stmt = deleteStatement.a();
    database.b();
    try {
      _stmt.l();
      database.k();
    } finally {
      database.e();
      deleteStatement.a(_stmt);
    }
  }

  @Override
  void replaceAll(List<Category2> items) {
    // Both steps sit inside one b()/k()/e() bracket; the brackets of deleteAll and insertAll nest
    // inside it, and k() is skipped if either throws.
    database.b();
    try {
      super.replaceAll(items);
      database.k();
    } finally {
      database.e();
    }
  }

  @Override
  v<List<Category2>> getAll() {
    // Rows come back in ascending id order; nothing is read until the callable runs.
    final String _sql = "SELECT * from vodCat_table ORDER BY id asc";
    final k _statement = k.a(_sql, 0);
    return v.a(new VodCategoryQueryCallable(this, _statement));
  }

  @Override
  void insertAll(List<Category2> items) {
    database.b();
    try {
      insertAdapter.a(items);
      database.k();
    } finally {
      database.e();
    }
  }
}
