/*
 * Confirm-button listener for an update dialog. It keeps the owning SplashUpdateResponseListener,
 * the dialog and the server's JSON, and on click closes the dialog and passes the JSON's "message"
 * value to startUpdate on the owner's screen.
 */
package com.welsano.player.activities;

import android.app.AlertDialog;
import android.view.View;

import org.json.JSONObject;

class UpdateConfirmClickListener implements View.OnClickListener
{
    final SplashUpdateResponseListener owner;
    final AlertDialog dialog;
    final JSONObject messageJson;


    UpdateConfirmClickListener(SplashUpdateResponseListener owner, AlertDialog dialog, JSONObject messageJson)
    {
        this.owner = owner;
        this.dialog = dialog;
        this.messageJson = messageJson;
    }

    @Override
    public void onClick(View view)
    {
        // The dialog closes before the update starts. optString gives "" when the JSON has no
        // "message" key.
        dialog.dismiss();
        owner.screen.startUpdate(this.messageJson.optString("message"));
    }
}
