/*
 * Each get() makes a new SeriesDetailsActivitySubcomponentBuilder through the stored
 * DaggerAppComponent, so every builder is bound to that same component; if the component is null,
 * get() throws NullPointerException.
 */
package com.welsano.player.di;

import com.welsano.player.di2.SeriesDetailsActivityInjector;

import javax.inject.Provider;

/**
 * Returns a new SeriesDetailsActivityInjector builder on every get, created as an inner instance
 * of the component.
 */
class SeriesDetailsActivityBuilderProvider implements Provider<SeriesDetailsActivityInjector.Builder> {
  final DaggerAppComponent component;

  SeriesDetailsActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public SeriesDetailsActivityInjector.Builder get() {
    return component.new SeriesDetailsActivitySubcomponentBuilder();
  }
}
