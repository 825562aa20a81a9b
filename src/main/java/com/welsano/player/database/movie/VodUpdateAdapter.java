package com.welsano.player.database.movie;

import b.p.c_2;

import com.welsano.player.model.Movie;

class VodUpdateAdapter extends c_2<Movie> {
    final MovieDaoImpl dao;

    VodUpdateAdapter(MovieDaoImpl dao, b.p.h_2 database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String c() {
        // With OR REPLACE, a clash with another row's unique key deletes that row instead of
        // failing the update.
        return "UPDATE OR REPLACE `vod_table` SET `id` = ?,`num` = ?,`name` = ?,`streamType` = ?,`streamId` = ?,`streamIcon` = ?,`rating` = ?,`rating5based` = ?,`added` = ?,`categoryId` = ?,`containerExtension` = ?,`customSid` = ?,`directSource` = ?,`favorite` = ? WHERE `id` = ?";
    }

    @Override
    public void a(b.q.a.f_2 statement, Movie entity) {
        statement.a(1, entity.getId());
        if (entity.getNum() == null) {
            statement.a(2);
        } else {
            statement.a(2, entity.getNum().intValue());
        }
        if (entity.getName() == null) {
            statement.a(3);
        } else {
            statement.a(3, entity.getName());
        }
        if (entity.getStreamType() == null) {
            statement.a(4);
        } else {
            statement.a(4, entity.getStreamType());
        }
        if (entity.getStreamId() == null) {
            statement.a(5);
        } else {
            statement.a(5, entity.getStreamId().intValue());
        }
        if (entity.getStreamIcon() == null) {
            statement.a(6);
        } else {
            statement.a(6, entity.getStreamIcon());
        }
        if (entity.getRating() == null) {
            statement.a(7);
        } else {
            statement.a(7, entity.getRating());
        }
        if (entity.getRating5based() == null) {
            statement.a(8);
        } else {
            statement.a(8, entity.getRating5based());
        }
        if (entity.getAdded() == null) {
            statement.a(9);
        } else {
            statement.a(9, entity.getAdded());
        }
        if (entity.getCategoryId() == null) {
            statement.a(10);
        } else {
            statement.a(10, entity.getCategoryId());
        }
        if (entity.getContainerExtension() == null) {
            statement.a(11);
        } else {
            statement.a(11, entity.getContainerExtension());
        }
        if (entity.getCustomSid() == null) {
            statement.a(12);
        } else {
            statement.a(12, entity.getCustomSid());
        }
        if (entity.getDirectSource() == null) {
            statement.a(13);
        } else {
            statement.a(13, entity.getDirectSource());
        }
        // favorite is stored as 1 or 0, matching the nonzero check used when reading.
        statement.a(14, (long) (entity.isFavorite() ? 1 : 0));
        // Parameter 15 is the WHERE id. It gets the same id as the SET, so the row keeps its key.
        statement.a(15, entity.getId());
    }
}
