/*
 * Finds the list and back layout that MoreInfoActivity needs in the given root and assigns them to
 * its public fields, failing if either is missing; unbind is empty, so the fields keep their
 * views.
 */
package com.talsalin.ixtevio;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MoreInfoActivity_ViewBinding implements Unbinder {
    public MoreInfoActivity_ViewBinding(MoreInfoActivity target, View source) {
        target.secondList = Utils.findRequiredViewAsType(source, R.id.secondList, "field 'secondList'", ListView.class);
        target.done = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'done'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
