package app.ui.actionsheet;

import android.view.View;

import app.ixtevio.callbacks.audio.AudioPlayerHolder;

/**
 * Fans one click out to every enable listener, in list order.
 */
public class ActionSheetBroadcastListener implements View.OnClickListener {
    public final AudioPlayerHolder controller;

    public ActionSheetBroadcastListener(AudioPlayerHolder holder) {
        controller = holder;
    }

    @Override
    public void onClick(View v) {
        for (View.OnClickListener listener : controller.enableListeners) {
            // A listener that throws stops the rest from being called.
            listener.onClick(v);
        }
    }
}
