/*
 * Turns a circular progress indicator's value into a label of whole progress over MainActivity's
 * totalQuestions.
 */
package app.ixtevio.callbacks;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.talsalin.ixtevio.MainActivity;

public final class AttemptedQuestionsTextAdapter implements CircularProgressIndicator.ProgressTextAdapter {
    public final MainActivity activity;

    public AttemptedQuestionsTextAdapter(MainActivity activity) {
        this.activity = activity;
    }

    // Attempted questions out of the total, e.g. "120/2000".
    @Override
    public String formatText(double currentProgress) {
        // The cast truncates, so 119.9 reads as 119; totalQuestions is read anew on every call.
        return (int) currentProgress + "/" + activity.totalQuestions;
    }
}
