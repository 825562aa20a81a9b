/*
 * Stateless RxJava six-argument function that packs six lists into one StreamCatalog; its single
 * shared instance can be reused.
 */
package com.welsano.player.activities;

import com.welsano.player.api.StreamCatalog;

import io.reactivex.functions.Function6;

import java.util.List;

public final class SixListCombiner implements Function6 {
  public static final SixListCombiner instance = new SixListCombiner();

  private SixListCombiner() {}

  @Override
  public final Object apply(Object v1, Object v2, Object v3, Object v4, Object v5, Object v6) {
    // Keeps argument order: v1 becomes the first constructor argument, v6 the last. Any argument
    // that is not a List throws ClassCastException.
    return new StreamCatalog((List) v1, (List) v2, (List) v3, (List) v4, (List) v5, (List) v6);
  }
}
