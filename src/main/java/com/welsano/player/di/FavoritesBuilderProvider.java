package com.welsano.player.di;

import com.welsano.player.di2.SettingsActivityInjector;

import javax.inject.Provider;

/**
 * Returns a new SettingsActivityInjector builder on every get, created as an inner instance of the
 * component.
 */
class FavoritesBuilderProvider implements Provider<SettingsActivityInjector.Builder> {
  final DaggerAppComponent component;

  FavoritesBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public SettingsActivityInjector.Builder get() {
    return component.new SettingsActivitySubcomponentBuilder();
  }
}
