/*
 * Dagger injector that fills the members of MovieDetailsActivity, built through its abstract
 * Builder.
 */
package com.welsano.player.di2;

import com.welsano.player.activities.MovieDetailsActivity;

import dagger.android.AndroidInjector;

public interface MovieDetailsActivityInjector extends AndroidInjector<MovieDetailsActivity> {
    abstract class Builder extends AndroidInjector.Builder<MovieDetailsActivity> {

    }
}
