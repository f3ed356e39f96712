/*
 * Starts the holder's press animation when a touch begins and returns false, so the tap is not
 * consumed and the click listener still runs.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.talsalin.ixtevio.RecyclerViewAdapters.ModelSetListAdapter;

import java.util.Objects;

public final class ModelSetTouchListener implements View.OnTouchListener{
    public final ModelSetListAdapter.MyViewHolder viewHolder;

    public ModelSetTouchListener(ModelSetListAdapter.MyViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // A null holder throws here rather than at the animation call.
        Objects.requireNonNull(viewHolder);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            viewHolder.animatorSet.start();
        }
        return false;
    }
}
