/*
 * On click, closes the update dialog and passes the response's message field to the settings
 * fragment's sendWithLoading, which shows a spinner while the command is sent.
 */
package com.welsano.player.fragment;

import android.app.AlertDialog;
import android.view.View;

import org.json.JSONObject;

class UpdateMessageClickListener implements View.OnClickListener {

    final UpdateCheckListener listener;
    final AlertDialog dialog;
    final JSONObject response;

    UpdateMessageClickListener(UpdateCheckListener listener, AlertDialog dialog, JSONObject response) {
        this.listener = listener;
        this.dialog = dialog;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // optString does not throw when the message key is absent.
        listener.fragment.sendWithLoading(response.optString("message"));
    }
}
