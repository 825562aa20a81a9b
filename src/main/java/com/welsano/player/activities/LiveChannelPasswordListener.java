/*
 * Handles the password prompt for a locked live channel. A matching entry unlocks and plays the
 * channel; any other entry shows a message.
 */
package com.welsano.player.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.welsano.player.model.LiveChannel;
import com.welsano.player.utils.AppPrefs;

class LiveChannelPasswordListener implements View.OnClickListener {

	final LiveActivity activity;
	final EditText input;
	final LiveChannel channel;
	final AlertDialog dialog;


	LiveChannelPasswordListener(LiveActivity activity, EditText input, LiveChannel channel, AlertDialog dialog) {
		this.activity = activity;
		this.input = input;
		this.channel = channel;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String typedPass = input.getText().toString();
		String savedPass = AppPrefs.preferences.getString("user_password", "");
		// The entry is compared with the user_password preference, and an empty entry is refused
		// before any comparison.
		if (!typedPass.isEmpty() && typedPass.equals(savedPass)) {
			// The channel is unlocked before playChannel, so playback receives it already
			// unlocked.
			channel.setLocked(false);
			activity.playChannel(channel);
			activity.lockedChannelDialog.dismiss();
		} else {
			activity.showMessage("Wrong Password");
		}

		// Closes the prompt on both outcomes; the separate locked-channel dialog is dismissed only
		// on success.
		dialog.dismiss();
	}
}
