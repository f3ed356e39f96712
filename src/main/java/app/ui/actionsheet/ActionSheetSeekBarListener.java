/*
 * Links a DiscreteSeekBar to the holder's media player. Touch start and stop toggle dragging, and
 * progress changes move playback only while a drag is under way.
 */
package app.ui.actionsheet;

import app.ixtevio.callbacks.audio.AudioPlayerHolder;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ActionSheetSeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {
    /**
     * Set only between onStartTrackingTouch and onStopTrackingTouch, so programmatic progress
     * changes never seek.
     */
    public boolean dragging;
    public final AudioPlayerHolder controller;

    public ActionSheetSeekBarListener(AudioPlayerHolder holder) {
        controller = holder;
        dragging = false;
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        // Only a drag seeks; the holder's own progress updates do not.
        if (dragging && controller.mediaPlayer != null) {
            controller.mediaPlayer.seekTo(value);
            // Keeps the holder's own progress state in step with the new playback position.
            controller.updateProgress(value);
        }
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
        dragging = true;
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        dragging = false;
    }
}
