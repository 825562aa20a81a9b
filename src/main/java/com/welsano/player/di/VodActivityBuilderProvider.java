/*
 * get() creates a new VodActivitySubcomponentBuilder from the stored DaggerAppComponent, so all
 * builders share that single component; a null component makes get() throw NullPointerException.
 */
package com.welsano.player.di;

import com.welsano.player.di2.VodActivityInjector;

import javax.inject.Provider;

/**
 * Returns a new VodActivityInjector builder, tied to the given component, on every get.
 */
class VodActivityBuilderProvider implements Provider<VodActivityInjector.Builder> {
  final DaggerAppComponent component;

  VodActivityBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public VodActivityInjector.Builder get() {
    return component.new VodActivitySubcomponentBuilder();
  }
}
