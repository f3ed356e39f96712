package app.listeners;

import android.view.View;

import com.talsalin.ixtevio.RecyclerViewAdapters.QuestionListRecyclerAdapter;

/**
 * Hands the note text to the image-tap callback, so notes are shown through the image handler.
 */
public class QuestionNoteClickListener implements View.OnClickListener{
    public final QuestionListRecyclerAdapter.MyViewHolder viewHolder;
    public final String text;

    public QuestionNoteClickListener(QuestionListRecyclerAdapter.MyViewHolder viewHolder, String text) {
        this.viewHolder = viewHolder;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // The note is passed unchanged, with no URL conversion as images get.
        viewHolder.adapter.listener.onImageClick(text);
    }
}
