/*
 * Countdown for a question set. Each tick shows the remaining time as hours:minutes:seconds and
 * records it on the activity, and reaching zero submits the answers.
 */
package app.ixtevio.callbacks;

import android.os.CountDownTimer;

import com.talsalin.ixtevio.SetQuestionActivity;

import java.util.concurrent.TimeUnit;

public class SetQuestionCountdownTimer extends CountDownTimer {
	public final SetQuestionActivity activity;

	public SetQuestionCountdownTimer(SetQuestionActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Minutes and seconds are the remainders after whole hours and minutes. For example,
		// 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, shown as
		// 01:02:05.
		String hms = String.format("%02d:%02d:%02d",
				TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
				TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
						TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
				TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
						TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
		activity.timeText.setText(hms);
		// remainingMillis holds the value from the last tick, so it can trail the real time by up
		// to one interval.
		activity.remainingMillis = millisUntilFinished;
	}

	@Override
	public void onFinish() {
		activity.submitAnswers();
	}
}
