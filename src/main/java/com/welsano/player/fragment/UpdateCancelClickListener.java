/*
 * A click handler that closes the AlertDialog it was given.
 */
package com.welsano.player.fragment;

import android.app.AlertDialog;
import android.view.View;

/**
 * Only closes the dialog and leaves no other effect.
 */
class UpdateCancelClickListener implements View.OnClickListener {

    final UpdateCheckListener listener;
    final AlertDialog dialog;

    UpdateCancelClickListener(UpdateCheckListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Uses dismiss() rather than cancel(), so an OnCancelListener on the dialog does not fire;
        // an OnDismissListener still does.
        dialog.dismiss();
    }
}
