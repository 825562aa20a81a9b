/*
 * get() returns a new OnDemandFragmentSubcomponentBuilder built from the stored
 * DaggerAppComponent, so every builder shares that component; a null component makes get() throw
 * NullPointerException.
 */
package com.welsano.player.di;

import com.welsano.player.di2.OnDemandFragmentInjector;

import javax.inject.Provider;

/**
 * Returns a new OnDemandFragmentInjector builder on every get, created as an inner instance of the
 * component.
 */
class OnDemandFragmentBuilderProvider implements Provider<OnDemandFragmentInjector.Builder> {
  final DaggerAppComponent component;

  OnDemandFragmentBuilderProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public OnDemandFragmentInjector.Builder get() {
    return component.new OnDemandFragmentSubcomponentBuilder();
  }
}
