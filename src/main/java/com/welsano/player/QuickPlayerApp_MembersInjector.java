package com.welsano.player;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class QuickPlayerApp_MembersInjector implements MembersInjector<QuickPlayerApp> {

  /**
   * Writes the injector straight into the package-private field; it is called during component
   * injection.
   */
  public static void injectActivityInjector(QuickPlayerApp instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }
}
