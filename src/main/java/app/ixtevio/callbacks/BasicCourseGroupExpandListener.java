/*
 * Tracks the single open group of the basic course list in the activity's expandedGroup field,
 * where -1 means no group is open.
 */
package app.ixtevio.callbacks;

import android.widget.ExpandableListView;

import com.talsalin.ixtevio.BasicCourseActivity;

public final class BasicCourseGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final BasicCourseActivity activity;


    // Keeps only one group expanded at a time
    public final void onGroupExpand(int groupPosition) {
        // With group 2 open, expanding group 5 collapses 2 and records 5. Expanding group 2 again
        // collapses nothing.
        if (this.activity.expandedGroup != -1 && groupPosition != this.activity.expandedGroup) {
            this.activity.basicCourseExpandableListView.collapseGroup(this.activity.expandedGroup);
        }
        this.activity.expandedGroup = groupPosition;
    }

    public BasicCourseGroupExpandListener(BasicCourseActivity activity) {
        super();
        this.activity = activity;
    }
}
