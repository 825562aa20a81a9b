/*
 * Builds the side menu from a view-binding layout, shows the account expiry and relays menu state
 * to the home screen. onViewCreated fills the expiry label and attaches a focus listener and a
 * click listener to each of the six menu entries. setMenuOpen forwards open or closed as message 0
 * or 1 to MainActivity's static menu handler.
 */
package com.welsano.player.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welsano.player.menu.FragmentMenuBinding;
import com.welsano.player.utils.AppPrefs;

import java.util.Locale;

public class MenuFragment extends Fragment {
    /**
     * Static, and replaced on each onCreateView, so other classes can reach the latest menu views.
     */
    public static FragmentMenuBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMenuBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setExpiryText();
        binding.lilLive.setOnFocusChangeListener(new LiveMenuFocusListener(this));
        binding.lilMovies.setOnFocusChangeListener(new MoviesMenuFocusListener(this));
        binding.lilSeries.setOnFocusChangeListener(new SeriesMenuFocusListener(this));
        binding.lilOndemand.setOnFocusChangeListener(new OnDemandMenuFocusListener(this));
        binding.lilSettings.setOnFocusChangeListener(new SettingsMenuFocusListener(this));
        binding.lilExit.setOnFocusChangeListener(new ExitMenuFocusListener(this));
        binding.lilLive.setOnClickListener(new LiveMenuClickListener(this));
        binding.lilMovies.setOnClickListener(new MoviesMenuClickListener(this));
        binding.lilSeries.setOnClickListener(new SeriesMenuClickListener(this));
        binding.lilOndemand.setOnClickListener(new OnDemandMenuClickListener(this));
        binding.lilSettings.setOnClickListener(new SettingsMenuClickListener(this));
        binding.lilExit.setOnClickListener(new ExitMenuClickListener(this));
    }

    /**
     * exp_date is the display text and exp_date_long the expiry in seconds, compared with the
     * current time in seconds.
     */
    public void setExpiryText() {
        try {
            // When exp_date is "Forever" the label shows a fixed text; a missing exp_date goes to
            // the other branch.
            if (!AppPrefs.preferences.getString("exp_date", "").equals("Forever")) {
                long currentTime = System.currentTimeMillis() / 1000;
                // A missing or non-numeric exp_date_long throws here, before any text is set, and
                // the catch leaves the label unchanged.
                long expiryTime = Long.parseLong(AppPrefs.preferences.getString("exp_date_long", ""));
                binding.accountValid.setText(String.format(Locale.ENGLISH, "Expire in:\n %s", new Object[]{AppPrefs.preferences.getString("exp_date", "")}));
                // Close to expiry: show the remaining days instead of the date
                if (currentTime > expiryTime - 908940) {
                    // Remaining whole days: for example, 172800 seconds left gives 172800 / 86400
                    // = 2. Integer division truncates, so less than a day left shows 0, and a past
                    // expiry gives zero or a negative count.
                    binding.accountValid.setText(String.format(Locale.ENGLISH, "VENCIMENTO:\n %d DIAS", new Object[]{Long.valueOf((Long.parseLong(AppPrefs.preferences.getString("exp_date_long", "")) - currentTime) / 86400)}));
                    return;
                }
                return;
            }
            binding.accountValid.setText("Vencimento:\nDias");
        } catch (Exception e) {
        }
    }

    public void setMenuOpen(boolean open) {
        // Nothing is sent while the handler is null, which is the case before MainActivity's first
        // onCreate.
        if (open) {
            if (MainActivity.menuHandler != null) {
                MainActivity.menuHandler.sendEmptyMessage(0);
                return;
            }
            return;
        }
        if (MainActivity.menuHandler != null) {
            MainActivity.menuHandler.sendEmptyMessage(1);
        }
    }
}
