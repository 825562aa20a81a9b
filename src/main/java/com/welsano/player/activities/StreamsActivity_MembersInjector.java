/*
 * Static helper that stores the Dagger dispatching injector in StreamsActivity's package-private
 * fragmentInjector field.
 */
package com.welsano.player.activities;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class StreamsActivity_MembersInjector {
  public static void injectFragmentInjector(StreamsActivity instance, DispatchingAndroidInjector<Object> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

}
