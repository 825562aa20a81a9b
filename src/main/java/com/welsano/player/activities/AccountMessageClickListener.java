package com.welsano.player.activities;

import android.app.AlertDialog;
import android.view.View;

import org.json.JSONObject;

class AccountMessageClickListener implements View.OnClickListener
{
    final SplashUpdateResponseListener owner;
    final AlertDialog dialog;
    final JSONObject messageJson;


    AccountMessageClickListener(SplashUpdateResponseListener owner, AlertDialog dialog, JSONObject messageJson)
    {
        this.owner = owner;
        this.dialog = dialog;
        this.messageJson = messageJson;
    }

    @Override
    public void onClick(View view)
    {
        // The dialog closes before the message is shown. optString gives "" when the JSON has no
        // "message" key.
        dialog.dismiss();
        owner.screen.showMessage(this.messageJson.optString("message"));
    }
}
