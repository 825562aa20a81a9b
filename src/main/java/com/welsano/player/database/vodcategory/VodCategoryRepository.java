/*
 * Passes the category reads and replacements straight through to the DAO, returning its results
 * unchanged.
 */
package com.welsano.player.database.vodcategory;

import com.welsano.player.model.VodCategory;

import io.reactivex.Single;

import java.util.List;

public class VodCategoryRepository implements VodCategorySource {
  private final VodCategoryDao dao;

  public VodCategoryRepository(VodCategoryDao dao) {
    this.dao = dao;
  }

  /**
   * The Single is lazy, so the query only runs once something subscribes to it.
   */
  public Single<List<VodCategory>> getAll() {
    return this.dao.getAll();
  }

  public void replaceAll(List<VodCategory> items) {
    this.dao.replaceAll(items);
  }
}
