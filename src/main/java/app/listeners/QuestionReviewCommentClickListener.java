package app.listeners;

import android.view.View;

import com.talsalin.ixtevio.RecyclerViewAdapters.QuestionListReviewRecyclerAdapter;

/**
 * In review mode, sends the comment text to the review adapter's image-tap callback.
 */
public class QuestionReviewCommentClickListener implements View.OnClickListener{
    public final QuestionListReviewRecyclerAdapter.MyViewHolder viewHolder;
    public final String text;

    public QuestionReviewCommentClickListener(QuestionListReviewRecyclerAdapter.MyViewHolder viewHolder, String text) {
        this.viewHolder = viewHolder;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // The comment is passed unchanged; only images have a URL built before the callback.
        viewHolder.adapter.itemListener.onImageClick(text);
    }
}
