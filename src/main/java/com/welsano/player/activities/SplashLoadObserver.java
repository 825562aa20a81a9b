/*
 * Applies stored favourite and lock flags to the loaded live channels, publishes them to the view
 * model, then leaves the splash screen for MainActivity. A setting applies only when its type is 1
 * and its stream id string equals the channel id's text.
 */
package com.welsano.player.activities;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.welsano.player.model.ItemSetting;
import com.welsano.player.model.LiveChannel;

import java.util.List;

class SplashLoadObserver implements Observer<List<ItemSetting>> {

	final SplashScreen activity;
	final List list;

	SplashLoadObserver(SplashScreen activity, List list) {
		this.activity = activity;
		this.list = list;
	}

	@Override
	public void onChanged(List<ItemSetting> itemSettings) {
		if (itemSettings != null) {
			for (ItemSetting setting : itemSettings) {
				for (LiveChannel channel : (List<LiveChannel>) list) {
					if (setting.getStreamId().equals(channel.getStreamId()
							.toString()) && setting
							.getType() == 1) {
						channel.setFavorite(setting.isFavorite());
						channel.setLocked(setting.isLocked());
					}
				}
			}

		}

		// Publishes the list before MainActivity starts, even when itemSettings is null.
		activity.liveStreamViewModel.setLiveChannels(list);

		Intent intent;
		intent = new Intent(activity, MainActivity.class);

		// Each call starts MainActivity and finishes the splash screen, so a second emission would
		// start it again.
		activity.startActivity(intent);
		activity.finish();
	}

}
