/*
 * Shows stored account details in text views when the view is created: user code, expiry and
 * creation dates, trial flag, MAC address and a version string. Every value except the version
 * comes from AppPrefs, and is read once per view creation.
 */
package com.welsano.player.fragment;

import androidx.fragment.app.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amir.tv.apmego.R;
import com.welsano.player.utils.AppPrefs;

public class UserInfoFragment extends Fragment {

    TextView mUserCode;

    TextView mExpireDate;

    TextView mCreateDate;

    TextView mIsTrial;

    TextView mMacAddress;

    TextView mVersion;

    // Inflates the layout, binds its views and fills them in.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_user_info, container, false);
        // The views must be bound before showUserInfo writes to them. The returned unbinder is not
        // kept.
        ButterKnife.bind(this, v);
        showUserInfo();
        return v;
    }

    public void showUserInfo() {
            // Only the visibility change depends on this flag, which defaults to true when unset;
            // the user code text is filled in either way.
            if (AppPrefs.preferences.getBoolean("activation_type", true))
                mUserCode.setVisibility(View.VISIBLE);
            mUserCode.setText(AppPrefs.preferences.getString("username", ""));
            mExpireDate.setText(AppPrefs.preferences.getString("exp_date", ""));
            mCreateDate.setText(AppPrefs.preferences.getString("created_at", ""));
            mIsTrial.setText(AppPrefs.preferences.getString("is_trial", ""));

            mMacAddress.setText(AppPrefs.macAddress);
            // The version shown is a fixed literal and is not read from preferences.
            mVersion.setText("3.1");
    }
}
