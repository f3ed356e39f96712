/*
 * Takes the course list response for the basic course screen and mirrors it into Realm under a
 * single CourseListDAO record with key 1. It then rebuilds the activity's map from each course to
 * its PDFs, and creates or refreshes the expandable list adapter. The activity's courseList,
 * pdfsByCourse, Realm, adapter and list view are shared state that this callback overwrites. A
 * null or empty list skips storage and calls the activity's loadCourses instead. Any network error
 * shows a dialog created with the flag true.
 */
package app.ixtevio.callbacks;

import app.ixtevio.callbacks.adapters.ExpandableCourseAdapter;

import com.talsalin.ixtevio.BasicCourseActivity;
import com.talsalin.ixtevio.Modal.CourseData;
import com.talsalin.ixtevio.Modal.CourseListResponse;
import com.talsalin.ixtevio.Modal.CoursePDFData;
import com.talsalin.ixtevio.Modal.DAO.CourseDataDAO;
import com.talsalin.ixtevio.Modal.DAO.CourseListDAO;

import io.reactivex.observers.DisposableObserver;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stores the course list in Realm and shows it in the expandable list on a successful response, shows an error message for connection errors
 * Filename: BasicCourseListCallback.java
 */
public class BasicCourseListCallback extends DisposableObserver<CourseListResponse> {

    public final BasicCourseActivity activity;

