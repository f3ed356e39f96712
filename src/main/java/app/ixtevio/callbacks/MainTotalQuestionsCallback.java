/*
 * Takes the total question count from a successful response, stores it on the main activity,
 * refreshes the score progress, and saves it under the preference key totalQuestions. Unsuccessful
 * responses and errors are ignored.
 */
package app.ixtevio.callbacks;

import android.content.SharedPreferences;

import com.talsalin.ixtevio.MainActivity;
import com.talsalin.ixtevio.Modal.TotalQuestionResponse;

import io.reactivex.observers.DisposableObserver;

public class MainTotalQuestionsCallback extends DisposableObserver<TotalQuestionResponse> {
    public final MainActivity activity;

    @Override
    public void onNext(TotalQuestionResponse data) {
        if(data.isSuccess()) {
            this.activity.totalQuestions = data.getData();
            activity.updateScoreProgress();

            SharedPreferences.Editor editor = this.activity.prefs.edit();
            editor.putLong("totalQuestions", this.activity.totalQuestions);
            // commit writes the preference synchronously before it returns, unlike apply.
            editor.commit();
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    public MainTotalQuestionsCallback(MainActivity activity) {
        this.activity = activity;
    }
}
