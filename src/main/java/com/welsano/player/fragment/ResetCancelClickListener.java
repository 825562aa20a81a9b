/*
 * A click handler that closes the AlertDialog it was built with.
 */
package com.welsano.player.fragment;

import android.app.AlertDialog;
import android.view.View;

/**
 * Only closes the dialog; nothing else is changed.
 */
class ResetCancelClickListener implements View.OnClickListener {
       final UserSettingsFragment fragment;
       final AlertDialog dialog;
       /**
        * The fragment is stored but never read here; only the dialog matters.
        */
       ResetCancelClickListener( UserSettingsFragment fragment, AlertDialog alertDialog) {
            this.fragment = fragment;
            this.dialog = alertDialog;
        }
       @Override
       public void onClick(View view) {
            // Uses dismiss() rather than cancel(), so an OnCancelListener on the dialog does not
            // fire, while an OnDismissListener does.
            dialog.dismiss();
        }
    }
