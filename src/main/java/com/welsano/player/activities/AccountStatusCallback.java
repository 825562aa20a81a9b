/*
 * Handles the account-status answer for MainActivity. An active account stores the server message
 * and shows a banner. A failed auth check or an expired, disabled or banned account sends the
 * activity back to the splash screen. A null body does nothing, and network failures are only
 * logged.
 */
package com.welsano.player.activities;

import android.util.Log;

import com.welsano.player.response.LoginResponse;
import com.welsano.player.utils.AppPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AccountStatusCallback implements Callback<LoginResponse> {
    final MainActivity activity;

    AccountStatusCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable th) {
        Log.e("error", String.valueOf(th.getLocalizedMessage()));
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        if (response.body() != null) {
            if (response.body().getUserInfo().getAuth().equals("1")) {
                // The local codes only steer the branch below; -1 stays for any status string not
                // listed, which ends the method with no action.
                int status = -1;
                switch (response.body().getUserInfo().getStatus()) {
                    case "Disabled":
                        status = 2;
                        break;
                    case "Expired":
                        status = 1;
                        break;
                    case "Active":
                        status = 0;
                        break;
                    case "Banned":
                        status = 3;
                        break;
                    default:
                        break;
                }
                if (status == 0) {
                    AppPrefs.editor.putString("message", response.body().getUserInfo().getMessage());
                    AppPrefs.editor.commit();
                    this.activity.showMessageBanner();
                    return;
                } else if (!(status == 1 || status == 2)) {
                    if (status != 3) {
                        return;
                    }
                }
            }
            this.activity.returnToSplash();
        }
    }
}
