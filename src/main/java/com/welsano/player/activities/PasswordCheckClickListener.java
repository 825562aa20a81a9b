/*
 * Checks the password before opening a locked category in the live screen. On a match it records
 * the category's index, loads that category's channels and puts focus on the first channel. An
 * empty entry is refused before comparing.
 */
package com.welsano.player.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.welsano.player.model.Category;
import com.welsano.player.utils.AppPrefs;

class PasswordCheckClickListener implements View.OnClickListener {
	final LiveActivity activity;
	final EditText input;
	final int index;
	final Category category;
	final AlertDialog dialog;

	PasswordCheckClickListener(LiveActivity activity, EditText input, int index, Category category, AlertDialog dialog) {
		this.activity = activity;
		this.input = input;
		this.index = index;
		this.category = category;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String typedPass = input.getText().toString();
		String savedPass = AppPrefs.preferences.getString("user_password", "");
		if (!typedPass.isEmpty() && typedPass.equals(savedPass)) {
			activity.selectedCategoryIndex = index;
			// Resets to 0 so the selection starts at the top of the newly loaded category, in line
			// with setSelection(0) below.
			activity.selectedChannelIndex = 0;

			// load the channels from this category
			activity.loadChannels(category.getCategoryId());

			// show and focus the channel view
			activity.showChannelList();
			activity.channelsRV.requestFocus();
			activity.channelsRV.setSelection(0);
		} else {
			activity.showMessage("Wrong Password");
		}

		// Closes the prompt on both outcomes; after a wrong entry the selected indexes are left
		// unchanged.
		dialog.dismiss();
	}
}
