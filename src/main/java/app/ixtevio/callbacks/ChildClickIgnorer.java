/*
 * A single shared, stateless listener for expandable lists. It returns true, which marks every
 * child click as handled, so the list performs no default child action.
 */
package app.ixtevio.callbacks;

import android.view.View;
import android.widget.ExpandableListView;

public final class ChildClickIgnorer implements ExpandableListView.OnChildClickListener {
    public static final ChildClickIgnorer INSTANCE = new ChildClickIgnorer();

    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        return true;
    }
}
