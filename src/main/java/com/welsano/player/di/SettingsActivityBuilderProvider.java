/*
 * get() returns a new SettingsActivitySubcomponentBuilder built from the stored
 * DaggerAppComponent, so every builder shares that component; a null component makes get() throw
 * NullPointerException.
 */
package com.welsano.player.di;

import com.welsano.player.di2.SettingsActivityInjector;

import javax.inject.Provider;

/**
 * Returns a new SettingsActivityInjector builder on every get, created as an inner instance of the
 * component.
 */
class SettingsActivityBuilderProvider implements Provider<SettingsActivityInjector.Builder> {
  final DaggerAppComponent component;

  SettingsActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public SettingsActivityInjector.Builder get() {
    return component.new SettingsActivitySubcomponentBuilder();
  }
}
