/*
 * Opens the soft keyboard through SplashScreen.showKeyboard when this view gains focus, passing
 * the view that findFocus reports: the view itself or a focused child inside it.
 */
package com.welsano.player.activities;

import android.view.View;

class PasswordFocusListener implements View.OnFocusChangeListener {
	final SplashScreen activity;


	PasswordFocusListener(SplashScreen activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Shows the keyboard for the focused view when focus arrives. Losing focus does nothing.
		if (hasFocus) {
			activity.showKeyboard(v.findFocus());
		}
	}
}
