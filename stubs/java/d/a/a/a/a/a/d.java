// Stand-in for the khoiron ActionSheet library (see a.java): the sheet's row adapter, one text row per item in
// colour e (f, the pressed-row colour, is kept but unused); a tap goes to the row click d.
package d.a.a.a.a.a;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class d extends RecyclerView.Adapter<d.Row> {
    private final Context context;
    private final List<String> items;
    public b d;
    public int e;
    public int f;

    d(Context context, List<String> items) {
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
        view.setTextColor(e);
        view.setOnClickListener(v -> {
            if (d != null) {
                d.a(item, holder.getAdapterPosition());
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
