/*
 * Shows the basic courses as an expandable list and hands a chosen course's PDFs and audio to
 * DownloaderActivity. onCreate shows a progress dialog, then either rebuilds the list from Realm
 * through loadCourses when offline or requests it over Retrofit and RxJava, passing the response
 * to BasicCourseListCallback. The adapter calls back through CourseEventListener: toggleGroup
 * keeps track of one expanded group, and openCourse reads course info from Realm when offline or
 * requests it from the network. progressDialog, subscription and realm are shared by these paths,
 * and onDestroy releases the last two.
 */
package com.talsalin.ixtevio;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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

import app.ixtevio.callbacks.BasicCourseExitListener;
import app.ixtevio.callbacks.BasicCourseCloseListener;
import app.ixtevio.callbacks.ChildClickIgnorer;
import app.ixtevio.callbacks.BasicCourseListCallback;
import app.ixtevio.callbacks.BasicCourseGroupExpandListener;
import app.ixtevio.callbacks.BasicCourseInfoCallback;
import app.ixtevio.callbacks.adapters.ExpandableCourseAdapter;
import app.network.api.CourseService;
import app.ui.buynow.ConnectionDialogFragment;
import app.ixtevio.callbacks.listeners.CourseEventListener;
import app.utils.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmList;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Lists basic courses in an expandable list, loading from the network when the device is online and
 * from the Realm cache otherwise; tapping a course opens it in DownloaderActivity.
 */
