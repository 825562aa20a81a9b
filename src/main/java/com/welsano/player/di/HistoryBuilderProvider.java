package com.welsano.player.di;

import com.welsano.player.di2.MoviesFragmentInjector;

import javax.inject.Provider;

/**
 * Returns a new MoviesFragmentInjector builder, tied to the given component, on every get.
 */
class HistoryBuilderProvider implements Provider<MoviesFragmentInjector.Builder> {
  final DaggerAppComponent component;

  HistoryBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public MoviesFragmentInjector.Builder get() {
    return component.new MoviesFragmentSubcomponentBuilder();
  }
}
