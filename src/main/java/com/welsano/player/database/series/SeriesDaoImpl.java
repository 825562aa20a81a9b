package com.welsano.player.database.series;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsano.player.model.SeriesItem;

import io.reactivex.Single;

import java.util.List;

public final class SeriesDaoImpl extends SeriesDao {
    final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement deleteAllQuery;

    public SeriesDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        this.insertionAdapter = new SeriesInsertAdapter(this, database);
        this.deleteAllQuery = new SeriesDeleteStatement(this, database);
    }

    /**
     * The statement is taken before beginTransaction() and handed back through release(statement)
     * in finally, after endTransaction(), so it is returned even when executeUpdateDelete() throws.
     */
    @Override
    void deleteAll() {
        SupportSQLiteStatement statement = this.deleteAllQuery.acquire();
        // endTransaction() sits in finally and runs on every path. setTransactionSuccessful() is
        // reached only when nothing before it threw. insertAll and replaceAll use the same bracket.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            this.deleteAllQuery.release(statement);
        }
    }

    @Override
    void insertAll(List<SeriesItem> items) {
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(items);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    void replaceAll(List<SeriesItem> items) {
        this.database.beginTransaction();
        try {
            super.replaceAll(items);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    Single<List<SeriesItem>> getAll() {
        // In each query here, the second argument of acquire matches the number of ? placeholders:
        // 0 for unfiltered queries, 1 for filtered ones.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from series_table ORDER BY lastModified desc", 0);
        return Single.fromCallable(new SeriesAllCallable(this, query));
    }

    @Override
    Single<List<SeriesItem>> getRecent() {
        // Same order as getAll, cut to the ten most recent rows by lastModified.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from series_table ORDER BY lastModified desc limit 10", 0);
        return Single.fromCallable(new SeriesQueryTask(this, query));
    }

    @Override
    Single<List<SeriesItem>> getByName(String name) {
        // Matches any row whose name contains the argument anywhere. The sole placeholder is bound
        // at index 1, since SQLite counts from 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from series_table where name LIKE \'%\'|| ? || \'%\'", 1);
        // A null argument takes bindNull(1) instead of binding a string.
        if(name == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, name);
        }

        return Single.fromCallable(new SeriesByNameCallable(this, query));
    }

    @Override
    Single<List<SeriesItem>> getByCategoryId(String categoryId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from series_table where categoryId=? ORDER BY lastModified desc", 1);
        if(categoryId == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, categoryId);
        }

        return Single.fromCallable(new SeriesByCategoryCallable(this, query));
    }
}
