/*
 * Handles the confirm button of a logout dialog. It wipes the stored credentials and every local
 * database table, closes the dialog and opens the splash screen.
 */
package com.welsano.player.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.welsano.player.activities.SplashScreen;
import com.welsano.player.database.AppDatabase;
import com.welsano.player.utils.AppPrefs;

class LogoutClickListener implements View.OnClickListener {
        final UserSettingsFragment fragment;
        final AlertDialog dialog;

        LogoutClickListener( UserSettingsFragment fragment, AlertDialog dialog) {
            this.fragment = fragment;
            this.dialog = dialog;
        }
        @Override
        public void onClick(View view) {
            // Putting a null value through a SharedPreferences editor acts as removing the key, so
            // these three entries are gone once the edit is committed.
            AppPrefs.editor.putString("username", null);
            AppPrefs.editor.putString("password", null);
            AppPrefs.editor.putString("user_password", null);
            AppDatabase.getInstance(this.fragment.getContext()).clearAllTables();
            // commit writes the preference edits synchronously, so the credentials are cleared
            // before the dialog closes and the splash screen starts.
            AppPrefs.editor.commit();
            this.dialog.dismiss();
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), SplashScreen.class));
        }

    }
