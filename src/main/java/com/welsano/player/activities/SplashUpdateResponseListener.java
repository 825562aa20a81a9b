/*
 * Handles the update-check reply: it parses the body as JSON and shows an update dialog when
 * status is "success", otherwise it toasts the server's message. The dialog is inflated from
 * dialog_message, and its texts come from the update string resources. The yes button gets
 * UpdateConfirmClickListener with the dialog and the parsed reply, and the cancel button gets
 * DismissClickListener. Both are handed this listener.
 */
package com.welsano.player.activities;

import android.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.amir.tv.apmego.R;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class SplashUpdateResponseListener implements Response.Listener<String> {

    final SplashScreen screen;

    SplashUpdateResponseListener(SplashScreen screen) { this.screen = screen; }

    @Override
    public void onResponse(String response) {
        try {
            // Convert the response into JSON object
            JSONObject json = new JSONObject(response);
            // Check if the update info has been fetched successfully
            if (json.optString("status").equals("success")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(screen);
                LayoutInflater inflater = screen.getLayoutInflater();
                // With a null parent, the dialog supplies the container for the inflated view.
                View dialogView = inflater.inflate(R.layout.dialog_message, null);

                Button posButton = dialogView.findViewById(R.id.yes_button);
                Button negButton = dialogView.findViewById(R.id.cancel_button);
                TextView titleLabel = dialogView.findViewById(R.id.dialog_title);
                TextView dialogText = dialogView.findViewById(R.id.dialog_text);

                posButton.setText(screen.getResources().getString(R.string.update));
                dialogText.setText(screen.getResources().getString(R.string.update_message));
                titleLabel.setText(screen.getResources().getString(R.string.update_message_title));

                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.show();

                posButton.setOnClickListener(
                        new UpdateConfirmClickListener(this, dialog, json)
                );
                negButton.setOnClickListener(
                        new DismissClickListener(this, dialog)
                );
            } else {
                // Show the response message
                Toast.makeText(
                        screen.getApplicationContext(),
                        json.optString("message"),
                        Toast.LENGTH_LONG
                ).show();
            }
        } catch (JSONException e) {
            // A body that is not valid JSON ends here; it is only logged, and no dialog or toast
            // appears.
            Log.e("TAG", e.getMessage());
            e.printStackTrace();
        }
    }
}
