/*
 * Static helper that member injection calls to write a ViewModelFactory straight into
 * MainActivity's viewModelFactory field.
 */
package com.welsano.player.activities;

import com.welsano.player.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

public final class MainActivity_MembersInjector {
  /**
   * Assigns the factory field directly. Nothing here checks for null.
   */
  public static void injectViewModelFactory(MainActivity instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
