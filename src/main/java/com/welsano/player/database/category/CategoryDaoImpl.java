/*
 * Implements the category DAO on a Room database: writes run inside transactions, deletes use a
 * shared DELETE statement, inserts go through an insertion adapter, and reads return a deferred
 * Single whose CategoryQueryTask runs the SELECT. replaceAll wraps the inherited
 * delete-then-insert in an outer transaction so both steps commit together.
 */
package com.welsano.player.database.category;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsano.player.model.SeriesCategory;

import io.reactivex.Single;

import java.util.List;

public final class CategoryDaoImpl extends CategoryDao {
    /**
     * Package-private so CategoryQueryTask can run its query against the same database.
     */
    final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final SharedSQLiteStatement deleteAllQuery;

    public CategoryDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        // Both helpers are built once per DAO and reused for every write it makes.
        this.insertionAdapter = new CategoryInsertionAdapter(this, database);
        this.deleteAllQuery = new CategoryDeleteAllQuery(this, database);
    }

    /**
     * The statement is returned through release(statement) in finally, after endTransaction(), even
     * when executeUpdateDelete() throws.
     */
    @Override
    void deleteAll() {
        SupportSQLiteStatement statement = this.deleteAllQuery.acquire();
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
    void insertAll(List<SeriesCategory> list) {
        // One transaction covers the whole list, so if insert throws part way,
        // setTransactionSuccessful() is skipped and none of the batch is kept.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    /**
     * The outer transaction encloses deleteAll and insertAll, each with its own inner one. A throw
     * from either skips the outer setTransactionSuccessful() but still reaches endTransaction().
     */
    @Override
    void replaceAll(List<SeriesCategory> categories) {
        this.database.beginTransaction();
        try {
            super.replaceAll(categories);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    Single<List<SeriesCategory>> queryAll() {
        // No SQL runs here: acquire takes 0 bound arguments, and fromCallable defers the SELECT
        // until subscription, with each subscription running call() again on the same query.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from seriesCat_table ORDER BY id asc", 0);
        return Single.fromCallable(new CategoryQueryTask(this, query));
    }
}
