/*
 * Each get() builds a new SeriesFragmentSubcomponentBuilder from the stored DaggerAppComponent,
 * tying all builders to that one component; a null component makes get() throw
 * NullPointerException.
 */
package com.welsano.player.di;

import com.welsano.player.di2.SeriesFragmentInjector;

import javax.inject.Provider;

/**
 * Returns a new SeriesFragmentInjector builder, tied to the given component, on every get.
 */
class SeriesFragmentBuilderProvider implements Provider<SeriesFragmentInjector.Builder> {
  final DaggerAppComponent component;

  SeriesFragmentBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public SeriesFragmentInjector.Builder get() {
    return component.new SeriesFragmentSubcomponentBuilder();
  }
}
