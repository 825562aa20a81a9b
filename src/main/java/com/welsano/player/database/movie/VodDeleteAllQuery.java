/*
 * Supplies the shareable statement that deletes every row of vod_table; SharedSQLiteStatement lets
 * one compiled copy be acquired and released repeatedly.
 */
package com.welsano.player.database.movie;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class VodDeleteAllQuery extends SharedSQLiteStatement {
    final MovieDaoImpl dao;

    VodDeleteAllQuery(MovieDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE from vod_table";
    }
}
