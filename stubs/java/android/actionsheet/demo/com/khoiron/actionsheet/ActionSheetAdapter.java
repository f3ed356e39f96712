// Stand-in for the khoiron ActionSheet library (see ActionSheet.java): the sheet's row adapter, one text row per
// item in its colour (colorSelect, the pressed-row colour, is kept but unused); a tap goes to the row click.
package android.actionsheet.demo.com.khoiron.actionsheet;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ActionSheetAdapter extends RecyclerView.Adapter<ActionSheetAdapter.Row> {
    private final Context context;
    private final List<String> items;
    public ItemClickListener onItemClick;
    public int color;
    public int colorSelect;

    ActionSheetAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Row(view);
    }

    @Override
    public void onBindViewHolder(Row holder, int position) {
        TextView view = (TextView) holder.itemView;
        String item = items.get(position);
        view.setText(item);
        view.setTextColor(color);
        view.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.onItemClick(item, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Row extends RecyclerView.ViewHolder {
        Row(TextView view) {
            super(view);
        }
    }
}
