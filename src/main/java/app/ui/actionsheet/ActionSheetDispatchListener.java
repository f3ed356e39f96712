package app.ui.actionsheet;

import android.view.View;

import app.ixtevio.callbacks.audio.AudioPlayerHolder;

/**
 * Fans one click out to every disable listener, in list order.
 */
public class ActionSheetDispatchListener implements View.OnClickListener {
    public final AudioPlayerHolder controller;

    public ActionSheetDispatchListener(AudioPlayerHolder holder) {
        controller = holder;
    }

    @Override
    public void onClick(View v) {
        for (View.OnClickListener listener : controller.disableListeners) {
            listener.onClick(v);
        }
    }
}
