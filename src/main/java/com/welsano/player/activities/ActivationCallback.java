/*
 * Handles the reply to the splash screen's login request. A network failure or a reply with no
 * body shows the not-online error. An unknown account, or a status of Expired, Disabled or Banned,
 * puts a message on the screen and shows the activation form again. An Active account has its
 * details staged on the shared AppPrefs editor and committed, and then streams are loaded.
 */
package com.welsano.player.activities;

import android.util.Log;

import com.amir.tv.apmego.R;
import com.welsano.player.response.LoginResponse;
import com.welsano.player.utils.AppPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ActivationCallback implements Callback<LoginResponse> {
    /**
     * Screen that receives every outcome, through its message view, error display, activation form
     * or stream loading.
     */
    final SplashScreen screen;

    ActivationCallback(SplashScreen owner)
    {
        this.screen = owner;
    }

    /**
     * A network failure is logged and shown as the server being unreachable, with the form.
     */
    @Override
    public void onFailure(Call<LoginResponse> call, Throwable throwable)
    {
        // String.valueOf keeps the log call from getting a null message, and writes the text
        // "null" instead.
        Log.e("error", String.valueOf(throwable.getLocalizedMessage()));
        screen.showError(this.screen.getString(R.string.not_online));
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response)
    {
        // Holds the display form of the expiry date, and is set only in the Active branch.
        String expDate = "";

        // In Retrofit a reply without a parsed body, such as an error status, has a null body, so
        // it is treated like being offline rather than as a rejected account.
        if (response.body() == null) {
            screen.showError(this.screen.getString(R.string.not_online));
            return;
        }
        // Only an auth value of exactly "1" counts as a known account; anything else goes to the
        // not-exist message below.
        if (response.body().getUserInfo().getAuth().equals("1"))
        {
            switch (response.body().getUserInfo().getStatus())
            {
                //if all is good and player is active
                case "Active":
                    // Values are staged on the shared editor and are saved only by the commit
                    // further down.
                    AppPrefs.editor
                            .putString("status", response.body().getUserInfo().getStatus());
                    AppPrefs.editor
                            .putString("username", response.body().getUserInfo().getUsername());
                    AppPrefs.editor
                            .putString("password", response.body().getUserInfo().getPassword());
                    AppPrefs.editor
                            .putString("message", response.body().getUserInfo().getMessage());
                    // An empty expiry string means no end date and is stored as "Forever";
                    // exp_date_long is written only when a real date exists.
                    if (response.body().getUserInfo().getExpDate().equals(""))
                    {
                        expDate = "Forever";
                        AppPrefs.editor.putString("exp_date", expDate);
                    }
                    else
                    {
                        expDate = SplashScreen.formatTimestamp(response.body().getUserInfo().getExpDate(),
                                "yyyy/MM/dd");
                        AppPrefs.editor.putString("exp_date", expDate);
                        AppPrefs.editor
                                .putString("exp_date_long", response.body().getUserInfo().getExpDate());
                    }
                    // Both forms of the creation date are stored: a yyyy/MM/dd string for display,
                    // and the raw value under created_at_long.
                    AppPrefs.editor.putString("created_at",
                            SplashScreen.formatTimestamp(response.body().getUserInfo().getCreatedAt(), "yyyy/MM/dd"));
                    AppPrefs.editor
                            .putString("created_at_long", response.body().getUserInfo().getCreatedAt());
                    // Only "0" maps to "no"; any other value, for example "1", maps to "yes".
                    if (response.body().getUserInfo().getIsTrial().equals("0"))
                    {
                        AppPrefs.editor.putString("is_trial", "no");
                    }
                    else
                    {
                        AppPrefs.editor.putString("is_trial", "yes");
                    }
                    // commit writes synchronously, so the stored account is in place before
                    // loadAllStreams starts.
                    AppPrefs.editor.commit();
                    screen.loadAllStreams();
                    return;
                case "Expired":
                    // Each refused status sets its own message and then shows the activation form
                    // again.
                    screen.messageTxtView
                            .setText(screen.getResources().getString(R.string.activate_expired));
                    screen.showActivationForm();
                    return;
                case "Disabled":
                    screen.messageTxtView
                            .setText(screen.getResources().getString(R.string.activate_disabled));
                    screen.showActivationForm();
                    return;
                case "Banned":
                    screen.messageTxtView
                            .setText(screen.getResources().getString(R.string.activate_banned));
                    screen.showActivationForm();
                    return;
                default:
                    return;
            }

        }
        else
        {
            // An auth value other than "1" means the account was not found, so the form is shown
            // with that message.
            screen.messageTxtView
                    .setText(screen.getResources().getString(R.string.account_notexist));
            screen.showActivationForm();
            return;
        }

    }
}
