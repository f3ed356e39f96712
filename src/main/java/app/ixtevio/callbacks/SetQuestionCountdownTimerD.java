/*
 * Countdown for a question set that prints the remaining time on each tick and stores it on the
 * activity; when time runs out, the answers are submitted.
 */
package app.ixtevio.callbacks;

import android.os.CountDownTimer;

import com.talsalin.ixtevio.SetQuestionActivity;

import java.util.concurrent.TimeUnit;

public class SetQuestionCountdownTimerD extends CountDownTimer {
	public final SetQuestionActivity activity;

	public SetQuestionCountdownTimerD(SetQuestionActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Each field is truncated and reduced by the larger unit. For example, 5,430,000 ms is 1
		// hour, 90 - 60 = 30 minutes and 5430 - 5400 = 30 seconds, shown as 01:30:30.
		String hms = String.format("%02d:%02d:%02d",
				TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
				TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
						TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
				TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
						TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
		activity.timeText.setText(hms);
		// The last remaining time is kept on the activity, where it is read back from
		// remainingMillis.
		activity.remainingMillis = millisUntilFinished;
	}

	@Override
	public void onFinish() {
		activity.submitAnswers();
	}
}
