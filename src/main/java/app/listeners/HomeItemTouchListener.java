/*
 * Plays the holder's press animation when a finger first goes down on a home item.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.talsalin.ixtevio.RecyclerViewAdapters.HomeItemAdapter;

public class HomeItemTouchListener implements View.OnTouchListener{
    public final HomeItemAdapter.MyViewHolder viewHolder;

    public HomeItemTouchListener(HomeItemAdapter.MyViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            viewHolder.animatorSet.start();
        }
        // Returning false leaves the touch unconsumed, so the view's click listener still fires.
        return false;
    }
}
