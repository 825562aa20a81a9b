package com.welsano.player.activities;

import com.welsano.player.viewmodel.ViewModelFactory;

import d.b_2;

public final class MainActivityInjector implements b_2<MainActivity> {
  /**
   * Assigns the factory field directly. Nothing here checks for null.
   */
  public static void injectComponent(MainActivity instance, ViewModelFactory contract) {
    instance.viewModelFactory = contract;
  }
}
