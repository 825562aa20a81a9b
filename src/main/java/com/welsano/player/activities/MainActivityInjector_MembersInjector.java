package com.welsano.player.activities;

import com.welsano.player.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

public final class MainActivityInjector_MembersInjector {
  /**
   * Assigns the factory field directly. Nothing here checks for null.
   */
  public static void injectComponent(MainActivity instance, ViewModelFactory contract) {
    instance.viewModelFactory = contract;
  }
}