public class BasicCourseActivity extends AppCompatActivity implements CourseEventListener {
    public static final int DEFAULT_VALUE = 0;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.basicCourseExpandableListView)
    public ExpandableListView basicCourseExpandableListView;
    /**
     * Rebuilt from scratch by each loadCourses call, in ascending courseId order.
     */
    public List<CourseData> courseList;
    public ExpandableCourseAdapter courseAdapter;
    /**
     * Maps each course to its PDFs as a list in TreeSet order, or to null when the course has
     * none; the same map is handed to the adapter.
     */
    public Map<CourseData, List<CoursePDFData>> pdfsByCourse;
    /**
     * Replaced by a new dialog on each openCourse call, so a dismiss always targets the newest
     * one.
     */
    public ProgressDialog progressDialog;
    public Gson gson;
    /**
     * Holds only the latest network request; a new request overwrites the reference, and onDestroy
     * disposes whatever is held then.
     */
    public Disposable subscription;
    /**
     * Opened in onCreate and closed in onDestroy; loadCourses and openCourse both query it and
     * need it open.
     */
    public Realm realm;
    /**
     * -1 means no group is expanded; otherwise the position last expanded by toggleGroup.
     */
    public int expandedGroup;

    public BasicCourseActivity() {
        gson = new Gson();
        expandedGroup = -1;
    }

    /**
     * Reads the cached course list row whose courseListId is 1, copies each course into a
     * CourseData, and fills the adapter. If the row is missing or holds no courses, it shows an
     * error dialog with close set to true. Needs realm, progressDialog and the bound list view, so
     * it may run only after onCreate has set them up.
     */
    public final void loadCourses() {
        CourseListDAO lists = realm.where(CourseListDAO.class).equalTo("courseListId", 1L).findFirst();
        if (lists != null) {
            RealmList<CourseDataDAO> courseDataDAOList = lists.getCourseDataDAOList();
            this.courseList = new ArrayList<>();
            this.pdfsByCourse = new HashMap<>();
            Iterator<CourseDataDAO> courseDataDAOIt = courseDataDAOList.sort("courseId").iterator();

            while (courseDataDAOIt.hasNext()) {
                CourseDataDAO courseDataDAO = courseDataDAOIt.next();
                CourseData courseData = new CourseData();
                courseData.setEnabled(courseDataDAO.isEnabled());
                courseData.setTitleInKorean(courseDataDAO.getTitleInKorean());
                courseData.setTitleInNepali(courseDataDAO.getTitleInNepali());
                // copyFromRealm gives unmanaged copies that stay usable apart from the Realm. The
                // TreeSet orders them and drops duplicates by CoursePDFData's natural ordering, so
                // that type must be Comparable.
                TreeSet<CoursePDFData> coursePDFSet = new TreeSet<>(realm.copyFromRealm(courseDataDAO.getPdfs()));
                courseData.setPdfs(coursePDFSet);
                this.courseList.add(courseData);
            }

            if (!this.courseList.isEmpty()) {
                Iterator<CourseData> courseIt = this.courseList.iterator();

                while (courseIt.hasNext()) {
                    CourseData courseData = courseIt.next();
                    // The null branch still adds the course as a key, so every course in
                    // courseList has an entry.
                    if (courseData.getPdfs() != null) {
                        this.pdfsByCourse.put(courseData, new ArrayList<>(courseData.getPdfs()));
                    } else {
                        this.pdfsByCourse.put(courseData, null);
                    }
                }

                // The adapter is created on the first load only; later loads swap its lists and
                // notify it, so the list view keeps the same adapter.
                if (this.courseAdapter == null) {
                    this.courseAdapter = new ExpandableCourseAdapter(this, this.courseList, this.pdfsByCourse, this, 1);
                    this.basicCourseExpandableListView.setAdapter(this.courseAdapter);
                } else {
                    this.courseAdapter.courseList = this.courseList;
                    this.courseAdapter.pdfsByCourse = this.pdfsByCourse;
                    this.courseAdapter.notifyDataSetChanged();
                }

                // Dismissed only after the adapter holds the new data.
                this.progressDialog.dismiss();
            } else {
                this.progressDialog.dismiss();
                this.showErrorDialog("Please check your internet connection and try again.", true);
            }
        } else {
            this.progressDialog.dismiss();
            this.showErrorDialog("Please check your internet connection and try again.", true);
        }

    }

    /**
     * The dialog cannot be cancelled, so the Close button is the only way out. Its listener
     * receives the close flag: loadCourses passes true and openCourse passes false.
     */
    public final void showErrorDialog(String errorMsg, boolean close) {
        AlertDialog.Builder errorDialog = new AlertDialog.Builder(this);
        errorDialog.setMessage(errorMsg);
        errorDialog.setCancelable(false);
        errorDialog.setPositiveButton("Close", new BasicCourseExitListener(this, close));
        errorDialog.create().show();
    }

    @Override
    public void onConnectionChecked(boolean isConnected) {
        // A true result does nothing; only a lost connection shows the dialog.
        if (!isConnected) {
            ConnectionDialogFragment noConnectionDialogFragment = new ConnectionDialogFragment();
            noConnectionDialogFragment.show(this.getSupportFragmentManager(), noConnectionDialogFragment.getTag());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_basic_course);
        // Opened before loadCourses can run on the offline path below.
        this.realm = Realm.getDefaultInstance();
        this.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        // Must run before loadCourses or the listener setup below, because both use the bound
        // views.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        this.courseList = new ArrayList<>();
        this.pdfsByCourse = new HashMap<>();
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setTitle("Getting Courses...");
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.progressDialog.setProgressNumberFormat(null);
        this.progressDialog.setProgressPercentFormat(null);
        this.progressDialog.setCancelable(false);
        // loadCourses dismisses the dialog whether or not it finds data.
        this.progressDialog.show();
        if (!AppUtils.isNetworkAvailable(this)) {
            this.loadCourses();
        } else {
            // The request runs on the io scheduler and delivers its result on the main thread, so
            // the callback can touch views.
            Observable<CourseListResponse> courseListObservable = AppUtils.getRetrofit(this).create(CourseService.class)
                    .getCourses("Basic API_CREDENTIALS_PLACEHOLDER", 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            this.subscription = courseListObservable.subscribeWith(new BasicCourseListCallback(this));
        }

        this.back.setOnClickListener(new BasicCourseCloseListener(this));
        this.basicCourseExpandableListView.setOnGroupExpandListener(new BasicCourseGroupExpandListener(this));
        this.basicCourseExpandableListView.setOnChildClickListener(ChildClickIgnorer.INSTANCE);
    }

    @Override
    public void openCourse(int groupPosition, Long pdfId) {
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setTitle("Getting Ready...");
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.progressDialog.setProgressNumberFormat(null);
        this.progressDialog.setProgressPercentFormat(null);
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        if (!AppUtils.isNetworkAvailable(this)) {
            CourseInfoDAO courseInfoDAO = this.realm.where(CourseInfoDAO.class).equalTo("id", pdfId).findFirst();
            if (courseInfoDAO != null) {
                // The anonymous TypeToken subclass records the nested generic type for Gson.
                Type courseInfoDataType = (new TypeToken<CourseInfoResponse.CourseInfoData>() {
                }).getType();
                CourseInfoResponse.CourseInfoData courseInfoData = this.gson.fromJson(courseInfoDAO.getData(), courseInfoDataType);
                CoursePDFData pdfData = courseInfoData.getCoursePDF();
                List<CourseAudioData> audioDataList = courseInfoData.getCourseAudios();
                Intent intent = new Intent(this, DownloaderActivity.class);
                intent.putExtra("course", "BasicCourse");
                // A PDF URL containing "/dict/" maps to chapter "dict", otherwise the PDF id, for
                // example 7 gives "7".
                String chapter = pdfData.getPdfUrl().contains("/dict/") ? "dict" : "" + pdfId;
                intent.putExtra("chapter", chapter);
                intent.putExtra("pdfUrl", pdfData.getPdfUrl());
                intent.putExtra("workPdfUrl", pdfData.getWordsPdfUrl());
                // The cast requires the list built by Gson to be a serializable list such as
                // ArrayList.
                intent.putExtra("courseAudios", (Serializable) audioDataList);
                this.startActivity(intent);
                this.progressDialog.dismiss();
            } else {
                this.progressDialog.dismiss();
                this.showErrorDialog("Please check your internet connection and try again.", false);
            }
        } else {
            Observable<CourseInfoResponse> courseInfoObservable = AppUtils.getRetrofit(this).create(CourseService.class)
                    .getCourseNote("Basic API_CREDENTIALS_PLACEHOLDER", pdfId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            this.subscription = courseInfoObservable.subscribeWith(new BasicCourseInfoCallback(this, pdfId));
        }

    }

    @Override
    public void toggleGroup(int groupPosition) {
        if (this.expandedGroup != -1 && groupPosition != this.expandedGroup) {
            this.basicCourseExpandableListView.collapseGroup(this.expandedGroup);
        }

        if (groupPosition == this.expandedGroup) {
            this.basicCourseExpandableListView.collapseGroup(groupPosition);
            this.expandedGroup = -1;
        } else {
            this.basicCourseExpandableListView.expandGroup(groupPosition);
            this.basicCourseExpandableListView.setSelectedGroup(groupPosition);
            this.expandedGroup = groupPosition;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Disposing stops a pending request's callback from running after the activity is gone.
        if (this.subscription != null) {
            this.subscription.dispose();
        }

        if (this.realm != null) {
            this.realm.close();
        }

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
