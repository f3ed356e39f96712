// Stand-in for the khoiron ActionSheet library (JitPack only). Its only caller, MoreInfoActivity, inlines the
// sheet's create() and reaches these fields: the context, the title and cancel TextViews, the rows'
// RecyclerView and the dialog; getActionSheet() returns the sheet, getRecyclerviewAdapter() its row adapter;
// the nested Data is the shared settings (title, cancel text and colours).
package android.actionsheet.demo.com.khoiron.actionsheet;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ActionSheet {
    public final Context context;
    public final List<String> items;
    public TextView title;
    public TextView cancel;
    public RecyclerView myRecyclerView;
    public AlertDialog alertDialog;
    private ActionSheetAdapter adapter;

    public ActionSheet(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    public ActionSheet getActionSheet() {
        return this;
    }

    public ActionSheetAdapter getRecyclerviewAdapter() {
        if (adapter == null) {
            adapter = new ActionSheetAdapter(context, items);
        }
        return adapter;
    }

    /** The settings every sheet reads: title and cancel texts, row, cancel, title and pressed-row colours. */
    public static final class Data {
        public static final Data INSTANCE = new Data();
        public String title;
        public String titleCancel;
        public int colorData;
        public int colorCancel;
        public int colorTitle;
        public int colorSelect;
    }
}
