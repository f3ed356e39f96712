/*
 * List adapter over MoreInfoItem objects in their given order, using each position as the item id.
 * Every bind refills a row and replaces its click listener, so a tap always reports the item now
 * at that position.
 */
package app.ixtevio.callbacks.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talsalin.ixtevio.Modal.MoreInfoItem;
import com.talsalin.ixtevio.R;

import app.ixtevio.callbacks.listeners.ItemSelectListener;

import java.util.List;

/**
 * Rows of the more-info list: a title and, when the item asks for it, an icon. A tap on a row
 * hands its title to the listener.
 */
public class MoreInfoAdapter extends BaseAdapter {
    public final Context context;
    public final List<MoreInfoItem> items;
    public final ItemSelectListener listener;

    public MoreInfoAdapter(Context context, List<MoreInfoItem> items, ItemSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row is inflated with attachToRoot false because the list adds the row itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.more_info_item, parent, false);
        final MoreInfoItem item = items.get(position);
        ((TextView) row.findViewById(R.id.moreInfoTitle)).setText(item.getTitle());
        // Set both ways, because a recycled row may carry the icon state of an earlier item.
        row.findViewById(R.id.moreInfoIcon).setVisibility(item.isShowIcon() ? View.VISIBLE : View.GONE);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the title reaches the listener, so two items with the same title cannot be
                // told apart.
                listener.onItemSelected(item.getTitle());
            }
        });
        return row;
    }
}
