// Stand-in for an outside popup library's touch popup widget (app.ui.widget.popup.touch.TouchPopup), written
// with just what its only user, TouchHandler (a Kotlin lambda of that library), reaches: the options'
// forwardTouches switch, the view that receives forwarded touches, the active state and the inactive flag
// TouchHandler records.
package app.ui.widget.popup.touch;

import android.view.MotionEvent;
import android.view.View;

public class TouchPopup {
    public final Options options = new Options();
    public View touchTarget;
    public boolean active;
    public boolean inactive;

    public boolean isActive() {
        return active;
    }

    /** Hands a touch to the popup's target view, if it has one. */
    public static void dispatchTouch(TouchPopup popup, MotionEvent event, View target) {
        if (target != null) {
            target.dispatchTouchEvent(event);
        }
    }

    public static class Options {
        public boolean forwardTouches;
    }
}
