// Stand-in for the Toasty toast library (JitPack only): error makes its error toast, white text on red, with an
// error icon (only when withIcon, if given). The caller shows it.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {
    public static Toast error(Context context, CharSequence message, int duration) {
        return error(context, message, duration, true);
    }

    public static Toast error(Context context, CharSequence message, int duration, boolean withIcon) {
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
