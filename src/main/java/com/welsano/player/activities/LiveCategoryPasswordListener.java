/*
 * Handles the password prompt for a locked live category. A matching entry unlocks the category;
 * any other entry shows a message.
 */
package com.welsano.player.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.welsano.player.model.Category;
import com.welsano.player.utils.AppPrefs;

class LiveCategoryPasswordListener implements View.OnClickListener {

	final LiveActivity activity;
	final EditText input;
	final Category category;
	final AlertDialog dialog;


	LiveCategoryPasswordListener(LiveActivity activity, EditText input, Category category, AlertDialog dialog) {
		this.activity = activity;
		this.input = input;
		this.category = category;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String typedPass = input.getText().toString();
		String savedPass = AppPrefs.preferences.getString("user_password", "");
		// The entry is compared with the user_password preference, and an empty entry is refused
		// before any comparison.
		if (!typedPass.isEmpty() && typedPass.equals(savedPass)) {
			// The category is unlocked in memory first, so updateCategory receives it already
			// unlocked.
			category.setLocked(false);
			activity.updateCategory(category);
			activity.lockedCategoryDialog.dismiss();
		} else {
			activity.showMessage("Wrong Password");
		}

		// Closes the prompt on both outcomes; the separate locked-category dialog is dismissed
		// only on success.
		dialog.dismiss();
	}
}
