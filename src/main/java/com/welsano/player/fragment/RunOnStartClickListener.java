/*
 * On each click, saves the checkbox's current checked state under the runOnStartUp preference and
 * commits it synchronously, so the value is stored at once.
 */
package com.welsano.player.fragment;

import android.view.View;

import com.welsano.player.utils.AppPrefs;

class RunOnStartClickListener implements View.OnClickListener {

    final UserSettingsFragment fragment;

    RunOnStartClickListener(UserSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        AppPrefs.editor.putBoolean("runOnStartUp", fragment.mRunOnStartCheckBox.isChecked());
        AppPrefs.editor.commit();
    }
}
