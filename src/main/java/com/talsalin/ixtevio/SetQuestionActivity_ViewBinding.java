/*
 * Fills eleven view fields of SetQuestionActivity from a root view and clears them again on
 * unbind. Each lookup is required and typed, so a missing id or a view of another class fails the
 * whole binding. The target is remembered so that unbind can null the same fields and refuse a
 * second call.
 */
package com.talsalin.ixtevio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class SetQuestionActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by the first unbind, so null here means the bindings are
     * already cleared.
     */
    private SetQuestionActivity target;

    public SetQuestionActivity_ViewBinding(SetQuestionActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class, and the description string names the field in that error.
        target.questionList = Utils.findRequiredViewAsType(source, R.id.questionList, "field 'questionList'", RecyclerView.class);
        target.audioProgressBar = Utils.findRequiredViewAsType(source, R.id.audioProgress, "field 'audioProgressBar'", ProgressBar.class);
        target.playButton = Utils.findRequiredViewAsType(source, R.id.play, "field 'playButton'", ImageView.class);
        target.pauseButton = Utils.findRequiredViewAsType(source, R.id.pause, "field 'pauseButton'", ImageView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.media_seekbar, "field 'seekBar'", DiscreteSeekBar.class);
        target.runTime = Utils.findRequiredViewAsType(source, R.id.run_time, "field 'runTime'", TextView.class);
        target.totalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTime'", TextView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submitFab, "field 'submit'", FloatingActionButton.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    }

    @Override
    public void unbind() {
        SetQuestionActivity target = this.target;
        // A second unbind throws instead of passing silently, since the target was cleared by the
        // first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so a repeated call fails at the
        // check above instead of clearing the fields again.
        this.target = null;

        // Once unbound, these view fields read as null, so any later use of them in the activity
        // needs a null check.
        target.questionList = null;
        target.audioProgressBar = null;
        target.playButton = null;
        target.pauseButton = null;
        target.seekBar = null;
        target.runTime = null;
        target.totalTime = null;
        target.submit = null;
        target.title = null;
        target.back = null;
        target.timeText = null;
    }
}
