package com.welsano.player.database.livecat;

import com.welsano.player.model.Category;

import e.a.v;

import java.util.List;

public final class LiveCatDaoImpl extends LiveCatDao {
    final b.p.h_2 database;
    private final b.p.d_2 __insertionAdapterOfCategory;
    private final b.p.c_2 __updateAdapterOfCategory;
    private final b.p.l __preparedStmtOfDeleteAll;

    public LiveCatDaoImpl(b.p.h_2 __db) {
        this.database = __db;
        this.__insertionAdapterOfCategory = new LiveCatInsertAdapter(this, __db);
        this.__updateAdapterOfCategory = new LiveCatUpdateAdapter(this, __db);
        this.__preparedStmtOfDeleteAll = new LiveCatDeleteAllQuery(this, __db);
    }

    @Override // com.welsano.player.database.livecat.LiveCatDao
    void insert(Category category) {
        this.database.b();
        try {
            this.__updateAdapterOfCategory.a(category);
            this.database.k();
        } finally {
            this.database.e();
        }
    }

    @Override // com.welsano.player.database.livecat.LiveCatDao
    void deleteAll() {
        // The statement is taken before the bracketing calls and handed back in finally, after
        // them, on every path.
        b.q.a.f_2 _stmt = this.__preparedStmtOfDeleteAll.a();
        this.database.b();
        try {
            _stmt.l();
            this.database.k();
        } finally {
            this.database.e();
            this.__preparedStmtOfDeleteAll.a(_stmt);
        }
    }

    @Override // com.welsano.player.database.livecat.LiveCatDao
    void insertAll(List<Category> category) {
        this.database.b();
        try {
            this.__insertionAdapterOfCategory.a(category);
            this.database.k();
        } finally {
            this.database.e();
        }
    }

    @Override // com.welsano.player.database.livecat.LiveCatDao
    v<List<Category>> getAll() {
        // Rows come back sorted by orderId. The query takes no arguments.
        return v.a(new LiveCatQueryCallable(this, b.p.k.a("SELECT * from liveCat_table ORDER BY orderId", 0)));
    }

    @Override // com.welsano.player.database.livecat.LiveCatDao
    void replaceAll(List<Category> category) {
        this.database.b();
        try {
            // Delete and insert each bracket themselves as well. This outer bracket encloses both
            // calls together.
            super.replaceAll(category);
            this.database.k();
        } finally {
            this.database.e();
        }
    }
}
