package app.ixtevio.callbacks;

import android.content.Intent;

import app.ixtevio.callbacks.network.NoConnectivityException;

import com.talsalin.ixtevio.AdvancedCourseActivity;
import com.talsalin.ixtevio.DownloaderActivity;
import com.talsalin.ixtevio.Modal.CourseAudioData;
import com.talsalin.ixtevio.Modal.CourseInfoResponse;
import com.talsalin.ixtevio.Modal.CoursePDFData;
import com.talsalin.ixtevio.Modal.DAO.CourseInfoDAO;

import io.realm.RealmQuery;

import java.io.Serializable;
import java.util.List;

/**
 * Stores the course info in Realm and opens the downloader on a successful response, shows an error message for connection errors
 * Filename: AdvancedCourseInfoCallback.java
 */
public class AdvancedCourseInfoCallback extends j.a.r.a {

    public final Long courseId;
    public final AdvancedCourseActivity activity;

    public AdvancedCourseInfoCallback(AdvancedCourseActivity activity, Long courseId) {
        this.activity = activity;
        this.courseId = courseId;
    }

    @Override
    public void c(Object o) {
        CourseInfoResponse data = (CourseInfoResponse) o;
        CourseInfoResponse.CourseInfoData downloadedCoursePDFData = data.getData();

        // Save to Realm
        j.b.v realm = activity.realm;
        // Reads and the transaction below go through this same realm instance; the matching call
        // at the end runs whether the record existed or not.
        realm.c();

        RealmQuery<CourseInfoDAO> rq = new RealmQuery<>(realm, CourseInfoDAO.class);
        rq.a("id", this.courseId);


        CourseInfoDAO courseInfoDAO = rq.c();
        if(courseInfoDAO == null){
            // A write is begun only when none is open, so a transaction left open elsewhere is
            // reused rather than nested.
            if(!activity.realm.S()) {
                activity.realm.a();
            }
            // Creates the record keyed by courseId when the query found none, so setData below
            // never runs on null.
            courseInfoDAO = activity.realm.X(CourseInfoDAO.class, this.courseId);
        } else {
            if(!activity.realm.S()) {
                activity.realm.a();
            }
        }

        // The whole info payload is kept as a single serialized string rather than as separate
        // fields.
        courseInfoDAO.setData(activity.gson.f(downloadedCoursePDFData));

        realm.e();


        CoursePDFData pdfData = downloadedCoursePDFData.getCoursePDF();
        List<CourseAudioData> courseAudios = downloadedCoursePDFData.getCourseAudios();

        Intent intent = new Intent(activity, DownloaderActivity.class);
        intent.putExtra("course", "AdvancedCourse");
        // The chapter extra is the course id as text, for example 12 becomes "12".
        intent.putExtra("chapter", "" + this.courseId);
        intent.putExtra("pdfUrl", pdfData.getPdfUrl());
        intent.putExtra("workPdfUrl", pdfData.getWordsPdfUrl());
        // The audio list is passed as Serializable, so the list instance must itself be
        // serializable.
        intent.putExtra("courseAudios", (Serializable) courseAudios);
        activity.startActivity(intent);
    }

    @Override
    public void a(Throwable e) {
        activity.progressDialog.dismiss();
        // Only connectivity errors show a message; any other failure just dismisses the progress
        // dialog.
        if (e instanceof NoConnectivityException) {
            activity.showErrorDialog("Please check your internet connection and try again.", false);
        }
    }

    @Override
    public void b() {
        activity.progressDialog.dismiss();
    }
}
