package com.welsano.player.database.series;

import b.p.d_2;
import b.p.h_2;
import b.q.a.f_2;

import com.welsano.player.model.SeriesItem;

class SeriesInsertAdapter extends d_2<SeriesItem> {
  SeriesInsertAdapter(SeriesDaoImpl dao_, h_2 __db) {
    super(__db);
    this.dao = dao_;
  }

  final SeriesDaoImpl dao;

  @Override
  public String c() {
    // Sixteen placeholders, bound by position 1 to 16 in the column order listed; nullif stores an
    // id of 0 as NULL, and INSERT OR REPLACE overwrites a row that conflicts on a unique key.
    return
        "INSERT OR REPLACE INTO `series_table`(`id`,`num`,`name`,`seriesId`,`cover`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`rating`,`rating5based`,`youtubeTrailer`,`episodeRunTime`,`categoryId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void a(f_2 stmt, SeriesItem value) {
    stmt.a(1, value.getId());
    // Each boxed number is null-checked before intValue() or doubleValue(), which would throw
    // NullPointerException on null.
    if (value.getNum() == null) {
      stmt.a(2);
    } else {
      stmt.a(2, value.getNum().intValue());
    }
    if (value.getName() == null) {
      stmt.a(3);
    } else {
      stmt.a(3, value.getName());
    }
    if (value.getSeriesId() == null) {
      stmt.a(4);
    } else {
      stmt.a(4, value.getSeriesId().intValue());
    }
    if (value.getCover() == null) {
      stmt.a(5);
    } else {
      stmt.a(5, value.getCover());
    }
    if (value.getPlot() == null) {
      stmt.a(6);
    } else {
      stmt.a(6, value.getPlot());
    }
    if (value.getCast() == null) {
      stmt.a(7);
    } else {
      stmt.a(7, value.getCast());
    }
    if (value.getDirector() == null) {
      stmt.a(8);
    } else {
      stmt.a(8, value.getDirector());
    }
    if (value.getGenre() == null) {
      stmt.a(9);
    } else {
      stmt.a(9, value.getGenre());
    }
    if (value.getReleaseDate() == null) {
      stmt.a(10);
    } else {
      stmt.a(10, value.getReleaseDate());
    }
    if (value.getLastModified() == null) {
      stmt.a(11);
    } else {
      stmt.a(11, value.getLastModified());
    }
    if (value.getRating() == null) {
      stmt.a(12);
    } else {
      stmt.a(12, value.getRating());
    }
    // rating5based is bound as a double, while rating stays text.
    if (value.getRating5based() == null) {
      stmt.a(13);
    } else {
      stmt.a(13, value.getRating5based().doubleValue());
    }
    if (value.getYoutubeTrailer() == null) {
      stmt.a(14);
    } else {
      stmt.a(14, value.getYoutubeTrailer());
    }
    if (value.getEpisodeRunTime() == null) {
      stmt.a(15);
    } else {
      stmt.a(15, value.getEpisodeRunTime());
    }
    if (value.getCategoryId() == null) {
      stmt.a(16);
    } else {
      stmt.a(16, value.getCategoryId());
    }
  }
}
