/*
 * Static helper that stores a Dagger-supplied ViewModelFactory in LiveActivity's package-private
 * viewModelFactory field.
 */
package com.welsano.player.activities;

import com.welsano.player.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

public final class LiveActivity_MembersInjector {
  public static void injectViewModelFactory(LiveActivity instance, ViewModelFactory viewModelFactory
  ) {
    instance.viewModelFactory = viewModelFactory;
  }
}
