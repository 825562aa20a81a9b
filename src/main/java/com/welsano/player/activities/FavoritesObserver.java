package com.welsano.player.activities;

import androidx.lifecycle.Observer;

import com.welsano.player.model.ItemSetting;
import com.welsano.player.model.LiveChannel;

import java.util.List;

/**
 * Copies saved favorite and locked flags onto the matching live channels, then publishes the list.
 */
class FavoritesObserver implements Observer<List<ItemSetting>> {
	final MainActivity activity;
	final List favorites;

	FavoritesObserver(MainActivity activity, List favorites) {
		this.activity = activity;
		this.favorites = favorites;
	}

	@Override
	public void onChanged(List<ItemSetting> itemSettings) {
		if (itemSettings != null) {
			for (ItemSetting setting : itemSettings) {
				// A channel matches on its stream id as a string, and only for type 1 settings.
				for (LiveChannel i : (List<LiveChannel>) favorites) {
					if (setting.getStreamId().equals(i.getStreamId()
							.toString()) && setting
							.getType() == 1) {
						i.setFavorite(setting.isFavorite());
						i.setLocked(setting.isLocked());
					}
				}
			}

		}

		// This runs even when the settings are null, and publishes the channels with their
		// existing flags.
		activity.liveStreamViewModel.setLiveChannels(favorites);
	}
}
