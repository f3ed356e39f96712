/*
 * Takes the course list response, saves it into the activity's Realm, then builds the
 * course-to-PDF map and shows it in the expandable list. onNext keeps one CourseListDAO row under
 * id 2: when that row is absent, it creates the row and a CourseDataDAO for each course; when
 * present, it finds or creates each server course, refreshes its fields and rebuilds the list in
 * server order. Both paths either reuse a transaction already open on the activity's realm or
 * begin one, and the commit after them closes it. The activity's courseList, courseToPdfs and
 * adapter are the state shared with the activity.
 */
package app.ixtevio.callbacks;

import app.ixtevio.callbacks.adapters.ExpandableCourseAdapter;

import com.talsalin.ixtevio.AdvancedCourseActivity;
import com.talsalin.ixtevio.Modal.CourseData;
import com.talsalin.ixtevio.Modal.CourseListResponse;
import com.talsalin.ixtevio.Modal.CoursePDFData;
import com.talsalin.ixtevio.Modal.DAO.CourseDataDAO;
import com.talsalin.ixtevio.Modal.DAO.CourseListDAO;

import io.reactivex.observers.DisposableObserver;
import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer for the course list request.
 */
public class CourseListSubscriber extends DisposableObserver<CourseListResponse> {
	public final AdvancedCourseActivity activity;

