/*
 * Validates a new password typed twice and stores it under user_password. The checks run in a
 * fixed order: both fields filled, both at least five characters, then equal. The first failing
 * check shows its message and returns, leaving the dialog open.
 */
package com.welsano.player.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.amir.tv.apmego.R;
import com.welsano.player.utils.AppPrefs;

class PasswordSetClickListener implements View.OnClickListener {
	final LiveActivity activity;
	final EditText passwordInput;
	final EditText confirmInput;
	final AlertDialog dialog;

	PasswordSetClickListener(LiveActivity activity, EditText passwordInput, EditText confirmInput, AlertDialog dialog) {
		this.activity = activity;
		this.passwordInput = passwordInput;
		this.confirmInput = confirmInput;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String firstPass = passwordInput.getText().toString();
		String secondPass = confirmInput.getText().toString();


		if (firstPass.isEmpty() || secondPass.isEmpty()) {
			activity.showMessage(activity.getString(R.string.pass_not_empty));
			return;
		}

		// Counts characters of any kind. For example "abcd" twice fails here, while "abcde" and
		// "abcdf" pass this check and fail the equality check.
		if (firstPass.length() < 5 || secondPass.length() < 5) {
			activity.showMessage(activity.getString(R.string.pass_only_5_digits));
			return;
		}


		if (!firstPass.equals(secondPass)) {
			activity.showMessage(activity.getString(R.string.pass_must_be_same));
			return;
		}


		// The success message is shown before the value is written.
		activity.showMessage(activity.getString(R.string.password_saved));
		// save it in the shared preferences
		AppPrefs.editor.putString("user_password", firstPass);
		// commit writes the preference synchronously on the calling thread.
		AppPrefs.editor.commit();

		// The dialog closes only on this success path.
		dialog.dismiss();

	}
}
