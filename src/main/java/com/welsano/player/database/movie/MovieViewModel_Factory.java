/*
 * Dagger factory that builds a fresh MovieViewModel on every get() call, pulling a VodDao from the
 * provider each time. create and newInstance are static shortcuts for the same construction.
 */
package com.welsano.player.database.movie;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovieViewModel_Factory implements Factory<MovieViewModel> {
  private final Provider<VodDao> provider;

  public MovieViewModel_Factory(Provider<VodDao> provider) {
    this.provider = provider;
  }

  @Override
  public MovieViewModel get() {
    return newInstance(provider);
  }

  public static MovieViewModel_Factory create(Provider<VodDao> provider) {
    return new MovieViewModel_Factory(provider);
  }

  public static MovieViewModel newInstance(Provider<VodDao> dao) {
    return new MovieViewModel(dao.get());
  }
}
