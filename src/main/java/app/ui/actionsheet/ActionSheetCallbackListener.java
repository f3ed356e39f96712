/*
 * Click listener that forwards any click to the shared holder's runCallback, whichever view was
 * clicked.
 */
package app.ui.actionsheet;

import android.view.View;

import app.ixtevio.callbacks.audio.AudioPlayerHolder;

public class ActionSheetCallbackListener implements View.OnClickListener {
    public final AudioPlayerHolder controller;

    public ActionSheetCallbackListener(AudioPlayerHolder holder) {
        controller = holder;
    }

    @Override
    public void onClick(View v) {
        controller.runCallback();
    }
}
