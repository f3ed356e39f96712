/*
 * Starts the holder's press animation on ACTION_DOWN and returns false, so the touch still reaches
 * the view's click handling.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.talsalin.ixtevio.RecyclerViewAdapters.ModelSetCategoryListAdapter;

import java.util.Objects;

public final class ModelCategoryTouchListener implements View.OnTouchListener{
    public final ModelSetCategoryListAdapter.MyViewHolder viewHolder;

    public ModelCategoryTouchListener(ModelSetCategoryListAdapter.MyViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // A null holder fails here with a NullPointerException before the event is read.
        Objects.requireNonNull(viewHolder);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            viewHolder.animatorSet.start();
        }
        return false;
    }
}
