/*
 * Handles the text reply of the update check. A JSON reply whose status is success opens a dialog
 * with update and cancel buttons. Each button gets its own listener along with the dialog, and the
 * update listener also gets the parsed reply. Any other status shows the reply's message as a long
 * toast, and a reply that is not JSON is only logged.
 */
package com.welsano.player.fragment;

import com.android.volley.Response;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.amir.tv.apmego.R;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateCheckListener implements Response.Listener<String> {
       final UserSettingsFragment fragment;
       UpdateCheckListener( UserSettingsFragment fragment ) {
            this.fragment = fragment;
        }
       @Override
       public void onResponse(String response) {
            // A null reply does nothing at all.
            if (response != null) {
                try {
                    JSONObject reply = new JSONObject(response);
                    // optString gives an empty string for a missing status, so this comparison
                    // cannot throw and a reply without a status falls through to the toast.
                    if (reply.optString("status").equals("success")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
                        // The layout is inflated with no parent, and the builder attaches it as
                        // the dialog's content with setView.
                        View dialogView = this.fragment.getLayoutInflater().inflate(R.layout.dialog_message, null);
                        Button updateButton = dialogView.findViewById(R.id.yes_button);
                        Button cancelButton = dialogView.findViewById(R.id.cancel_button);
                        TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
                        TextView dialogText = dialogView.findViewById(R.id.dialog_text);
                        updateButton.setText(this.fragment.getResources().getString(R.string.update));
                        dialogText.setText(this.fragment.getResources().getString(R.string.update_message));
                        dialogTitle.setText(this.fragment.getResources().getString(R.string.update_message_title));
                        builder.setView(dialogView);
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        // The buttons belong to the inflated view, so their listeners can be
                        // attached after the dialog is shown. The update listener receives the
                        // dialog and the parsed reply.
                        updateButton.setOnClickListener(new UpdateMessageClickListener(this, dialog, reply));
                        cancelButton.setOnClickListener(new UpdateCancelClickListener(this, dialog));
                        // Returning here skips the toast that follows, which is meant only for
                        // replies whose status is not success.
                        return;
                    }
                    // A missing message key shows an empty toast.
                    Toast.makeText(this.fragment.getContext(), reply.optString("message"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    // A parse failure is logged and its stack trace printed, and nothing is shown
                    // to the user.
                    Log.e("TAG", e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }
