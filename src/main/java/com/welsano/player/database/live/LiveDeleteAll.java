/*
 * Supplies the statement that deletes every row of live_table. It takes no parameters, so callers
 * acquire and execute it without binding.
 */
package com.welsano.player.database.live;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class LiveDeleteAll extends SharedSQLiteStatement {

    final LiveDaoImpl dao;

    LiveDeleteAll(LiveDaoImpl liveDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = liveDaoImpl;
    }

    @Override
    public String createQuery() {
        return "DELETE from live_table";
    }
}
