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

/**
 * A success status opens the update dialog; any other status shows the reply's message as a toast.
 */
class UpdateCheckListener implements Response.Listener<String> {
       final UserSettingsFragment fragment;
       UpdateCheckListener( UserSettingsFragment fragment ) {
            this.fragment = fragment;
        }
       @Override
       public void onResponse(String response) {
            // A null reply is ignored and the user gets no feedback.
            if (response != null) {
                try {
                    JSONObject jSONObject = new JSONObject(response);
                    // optString gives an empty string for a missing key, so a reply without status
                    // falls through to the toast.
                    if (jSONObject.optString("status").equals("success")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
                        View inflate = this.fragment.getLayoutInflater().inflate(R.layout.dialog_message, null);
                        Button button = (Button) inflate.findViewById(R.id.yes_button);
                        Button button2 = (Button) inflate.findViewById(R.id.cancel_button);
                        TextView textView = (TextView) inflate.findViewById(R.id.dialog_title);
                        TextView textView2 = (TextView) inflate.findViewById(R.id.dialog_text);
                        button.setText(this.fragment.getResources().getString(R.string.update));
                        textView2.setText(this.fragment.getResources().getString(R.string.update_message));
                        textView.setText(this.fragment.getResources().getString(R.string.update_message_title));
                        builder.setView(inflate);
                        AlertDialog create = builder.create();
                        create.show();
                        // The parsed reply goes to the update button's listener, so it must stay
                        // the same object.
                        button.setOnClickListener(new UpdateMessageClickListener(this, create, jSONObject));
                        button2.setOnClickListener(new UpdateCancelClickListener(this, create));
                        // Returning here keeps the toast for non-success replies only.
                        return;
                    }
                    // Duration 1 is Toast.LENGTH_LONG; a missing message key shows an empty toast.
                    Toast.makeText(this.fragment.getContext(), jSONObject.optString("message"), 1).show();
                } catch (JSONException e) {
                    Log.e("TAG", e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }
