/*
 * Receives one course-info response from an RxJava stream, saves its data as JSON in the Realm
 * record whose key is the chapter id, and then opens the downloader screen with that chapter's PDF
 * URLs and audio list. The Realm handle, the Gson instance and the progress dialog all belong to
 * the activity, so this callback has to run on the thread that owns that Realm. The progress
 * dialog is dismissed on completion or on error. Only a connectivity failure shows an error
 * dialog.
 */
package app.ixtevio.callbacks;

import android.content.Intent;

import app.network.error.NoConnectivityException;

import com.talsalin.ixtevio.AdvancedCourseActivity;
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
 * Filename: AdvancedCourseInfoCallback.java
 */
public class AdvancedCourseInfoCallback extends DisposableObserver<CourseInfoResponse> {

    /**
     * Primary key of the stored CourseInfoDAO record, and also the chapter value sent to the
     * downloader.
     */
    public final Long pdfId;
    public final AdvancedCourseActivity activity;

    public AdvancedCourseInfoCallback(AdvancedCourseActivity activity, Long pdfId) {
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
        if(courseInfoDAO == null){
            // A transaction is opened only when none is already open, and the single commit after
            // setData closes whichever one is active.
            if(!activity.realm.isInTransaction()) {
                activity.realm.beginTransaction();
            }
            // Creates the record keyed by pdfId when the query found none, so setData below
            // never runs on null.
            courseInfoDAO = activity.realm.createObject(CourseInfoDAO.class, this.pdfId);
        } else {
            if(!activity.realm.isInTransaction()) {
                activity.realm.beginTransaction();
            }
        }

        // The whole response data is kept as one Gson JSON string, which replaces any earlier copy
        // stored for this id.
        courseInfoDAO.setData(activity.gson.toJson(courseInfoData));

        realm.commitTransaction();


        CoursePDFData pdfData = courseInfoData.getCoursePDF();
        List<CourseAudioData> courseAudios = courseInfoData.getCourseAudios();

        Intent intent = new Intent(activity, DownloaderActivity.class);
        intent.putExtra("course", "AdvancedCourse");
        // The chapter extra is the id as text, so pdfId 12 becomes "12".
        intent.putExtra("chapter", "" + this.pdfId);
        intent.putExtra("pdfUrl", pdfData.getPdfUrl());
        intent.putExtra("workPdfUrl", pdfData.getWordsPdfUrl());
        // The cast picks the Serializable overload of putExtra for the audio list.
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
