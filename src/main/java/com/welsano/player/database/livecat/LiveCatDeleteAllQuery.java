/*
 * Supplies the shareable statement that deletes every row of liveCat_table; LiveCatDaoImpl
 * acquires it for deleteAll and releases it afterwards.
 */
package com.welsano.player.database.livecat;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class LiveCatDeleteAllQuery extends SharedSQLiteStatement {
    final LiveCatDaoImpl dao;

    LiveCatDeleteAllQuery(LiveCatDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE from liveCat_table";
    }
}
