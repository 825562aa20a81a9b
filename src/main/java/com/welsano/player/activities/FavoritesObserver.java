/*
 * Copies stored favourite and lock flags onto the live channel list, then publishes that list to
 * the view model. A setting is applied only when its type is 1 and its stream id string equals the
 * channel's id converted to text.
 */
package com.welsano.player.activities;

import androidx.lifecycle.Observer;

import com.welsano.player.model.ItemSetting;
import com.welsano.player.model.LiveChannel;

import java.util.List;

class FavoritesObserver implements Observer<List<ItemSetting>> {
	final MainActivity activity;
	final List channels;

	FavoritesObserver(MainActivity activity, List channels) {
		this.activity = activity;
		this.channels = channels;
	}

	@Override
	public void onChanged(List<ItemSetting> itemSettings) {
		if (itemSettings != null) {
			for (ItemSetting setting : itemSettings) {
				for (LiveChannel channel : (List<LiveChannel>) channels) {
					// Every setting is checked against every channel. If two type-1 settings share
					// an id, the later one in the list wins.
					if (setting.getStreamId().equals(channel.getStreamId()
							.toString()) && setting
							.getType() == 1) {
						channel.setFavorite(setting.isFavorite());
						channel.setLocked(setting.isLocked());
					}
				}
			}

		}

		// Runs even when itemSettings is null, so the channels are published either way, just
		// without stored flags.
		activity.liveStreamViewModel.setLiveChannels(channels);
	}
}
