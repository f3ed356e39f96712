package app.ixtevio.callbacks;

import app.ixtevio.callbacks.adapter.ExpandableCourseAdapter;

import com.talsalin.ixtevio.AdvancedCourseActivity;
import com.talsalin.ixtevio.Modal.CourseData;
import com.talsalin.ixtevio.Modal.CourseListResponse;
import com.talsalin.ixtevio.Modal.CoursePDFData;
import com.talsalin.ixtevio.Modal.DAO.CourseDataDAO;
import com.talsalin.ixtevio.Modal.DAO.CourseListDAO;

import io.realm.RealmList;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer for the course list request.
 */
public class CourseListSubscriber extends j.a.r.a {
	public final AdvancedCourseActivity activity;

	public CourseListSubscriber(AdvancedCourseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void c(Object object) {
		CourseListResponse courseListResponse = (CourseListResponse) object;
		// The response list is kept on the activity even if empty; an empty or null list triggers
		// another load.
		activity.courseList = courseListResponse.getData();
		if (activity.courseList != null && !activity.courseList.isEmpty()) {
			List<CoursePDFData> courseData = null;

			// Save the course and course data to realm.
			activity.realm.c();
			RealmQuery query = new RealmQuery<>(activity.realm, CourseListDAO.class);
			// All courses are stored under the fixed list id 2.
			query.a("courseListId", 2L);
			CourseListDAO courseListDAO = (CourseListDAO) query.c();
			if (courseListDAO == null) {
				RealmList<CourseDataDAO> courseDataDAOList = new RealmList<>();
				// The two branches differ only in whether a transaction is started first; the
				// write code is the same.
				if (activity.realm.S()) {
					courseListDAO = activity.realm.X(CourseListDAO.class, 2l);

					for (CourseData course : activity.courseList) {
						// Each course is created under its own id, so a second create with the
						// same id would clash.
						CourseDataDAO courseDataDAO = activity.realm.X(CourseDataDAO.class, course.getCourseId());
						courseDataDAO.setEnabled(course.isEnabled());
						courseDataDAO.setTitleInKorean(course.getTitleInKorean());
						courseDataDAO.setTitleInNepali(course.getTitleInNepali());
						if (course.getPdfs() != null) {
							for (CoursePDFData coursePDFData : course.getPdfs()) {
								courseDataDAO.getPdfs().add(activity.realm.V(coursePDFData));
							}
						} else {
							// Courses without PDFs are stored with no PDF list rather than an
							// empty one.
							courseDataDAO.setPdfs(null);
						}
						courseDataDAOList.add(courseDataDAO);
					}
				} else {
					activity.realm.a();
					courseListDAO = activity.realm.X(CourseListDAO.class, 2l);

					for (CourseData course : activity.courseList) {
						CourseDataDAO courseDataDAO = activity.realm.X(CourseDataDAO.class, course.getCourseId());
						courseDataDAO.setEnabled(course.isEnabled());
						courseDataDAO.setTitleInKorean(course.getTitleInKorean());
						courseDataDAO.setTitleInNepali(course.getTitleInNepali());
						if (course.getPdfs() != null) {
							for (CoursePDFData coursePDFData : course.getPdfs()) {
								courseDataDAO.getPdfs().add(activity.realm.V(coursePDFData));
							}
						} else {
							courseDataDAO.setPdfs(null);
						}
						courseDataDAOList.add(courseDataDAO);
					}
				}
				courseListDAO.setCourseDataDAOList(courseDataDAOList);
			} else {
				// The list is rebuilt from the server order; stored courses the server no longer
				// sends are dropped from it.
				RealmList<CourseDataDAO> courseDataDAOList = new RealmList<>();

				if (activity.realm.S()) {
					for (CourseData course : activity.courseList) {
						for (CourseDataDAO courseDataDAO : courseListDAO.getCourseDataDAOList()) {
							// Only courses already stored are updated; new ones from the server
							// are not added here.
							if (course.getCourseId().equals(courseDataDAO.getCourseId())) {
								courseDataDAO.setEnabled(course.isEnabled());
								courseDataDAO.setTitleInKorean(course.getTitleInKorean());
								courseDataDAO.setTitleInNepali(course.getTitleInNepali());
								if (course.getPdfs() != null) {
									for (CoursePDFData coursePDFData : course.getPdfs()) {
										// PDFs are appended to the existing list, so repeated
										// loads add them again.
										courseDataDAO.getPdfs().add(activity.realm.W(coursePDFData));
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
					activity.realm.W(courseListDAO);

				} else {
					activity.realm.a();

					for (CourseData course : activity.courseList) {
						for (CourseDataDAO courseDataDAO : courseListDAO.getCourseDataDAOList()) {
							if (course.getCourseId().equals(courseDataDAO.getCourseId())) {
								courseDataDAO.setEnabled(course.isEnabled());
								courseDataDAO.setTitleInKorean(course.getTitleInKorean());
								courseDataDAO.setTitleInNepali(course.getTitleInNepali());
								if (course.getPdfs() != null) {
									for (CoursePDFData coursePDFData : course.getPdfs()) {
										courseDataDAO.getPdfs().add(activity.realm.W(coursePDFData));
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
					activity.realm.W(courseListDAO);
				}
			}
			// Commits every write above before the UI reads the data.
			activity.realm.e();

			// Populate HashMap for ExpandableListView
			for (CourseData course : activity.courseList) {
				if (course.getPdfs() != null) {
					courseData = new ArrayList<>(course.getPdfs());
				} else {
					// A course without PDFs maps to null, which the adapter must handle.
					courseData = null;
				}
				activity.courseToPdfs.put(course, courseData);
			}

			// The adapter is created once; later loads swap its data and refresh the list.
			if (activity.adapter == null) {
				activity.adapter = new ExpandableCourseAdapter(activity, activity.courseList, activity.courseToPdfs, activity, 2);
				activity.advancedCourseExpandableListView.setAdapter(activity.adapter);
			} else {
				activity.adapter.courseList = activity.courseList;
				activity.adapter.courseToPdfs = activity.courseToPdfs;
				activity.adapter.notifyDataSetChanged();
			}
		} else {
			// No courses came back, so loading is tried again.
			activity.loadCourses();
		}
	}

	@Override
	public void a(Throwable throwable) {
		// Hides the loading dialog before showing the error, so they do not stack.
		activity.progressDialog.dismiss();
		activity.showErrorDialog("Please check your internet connection and try again.", true);
	}

	@Override
	public void b() {
		// Completion only hides the loading dialog; the data was handled on each item.
		activity.progressDialog.dismiss();
	}
}
