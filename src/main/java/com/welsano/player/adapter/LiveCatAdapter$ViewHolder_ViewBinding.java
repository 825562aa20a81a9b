/*
 * Fills the category row holder's number, name, lock, image and favourite views from a row view,
 * and clears all five on unbind.
 */
package com.welsano.player.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amir.tv.apmego.R;

public class LiveCatAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private LiveCatAdapter.ViewHolder holder;

    public LiveCatAdapter$ViewHolder_ViewBinding(LiveCatAdapter.ViewHolder holder, View source)
    {
        this.holder = holder;

        // The ids are those of the channel row layout, and each lookup throws if its view is
        // missing or has the wrong type.
        holder.channelNumber = Utils.findRequiredViewAsType(source, R.id.tv_channel_number, "field 'channelNumber'", TextView.class);
        holder.channelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'channelName'", TextView.class);
        holder.channelLock = Utils.findRequiredViewAsType(source, R.id.iv_channel_lock, "field 'channelLock'", ImageView.class);
        holder.channelImage = Utils.findRequiredViewAsType(source, R.id.iv_channel_image, "field 'channelImage'", ImageView.class);
        holder.channelFav = Utils.findRequiredViewAsType(source, R.id.iv_channel_fav, "field 'channelFav'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        LiveCatAdapter.ViewHolder holder = this.holder;
        // A second unbind finds the holder already nulled and throws IllegalStateException.
        if (holder == null)
            throw new IllegalStateException("Bindings already cleared.");
        else
        {
            // The reference is cleared first, and then each bound field on the holder is set to
            // null.
            this.holder = null;
            holder.channelNumber = null;
            holder.channelName = null;
            holder.channelLock = null;
            holder.channelImage = null;
            holder.channelFav = null;
        }
    }
}
