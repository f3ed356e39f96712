// Stand-in for the khoiron ActionSheet library (JitPack only), kept under the obfuscated names its only caller,
// MoreInfoActivity, uses: it inlines the sheet's create() and reaches these fields. This class is the sheet:
// a_4 context, e/f title and cancel TextViews, g the rows' RecyclerView, d_5 its dialog; a() returns the sheet,
// b() its row adapter; the nested c is the shared settings (title, cancel text and colours).
package d.a.a.a.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class a {
    public final Context a_4;
    public final List<String> items;
    public TextView e;
    public TextView f;
    public RecyclerView g;
    public AlertDialog d_5;
    private d adapter;

    public a(Context context, List<String> items) {
        this.a_4 = context;
        this.items = items;
    }

    public a a() {
        return this;
    }

    public d b() {
        if (adapter == null) {
            adapter = new d(a_4, items);
        }
        return adapter;
    }

    /** The settings every sheet reads: a title, b cancel text, c row colour, d cancel colour, e title colour, f pressed-row colour. */
    public static final class c {
        public static final c g = new c();
        public String a;
        public String b;
        public int c;
        public int d;
        public int e;
        public int f;
    }
}
