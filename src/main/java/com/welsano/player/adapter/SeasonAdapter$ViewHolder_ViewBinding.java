/*
 * Fills the season row holder's number and name TextViews from the group_num and group_name ids,
 * and clears them on unbind.
 */
package com.welsano.player.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amir.tv.apmego.R;

public class SeasonAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private SeasonAdapter.ViewHolder holder;

    public SeasonAdapter$ViewHolder_ViewBinding(SeasonAdapter.ViewHolder holder, View source)
    {
        this.holder = holder;

        // findRequiredViewAsType throws when the id is missing from the row or is not a TextView.
        holder.seasonNum = Utils.findRequiredViewAsType(source, R.id.group_num, "field 'seasonNum'", TextView.class);
        holder.seasonName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'seasonName'", TextView.class);
    }

    @Override
    public void unbind()
    {
        SeasonAdapter.ViewHolder holder = this.holder;
        // unbind may run once; a second call finds the holder already nulled and throws.
        if (holder == null)
            throw new IllegalStateException("Bindings already cleared.");
        else
        {
            this.holder = null;
            holder.seasonNum = null;
            holder.seasonName = null;
        }
    }
}
