/*
 * Settings screen for the stored app password, the run-on-start flag, update checks and app reset.
 * Its views are bound by the matching view binding, which also routes the save, update and reset
 * buttons here. Focus and click listeners call back into showKeyboard, showResetDialog and
 * showToast. Reset goes straight to a confirmation dialog when no password is saved, and otherwise
 * through a password dialog first. A spinner covers command sends for a fixed time.
 */
package com.welsano.player.fragment;

import androidx.fragment.app.Fragment;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import net.idik.lib.cipher.so.CipherClient;

import com.amir.tv.apmego.R;
import com.welsano.player.utils.AppPrefs;
import com.welsano.player.utils.CommandSender;

public class UserSettingsFragment extends Fragment {
    /**
     * Created with the fragment, so delayed tasks run on the looper of the thread that constructs
     * it.
     */
    private Handler handler = new Handler();

    EditText mOldPassword;

    EditText mPassword;

    EditText mConfirmPassword;

    ProgressBar mLoading;

    CheckBox mRunOnStartCheckBox;

    Button mSaveButton;

    void showKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the keyboard request is skipped in that case.
        if (imm != null)
            imm.showSoftInput(v, 0);
    }

    /**
     * Shows the spinner, hands the URL to a new CommandSender and schedules the spinner to hide.
     */
    void sendWithLoading(String url){
        showLoading();
        new CommandSender(getActivity()).send(url);
        // Hides the spinner after a fixed 10000 ms (10 s), whether or not the send has finished.
        handler.postDelayed(this::hideLoading, 10000);
    }

    // Inflates the layout, binds its views and sets up the listeners.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_user_settings, container, false);
        // Binding has to come before setupListeners, which uses the bound fields.
        ButterKnife.bind(this, v);

        setupListeners();
        return v;
    }

    /**
     * Attaches a keyboard-on-focus listener to each of the three password fields and loads the
     * run-on-start state into its checkbox. It then sets that checkbox's click listener and gives
     * focus to the save button.
     */
    private void setupListeners() {

        mOldPassword.setOnFocusChangeListener(new OldPasswordFocusListener(this));

        mConfirmPassword.setOnFocusChangeListener(new ConfirmPasswordFocusListener(this));

        mPassword.setOnFocusChangeListener(new NewPasswordFocusListener(this));

        // When no runOnStartUp value is saved, the box starts checked.
        mRunOnStartCheckBox.setChecked(AppPrefs.preferences.getBoolean("runOnStartUp", true));

        mRunOnStartCheckBox.setOnClickListener(new RunOnStartClickListener(this));

        // The save button takes initial focus, so no password field gets focus (and the keyboard)
        // on open.
        mSaveButton.requestFocus();
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    public void checkUpdate() {
        String url = CipherClient.url2();
        // Posts the update check to a new Volley queue; the outcome goes to UpdateCheckListener,
        // or to UpdateErrorListener on failure.
        Volley.newRequestQueue(getActivity()).add(new AppVersionRequest(this, Request.Method.POST, url, new UpdateCheckListener(this), new UpdateErrorListener(this)));
    }

    /**
     * Confirming hands the dialog to LogoutClickListener, and cancel goes to ResetCancelClickListener.
     */
    public void showResetDialog(){

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The dialog layout is inflated without a parent, so it takes the dialog's container when
        // set as its view.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_message, null);
        Button yesButton = dialogView.findViewById(R.id.yes_button);
        Button cancelButton = dialogView.findViewById(R.id.cancel_button);
        TextView textView = dialogView.findViewById(R.id.dialog_text);
        TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
        yesButton.setText(getResources().getString(R.string.reset));
        textView.setText(getResources().getString(R.string.reset_text));
        dialogTitle.setText(getResources().getString(R.string.reset_app));
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        // The dialog is shown before the button listeners are attached; both listeners get this
        // dialog so they can dismiss it.
        dialog.show();
        yesButton.setOnClickListener(new LogoutClickListener(UserSettingsFragment.this, dialog));
        cancelButton.setOnClickListener(new ResetCancelClickListener(UserSettingsFragment.this, dialog));

    }

    /**
     * Builds and shows a dialog with a password field, whose enter button hands the typed text and
     * the dialog to PasswordDialogClickListener.
     */
    private void showPasswordDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        EditText passwordField = dialogView.findViewById(R.id.password);
        Button enterPassword = dialogView.findViewById(R.id.enter_password);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        enterPassword.setOnClickListener(new PasswordDialogClickListener(this, passwordField, dialog));
    }

    /**
     * Chooses the reset path from the saved password: none saved opens the reset dialog directly,
     * and a saved one asks for it first.
     */
    public void onResetAppClicked(){
        String password = AppPrefs.preferences.getString("user_password","");
        if (password.isEmpty()){
            showResetDialog();
        } else {
            showPasswordDialog();
        }
    }

    /**
     * Validates the three fields in a fixed order and stops at the first failure with a toast. The
     * order is old password, both new fields non-empty, both at least 5 characters, then both
     * equal. Only when every check passes does it clear the fields and save the new password.
     */
    public void savePassword() {

        String password = mPassword.getText().toString();
        String confirmPassword = mConfirmPassword.getText().toString();
        String oldPassword = mOldPassword.getText().toString();

        // The old entry is compared to the saved password, or to the default when none is saved.
        if (!AppPrefs.preferences.getString("user_password","").equals(oldPassword)){
            showToast(getString(R.string.wrong_old_password));
            return;
        }

        if (password.isEmpty() || confirmPassword.isEmpty()) {
            showToast(getString(R.string.pass_not_empty));
            return;
        }
        // Length is checked after emptiness: "abcd" (4 chars) is rejected here, "abcde" (5) passes
        // on to the match check.
        if (password.length() < 5 || confirmPassword.length() < 5) {
            showToast(getString(R.string.pass_only_5_digits));
            return;
        }

        // Both fields are already known to be at least 5 characters long here, so only equality
        // remains to check.
        if (!password.equals(confirmPassword)) {
            showToast(getString(R.string.pass_must_be_same));
            return;
        }

        // The confirmation toast and field clearing come before the write; commit then stores the
        // password synchronously.
        showToast(getString(R.string.password_saved));

        mOldPassword.setText("");
        mPassword.setText("");
        mConfirmPassword.setText("");

        AppPrefs.editor.putString("user_password", password);
        AppPrefs.editor.commit();
    }

    private void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        mLoading.setVisibility(View.GONE);
    }
}