	public CourseListSubscriber(AdvancedCourseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext(CourseListResponse courseListResponse) {
		// The response data replaces the activity's course list before it is checked; null or
		// empty data goes to loadCourses instead.
		activity.courseList = courseListResponse.getData();
		if (activity.courseList != null && !activity.courseList.isEmpty()) {
			List<CoursePDFData> coursePdfs = null;

			// Save the course and course data to realm.
			RealmQuery<CourseListDAO> query = activity.realm.where(CourseListDAO.class);
			// The list row is looked up by the fixed id 2, the same value given to the adapter
			// further down.
			query.equalTo("courseListId", 2L);
			CourseListDAO courseListDAO = query.findFirst();
			// No stored list yet, so every course in the response is created fresh.
			if (courseListDAO == null) {
				RealmList<CourseDataDAO> courseDataDAOList = new RealmList<>();
				// Both branches do the same creation; they differ only in whether a write
				// transaction, which createObject needs, must be begun first.
				if (activity.realm.isInTransaction()) {
					courseListDAO = activity.realm.createObject(CourseListDAO.class, 2l);

					for (CourseData course : activity.courseList) {
						// createObject uses the course id as the primary key, and Realm throws if
						// a CourseDataDAO with that id already exists.
						CourseDataDAO courseDataDAO = activity.realm.createObject(CourseDataDAO.class, course.getCourseId());
						courseDataDAO.setEnabled(course.isEnabled());
						courseDataDAO.setTitleInKorean(course.getTitleInKorean());
						courseDataDAO.setTitleInNepali(course.getTitleInNepali());
						if (course.getPdfs() != null) {
							for (CoursePDFData coursePDFData : course.getPdfs()) {
								// copyToRealm makes a managed copy of each PDF so that it can be
								// linked into the managed list.
								courseDataDAO.getPdfs().add(activity.realm.copyToRealm(coursePDFData));
							}
						} else {
							// A course without PDFs gets its PDF list set to null.
							courseDataDAO.setPdfs(null);
						}
						courseDataDAOList.add(courseDataDAO);
					}
				} else {
					activity.realm.beginTransaction();
					courseListDAO = activity.realm.createObject(CourseListDAO.class, 2l);

					for (CourseData course : activity.courseList) {
						CourseDataDAO courseDataDAO = activity.realm.createObject(CourseDataDAO.class, course.getCourseId());
						courseDataDAO.setEnabled(course.isEnabled());
						courseDataDAO.setTitleInKorean(course.getTitleInKorean());
						courseDataDAO.setTitleInNepali(course.getTitleInNepali());
						if (course.getPdfs() != null) {
							for (CoursePDFData coursePDFData : course.getPdfs()) {
								courseDataDAO.getPdfs().add(activity.realm.copyToRealm(coursePDFData));
							}
						} else {
							courseDataDAO.setPdfs(null);
						}
						courseDataDAOList.add(courseDataDAO);
					}
				}
				// This runs after a transaction is begun or reused in either branch, so the link
				// is still written inside it.
				courseListDAO.setCourseDataDAOList(courseDataDAOList);
			} else {
				// A stored list exists, so this list collects the refreshed courses in server
				// order and then replaces the stored list.
				RealmList<CourseDataDAO> courseDataDAOList = new RealmList<>();

				if (activity.realm.isInTransaction()) {
					for (CourseData course : activity.courseList) {
						// The stored course is found by id; it is null when the course is new on
						// this device.
						CourseDataDAO storedCourse = activity.realm.where(CourseDataDAO.class).equalTo("courseId", course.getCourseId()).findFirst();
						if (!courseListDAO.getCourseDataDAOList().contains(storedCourse)) {
							// A course missing from the stored list is appended, reusing the
							// stored object or creating one. For example, a stored list [1, 2] and
							// server courses [2, 3] give [1, 2, 3] here, and the final list
							// becomes [2, 3].
							courseListDAO.getCourseDataDAOList().add(storedCourse != null ? storedCourse : activity.realm.createObject(CourseDataDAO.class, course.getCourseId()));
						}
						for (CourseDataDAO courseDataDAO : courseListDAO.getCourseDataDAOList()) {
							// A course the stored list lacked was added to it above, so every
							// course from the server is updated here.
							if (course.getCourseId().equals(courseDataDAO.getCourseId())) {
								courseDataDAO.setEnabled(course.isEnabled());
								courseDataDAO.setTitleInKorean(course.getTitleInKorean());
								courseDataDAO.setTitleInNepali(course.getTitleInNepali());
								if (course.getPdfs() != null) {
									// Cleared first, so repeated loads do not add the PDFs again.
									courseDataDAO.getPdfs().clear();
									for (CoursePDFData coursePDFData : course.getPdfs()) {
										courseDataDAO.getPdfs().add(activity.realm.copyToRealmOrUpdate(coursePDFData));
									}
								} else {
									courseDataDAO.setPdfs(null);
								}
								// break stops at the first id match, so each server course is
								// added to the new list once.
								courseDataDAOList.add(courseDataDAO);
								break;
							}
						}
					}
					// Course 1 from the example stays in the realm but is no longer on the list.
					courseListDAO.setCourseDataDAOList(courseDataDAOList);
					activity.realm.copyToRealmOrUpdate(courseListDAO);

				} else {
					// Same steps as the branch above, after beginning the transaction here.
					activity.realm.beginTransaction();

					for (CourseData course : activity.courseList) {
						CourseDataDAO storedCourse = activity.realm.where(CourseDataDAO.class).equalTo("courseId", course.getCourseId()).findFirst();
						if (!courseListDAO.getCourseDataDAOList().contains(storedCourse)) {
							courseListDAO.getCourseDataDAOList().add(storedCourse != null ? storedCourse : activity.realm.createObject(CourseDataDAO.class, course.getCourseId()));
						}
						for (CourseDataDAO courseDataDAO : courseListDAO.getCourseDataDAOList()) {
							if (course.getCourseId().equals(courseDataDAO.getCourseId())) {
								courseDataDAO.setEnabled(course.isEnabled());
								courseDataDAO.setTitleInKorean(course.getTitleInKorean());
								courseDataDAO.setTitleInNepali(course.getTitleInNepali());
								if (course.getPdfs() != null) {
									courseDataDAO.getPdfs().clear();
									for (CoursePDFData coursePDFData : course.getPdfs()) {
										courseDataDAO.getPdfs().add(activity.realm.copyToRealmOrUpdate(coursePDFData));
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
			// Commits the transaction, whether this method began it or it was already open.
			activity.realm.commitTransaction();

			// Populate HashMap for ExpandableListView
			for (CourseData course : activity.courseList) {
				if (course.getPdfs() != null) {
					// Each course with PDFs maps to its own ArrayList copy of them.
					coursePdfs = new ArrayList<>(course.getPdfs());
				} else {
					// A course without PDFs maps to null rather than to an empty list.
					coursePdfs = null;
				}
				activity.courseToPdfs.put(course, coursePdfs);
			}

			// The first load creates the adapter and attaches it. Later loads swap the adapter's
			// data and notify it, so the same adapter stays on the list view.
			if (activity.adapter == null) {
				activity.adapter = new ExpandableCourseAdapter(activity, activity.courseList, activity.courseToPdfs, activity, 2);
				activity.advancedCourseExpandableListView.setAdapter(activity.adapter);
			} else {
				activity.adapter.courseList = activity.courseList;
				activity.adapter.pdfsByCourse = activity.courseToPdfs;
				activity.adapter.notifyDataSetChanged();
			}
		} else {
			// With no courses nothing is saved and the adapter is left as it is.
			activity.loadCourses();
		}
	}

	@Override
	public void onError(Throwable throwable) {
		// Every error type gets the same connection message after the progress dialog is
		// dismissed.
		activity.progressDialog.dismiss();
		activity.showErrorDialog("Please check your internet connection and try again.", true);
	}

	@Override
	public void onComplete() {
		// For a single response this runs after onNext, so the dialog stays up until the list is
		// saved and shown.
		activity.progressDialog.dismiss();
	}
}
