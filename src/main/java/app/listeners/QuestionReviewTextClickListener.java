package app.listeners;

import android.view.View;

import com.talsalin.ixtevio.RecyclerViewAdapters.QuestionListReviewRecyclerAdapter;

/**
 * In review mode, sends the question text to the image-tap callback of the review adapter.
 */
public class QuestionReviewTextClickListener implements View.OnClickListener{
    public final QuestionListReviewRecyclerAdapter.MyViewHolder viewHolder;
    public final String text;

    public QuestionReviewTextClickListener(QuestionListReviewRecyclerAdapter.MyViewHolder viewHolder, String text) {
        this.viewHolder = viewHolder;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // The text is passed unchanged, with no URL conversion.
        viewHolder.adapter.itemListener.onImageClick(text);
    }
}
