package com.welsano.player.database.series;

import b.p.d_2;
import b.p.h_2;
import b.p.k;
import b.p.l;
import b.q.a.f_2;

import com.welsano.player.model.SeriesItem;

import e.a.v;

import java.util.List;

public final class SeriesDaoImpl extends SeriesDao {
    final h_2 database;
    private final d_2 insertionAdapter;
    private final l deleteAllQuery;

    public SeriesDaoImpl(h_2 database) {
        super();
        this.database = database;
        this.insertionAdapter = new SeriesInsertAdapter(this, database);
        this.deleteAllQuery = new SeriesDeleteStatement(this, database);
    }

    /**
     * The statement is taken before b() and handed back through a(statement) in finally, after
     * e(), so it is returned even when l() throws.
     */
    @Override
    void deleteAll() {
        f_2 statement = this.deleteAllQuery.a();
        // e() sits in finally and runs on every path. k() is reached only when nothing before it
        // threw. insertAll and replaceAll use the same bracket.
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
    void insertAll(List<SeriesItem> items) {
        this.database.b();
        try {
            this.insertionAdapter.a(items);
            this.database.k();
        }
        finally {
            this.database.e();
        }
    }

    @Override
    void replaceAll(List<SeriesItem> items) {
        this.database.b();
        try {
            super.replaceAll(items);
            this.database.k();
        }
        finally {
            this.database.e();
        }
    }

    @Override
    v<List<SeriesItem>> getAll() {
        // In each query here, the second argument of k.a matches the number of ? placeholders: 0
        // for unfiltered queries, 1 for filtered ones.
        k query = k.a("SELECT * from series_table ORDER BY lastModified desc", 0);
        return v.a(new SeriesRowsCallable(this, query));
    }

    @Override
    v<List<SeriesItem>> getAllSeries() {
        // Same order as getAll, cut to the ten most recent rows by lastModified.
        k query = k.a("SELECT * from series_table ORDER BY lastModified desc limit 10", 0);
        return v.a(new SeriesQueryTask(this, query));
    }

    @Override
    v<List<SeriesItem>> getByCategory(String name) {
        // Matches any row whose name contains the argument anywhere. The sole placeholder is bound
        // at index 1, since SQLite counts from 1.
        k query = k.a("SELECT * from series_table where name LIKE \'%\'|| ? || \'%\'", 1);
        // A null argument takes the one-argument a(1) instead of binding a string.
        if(name == null) {
            query.a(1);
        }
        else {
            query.a(1, name);
        }

        return v.a(new SeriesRowsSecondCallable(this, query));
    }

    @Override
    v<List<SeriesItem>> getByCategoryId(String categoryId) {
        k query = k.a("SELECT * from series_table where categoryId=? ORDER BY lastModified desc", 1);
        if(categoryId == null) {
            query.a(1);
        }
        else {
            query.a(1, categoryId);
        }

        return v.a(new SeriesRowsThirdCallable(this, query));
    }
}
