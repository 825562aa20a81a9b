/*
 * Each get() builds a new MoviesFragmentSubcomponentBuilder from the stored DaggerAppComponent,
 * tying all builders to that one component; a null component makes get() throw
 * NullPointerException.
 */
package com.welsano.player.di;

import com.welsano.player.di2.MoviesFragmentInjector;

import javax.inject.Provider;

/**
 * Returns a new MoviesFragmentInjector builder, tied to the given component, on every get.
 */
class MoviesFragmentBuilderProvider implements Provider<MoviesFragmentInjector.Builder> {
  final DaggerAppComponent component;

  MoviesFragmentBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public MoviesFragmentInjector.Builder get() {
    return component.new MoviesFragmentSubcomponentBuilder();
  }
}
