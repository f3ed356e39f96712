/*
 * Receives one course-info response for the basic course, stores its data as JSON in the Realm
 * record keyed by the chapter id, and opens the downloader screen with its PDF URLs and audio
 * list. The activity supplies the Realm handle, the Gson instance and the progress dialog, which
 * is dismissed on completion or on error. Only a connectivity error shows a message.
 */
package app.ixtevio.callbacks;

import android.content.Intent;

import app.network.error.NoConnectivityException;

import com.talsalin.ixtevio.BasicCourseActivity;
import com.talsalin.ixtevio.DownloaderActivity;
import com.talsalin.ixtevio.Modal.CourseAudioData;
import com.talsalin.ixtevio.Modal.CourseInfoResponse;
import com.talsalin.ixtevio.Modal.CoursePDFData;
import com.talsalin.ixtevio.Modal.DAO.CourseInfoDAO;

import io.reactivex.observers.DisposableObserver;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.Serializable;
import java.util.List;

/**
 * Stores the course info in Realm and opens the downloader on a successful response, shows an error message for connection errors
 * Filename: BasicCourseInfoCallback.java
 */
public class BasicCourseInfoCallback extends DisposableObserver<CourseInfoResponse> {

    public final Long pdfId;
    public final BasicCourseActivity activity;

    public BasicCourseInfoCallback(BasicCourseActivity activity, Long pdfId) {
        this.activity = activity;
        this.pdfId = pdfId;
    }

    @Override
    public void onNext(CourseInfoResponse data) {
        CourseInfoResponse.CourseInfoData courseInfoData = data.getData();

        // Save to Realm
        Realm realm = activity.realm;

        RealmQuery<CourseInfoDAO> rq = realm.where(CourseInfoDAO.class);
        rq.equalTo("id", this.pdfId);
        CourseInfoDAO courseInfoDAO = rq.findFirst();
        // A missing record is created with pdfId as its primary key inside the new transaction. An
        // existing record is overwritten by setData below.
        if (courseInfoDAO == null) {
            activity.realm.beginTransaction();
            courseInfoDAO = activity.realm.createObject(CourseInfoDAO.class, this.pdfId);
        } else {
            activity.realm.beginTransaction();
        }

        // The response data is stored as one JSON string and replaces earlier content for this id.
        courseInfoDAO.setData(activity.gson.toJson(courseInfoData));

        realm.commitTransaction();

        CoursePDFData pdfData = courseInfoData.getCoursePDF();
        List<CourseAudioData> courseAudios = courseInfoData.getCourseAudios();

        Intent intent = new Intent(activity, DownloaderActivity.class);
        intent.putExtra("course", "BasicCourse");
        // A PDF URL containing "/dict/" sends the chapter value "dict". Any other URL sends the id
        // as text, so pdfId 7 gives "7".
        intent.putExtra("chapter", pdfData.getPdfUrl().contains("/dict/")?"dict" : ("" + this.pdfId));
        intent.putExtra("pdfUrl", pdfData.getPdfUrl());
        intent.putExtra("workPdfUrl", pdfData.getWordsPdfUrl());
        intent.putExtra("courseAudios", (Serializable) courseAudios);
        activity.startActivity(intent);
    }

    @Override
    public void onError(Throwable e) {
        activity.progressDialog.dismiss();
        if (e instanceof NoConnectivityException) {
            activity.showErrorDialog("Please check your internet connection and try again.", false);
        }
    }

    @Override
    public void onComplete() {
        activity.progressDialog.dismiss();
    }
}
