/*
 * Each get() makes a new MovieDetailsActivitySubcomponentBuilder through the stored
 * DaggerAppComponent, so every builder is bound to that same component; if the component is null,
 * get() throws NullPointerException.
 */
package com.welsano.player.di;

import com.welsano.player.di2.MovieDetailsActivityInjector;

import javax.inject.Provider;

/**
 * Returns a new MovieDetailsActivityInjector builder on every get, created as an inner instance of
 * the component.
 */
class MovieDetailsActivityBuilderProvider implements Provider<MovieDetailsActivityInjector.Builder> {
  final DaggerAppComponent component;

  MovieDetailsActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public MovieDetailsActivityInjector.Builder get() {
    return component.new MovieDetailsActivitySubcomponentBuilder();
  }
}
