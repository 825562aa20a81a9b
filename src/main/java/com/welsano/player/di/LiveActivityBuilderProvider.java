/*
 * Each get() builds a new LiveActivitySubcomponentBuilder from the stored DaggerAppComponent, so
 * every builder belongs to that one component; a null component makes get() throw
 * NullPointerException.
 */
package com.welsano.player.di;

import com.welsano.player.di2.LiveActivityInjector;

import javax.inject.Provider;

/**
 * Returns a new LiveActivityInjector builder on every get, created as an inner instance of the
 * component.
 */
class LiveActivityBuilderProvider implements Provider<LiveActivityInjector.Builder> {
  final DaggerAppComponent component;

  LiveActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public LiveActivityInjector.Builder get() {
    return component.new LiveActivitySubcomponentBuilder();
  }
}
