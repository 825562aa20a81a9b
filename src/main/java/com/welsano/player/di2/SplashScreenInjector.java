/*
 * Dagger member injector for SplashScreen, with an abstract Builder that produces it.
 */
package com.welsano.player.di2;

import com.welsano.player.activities.SplashScreen;

import dagger.android.AndroidInjector;

public interface SplashScreenInjector extends AndroidInjector<SplashScreen> {
    abstract class Builder extends AndroidInjector.Builder<SplashScreen> {

    }
}
