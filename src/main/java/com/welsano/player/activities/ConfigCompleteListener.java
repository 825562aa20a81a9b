package com.welsano.player.activities;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.amir.tv.apmego.R;

// Reads the fetched config values and closes the activity when the checks fail
class ConfigCompleteListener implements OnCompleteListener<Boolean> {
	final MainActivity activity;

	ConfigCompleteListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Task<Boolean> task) {
		final String welcomeMsg = activity.remoteConfig.getString("welcome_message");
		final String appName = activity.remoteConfig.getString("app_name");
		boolean loading = activity.remoteConfig.getBoolean("loading_phrase");
		boolean showOnDemand = activity.remoteConfig.getBoolean("show_on_demand");
		boolean newApp = appName.equals(activity.getString(R.string.app_name));

		// The activity closes unless loading_phrase is true and app_name equals the local app_name
		// string. The first failing check shows the welcome message.
		if (!loading) {
			activity.showProtectionDialog(welcomeMsg);
			activity.finish();
		}

		if (loading && !newApp) {
			activity.showProtectionDialog(welcomeMsg);
			activity.finish();
		}

		// This only makes the on-demand entry visible. A false value leaves it as it is.
		if (showOnDemand) {
			MenuFragment.binding.onDemandView.setVisibility(View.VISIBLE);
		}
	}
}
