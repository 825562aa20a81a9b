/*
 * Static helper that stores the Dagger-provided dispatching injector in
 * QuickPlayerApp.activityInjector; it works only from this package because that field is
 * package-private.
 */
package com.welsano.player;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class QuickPlayerApp_MembersInjector {

  public static void injectActivityInjector(QuickPlayerApp instance,
      DispatchingAndroidInjector<Object> activityInjector) {
    instance.activityInjector = activityInjector;
  }
}
