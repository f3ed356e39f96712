package app.ui.actionsheet;

import android.view.View;

/**
 * Fans one click out to every dispatch listener, in list order.
 */
public class ActionSheetDispatchListener implements View.OnClickListener {
    public final AudioPlayerHolder controller;

    public ActionSheetDispatchListener(AudioPlayerHolder holder) {
        controller = holder;
    }

    @Override
    public void onClick(View v) {
        for (View.OnClickListener l : controller.dispatchListeners) {
            l.onClick(v);
        }
    }
}
