/*
 * Closes the basic course screen by finishing its activity when the view is clicked.
 */
package app.ixtevio.callbacks;

import android.view.View;

import com.talsalin.ixtevio.BasicCourseActivity;

public final class BasicCourseCloseListener implements View.OnClickListener {
    public final BasicCourseActivity activity;

    public final void onClick(View it) {
        this.activity.finish();
    }

    public BasicCourseCloseListener(BasicCourseActivity activity) {
        super();
        this.activity = activity;
    }
}
