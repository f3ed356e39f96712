/*
 * Holds a reference to a more-info activity and has no behavior of its own.
 */
package app.ixtevio.callbacks;

import com.talsalin.ixtevio.MoreInfoActivity;

public final class MoreInfoHolder {
    public final MoreInfoActivity activity;

    public MoreInfoHolder(MoreInfoActivity activity) {
        this.activity = activity;
    }
}
