/*
 * Base activity that exposes a Dagger dispatching injector, so objects attached to it can be
 * injected through the activity.
 */
package com.welsano.player.activities;

import androidx.appcompat.app.AppCompatActivity;

import dagger.android.AndroidInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

public class BaseInjectActivity extends AppCompatActivity implements HasAndroidInjector {

	/**
	 * Package-private so BaseInjectActivity_MembersInjector can assign it; androidInjector returns
	 * null until that assignment happens.
	 */
	DispatchingAndroidInjector<Object> injector;

	@Override
	public AndroidInjector<Object> androidInjector() {
		return injector;
	}
}
