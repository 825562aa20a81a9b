/*
 * Maps a Movie into the 14 parameters of an insert-or-replace into vod_table, in the column order
 * of the SQL string. Each nullable field binds NULL when absent, boxed numbers bind as integers,
 * and favorite binds as 1 or 0.
 */
package com.welsano.player.database.movie;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

import com.welsano.player.model.Movie;

class VodInsertAdapter extends EntityInsertionAdapter<Movie> {
    final MovieDaoImpl dao;

    VodInsertAdapter(MovieDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // nullif turns an id of 0 into NULL, so a Movie with id 0 is stored without an explicit
        // id; OR REPLACE overwrites any row that clashes on a unique key.
        return "INSERT OR REPLACE INTO `vod_table`(`id`,`num`,`name`,`streamType`,`streamId`,`streamIcon`,`rating`,`rating5based`,`added`,`categoryId`,`containerExtension`,`customSid`,`directSource`,`favorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Movie entity) {
        // Slot numbers must match the column list above one for one; adding a column means adding
        // its slot here and in VodUpdateAdapter.
        statement.bindLong(1, entity.getId());
        // num and streamId are boxed, so a null stays NULL instead of being stored as 0.
        if (entity.getNum() == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, entity.getNum().intValue());
        }
        if (entity.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getName());
        }
        if (entity.getStreamType() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getStreamType());
        }
        if (entity.getStreamId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, entity.getStreamId().intValue());
        }
        if (entity.getStreamIcon() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getStreamIcon());
        }
        // rating, rating5based and added are stored as text exactly as the Movie holds them, with
        // no numeric conversion.
        if (entity.getRating() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getRating());
        }
        if (entity.getRating5based() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getRating5based());
        }
        if (entity.getAdded() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getAdded());
        }
        if (entity.getCategoryId() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.getCategoryId());
        }
        if (entity.getContainerExtension() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getContainerExtension());
        }
        if (entity.getCustomSid() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.getCustomSid());
        }
        if (entity.getDirectSource() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.getDirectSource());
        }
        // favorite is stored as an integer, 1 for true and 0 for false; a Movie with num null and
        // favorite true ends with slot 2 NULL and slot 14 set to 1.
        statement.bindLong(14, entity.isFavorite() ? 1 : 0);
    }
}
