/*
 * Click listener for one option image of a question row, storing the row's view holder and an
 * image URL fixed at construction.
 */
package app.listeners;

import android.view.View;

import com.talsalin.ixtevio.RecyclerViewAdapters.QuestionListRecyclerAdapter;

/**
 * Shows option C's image through the adapter's image-tap callback.
 */
public class QuestionOptionThreeImageClickListener implements View.OnClickListener{
    public final QuestionListRecyclerAdapter.MyViewHolder viewHolder;
    public final String imageUrl;

    public QuestionOptionThreeImageClickListener(QuestionListRecyclerAdapter.MyViewHolder viewHolder, String imageUrl) {
        this.viewHolder = viewHolder;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View view) {
        // The adapter and its listener are read through the holder when clicked, so the current
        // listener gets the URL.
        viewHolder.adapter.listener.onImageClick(imageUrl);
    }
}
