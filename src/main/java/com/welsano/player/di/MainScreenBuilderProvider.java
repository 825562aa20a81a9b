package com.welsano.player.di;

import com.welsano.player.di2.VodActivityInjector;

import javax.inject.Provider;

/**
 * Returns a new VodActivityInjector builder, tied to the given component, on every get.
 */
class MainScreenBuilderProvider implements Provider<VodActivityInjector.Builder> {
  final DaggerAppComponent component;

  MainScreenBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public VodActivityInjector.Builder get() {
    return component.new VodActivitySubcomponentBuilder();
  }
}
