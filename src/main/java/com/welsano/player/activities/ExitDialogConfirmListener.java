/*
 * Click handler for the exit dialog: it dismisses the dialog first and then finishes MainActivity.
 */
package com.welsano.player.activities;

import android.app.AlertDialog;
import android.view.View;

class ExitDialogConfirmListener implements View.OnClickListener {
    final MainActivity activity;
    final AlertDialog dialog;

    ExitDialogConfirmListener(MainActivity mainActivity, AlertDialog alertDialog) {
        this.activity = mainActivity;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
