/*
 * get() creates a new MainActivitySubcomponentBuilder from the stored DaggerAppComponent, so all
 * builders share that single component; a null component makes get() throw NullPointerException.
 */
package com.welsano.player.di;

import com.welsano.player.di2.MainActivityInjector;

import javax.inject.Provider;

/**
 * Returns a new MainActivityInjector builder, tied to the given component, on every get.
 */
class MainActivityBuilderProvider implements Provider<MainActivityInjector.Builder> {
  final DaggerAppComponent component;

  MainActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public MainActivityInjector.Builder get() {
    return component.new MainActivitySubcomponentBuilder();
  }
}
