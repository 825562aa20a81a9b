/*
 * Dagger injector that fills the members of StreamsActivity, built through its abstract Builder.
 */
package com.welsano.player.di2;

import com.welsano.player.activities.StreamsActivity;

import dagger.android.AndroidInjector;

public interface StreamsActivityInjector extends AndroidInjector<StreamsActivity> {
    abstract class Builder extends AndroidInjector.Builder<StreamsActivity> {

    }
}
