/*
 * Shows a fixed list of seasons as rows of number and name in the live_group_item layout. The list
 * is given at construction, and each row's holder is kept in the view tag so that recycled rows
 * skip the view lookups.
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
import com.welsano.player.models.Season;

import java.util.List;

public class SeasonAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private List<Season> seasons;


    public SeasonAdapter(Context context, List<Season> seasons)
    {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.seasons = seasons;
    }

    @Override
    public int getCount()
    {
        // A null list is treated as empty.
        if (seasons != null)
            return seasons.size();
        return 0;
    }

    @Override
    public Object getItem(int position)
    {
        return (seasons.get(position));
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        // A recycled view is reused only if it carries a holder tag; otherwise a new row is
        // inflated with no parent and is tagged.
        if (convertView == null || convertView.getTag() == null)
        {
            convertView = inflater.inflate(R.layout.live_group_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
            holder = (ViewHolder) convertView.getTag();


        // getItem reads the list by position, so positions past its end throw.
        Season season = (Season) getItem(position);
        holder.seasonName.setText(season.getName());
        holder.seasonNum.setText(season.getNumber());

        return convertView;
    }

    class ViewHolder
    {
        TextView seasonNum;
        TextView seasonName;

        public ViewHolder(View view)
        {
            // Binding looks up seasonNum and seasonName in the row view.
            ButterKnife.bind(this, view);
        }

    }
}
