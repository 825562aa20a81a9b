/*
 * Turns each SeriesItem into one row of series_table through a single insert-or-replace statement.
 * bind fills the sixteen placeholders in the same order as the column list, and the
 * EntityInsertionAdapter runs that statement once per item.
 */
package com.welsano.player.database.series;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welsano.player.model.SeriesItem;

class SeriesInsertAdapter extends EntityInsertionAdapter<SeriesItem> {
  SeriesInsertAdapter(SeriesDaoImpl dao_, RoomDatabase __db) {
    super(__db);
    this.dao = dao_;
  }

  final SeriesDaoImpl dao;

  @Override
  public String createQuery() {
    // nullif(?, 0) stores an id of 0 as NULL, and OR REPLACE lets a new row overwrite an existing
    // row that conflicts with it on a unique key.
    return
        "INSERT OR REPLACE INTO `series_table`(`id`,`num`,`name`,`seriesId`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`rating`,`rating5based`,`youtubeTrailer`,`episodeRunTime`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement stmt, SeriesItem value) {
    // The id is a primitive and is always bound as-is. Every other field is checked for null and
    // stored as SQL NULL when absent, because the bind calls take only non-null values.
    stmt.bindLong(1, value.getId());
    if (value.getNum() == null) {
      stmt.bindNull(2);
    } else {
      // num and seriesId are narrowed to int before bindLong widens them again, so a value outside
      // the int range would wrap before it is stored.
      stmt.bindLong(2, value.getNum().intValue());
    }
    if (value.getName() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getName());
    }
    if (value.getSeriesId() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.getSeriesId().intValue());
    }
    if (value.getCover() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getCover());
    }
    if (value.getPlot() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getPlot());
    }
    if (value.getCast() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getCast());
    }
    if (value.getDirector() == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, value.getDirector());
    }
    if (value.getGenre() == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, value.getGenre());
    }
    if (value.getReleaseDate() == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, value.getReleaseDate());
    }
    if (value.getLastModified() == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, value.getLastModified());
    }
    if (value.getRating() == null) {
      stmt.bindNull(12);
    } else {
      // rating is stored as text while rating5based is stored as a floating-point number, so the
      // two columns hold different types.
      stmt.bindString(12, value.getRating());
    }
    if (value.getRating5based() == null) {
      stmt.bindNull(13);
    } else {
      // doubleValue() unboxes the rating; this is safe here only because the null case was handled
      // just above.
      stmt.bindDouble(13, value.getRating5based().doubleValue());
    }
    if (value.getYoutubeTrailer() == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, value.getYoutubeTrailer());
    }
    if (value.getEpisodeRunTime() == null) {
      stmt.bindNull(15);
    } else {
      stmt.bindString(15, value.getEpisodeRunTime());
    }
    if (value.getCategoryId() == null) {
      stmt.bindNull(16);
    } else {
      stmt.bindString(16, value.getCategoryId());
    }
  }
}
