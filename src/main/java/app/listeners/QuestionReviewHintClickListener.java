package app.listeners;

import android.view.View;

import com.talsalin.ixtevio.RecyclerViewAdapters.QuestionListReviewRecyclerAdapter;

/**
 * In review mode, sends the hint text to the review adapter's image-tap callback.
 */
public class QuestionReviewHintClickListener implements View.OnClickListener{
    public final QuestionListReviewRecyclerAdapter.MyViewHolder viewHolder;
    public final String text;

    public QuestionReviewHintClickListener(QuestionListReviewRecyclerAdapter.MyViewHolder viewHolder, String text) {
        this.viewHolder = viewHolder;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // The hint is passed unchanged; a null text is passed on as null.
        viewHolder.adapter.itemListener.onImageClick(text);
    }
}
