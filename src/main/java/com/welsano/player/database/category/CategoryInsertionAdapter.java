package com.welsano.player.database.category;

import b.p.d_2;
import b.p.h_2;
import b.q.a.f_2;

import com.welsano.player.model.SeriesCategory;

class CategoryInsertionAdapter extends d_2<SeriesCategory> {
    final CategoryDaoImpl categoryDao;

    CategoryInsertionAdapter(CategoryDaoImpl categoryDao, h_2 database) {
        super(database);
        this.categoryDao = categoryDao;
    }

    /**
     * Bind indexes 1–4 follow the column order in c(): id, categoryId, categoryName, parentId.
     * Each null field goes through the one-argument a(index) form.
     */
    @Override
    public void a(f_2 statement, SeriesCategory seriesCategory) {
        statement.a(1, seriesCategory.getId());
        if(seriesCategory.getCategoryId() == null) {
            statement.a(2);
        }
        else {
            statement.a(2, seriesCategory.getCategoryId());
        }

        if(seriesCategory.getCategoryName() == null) {
            statement.a(3);
        }
        else {
            statement.a(3, seriesCategory.getCategoryName());
        }

        if(seriesCategory.getParentId() == null) {
            statement.a(4);
        }
        else {
            // parentId is unboxed only after the null test, so a null never reaches intValue().
            statement.a(4, seriesCategory.getParentId().intValue());
        }
    }

    @Override
    public String c() {
        // nullif(?, 0) stores an id of 0 as NULL and any other id as given (0 → NULL, 7 → 7). OR
        // REPLACE removes a row that conflicts on a unique key and inserts the new one instead of
        // failing.
        return "INSERT OR REPLACE INTO `seriesCat_table`(`id`,`categoryId`,`categoryName`,`parentId`) VALUES (nullif(?, 0),?,?,?)";
    }
}
