/*
 * Closes the given AlertDialog when the view it is attached to is clicked.
 */
package com.welsano.player.activities;

import android.app.AlertDialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener
{
    final SplashUpdateResponseListener owner;
    final AlertDialog dialog;


    DismissClickListener(SplashUpdateResponseListener owner, AlertDialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        this.dialog.dismiss();
    }
}
