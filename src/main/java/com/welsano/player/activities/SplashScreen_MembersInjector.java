/*
 * Static helper that stores a Dagger-supplied ViewModelFactory in SplashScreen's package-private
 * viewModelFactory field.
 */
package com.welsano.player.activities;

import com.welsano.player.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

public final class SplashScreen_MembersInjector {
  public static void injectViewModelFactory(SplashScreen instance, ViewModelFactory viewModelFactory
  ) {
    instance.viewModelFactory = viewModelFactory;
  }
}
