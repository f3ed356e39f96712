/*
 * Forwards a tap on an option image in the question review list to the adapter's item listener,
 * passing the image URL given at construction.
 */
package app.listeners;

import android.view.View;

import com.talsalin.ixtevio.RecyclerViewAdapters.QuestionListReviewRecyclerAdapter;

/**
 * Shows option B's image through the review adapter's image-tap callback.
 */
public class QuestionReviewOptionTwoImageClickListener implements View.OnClickListener{
    public final QuestionListReviewRecyclerAdapter.MyViewHolder viewHolder;
    public final String imageUrl;

    public QuestionReviewOptionTwoImageClickListener(QuestionListReviewRecyclerAdapter.MyViewHolder viewHolder, String imageUrl) {
        this.viewHolder = viewHolder;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View view) {
        // The adapter and its itemListener are read at tap time, not when the listener is built,
        // so whatever listener the adapter holds then is the one called.
        viewHolder.adapter.itemListener.onImageClick(imageUrl);
    }
}
