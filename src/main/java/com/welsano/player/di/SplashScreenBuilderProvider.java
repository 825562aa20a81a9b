/*
 * get() creates a new SplashScreenSubcomponentBuilder from the stored DaggerAppComponent, so all
 * builders share that single component; a null component makes get() throw NullPointerException.
 */
package com.welsano.player.di;

import com.welsano.player.di2.SplashScreenInjector;

import javax.inject.Provider;

/**
 * Returns a new SplashScreenInjector builder, tied to the given component, on every get.
 */
class SplashScreenBuilderProvider implements Provider<SplashScreenInjector.Builder> {
  final DaggerAppComponent component;

  SplashScreenBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public SplashScreenInjector.Builder get() {
    return component.new SplashScreenSubcomponentBuilder();
  }
}
