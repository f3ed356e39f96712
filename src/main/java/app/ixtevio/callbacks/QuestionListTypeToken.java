/*
 * Gson type token for a list of QuestionData; the activity passed to the constructor is not kept.
 */
package app.ixtevio.callbacks;

import com.google.gson.reflect.TypeToken;
import com.talsalin.ixtevio.Modal.QuestionData;
import com.talsalin.ixtevio.SetQuestionActivity;

import java.util.List;

public class QuestionListTypeToken extends TypeToken<List<QuestionData>> {
	public QuestionListTypeToken(SetQuestionActivity activity) {
	}
}
