/*
 * Countdown timer that keeps the same display and submit behaviour, started with whatever
 * remaining time the caller passes in. Every tick updates the time text and the activity's
 * remainingMillis, and finishing submits the answers.
 */
package app.ixtevio.callbacks;

import android.os.CountDownTimer;

import com.talsalin.ixtevio.SetQuestionActivity;

import java.util.concurrent.TimeUnit;

public class SetQuestionResumedCountdownTimer extends CountDownTimer {
	public final SetQuestionActivity activity;

	public SetQuestionResumedCountdownTimer(SetQuestionActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// %02d pads each field to two digits. For example, 61,000 ms gives 0 hours, 1 minute and
		// 61 - 60 = 1 second, shown as 00:01:01.
		String hms = String.format("%02d:%02d:%02d",
				TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
				TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
						TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
				TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
						TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
		activity.timeText.setText(hms);
		// Storing each tick's value on the activity lets another timer later start from where this
		// one stopped.
		activity.remainingMillis = millisUntilFinished;
	}

	@Override
	public void onFinish() {
		activity.submitAnswers();
	}
}
