package app.ixtevio.callbacks;

import android.widget.ExpandableListView;

import com.talsalin.ixtevio.BasicCourseActivity;

public final class BasicCourseGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    public final BasicCourseActivity activity;


    // Keeps only one group expanded at a time
    public final void onGroupExpand(int groupPosition) {
        int previousGroup;
        // -1 means no group is open yet; re-expanding the same group collapses nothing.
        if (this.activity.expandedGroup != -1 && groupPosition != this.activity.expandedGroup) {
            ExpandableListView listView = this.activity.basicCourseExpandableListView;
            previousGroup = this.activity.expandedGroup;
            // Collapsing the previous group keeps at most one expanded.
            listView.collapseGroup(previousGroup);
        }
        this.activity.expandedGroup = groupPosition;
    }

    public BasicCourseGroupExpandListener(BasicCourseActivity activity) {
        super();
        this.activity = activity;
    }
}
