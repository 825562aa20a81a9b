/*
 * Turns a click on its view into an empty message with a fixed code on MainActivity's static
 * contentHandler, handled later when that handler's looper runs it.
 */
package com.welsano.player.activities;

import android.os.Handler;
import android.view.View;

class SettingsMenuClickListener implements View.OnClickListener {
	final MenuFragment fragment;


	SettingsMenuClickListener(MenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Posts message 4 to the shared content handler. A click before the handler exists is
		// dropped.
		Handler handler = MainActivity.contentHandler;
		if (handler != null) {
			handler.sendEmptyMessage(4);
		}
	}
}
