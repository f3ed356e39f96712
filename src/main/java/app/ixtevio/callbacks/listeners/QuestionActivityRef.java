package app.ixtevio.callbacks.listeners;

/**
 * Marks the host of the result dialog; the dialog's buttons cast it to SetQuestionActivity.
 */
public interface QuestionActivityRef {
}
