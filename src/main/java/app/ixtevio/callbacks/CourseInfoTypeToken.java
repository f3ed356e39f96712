/*
 * Gson type token for CourseInfoResponse.CourseInfoData; the constructor ignores the activity it
 * is given.
 */
package app.ixtevio.callbacks;

import com.google.gson.reflect.TypeToken;
import com.talsalin.ixtevio.AdvancedCourseActivity;
import com.talsalin.ixtevio.Modal.CourseInfoResponse;

public class CourseInfoTypeToken extends TypeToken<CourseInfoResponse.CourseInfoData> {
	public CourseInfoTypeToken(AdvancedCourseActivity activity) {
	}
}
