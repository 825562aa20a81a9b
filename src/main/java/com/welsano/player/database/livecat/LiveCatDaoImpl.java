/*
 * Implements LiveCatDao on a Room database and hands the SQL to three helper statement objects
 * built in the constructor. Each write runs inside a transaction. Reads are deferred: getAll
 * returns a Single whose callable runs the query only when subscribed. replaceAll opens an outer
 * transaction so the delete and the insert commit together.
 */
package com.welsano.player.database.livecat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsano.player.model.Category;

import io.reactivex.Single;

import java.util.List;

public final class LiveCatDaoImpl extends LiveCatDao {
    /**
     * Package-visible so LiveCatQueryCallable can run its query through this same database.
     */
    final RoomDatabase database;
    private final EntityInsertionAdapter __insertionAdapterOfCategory;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfCategory;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public LiveCatDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.__insertionAdapterOfCategory = new LiveCatInsertAdapter(this, __db);
        this.__updateAdapterOfCategory = new LiveCatUpdateAdapter(this, __db);
        this.__preparedStmtOfDeleteAll = new LiveCatDeleteAllQuery(this, __db);
    }

    @Override
    void insert(Category category) {
        // setTransactionSuccessful is reached only if the insert returns normally; on an exception
        // endTransaction rolls the write back.
        this.database.beginTransaction();
        try {
            this.__insertionAdapterOfCategory.insert(category);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    void deleteAll() {
        // The delete statement is shared and reused, and the release in finally returns it even
        // when the delete throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    void insertAll(List<Category> categories) {
        this.database.beginTransaction();
        try {
            this.__insertionAdapterOfCategory.insert(categories);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    Single<List<Category>> getAll() {
        // The query takes no arguments, hence 0 bind slots; rows come back sorted by orderId.
        return Single.fromCallable(new LiveCatQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * from liveCat_table ORDER BY orderId", 0)));
    }

    @Override
    void replaceAll(List<Category> categories) {
        // The transactions inside deleteAll and insertAll nest in this one and commit only with
        // it, so if inserting fails the deleted rows come back rather than leaving an empty table.
        this.database.beginTransaction();
        try {
            super.replaceAll(categories);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
