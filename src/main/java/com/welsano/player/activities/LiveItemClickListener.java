/*
 * Handles a tap in the channel list: an unlocked channel starts playing, is recorded as the
 * current stream and closes the list dialog, and a locked one asks to be unlocked first.
 */
package com.welsano.player.activities;

import android.view.View;
import android.widget.AdapterView;

import com.welsano.player.model.LiveChannel;

class LiveItemClickListener implements AdapterView.OnItemClickListener
{
    final LiveActivity activity;

    LiveItemClickListener(LiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        LiveChannel channel = activity.channelsAdapter.getChannel(position);
        if(!channel.isLocked())
        {
            // The channel is played before its id is recorded and the dialog is dismissed.
            activity.playChannel(channel);
            activity.setCurrentStreamId(channel.getStreamId());
            activity.channelsDialog.dismiss();
        }
        else
        {
            // The position is passed along with the channel so that the unlock flow can refer back
            // to the row.
            activity.showUnlockDialog(channel, position);
        }

    }
}
