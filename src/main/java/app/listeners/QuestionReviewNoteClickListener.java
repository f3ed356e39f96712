package app.listeners;

import android.view.View;

import com.talsalin.ixtevio.RecyclerViewAdapters.QuestionListReviewRecyclerAdapter;

/**
 * In review mode, sends the note text to the review adapter's image-tap callback.
 */
public class QuestionReviewNoteClickListener implements View.OnClickListener{
    public final QuestionListReviewRecyclerAdapter.MyViewHolder viewHolder;
    public final String text;

    public QuestionReviewNoteClickListener(QuestionListReviewRecyclerAdapter.MyViewHolder viewHolder, String text) {
        this.viewHolder = viewHolder;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // The note is passed unchanged; only images have a URL built for them.
        viewHolder.adapter.itemListener.onImageClick(text);
    }
}
