/*
 * Declares the Retrofit endpoints for course lists, course notes, model set categories and sets,
 * messages and question totals. Each one returns an RxJava Observable of the parsed response.
 * Every method except getMessages sends the caller's credential string as the Authorization
 * header. @Path values are substituted into the URL and @Query values are appended as query
 * parameters.
 */
package app.network.api;

import com.talsalin.ixtevio.Modal.CourseInfoResponse;
import com.talsalin.ixtevio.Modal.CourseListResponse;
import com.talsalin.ixtevio.Modal.MessageResponse;
import com.talsalin.ixtevio.Modal.ModelSetCategoryResponse;
import com.talsalin.ixtevio.Modal.ModelSetResponse;
import com.talsalin.ixtevio.Modal.QuestionResponse;
import com.talsalin.ixtevio.Modal.TotalQuestionResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CourseService {

    /**
     * For example, a courseType of 2 requests /api/course?type=2.
     */
    @GET("/api/course")
    Observable<CourseListResponse> getCourses(@Header("Authorization") String credential, @Query("type") int courseType);

    @GET("/api/course/note/{pdfId}")
    Observable<CourseInfoResponse> getCourseNote(@Header("Authorization") String credential, @Path("pdfId") Long pdfId);

    @GET("/api/v2/modelsets/category")
    Observable<ModelSetCategoryResponse> getModelSetCategories(@Header("Authorization") String credential);

    @GET("/api/v2/modelsets/category/{id}")
    Observable<ModelSetResponse> getModelSetCategory(@Header("Authorization") String credential, @Path("id") Long id);

    @GET("/api/v2/modelsets/{id}")
    Observable<QuestionResponse> getModelSet(@Header("Authorization") String credential, @Path("id") Long id);

    /**
     * Sent without any Authorization header.
     */
    @GET("/message")
    Observable<MessageResponse> getMessages();

    @GET("/totalquestions")
    Observable<TotalQuestionResponse> getTotalQuestions(@Header("Authorization") String credential);

}
