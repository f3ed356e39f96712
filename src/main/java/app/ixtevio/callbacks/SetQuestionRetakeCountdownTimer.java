/*
 * Countdown timer for retaking a question set. It shows the remaining time as
 * hours:minutes:seconds on each tick, saves that time on the activity, and submits the answers
 * when it reaches zero.
 */
package app.ixtevio.callbacks;

import android.os.CountDownTimer;

import com.talsalin.ixtevio.SetQuestionActivity;

import java.util.concurrent.TimeUnit;

public class SetQuestionRetakeCountdownTimer extends CountDownTimer {
	public final SetQuestionActivity activity;

	public SetQuestionRetakeCountdownTimer(SetQuestionActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Conversions truncate, so partial seconds are dropped. For example, 45,900 ms gives 0
		// hours, 0 minutes and 45 seconds, shown as 00:00:45.
		String hms = String.format("%02d:%02d:%02d",
				TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
				TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
						TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
				TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
						TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
		activity.timeText.setText(hms);
		// The activity's remainingMillis is overwritten on every tick with the newest value.
		activity.remainingMillis = millisUntilFinished;
	}

	@Override
	public void onFinish() {
		activity.submitAnswers();
	}
}
