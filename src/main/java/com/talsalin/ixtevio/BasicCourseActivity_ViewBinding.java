/*
 * Binds BasicCourseActivity's back button and expandable list by view id from the given root. If a
 * required view is missing or of the wrong type, it throws. unbind does nothing, so the fields
 * keep their views.
 */
package com.talsalin.ixtevio;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BasicCourseActivity_ViewBinding implements Unbinder {
    public BasicCourseActivity_ViewBinding(final BasicCourseActivity target, View source) {
        target.basicCourseExpandableListView = Utils.findRequiredViewAsType(source, R.id.basicCourseExpandableListView
                , "field 'basicCourseExpandableListView'", ExpandableListView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    }

    public void unbind() {
    }
}
