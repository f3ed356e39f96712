/*
 * Click listener for an option image in a question row; it keeps the row's view holder and the URL
 * given when it was built.
 */
package app.listeners;

import android.view.View;

import com.talsalin.ixtevio.RecyclerViewAdapters.QuestionListRecyclerAdapter;

/**
 * Shows option A's image through the adapter's image-tap callback.
 */
public class QuestionOptionOneImageClickListener implements View.OnClickListener{
    public final QuestionListRecyclerAdapter.MyViewHolder viewHolder;
    public final String imageUrl;

    public QuestionOptionOneImageClickListener(QuestionListRecyclerAdapter.MyViewHolder viewHolder, String imageUrl) {
        this.viewHolder = viewHolder;
        this.imageUrl = imageUrl;
    }


    @Override
    public void onClick(View view) {
        // The adapter's listener is fetched on each click, so whichever listener the adapter holds
        // then receives the URL.
        viewHolder.adapter.listener.onImageClick(imageUrl);
    }
}
