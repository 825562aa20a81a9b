/*
 * Checks the password typed into the entry dialog against the one saved in preferences. A match
 * opens the fragment's reset dialog, and any other input shows a wrong-password toast.
 */
package com.welsano.player.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.welsano.player.utils.AppPrefs;

class PasswordDialogClickListener implements View.OnClickListener {

    final UserSettingsFragment fragment;
    final EditText passwordField;
    final AlertDialog dialog;

    PasswordDialogClickListener(UserSettingsFragment fragment, EditText passwordField, AlertDialog dialog) {
        this.fragment = fragment;
        this.passwordField = passwordField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String enteredPassword = passwordField.getText().toString();
        String savedPassword = AppPrefs.preferences.getString("user_password", "");

        if (!enteredPassword.isEmpty() && enteredPassword.equals(savedPassword)) {
            fragment.showResetDialog();
        } else {
            fragment.showToast("Wrong Password");
        }
        // The dialog closes in both cases, so after a wrong entry the user must press reset again
        // to retry.
        dialog.dismiss();
    }
}
