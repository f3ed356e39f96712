/*
 * Click listener that forwards any click to the shared holder's cancel, whichever view was
 * clicked.
 */
package app.ui.actionsheet;

import android.view.View;

import app.ixtevio.callbacks.audio.AudioPlayerHolder;

public class ActionSheetCancelListener implements View.OnClickListener {
    public final AudioPlayerHolder controller;

    public ActionSheetCancelListener(AudioPlayerHolder holder) {
        controller = holder;
    }

    @Override
    public void onClick(View v) {
        controller.cancel();
    }
}
