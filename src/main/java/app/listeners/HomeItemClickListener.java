/*
 * Sends a tap on a home-screen item to an activity picked by the item's course type. Types 1, 2
 * and 3 each start their own activity from the MainActivity held as the adapter's listener. Any
 * other type does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;


import com.talsalin.ixtevio.AdvancedCourseActivity;
import com.talsalin.ixtevio.BasicCourseActivity;
import com.talsalin.ixtevio.MainActivity;
import com.talsalin.ixtevio.Modal.HomeItem;
import com.talsalin.ixtevio.ModelCategoryListActivity;
import com.talsalin.ixtevio.RecyclerViewAdapters.HomeItemAdapter;

import java.util.Objects;

public class HomeItemClickListener implements View.OnClickListener{
    public final HomeItemAdapter.MyViewHolder viewHolder;
    public final HomeItem homeItem;

    public HomeItemClickListener(HomeItemAdapter.MyViewHolder viewHolder, HomeItem homeItem) {
        this.viewHolder = viewHolder;
        this.homeItem = homeItem;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener must be a MainActivity, or this cast throws a ClassCastException.
        // A null listener passes the cast and is stopped by the next line with a
        // NullPointerException.
        MainActivity activity = (MainActivity) viewHolder.adapter.listener;
        Objects.requireNonNull(activity);
        Intent intent;
            // Types outside 1 to 3 fall to default and start nothing, so a new course type needs
            // its own case here.
            switch(homeItem.getCourseType()){
                case 1:
                    //Basic Course
                    intent = new Intent(activity, BasicCourseActivity.class);
                    activity.startActivity(intent);
                    break;
                case 2:
                    //Advanced Course
                    intent = new Intent(activity, AdvancedCourseActivity.class);
                    activity.startActivity(intent);
                    break;
                case 3:
                    //Model Set category
                    intent = new Intent(activity, ModelCategoryListActivity.class);
                    activity.startActivity(intent);
                    break;
                default:
                    break;
            }
    }
}