    public BasicCourseListCallback(BasicCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(CourseListResponse data) {

        // The response list replaces the activity's list before any check, so a null or empty
        // response leaves courseList null or empty while loadCourses runs.
        activity.courseList = data.getData();

        /* Update courseList and pdfsByCourse. */
        activity.pdfsByCourse = new HashMap<>();

        // The map has already been replaced by an empty one, so an empty response also clears
        // pdfsByCourse.
        if (activity.courseList != null && !activity.courseList.isEmpty()) {

            // Save to Realm
            Realm realm = activity.realm;
            RealmQuery<CourseListDAO> rq = realm.where(CourseListDAO.class);
            // The whole list lives in one record whose primary key is the constant 1.
            rq.equalTo("courseListId", 1L);

            CourseListDAO courseListDAO = rq.findFirst();

            // When no list record exists yet, the list record and every course record are created
            // from scratch, each course keyed by its course id.
            if (courseListDAO == null) {
                RealmList<CourseDataDAO> courseDataDAOList = new RealmList<>();

                // Both branches build the same records. This one opens a transaction first, while
                // the other uses the one already open. In either case the commit after the outer
                // if closes it.
                if (!activity.realm.isInTransaction()) {
                    activity.realm.beginTransaction();
                    courseListDAO = activity.realm.createObject(CourseListDAO.class, 1L);

                    for (CourseData courseData : activity.courseList) {
                        CourseDataDAO courseDataDAO = activity.realm.createObject(CourseDataDAO.class, courseData.getCourseId());
                        courseDataDAO.setEnabled(courseData.isEnabled());
                        courseDataDAO.setTitleInKorean(courseData.getTitleInKorean());
                        courseDataDAO.setTitleInNepali(courseData.getTitleInNepali());

                        if (courseData.getPdfs() != null) {
                            for (CoursePDFData pdf : courseData.getPdfs()) {
                                // Each PDF is copied into Realm, and the managed copy is appended
                                // to the course's PDF list.
                                courseDataDAO.getPdfs().add(activity.realm.copyToRealm(pdf));
                            }
                        } else {
                            // A course with no PDFs gets a null PDF list instead of an empty one.
                            courseDataDAO.setPdfs(null);
                        }
                        courseDataDAOList.add(courseDataDAO);
                    }

                } else {
                    courseListDAO = activity.realm.createObject(CourseListDAO.class, 1L);
                    for (CourseData courseData : activity.courseList) {
                        CourseDataDAO courseDataDAO = activity.realm.createObject(CourseDataDAO.class, courseData.getCourseId());
                        courseDataDAO.setEnabled(courseData.isEnabled());
                        courseDataDAO.setTitleInKorean(courseData.getTitleInKorean());
                        courseDataDAO.setTitleInNepali(courseData.getTitleInNepali());
                        if (courseData.getPdfs() != null) {
                            for (CoursePDFData pdf : courseData.getPdfs()) {
                                courseDataDAO.getPdfs().add(activity.realm.copyToRealm(pdf));
                            }
                        } else {
                            courseDataDAO.setPdfs(null);
                        }
                        courseDataDAOList.add(courseDataDAO);
                    }
                }

                // Links the collected course records to the list record.
                courseListDAO.setCourseDataDAOList(courseDataDAOList);
            } else {
                // Rebuilds the list in response order. A course missing from the stored list is
                // added to it, its fields are refreshed, and it is appended to this new list,
                // which then replaces the stored one.
                RealmList<CourseDataDAO> courseDataDAOList = new RealmList<>();

                // Existing record: a course that the stored list lacks is added to it first, then
                // each stored course is updated from the response.
                if (activity.realm.isInTransaction()) {
                    for (CourseData courseData : activity.courseList) {
                        // Looks for a stored course with this id anywhere in Realm, not only
                        // inside the list record.
                        CourseDataDAO storedCourse = activity.realm.where(CourseDataDAO.class).equalTo("courseId", courseData.getCourseId()).findFirst();
                        if (!courseListDAO.getCourseDataDAOList().contains(storedCourse)) {
                            // When no course with this id exists, a new record keyed by the course
                            // id is created. Otherwise the stored record is linked.
                            courseListDAO.getCourseDataDAOList().add(storedCourse != null ? storedCourse : activity.realm.createObject(CourseDataDAO.class, courseData.getCourseId()));
                        }
                        // Finds the entry with this course id, refreshes it, and stops at the
                        // first match.
                        for (CourseDataDAO courseDataDAO : courseListDAO.getCourseDataDAOList()) {
                            if (courseData.getCourseId().equals(courseDataDAO.getCourseId())) {
                                courseDataDAO.setEnabled(courseData.isEnabled());
                                courseDataDAO.setTitleInKorean(courseData.getTitleInKorean());
                                courseDataDAO.setTitleInNepali(courseData.getTitleInNepali());

                                if (courseData.getPdfs() != null) {
                                    // Cleared first, so repeated responses do not add the same PDF
                                    // again.
                                    courseDataDAO.getPdfs().clear();
                                    for (CoursePDFData pdf : courseData.getPdfs()) {
                                        courseDataDAO.getPdfs().add(activity.realm.copyToRealmOrUpdate(pdf));
                                    }
                                } else {
                                    courseDataDAO.setPdfs(null);
                                }
                                // Only courses present in the response reach the new list, so a
                                // stored course missing from the response is removed from the list
                                // record but not deleted.
                                courseDataDAOList.add(courseDataDAO);
                                break;
                            }
                        }
                    }

                    courseListDAO.setCourseDataDAOList(courseDataDAOList);
                    activity.realm.copyToRealmOrUpdate(courseListDAO);
                } else {
                    // Opens the transaction that the commit after this block closes. The body
                    // matches the branch above.
                    activity.realm.beginTransaction();
                    for (CourseData courseData : activity.courseList) {
                        CourseDataDAO storedCourse = activity.realm.where(CourseDataDAO.class).equalTo("courseId", courseData.getCourseId()).findFirst();
                        if (!courseListDAO.getCourseDataDAOList().contains(storedCourse)) {
                            courseListDAO.getCourseDataDAOList().add(storedCourse != null ? storedCourse : activity.realm.createObject(CourseDataDAO.class, courseData.getCourseId()));
                        }
                        for (CourseDataDAO courseDataDAO : courseListDAO.getCourseDataDAOList()) {
                            if (courseData.getCourseId().equals(courseDataDAO.getCourseId())) {
                                courseDataDAO.setEnabled(courseData.isEnabled());
                                courseDataDAO.setTitleInKorean(courseData.getTitleInKorean());
                                courseDataDAO.setTitleInNepali(courseData.getTitleInNepali());

                                if (courseData.getPdfs() != null) {
                                    courseDataDAO.getPdfs().clear();
                                    for (CoursePDFData pdf : courseData.getPdfs()) {
                                        courseDataDAO.getPdfs().add(activity.realm.copyToRealmOrUpdate(pdf));
                                    }
                                } else {
                                    courseDataDAO.setPdfs(null);
                                }
                                courseDataDAOList.add(courseDataDAO);
                                break;
                            }
                        }
                    }

                    courseListDAO.setCourseDataDAOList(courseDataDAOList);
                    activity.realm.copyToRealmOrUpdate(courseListDAO);
                }
            }
            // Commits the one transaction that covers every record change for this response.
            realm.commitTransaction();


            // Each course maps to a new copy of its PDF list, or to null when it has none, which
            // matches how the records store it.
            for (CourseData course : activity.courseList) {
                if (course.getPdfs() != null) {
                    activity.pdfsByCourse.put(course, new ArrayList<>(course.getPdfs()));
                } else {
                    activity.pdfsByCourse.put(course, null);
                }
            }

            /* Update expandable list view. */
            if (activity.courseAdapter == null) {
                // The first response builds the adapter and attaches it. Later responses swap the
                // adapter's data and refresh it in place.
                activity.courseAdapter = new ExpandableCourseAdapter(activity, activity.courseList, activity.pdfsByCourse, activity, 1);
                activity.basicCourseExpandableListView.setAdapter(activity.courseAdapter);
            } else {
                activity.courseAdapter.courseList = activity.courseList;
                activity.courseAdapter.pdfsByCourse = activity.pdfsByCourse;
                activity.courseAdapter.notifyDataSetChanged();
            }
        } else {
            // A null or empty list falls back to the activity's loadCourses.
            activity.loadCourses();
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.progressDialog.dismiss();
        // Any error shows this dialog, not only a connectivity error.
        activity.showErrorDialog("Please check your internet connection and try again.", true);
    }

    @Override
    public void onComplete() {
        // The progress dialog is dismissed only here or in onError, not after onNext.
        activity.progressDialog.dismiss();
    }
}
