/*
 * Shows a set's score in a dialog and offers three actions, each acting directly on the
 * SetQuestionActivity behind the QuestionActivityRef: leave, review answers or retake. The four
 * value strings are copied into their labels once in onCreate, so callers must set them before the
 * dialog is first shown. Leaving returns submitted and setId to the caller with RESULT_OK, after
 * either releasing the audio (untimed sets) or resetting answers and rewriting saved progress in
 * SharedPreferences (timed sets). Review opens SetReview with the answers; retake clears answers
 * in place, rewinds the audio, and restarts the list and, for timed sets, the countdown.
 */
package com.talsalin.ixtevio.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ixtevio.callbacks.SetQuestionRetakeCountdownTimer;
import app.ixtevio.callbacks.audio.AudioPlayerHolder;
import app.ixtevio.callbacks.listeners.QuestionActivityRef;

import butterknife.ButterKnife;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.talsalin.ixtevio.Modal.QuestionData;
import com.talsalin.ixtevio.R;
import com.talsalin.ixtevio.RecyclerViewAdapters.QuestionListRecyclerAdapter;
import com.talsalin.ixtevio.SetQuestionActivity;
import com.talsalin.ixtevio.SetReview;

import java.io.Serializable;
import java.util.HashMap;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class SetResultDialog extends Dialog {

    /**
     * Each value is a string, so it goes straight to setText; any value the caller does not set
     * shows as "0".
     */
    public String percentValue = "0", correctValue = "0", attemptedValue = "0", totalValue = "0";
    public TextView percentText, correctAnswerText, attemptedQuestionText, totalQuestionText;
    public LoadingButton cancelButton, reviewButton, retakeButton;
    /**
     * Held as the interface, but every click handler casts it to SetQuestionActivity, so any other
     * implementation throws ClassCastException on the first click.
     */
    public QuestionActivityRef activity;

    public SetResultDialog(@NonNull Context context, QuestionActivityRef activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_result_dialog);
        ButterKnife.bind(this, this.getWindow().getDecorView());

        // Dialog.onCreate runs once, on the first show, so changes to the value fields after that
        // never reach these labels.
        percentText.setText(percentValue);
        correctAnswerText.setText(correctValue);
        attemptedQuestionText.setText(attemptedValue);
        totalQuestionText.setText(totalValue);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetQuestionActivity questionActivity = (SetQuestionActivity) activity;
                Intent intent;
                // Untimed sets leave answers and saved progress untouched and only stop and
                // release the shared audio player.
                if (!questionActivity.useTimer) {
                    // The audio holder singleton can be null, so each use of it is guarded.
                    if (AudioPlayerHolder.getInstance() != null) {
                        AudioPlayerHolder.getInstance().stop();
                        AudioPlayerHolder.getInstance().release();
                    }
                    intent = new Intent();
                } else {
                    // Timed sets are reset and their saved progress is overwritten
                    questionActivity.selectedOptions = new HashMap<>();
                    questionActivity.correctAnswers = new HashMap<>();
                    if (AudioPlayerHolder.getInstance() != null) {
                        // The timed branch rewinds the audio rather than stopping it: the seek
                        // bar, the media player position and the reported progress each go back to
                        // 0, and each step is skipped if its object is null.
                        AudioPlayerHolder player = AudioPlayerHolder.getInstance();
                        DiscreteSeekBar seekBar = player.seekBar;
                        if (seekBar != null) {
                            seekBar.setProgress(0);
                        }
                        MediaPlayer mediaPlayer = player.mediaPlayer;
                        if (mediaPlayer != null) {
                            mediaPlayer.seekTo(0);
                        }
                        player.updateProgress(0);
                    }
                    // The set's saved countdown and answers are cleared before serialising, so the
                    // stored JSON no longer holds them.
                    questionActivity.clearSavedCountDown();
                    questionActivity.clearSavedOptionsForSet();
                    String countDownJson = questionActivity.gson.toJson(questionActivity.savedCountDownMap);
                    String setOptionJson = questionActivity.gson.toJson(questionActivity.optionsBySet);
                    String setScoreJson = questionActivity.gson.toJson(questionActivity.setScores);
                    // The three JSON strings are stored under fixed keys; apply writes to disk in
                    // the background, but later reads of the same preferences already see the new
                    // values.
                    SharedPreferences.Editor editor = questionActivity.prefs.edit();
                    editor.putString("countDownMillisMap", countDownJson);
                    editor.putString("setOption", setOptionJson);
                    editor.putString("setScoreJson", setScoreJson);
                    editor.apply();
                    intent = new Intent();
                }
                // Both branches attach the same two extras, so the caller learns which set ended
                // and whether it was submitted.
                intent.putExtra("submitted", questionActivity.submitted);
                intent.putExtra("setId", questionActivity.setId);
                questionActivity.setResult(Activity.RESULT_OK, intent);
                questionActivity.finish();
            }
        });

        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetQuestionActivity questionActivity = (SetQuestionActivity) activity;
                // Both flags are set on the activity before SetReview starts; the dialog is
                // neither dismissed nor finished here, so it is still showing when the user comes
                // back.
                questionActivity.buyPending = true;
                questionActivity.destroyed = true;
                Intent intent = new Intent(questionActivity, SetReview.class);
                // Each cast requires the runtime object to be Serializable; HashMap is, and the
                // question list must be as well, or the cast throws.
                intent.putExtra("questionData", (Serializable) questionActivity.questions);
                intent.putExtra("mapQuestionIdToOptionId", (Serializable) questionActivity.selectedOptions);
                intent.putExtra("mapCorrectAnswersId", (Serializable) questionActivity.correctAnswers);
                intent.putExtra("audioUrl", questionActivity.audioUrl);
                intent.putExtra("title", questionActivity.titleText);
                questionActivity.startActivity(intent);
            }
        });

        retakeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetQuestionActivity questionActivity = (SetQuestionActivity) activity;
                // Dismisses through the activity's stored result dialog reference rather than
                // through this dialog directly.
                questionActivity.resultDialog.dismiss();
                // New maps replace the old ones rather than clearing them, so any map already
                // handed out keeps its contents.
                questionActivity.selectedOptions = new HashMap<>();
                questionActivity.correctAnswers = new HashMap<>();
                if (AudioPlayerHolder.getInstance() != null) {
                    AudioPlayerHolder player = AudioPlayerHolder.getInstance();
                    DiscreteSeekBar seekBar = player.seekBar;
                    if (seekBar != null) {
                        seekBar.setProgress(0);
                    }
                    MediaPlayer mediaPlayer = player.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.seekTo(0);
                    }
                    player.updateProgress(0);
                }
                // Audio is prepared again only for sets that have an audio URL.
                if (questionActivity.audioUrl != null) {
                    questionActivity.prepareAudio();
                }
                // Category rows carry no options and are skipped; every other row has all four
                // option selection flags cleared.
                for (QuestionData data : questionActivity.questions) {
                    if (!data.isCategory()) {
                        data.setOpASel(false);
                        data.setOpBSel(false);
                        data.setOpCSel(false);
                        data.setOpDSel(false);
                    }
                }
                QuestionListRecyclerAdapter adapter = questionActivity.questionAdapter;
                // The list is assigned again and the adapter notified, so every row redraws
                // without a selection.
                adapter.questions = questionActivity.questions;
                adapter.notifyDataSetChanged();
                // The cast requires the list to use a LinearLayoutManager; the list scrolls back
                // to its first row with no offset.
                LinearLayoutManager layoutManager = (LinearLayoutManager) questionActivity.questionList.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(0, 0);
                if (questionActivity.useTimer) {
                    questionActivity.timeText.setText("--:--:--");
                    // Runs for countDownMinutes converted to milliseconds, ticking every second:
                    // 20 minutes gives 1,200,000 ms and 1200 ticks, and the label shows "--:--:--"
                    // until the first tick.
                    questionActivity.countDownTimer = new SetQuestionRetakeCountdownTimer(questionActivity,
                            questionActivity.countDownMinutes * 60000, 1000L).start();
                }
            }
        });
    }
}
