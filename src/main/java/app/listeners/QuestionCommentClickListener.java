package app.listeners;

import android.view.View;

import com.talsalin.ixtevio.RecyclerViewAdapters.QuestionListRecyclerAdapter;

/**
 * Hands the comment text to the image-tap callback, so comments are shown through the image
 * handler.
 */
public class QuestionCommentClickListener implements View.OnClickListener{
    public final QuestionListRecyclerAdapter.MyViewHolder viewHolder;
    public final String text;

    public QuestionCommentClickListener(QuestionListRecyclerAdapter.MyViewHolder viewHolder, String text) {
        this.viewHolder = viewHolder;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // The comment is passed unchanged; building a URL here would break the text display.
        viewHolder.adapter.listener.onImageClick(text);
    }
}
