/*
 * Lists live channels as numbered rows with logo, name, and favourite and lock markers.
 * setChannels swaps in a new list and refreshes the view, and getView reads the channel at each
 * position to fill a recycled or newly inflated row. Logos are loaded by Glide with the app logo
 * as placeholder and error image.
 */
package com.welsano.player.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amir.tv.apmego.R;
import com.welsano.player.model.LiveChannel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Locale;

public class LiveAdapter extends BaseAdapter
{
    private Context context;
    private List<LiveChannel> channels;

    public LiveAdapter(Context mContext)
    {
        this.context = mContext;
    }

    /**
     * Returns null when no list is set or the list is empty; an index past the end of a non-empty
     * list still throws.
     */
    public LiveChannel getChannel(int position)
    {
        if (this.channels != null && !this.channels.isEmpty())
        {
            return channels.get(position);
        }
        return null;
    }

    /**
     * A null list is ignored and the old channels stay. The list is kept by reference, so later
     * changes to it show only after another notify.
     */
    public void setChannels(List<LiveChannel> channels)
    {
        if (channels != null)
        {
            this.channels = channels;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount()
    {
        return this.channels == null ? 0 : this.channels.size();
    }

    @Override
    public Object getItem(int position)
    {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        LiveChannel channel = getChannel(position);
        ViewHolder holder = null;

        // A new row is inflated into the parent without attaching, and its holder is stored as the
        // tag for reuse.
        if (view == null)
        {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.channel_list_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) view.getTag();
        }

        // Both markers are set to VISIBLE or GONE on every bind, so a recycled row never keeps the
        // marker state of its previous channel.
        if (channel.isFavorite())
        {
            holder.channelFav.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.channelFav.setVisibility(View.GONE);
        }

        if (channel.isLocked())
        {
            holder.channelLock.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.channelLock.setVisibility(View.GONE);
        }

        // The number comes from the row position, not the channel: position 0 gives "001",
        // position 41 gives "042", and position 999 gives "1000".
        String chanNum = String.format(Locale.ENGLISH, "%03d", position + 1);

        holder.channelNumber.setText(chanNum);

        holder.channelName.setText(channel.getName());

        // Any exception from setting up the image load is swallowed, so the row is still returned
        // with its text set.
        try
        {
            // Images are cropped to fill, cached on disk in all forms, and loaded at high
            // priority.
            RequestOptions opts = new RequestOptions()
                                    .centerCrop().placeholder(R.drawable.app_logo).error(R.drawable.app_logo)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .priority(Priority.HIGH);
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(channel.getImageUrl());
            requestBuilder.apply(opts);
            requestBuilder.into(holder.channelImage);
        }
        catch (Exception e)
        {
        }

        return view;
    }

    public class ViewHolder
    {
        TextView channelNumber;

        TextView channelName;

        ImageView channelImage;

        ImageView channelFav;

        ImageView channelLock;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }

    }

}
