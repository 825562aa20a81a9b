package com.welsano.player.database.category;

import b.p.d_2;
import b.p.h_2;
import b.p.k;
import b.p.l;
import b.q.a.f_2;

import com.welsano.player.model.SeriesCategory;

import e.a.v;

import java.util.List;

public final class CategoryDaoImpl extends CategoryDao {
    final h_2 database;
    private final d_2 insertionAdapter;
    private final l deleteAllQuery;

    public CategoryDaoImpl(h_2 database) {
        super();
        this.database = database;
        this.insertionAdapter = new CategoryInsertionAdapter(this, database);
        this.deleteAllQuery = new CategoryDeleteAllQuery(this, database);
    }

    /**
     * The statement is returned through a(statement) in finally, after e(), even when l() throws.
     */
    @Override
    void deleteAll() {
        f_2 statement = this.deleteAllQuery.a();
        this.database.b();
        try {
            statement.l();
            this.database.k();
        }
        finally {
            this.database.e();
            this.deleteAllQuery.a(statement);
        }
    }

    @Override
    void insertAll(List<SeriesCategory> list) {
        this.database.b();
        try {
            this.insertionAdapter.a(list);
            this.database.k();
        }
        finally {
            this.database.e();
        }
    }

    /**
     * The outer bracket encloses deleteAll and insertAll, each with its own inner b()/k()/e(). A
     * throw from either skips the outer k() but still reaches the outer e().
     */
    @Override
    void replaceAll(List<SeriesCategory> categories) {
        this.database.b();
        try {
            super.replaceAll(categories);
            this.database.k();
        }
        finally {
            this.database.e();
        }
    }

    @Override
    v<List<SeriesCategory>> queryAll() {
        // Sorted by id ascending. There are no placeholders, hence the 0.
        k query = k.a("SELECT * from seriesCat_table ORDER BY id asc", 0);
        return v.a(new CategoryQueryTask(this, query));
    }
}
