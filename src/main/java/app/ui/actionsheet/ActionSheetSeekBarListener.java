package app.ui.actionsheet;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Seek bar listener that tracks whether the user is dragging.
 */
public class ActionSheetSeekBarListener implements DiscreteSeekBar.g_2 {
    public boolean dragging;
    public final AudioPlayerHolder controller;

    public ActionSheetSeekBarListener(AudioPlayerHolder holder) {
        controller = holder;
        // A new listener always starts in the not-dragging state.
        dragging = false;
    }

}
