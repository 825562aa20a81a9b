/*
 * Turns the rows of one prepared series query into SeriesItem objects: call runs the query on the
 * DAO's database, finds each column's index by name, copies every row's sixteen values into a new
 * SeriesItem and returns the list, closing the cursor in finally. Calling it again reruns the same
 * held query.
 */
package com.welsano.player.database.series;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.welsano.player.model.SeriesItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads every row of the query it holds into SeriesItem objects. Only SeriesDaoImpl.getRecent
 * builds it, for the ten-row query.
 */
class SeriesQueryTask implements Callable<List<SeriesItem>> {
    /**
     * Owned by this task from construction; getRecent hands it over with no arguments bound.
     */
    final RoomSQLiteQuery query;

    /**
     * Only its database field is used, in call().
     */
    final SeriesDaoImpl dao;

    SeriesQueryTask(SeriesDaoImpl dao, RoomSQLiteQuery query) {

        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<SeriesItem> call() throws Exception {
        Cursor cursor = this.dao.database.query(this.query);
        try {
            // All sixteen lookups happen before the loop, so a column absent from the result
            // throws before any row is mapped.
            int idIndex = cursor.getColumnIndexOrThrow("id");
            int numIndex = cursor.getColumnIndexOrThrow("num");
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            int seriesIdIndex = cursor.getColumnIndexOrThrow("seriesId");
            int coverIndex = cursor.getColumnIndexOrThrow("cover");
            int plotIndex = cursor.getColumnIndexOrThrow("plot");
            int castIndex = cursor.getColumnIndexOrThrow("cast");
            int directorIndex = cursor.getColumnIndexOrThrow("director");
            int genreIndex = cursor.getColumnIndexOrThrow("genre");
            int releaseDateIndex = cursor.getColumnIndexOrThrow("releaseDate");
            int lastModifiedIndex = cursor.getColumnIndexOrThrow("lastModified");
            int ratingIndex = cursor.getColumnIndexOrThrow("rating");
            int rating5basedIndex = cursor.getColumnIndexOrThrow("rating5based");
            int youtubeTrailerIndex = cursor.getColumnIndexOrThrow("youtubeTrailer");
            int episodeRunTimeIndex = cursor.getColumnIndexOrThrow("episodeRunTime");
            int categoryIdIndex = cursor.getColumnIndexOrThrow("categoryId");
            // With the ten-row limit the capacity is at most 10; an empty table gives an empty
            // list.
            List<SeriesItem> items = new ArrayList<>(cursor.getCount());
            while(cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                // num, seriesId and rating5based are boxed and checked with isNull first, so NULL
                // stays null rather than being read as a number.
                Integer num = cursor.isNull(numIndex) ? null : Integer.valueOf(cursor.getInt(numIndex));
                String name = cursor.getString(nameIndex);
                Integer seriesId = cursor.isNull(seriesIdIndex) ? null : Integer.valueOf(cursor.getInt(seriesIdIndex));
                String cover = cursor.getString(coverIndex);
                String plot = cursor.getString(plotIndex);
                String cast = cursor.getString(castIndex);
                String director = cursor.getString(directorIndex);
                String genre = cursor.getString(genreIndex);
                String releaseDate = cursor.getString(releaseDateIndex);
                String lastModified = cursor.getString(lastModifiedIndex);
                String rating = cursor.getString(ratingIndex);
                Double rating5based = cursor.isNull(rating5basedIndex) ? null : Double.valueOf(cursor.getDouble(rating5basedIndex));
                String youtubeTrailer = cursor.getString(youtubeTrailerIndex);
                String episodeRunTime = cursor.getString(episodeRunTimeIndex);
                String categoryId = cursor.getString(categoryIdIndex);
                // Argument order matches the index lookups above; id is the only numeric column
                // read without a null check.
                items.add(new SeriesItem(id, num, name, seriesId, cover, plot, cast, director, genre, releaseDate, lastModified, rating, rating5based, youtubeTrailer, episodeRunTime, categoryId));
            }

            return items;
        }
        finally {
            // Runs even when a read throws, so the cursor is closed on every exit from the loop.
            cursor.close();
        }

    }

    /**
     * Calls release() on the held query when the task is collected. This class touches the query
     * only in call() and here.
     */
    @Override
    protected void finalize() {
        this.query.release();
    }
}
