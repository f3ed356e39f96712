/*
 * Implements a one-argument MotionEvent callback for a TouchPopup: kind 1 records whether the
 * popup is inactive, and kind 0 passes the event to the popup's touch target when its options
 * allow; both paths return false.
 */
package app.ui.widget.popup.touch;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TouchHandler extends Lambda<Boolean> implements Function1<MotionEvent, Boolean> {
    // Selects which touch callback this instance implements.
    public final int kind;
    /**
     * Cast to TouchPopup on both paths, so it must be one.
     */
    public final Object target;

    @Override
    public final Boolean invoke(MotionEvent value) {
        if(kind != 0) {
            if(kind != 1) {
                throw null;
            }
            if (value == null) {
                Intrinsics.checkNotNullParameter(value, "it");
                throw null;
            }
            TouchPopup owner = (TouchPopup)this.target;
            // Stores the negation of isActive, so an active popup leaves inactive false.
            owner.inactive = !owner.isActive();
            return Boolean.FALSE;
        }
        if (value == null) {
            Intrinsics.checkNotNullParameter(value, "it");
            throw null;
        }
        TouchPopup owner = (TouchPopup)this.target;
        // With forwardTouches off, the event is dropped and false is still returned.
        if (owner.options.forwardTouches) {
            TouchPopup.dispatchTouch(owner, value, owner.touchTarget);
        }
        return Boolean.FALSE;
    }

    public TouchHandler(int kind, Object target) {
        // Arity 1 matches the single MotionEvent parameter of invoke.
        super(1);
        this.kind = kind;
        this.target = target;
    }
}
