/*
 * Shows a list of episodes as rows of number and name, reusing each row's holder through the view
 * tag. The list is fixed at construction, and each row reads the matching episode by position
 * through getItem.
 */
package com.welsano.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amir.tv.apmego.R;
import com.welsano.player.models.Episode;

import java.util.List;

public class EpisodeAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private List<Episode> episodes;


    public EpisodeAdapter(Context context, List<Episode> episodes)
    {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.episodes = episodes;
    }

    @Override
    public int getCount()
    {
        // A null list shows as zero rows rather than failing.
        if (episodes != null)
            return episodes.size();
        return 0;
    }

    @Override
    public Object getItem(int position)
    {
        return (episodes.get(position));
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0, so row ids cannot tell episodes apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // A recycled view with no holder tag is inflated fresh, because the cast below needs a
        // ViewHolder.
        if (convertView == null || convertView.getTag() == null)
        {
            // Inflating with a null parent means the root layout's own layout params are not
            // applied.
            convertView = inflater.inflate(R.layout.live_group_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
            holder = (ViewHolder) convertView.getTag();


        Episode episode = (Episode) getItem(position);
        holder.episodeName.setText(episode.getName());
        holder.episodeNum.setText(episode.getNumber());

        return convertView;
    }

    class ViewHolder
    {
        TextView episodeNum;
        TextView episodeName;

        public ViewHolder(View view)
        {
            // Binding fills episodeNum and episodeName from the row view's group_num and
            // group_name ids.
            ButterKnife.bind(this, view);
        }

    }
}
