package com.welsano.player.database.series;

import b.p.h_2;
import b.p.l;

class SeriesDeleteStatement extends l {
  SeriesDeleteStatement(SeriesDaoImpl dao_, h_2 __db) {
    super(__db);
    this.dao = dao_;
  }

  final SeriesDaoImpl dao;

  @Override
  public String c() {
    // Has no WHERE clause, so every row of series_table is removed.
    return
        "DELETE from series_table";
  }
}
