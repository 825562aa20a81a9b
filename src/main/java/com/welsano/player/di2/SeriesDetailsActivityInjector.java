/*
 * Dagger injector that fills the injectable members of SeriesDetailsActivity, built through its
 * abstract Builder.
 */
package com.welsano.player.di2;

import com.welsano.player.activities.SeriesDetailsActivity;

import dagger.android.AndroidInjector;

public interface SeriesDetailsActivityInjector extends AndroidInjector<SeriesDetailsActivity> {
    abstract class Builder extends AndroidInjector.Builder<SeriesDetailsActivity> {

    }
}
