package com.welsano.player.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.welsano.player.model.LiveChannel;
import com.welsano.player.utils.AppPrefs;

// Defines password confirmation dialog click listener
class PasswordConfirmClickListener implements View.OnClickListener {

    // Store the activity
    final LiveActivity liveActivity;
    // Store the password input value
    final EditText passwordInput;
    // Store the channel to play
    final LiveChannel channel;
    // Store the position of the channel
    // in the layout
    final int position;
    // Store the dialog
    final AlertDialog dialog;

    // Constructor, store the data
    PasswordConfirmClickListener(
            LiveActivity liveActivity,
            EditText passwordInput,
            LiveChannel channel,
            int position,
            AlertDialog dialog

    ) {
        this.liveActivity = liveActivity;
        this.passwordInput = passwordInput;
        this.channel = channel;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Fetch the password input value
        String passwordValue = passwordInput.getText().toString();
        // Fetch the password from preferences
        String userPassword = AppPrefs.preferences.getString(
                "user_password",
                ""
        );
        // Check if the password value is not
        // empty and is equal to the stored one
        if (!passwordValue.isEmpty() &&
                passwordValue.equals(userPassword)
        ) {
            // Play the channel, update the selection
            // and reset the entered password
            liveActivity.playChannel(channel);
            liveActivity.highlightChannel(position);
            liveActivity.highlightPackage();
            // Cleared so a later locked channel asks for the password again.
            liveActivity.enteredPassword = "";
        } else {
            // Show message saying that password is wrong
            liveActivity.showMessage("Wrong Password");
        }
        // Dismiss the modal
        dialog.dismiss();
    }
}
