/*
 * get() returns a new StreamsActivitySubcomponentBuilder built from the stored DaggerAppComponent,
 * so every builder shares that component; a null component makes get() throw NullPointerException.
 */
package com.welsano.player.di;

import com.welsano.player.di2.StreamsActivityInjector;

import javax.inject.Provider;

/**
 * Returns a new StreamsActivityInjector builder on every get, created as an inner instance of the
 * component.
 */
class StreamsActivityBuilderProvider implements Provider<StreamsActivityInjector.Builder> {
  final DaggerAppComponent component;

  StreamsActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public StreamsActivityInjector.Builder get() {
    return component.new StreamsActivitySubcomponentBuilder();
  }
}
