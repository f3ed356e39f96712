/*
 * Lazily created process-wide singleton that owns at most one MediaPlayer plus whatever views the
 * current screen attaches. Call prepare first, then the view setters, each of which syncs its view
 * to the player's present state. While playing, a Runnable on a main-looper Handler reposts itself
 * every second to move the seek bar and run-time label; pause, stop, release and completion all
 * cancel it.
 */
package app.ixtevio.callbacks.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.ui.actionsheet.ActionSheetBroadcastListener;
import app.ui.actionsheet.ActionSheetCallbackListener;
import app.ui.actionsheet.ActionSheetCancelListener;
import app.ui.actionsheet.ActionSheetDispatchListener;
import app.ui.actionsheet.ActionSheetSeekBarListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * The one audio player of the set and review screens: plays one local file with play / pause
 * buttons, a seek bar (in milliseconds) and run / total times. enableListeners are told when the
 * user starts playback, disableListeners when the user pauses or the audio ends.
 */
public class AudioPlayerHolder {
    /**
     * Static, so every getInstance caller in the process shares one player and one set of attached
     * views.
     */
    private static AudioPlayerHolder instance;

    public MediaPlayer mediaPlayer;
    public DiscreteSeekBar seekBar;
    public View playButton, pauseButton;
    public TextView runTimeText, totalTimeText;
    /**
     * Both lists are cleared by prepare, so a screen must register after preparing its file.
     */
    public List<View.OnClickListener> enableListeners = new ArrayList<>();
    public List<View.OnClickListener> disableListeners = new ArrayList<>();
    public final ActionSheetSeekBarListener seekBarListener = new ActionSheetSeekBarListener(this);
    public final View.OnClickListener enableDispatcher = new ActionSheetBroadcastListener(this);
    public final View.OnClickListener disableDispatcher = new ActionSheetDispatchListener(this);
    /**
     * Main looper, so progressUpdater always runs on the UI thread and may touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                // While the user drags the seek bar, the position is not written back, so the
                // thumb stays under the finger; rescheduling still continues.
                if (!seekBarListener.dragging) {
                    int position = mediaPlayer.getCurrentPosition();
                    if (seekBar != null) {
                        seekBar.setProgress(position);
                    }
                    updateProgress(position);
                }
                // Reposting happens only while playing, so the loop also ends on its own once
                // playback stops.
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static AudioPlayerHolder getInstance() {
        if (instance == null) {
            instance = new AudioPlayerHolder();
        }
        return instance;
    }

    /**
     * Drops the previous file and its screen's listeners and prepares the given one; a file the
     * player cannot open leaves mediaPlayer null.
     */
    public void prepare(Context context, Uri uri) {
        // Calling release first drops the old player and any pending progress update before the
        // new player is created.
        release();
        enableListeners.clear();
        disableListeners.clear();
        // create also prepares the player and returns null on failure, which every method here
        // checks for.
        mediaPlayer = MediaPlayer.create(context, uri);
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    handler.removeCallbacks(progressUpdater);
                    showPlaying(false);
                    // Completion notifies the disable listeners exactly as a user pause does,
                    // passing pauseButton as the view.
                    disableDispatcher.onClick(pauseButton);
                }
            });
        }
    }

    public void setPlayButton(View playButton) {
        this.playButton = playButton;
        playButton.setOnClickListener(new ActionSheetCallbackListener(this));
        // Syncing at attach time lets a screen that reattaches mid-playback show pause instead of
        // play.
        showPlaying(isPlaying());
    }

    public void setPauseButton(View pauseButton) {
        this.pauseButton = pauseButton;
        pauseButton.setOnClickListener(new ActionSheetCancelListener(this));
        showPlaying(isPlaying());
    }

    public void setSeekBar(DiscreteSeekBar seekBar) {
        this.seekBar = seekBar;
        // Both values are in milliseconds, e.g. a three-minute file gives max 180000; with no
        // player the bar is 0 of 0.
        seekBar.setMax(mediaPlayer != null ? mediaPlayer.getDuration() : 0);
        seekBar.setProgress(mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0);
        seekBar.setOnProgressChangeListener(seekBarListener);
    }

    public void setRunTimeText(TextView runTimeText) {
        this.runTimeText = runTimeText;
        updateProgress(mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0);
    }

    public void setTotalTimeText(TextView totalTimeText) {
        this.totalTimeText = totalTimeText;
        totalTimeText.setText(format(mediaPlayer != null ? mediaPlayer.getDuration() : 0));
    }

    /** The play button: plays and tells the enable listeners. */
    public void runCallback() {
        resume();
        // Listeners are told even when resume did nothing, such as with no player or when already
        // playing.
        enableDispatcher.onClick(playButton);
    }

    /** The pause button: pauses and tells the disable listeners. */
    public void cancel() {
        pause();
        disableDispatcher.onClick(pauseButton);
    }

    public void resume() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            showPlaying(true);
            handler.post(progressUpdater);
        }
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        // This runs even with no player or when already paused, so the buttons always end up
        // showing play.
        handler.removeCallbacks(progressUpdater);
        showPlaying(false);
    }

    public void stop() {
        if (mediaPlayer != null) {
            // Unlike pause, this puts MediaPlayer in its Stopped state, from which it must be
            // prepared again before start.
            mediaPlayer.stop();
        }
        handler.removeCallbacks(progressUpdater);
        showPlaying(false);
    }

    public void release() {
        handler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling the field makes every null check treat the holder as empty; attached views
            // and listener lists are kept.
            mediaPlayer = null;
        }
    }

    /** Shows the given play position (milliseconds) as the run time. */
    public void updateProgress(int position) {
        if (runTimeText != null) {
            runTimeText.setText(format(position));
        }
    }

    private boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    private void showPlaying(boolean playing) {
        if (playButton != null) {
            playButton.setVisibility(playing ? View.GONE : View.VISIBLE);
        }
        if (pauseButton != null) {
            pauseButton.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
    }

    private static String format(int millis) {
        // Minutes do not wrap at 60: 3725000 ms is 62 min 5 s and shows as "62:05".
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) % 60);
    }
}
