/*
 * Lists live categories in the channel row layout, showing only a two-digit number, the name and a
 * lock marker. The caller can reorder rows with moveUp and moveDown, which swap neighbouring
 * entries in the list and update each category's stored position to match before refreshing the
 * view.
 */
package com.welsano.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amir.tv.apmego.R;
import com.welsano.player.model.Category;

import java.util.List;
import java.util.Locale;

public class LiveCatAdapter extends BaseAdapter
{
    private Context context;
    private List<Category> categories;

    public LiveCatAdapter(Context mContext)
    {
        this.context = mContext;
    }

    /**
     * Returns null when no list is set; otherwise an out-of-range position throws.
     */
    public Category getCategory(int position)
    {
        return this.categories == null ? null :  categories.get(position);
    }

    /**
     * An empty list is returned as null, not as an empty list, and so is a list never set.
     */
    public List<Category> getCategories()
    {
        return this.categories == null || this.categories.isEmpty() ? null : this.categories ;
    }

    /**
     * Unlike the channel adapter, a null list is accepted here, and it shows as zero rows.
     */
    public void setCategories(List<Category> categories)
    {
        this.categories = categories;
        this.notifyDataSetChanged();
    }

    /**
     * Requires position + 1 < size. For example, moveDown(2) gives the category at index 2
     * position 3, gives the one at index 3 position 2, and swaps their list slots.
     */
    public void moveDown(int position)
    {
        Category currentCat = this.categories.get(position);
        Category downCat = this.categories.get(position + 1);
        currentCat.setPosition(position + 1);
        downCat.setPosition(position);
        this.categories.set(position + 1, currentCat);
        this.categories.set(position, downCat);
        this.notifyDataSetChanged();
    }

    /**
     * Requires position >= 1. For example, moveUp(1) swaps indices 0 and 1 and sets each
     * category's stored position to its new index.
     */
    public void moveUp(int position)
    {
        Category currentCat = this.categories.get(position);
        Category upCat = this.categories.get(position - 1);
        currentCat.setPosition(position - 1);
        upCat.setPosition(position);
        this.categories.set(position - 1, currentCat);
        this.categories.set(position , upCat );
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return this.categories == null ? 0 : this.categories.size();
    }

    @Override
    public Object getItem(int position)
    {
        return categories.get(position);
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
        ViewHolder holder = null;
        // A fresh row is inflated without attaching to the parent, and its holder travels with it
        // as the tag.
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

        Category category = this.categories.get(position);

        // Two-digit numbering from the position: 0 gives "01", 9 gives "10", and 99 gives "100".
        String chanNum = String.format(Locale.ENGLISH, "%02d", position + 1);
        holder.channelNumber.setText(chanNum);
        holder.channelName.setText(category.getName());

        // The lock marker is reset on each bind, so a recycled row shows only its current
        // category's lock state.
        if (category.isLocked())
        {
            holder.channelLock.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.channelLock.setVisibility(View.GONE);
        }

        return view;
    }

    public class ViewHolder
    {
        TextView channelNumber;

        TextView channelName;

        ImageView channelLock;

        ImageView channelImage;

        ImageView channelFav;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
            // Categories have no favourite or image, so those two views are hidden once, when the
            // holder is made, and never shown.
            channelFav.setVisibility(View.GONE);
            channelImage.setVisibility(View.GONE);
        }

    }

}
