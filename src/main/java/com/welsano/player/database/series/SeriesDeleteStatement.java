/*
 * Supplies the statement that removes every row of series_table, so that a caller can acquire, run
 * and release it through SharedSQLiteStatement.
 */
package com.welsano.player.database.series;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class SeriesDeleteStatement extends SharedSQLiteStatement {
  SeriesDeleteStatement(SeriesDaoImpl dao_, RoomDatabase __db) {
    super(__db);
    this.dao = dao_;
  }

  final SeriesDaoImpl dao;

  @Override
  public String createQuery() {
    return
        "DELETE from series_table";
  }
}
