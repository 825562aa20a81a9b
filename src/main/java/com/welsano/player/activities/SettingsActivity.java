/*
 * Hosts the settings screens. It opens with the user info fragment and, whenever a navigation menu
 * item is chosen, swaps in a fresh user info or user settings fragment, always into the same
 * container.
 */
package com.welsano.player.activities;

import androidx.fragment.app.FragmentTransaction;
import dagger.android.AndroidInjection;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.amir.tv.apmego.R;
import com.welsano.player.fragment.UserInfoFragment;
import com.welsano.player.fragment.UserSettingsFragment;
import com.google.android.material.navigation.NavigationView;

public class SettingsActivity extends BaseInjectActivity {

    NavigationView settingsNavigation;

    /**
     * Returns whether a fragment was shown; replace drops whatever the container held, and commit
     * schedules the change rather than running it at once.
     */
    private boolean showFragment(Fragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commit();
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        AndroidInjection.inject(this);

        ButterKnife.bind(this);

        showFragment(new UserInfoFragment());

        settingsNavigation.setNavigationItemSelectedListener(menuItem -> {
            Fragment fragment = null;
            switch (menuItem.getItemId()){
                case R.id.menu_user_info:
                    fragment = new UserInfoFragment();
                    break;
                case R.id.menu_user_settings:
                    fragment = new UserSettingsFragment();
                    break;

            }
            // An unmatched menu id leaves fragment null, so false is returned and NavigationView
            // does not mark that item as selected.
            return showFragment(fragment);
        });
    }

}
