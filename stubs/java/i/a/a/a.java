// Stand-in for the Toasty toast library (es.dmoral.toasty, JitPack only), kept under the obfuscated name its
// callers (ModelCategoryCallback, DownloaderActivity) use: a and b make Toasty's error toast, white text on red,
// with an error icon (b: only when withIcon). The caller shows it.
package i.a.a;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

public class a {
    public static Toast a(Context context, CharSequence message, int duration) {
        return b(context, message, duration, true);
    }

    public static Toast b(Context context, CharSequence message, int duration, boolean withIcon) {
        Toast toast = Toast.makeText(context, message, duration);
        TextView view = new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setBackgroundColor(Color.rgb(0xD5, 0x00, 0x00));
        view.setTextColor(Color.WHITE);
        view.setText(message);
        if (withIcon) {
            view.setCompoundDrawablePadding(pad);
            view.setCompoundDrawablesWithIntrinsicBounds(android.R.drawable.stat_notify_error, 0, 0, 0);
        }
        toast.setView(view);
        return toast;
    }
}
