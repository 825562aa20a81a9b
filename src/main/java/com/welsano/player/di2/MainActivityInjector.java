/*
 * Dagger member injector for MainActivity, with an abstract Builder that produces it.
 */
package com.welsano.player.di2;

import com.welsano.player.activities.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivityInjector extends AndroidInjector<MainActivity> {
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {

    }
}
