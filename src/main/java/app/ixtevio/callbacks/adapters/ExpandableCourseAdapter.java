/*
 * Adapter for an expandable list built from two structures: courseList fixes group order and
 * pdfsByCourse supplies each course's PDFs. Counts, items and views all resolve a position through
 * courseList first, then through the map. Each row installs its own click listener when bound and
 * reports to CourseEventListener: toggleGroup for an enabled course, onConnectionChecked(false)
 * for a locked one, openCourse for a PDF.
 */
package app.ixtevio.callbacks.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.talsalin.ixtevio.Modal.CourseData;
import com.talsalin.ixtevio.Modal.CoursePDFData;
import com.talsalin.ixtevio.R;

import app.ixtevio.callbacks.listeners.CourseEventListener;

import java.util.List;
import java.util.Map;

/**
 * Courses as groups and each course's PDFs as children. The rows take their own taps: an enabled
 * course toggles, a locked one asks for the buy sheet, and a PDF opens its chapter.
 */
public class ExpandableCourseAdapter extends BaseExpandableListAdapter {

    public final Context context;
    /**
     * Not final, so a caller may swap these; every method reads them afresh, and the list only
     * redraws after notifyDataSetChanged.
     */
    public List<CourseData> courseList;
    /**
     * Keyed by the CourseData instances held in courseList; a null value means no PDFs.
     */
    public Map<CourseData, List<CoursePDFData>> pdfsByCourse;
    public final CourseEventListener listener;
    /**
     * 1 for basic courses, 2 for advanced ones.
     */
    public final int courseType;

    public ExpandableCourseAdapter(Context context, List<CourseData> courseList,
                                   Map<CourseData, List<CoursePDFData>> pdfsByCourse,
                                   CourseEventListener listener, int courseType) {
        this.context = context;
        this.courseList = courseList;
        this.pdfsByCourse = pdfsByCourse;
        this.listener = listener;
        this.courseType = courseType;
    }

    @Override
    public int getGroupCount() {
        return courseList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The lookup relies on CourseData's equals and hashCode; a course with no entry counts as
        // 0 children, and one with three PDFs counts as 3.
        List<CoursePDFData> pdfs = pdfsByCourse.get(courseList.get(groupPosition));
        return pdfs == null ? 0 : pdfs.size();
    }

    @Override
    public CourseData getGroup(int groupPosition) {
        return courseList.get(groupPosition);
    }

    @Override
    public CoursePDFData getChild(int groupPosition, int childPosition) {
        // There is no null check here, so this depends on only being asked for positions below
        // getChildrenCount.
        return pdfsByCourse.get(courseList.get(groupPosition)).get(childPosition);
    }

    // Positions, since courseId is not kept in the offline copy.
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in each group, so they are unique only within a group, which
        // matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Recycled rows arrive with old text, color and listener, so each is set again below on
        // every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.course_group_item, parent, false);
        }
        final CourseData course = getGroup(groupPosition);
        TextView titleInKorean = convertView.findViewById(R.id.courseTitleInKorean);
        TextView titleInNepali = convertView.findViewById(R.id.courseTitleInNepali);
        titleInKorean.setText(course.getTitleInKorean());
        titleInNepali.setText(course.getTitleInNepali());
        // Locked courses are greyed, as in the model set categories.
        int color = course.isEnabled() ? Color.parseColor("#ff5f9a") : Color.GRAY;
        titleInKorean.setTextColor(color);
        titleInNepali.setTextColor(color);
        // Because the row consumes the tap, the list's built-in group expansion does not run;
        // opening and closing go through listener.toggleGroup.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isEnabled is read at tap time, so a change to the same object after binding
                // still takes effect.
                if (course.isEnabled()) {
                    listener.toggleGroup(groupPosition);
                } else {
                    listener.onConnectionChecked(false);
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.course_child_item, parent, false);
        }
        final CoursePDFData pdf = getChild(groupPosition, childPosition);
        TextView title = convertView.findViewById(R.id.pdfTitle);
        TextView titleInNepali = convertView.findViewById(R.id.pdfTitleInNepali);
        // Only null falls back to the plain title; an empty Korean title is shown as empty.
        title.setText(pdf.getTitleInKorean() != null ? pdf.getTitleInKorean() : pdf.getTitle());
        titleInNepali.setText(pdf.getTitleInNepali());
        // Visibility is set both ways, since a recycled row may have hidden this line for an
        // earlier PDF.
        titleInNepali.setVisibility(pdf.getTitleInNepali() != null ? View.VISIBLE : View.GONE);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The receiver gets a group position, not a course, so it must index the same
                // courseList order.
                listener.openCourse(groupPosition, pdf.getPdfId());
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
