/*
 * MenuFragment's menu-open flag follows this view's focus: true while the view holds focus, false
 * once focus leaves.
 */
package com.welsano.player.activities;

import android.view.View;

class LiveMenuFocusListener implements View.OnFocusChangeListener {
	final MenuFragment fragment;

	LiveMenuFocusListener(MenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Passes the focus state straight through as the menu's open state.
		fragment.setMenuOpen(hasFocus);
	}
}
