/*
 * Fills an expandable course list from the Realm cache when offline, or subscribes
 * CourseListSubscriber to a network request when online, and opens a chapter either from its
 * cached JSON or through another request. Only one group stays expanded at a time, tracked in
 * expandedGroup. The Realm instance opened in onCreate is read by loadCourses and openCourse and
 * closed in onDestroy, after the pending request is disposed.
 */
package com.talsalin.ixtevio;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.talsalin.ixtevio.Modal.CourseAudioData;
import com.talsalin.ixtevio.Modal.CourseData;
import com.talsalin.ixtevio.Modal.CourseInfoResponse;
import com.talsalin.ixtevio.Modal.CourseListResponse;
import com.talsalin.ixtevio.Modal.CoursePDFData;
import com.talsalin.ixtevio.Modal.DAO.CourseDataDAO;
import com.talsalin.ixtevio.Modal.DAO.CourseInfoDAO;
import com.talsalin.ixtevio.Modal.DAO.CourseListDAO;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;

import app.ixtevio.callbacks.AdvancedCourseInfoCallback;
import app.ixtevio.callbacks.ChildClickIgnorer;
import app.ixtevio.callbacks.CourseInfoTypeToken;
import app.ixtevio.callbacks.CourseListSubscriber;
import app.ixtevio.callbacks.adapters.ExpandableCourseAdapter;
import app.ixtevio.callbacks.listeners.CourseEventListener;
import app.network.api.CourseService;
import app.ui.buynow.ConnectionDialogFragment;
import app.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Lists advanced courses (course type and list id 2) the way BasicCourseActivity lists the basic
 * ones; a chapter opens in DownloaderActivity as "AdvancedCourse".
 */
public class AdvancedCourseActivity extends AppCompatActivity implements CourseEventListener {
    public ImageView back;
    public ExpandableListView advancedCourseExpandableListView;
    public List<CourseData> courseList;
    /**
     * Null until the first non-empty load; later loads reuse it.
     */
    public ExpandableCourseAdapter adapter;
    /**
     * Each course mapped to the list of pdfs shown as its children.
     */
    public Map<CourseData, List<CoursePDFData>> courseToPdfs;
    public ProgressDialog progressDialog;
    /**
     * Parses the chapter JSON stored in CourseInfoDAO.
     */
    public Gson gson = new Gson();
    /**
     * The latest network request; disposed in onDestroy.
     */
    public Disposable subscription;
    public Realm realm;
    /**
     * -1 means no group is expanded.
     */
    public int expandedGroup = -1;

    /**
     * Rebuilds the list from the cached course list with id 2, or shows an error whose Close
     * finishes the activity.
     */
    public void loadCourses() {
        // The cached list is looked up by the Long id 2; it is null when nothing has been cached,
        // which ends in the empty-list error below.
        CourseListDAO lists = realm.where(CourseListDAO.class).equalTo("courseListId", 2L).findFirst();
        courseList = new ArrayList<>();
        courseToPdfs = new HashMap<>();
        if (lists != null) {
            // Courses are taken in ascending courseId order.
            for (CourseDataDAO courseDataDAO : lists.getCourseDataDAOList().sort("courseId")) {
                CourseData courseData = new CourseData();
                courseData.setCourseId(courseDataDAO.getCourseId());
                courseData.setEnabled(courseDataDAO.isEnabled());
                courseData.setTitleInKorean(courseDataDAO.getTitleInKorean());
                courseData.setTitleInNepali(courseDataDAO.getTitleInNepali());
                // copyFromRealm gives detached pdfs that stay usable apart from the Realm; the
                // TreeSet orders them by CoursePDFData's natural ordering and keeps one of any
                // that compare equal.
                courseData.setPdfs(new TreeSet<>(realm.copyFromRealm(courseDataDAO.getPdfs())));
                courseList.add(courseData);
                courseToPdfs.put(courseData, new ArrayList<>(courseData.getPdfs()));
            }
        }
        // Dismisses whichever progress dialog is current before any outcome is shown.
        progressDialog.dismiss();
        // No cached courses: the error's Close also finishes the activity.
        if (courseList.isEmpty()) {
            showErrorDialog("Please check your internet connection and try again.", true);
        } else if (adapter == null) {
            adapter = new ExpandableCourseAdapter(this, courseList, courseToPdfs, this, 2);
            advancedCourseExpandableListView.setAdapter(adapter);
        } else {
            // Later loads swap the adapter's data in place and notify it, rather than building a
            // new adapter.
            adapter.courseList = courseList;
            adapter.pdfsByCourse = courseToPdfs;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The dialog is not cancelable, so only Close dismisses it; with close true the activity
     * finishes as well.
     */
    public void showErrorDialog(String errorMsg, boolean close) {
        AlertDialog.Builder errorDialog = new AlertDialog.Builder(this);
        errorDialog.setMessage(errorMsg);
        errorDialog.setCancelable(false);
        errorDialog.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (close) {
                    finish();
                }
                dialog.cancel();
            }
        });
        errorDialog.create().show();
    }

    @Override
    public void onConnectionChecked(boolean isConnected) {
        // Only the offline case is acted on; a true result changes nothing.
        if (!isConnected) {
            ConnectionDialogFragment noConnectionDialogFragment = new ConnectionDialogFragment();
            noConnectionDialogFragment.show(getSupportFragmentManager(), noConnectionDialogFragment.getTag());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced_course);
        realm = Realm.getDefaultInstance();
        back = findViewById(R.id.back);
        advancedCourseExpandableListView = findViewById(R.id.advancedCourseExpandableListView);
        courseList = new ArrayList<>();
        courseToPdfs = new HashMap<>();
        progressDialog = newProgressDialog("Getting Courses...");
        // Offline, the list comes straight from the cache; online, getCourses for list 2 runs on
        // an io thread and its answer reaches CourseListSubscriber on the main thread.
        if (!AppUtils.isNetworkAvailable(this)) {
            loadCourses();
        } else {
            subscription = AppUtils.getRetrofit(this).create(CourseService.class)
                    .getCourses("Basic API_CREDENTIALS_PLACEHOLDER", 2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new CourseListSubscriber(this));
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        advancedCourseExpandableListView.setOnChildClickListener(ChildClickIgnorer.INSTANCE);
    }

    /**
     * Shows at once and returns the dialog so the caller can dismiss it later; null number and
     * percent formats hide the counters under the indeterminate bar, and the user cannot cancel
     * it.
     */
    public ProgressDialog newProgressDialog(String title) {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setIndeterminate(true);
        dialog.setTitle(title);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setProgressNumberFormat(null);
        dialog.setProgressPercentFormat(null);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Opens one chapter, by its pdfId, from the cache or the network.
     */
    @Override
    public void openCourse(int groupPosition, Long pdfId) {
        // Overwrites the field, so any later dismiss acts on this new dialog.
        progressDialog = newProgressDialog("Getting Ready...");
        if (!AppUtils.isNetworkAvailable(this)) {
            // Offline, the chapter is looked up by an id equal to pdfId; if it is missing, the
            // error leaves the activity open.
            CourseInfoDAO courseInfoDAO = realm.where(CourseInfoDAO.class).equalTo("id", pdfId).findFirst();
            progressDialog.dismiss();
            if (courseInfoDAO == null) {
                showErrorDialog("Please check your internet connection and try again.", false);
                return;
            }
            // The stored JSON is parsed with the type supplied by CourseInfoTypeToken.
            CourseInfoResponse.CourseInfoData courseInfoData = gson.fromJson(courseInfoDAO.getData(), new CourseInfoTypeToken(this).getType());
            CoursePDFData pdfData = courseInfoData.getCoursePDF();
            List<CourseAudioData> audioDataList = courseInfoData.getCourseAudios();
            Intent intent = new Intent(this, DownloaderActivity.class);
            intent.putExtra("course", "AdvancedCourse");
            // The chapter is sent as text, for example pdfId 17 becomes "17".
            intent.putExtra("chapter", "" + pdfId);
            intent.putExtra("pdfUrl", pdfData.getPdfUrl());
            intent.putExtra("workPdfUrl", pdfData.getWordsPdfUrl());
            // The cast selects putExtra's Serializable overload for the list.
            intent.putExtra("courseAudios", (Serializable) audioDataList);
            startActivity(intent);
        } else {
            // Online, AdvancedCourseInfoCallback receives the note answer together with the pdfId.
            subscription = AppUtils.getRetrofit(this).create(CourseService.class)
                    .getCourseNote("Basic API_CREDENTIALS_PLACEHOLDER", pdfId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new AdvancedCourseInfoCallback(this, pdfId));
        }
    }

    @Override
    public void toggleGroup(int groupPosition) {
        // Example: with group 1 open, tapping 3 collapses 1, then expands and selects 3; tapping 3
        // again takes the branch below, collapsing it and resetting to -1.
        if (expandedGroup != -1 && groupPosition != expandedGroup) {
            advancedCourseExpandableListView.collapseGroup(expandedGroup);
        }

        if (groupPosition == expandedGroup) {
            advancedCourseExpandableListView.collapseGroup(groupPosition);
            expandedGroup = -1;
        } else {
            advancedCourseExpandableListView.expandGroup(groupPosition);
            advancedCourseExpandableListView.setSelectedGroup(groupPosition);
            expandedGroup = groupPosition;
        }
    }

    @Override
    public void onDestroy() {
        // Disposing first means a pending answer is no longer delivered to this activity once it
        // is being destroyed.
        if (subscription != null) {
            subscription.dispose();
        }
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }
}
