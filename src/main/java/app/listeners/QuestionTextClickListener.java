package app.listeners;

import android.view.View;

import com.talsalin.ixtevio.RecyclerViewAdapters.QuestionListRecyclerAdapter;

/**
 * Hands the question's text to the same listener callback used for image taps.
 */
public class QuestionTextClickListener implements View.OnClickListener{
    public final QuestionListRecyclerAdapter.MyViewHolder viewHolder;
    public final String text;

    public QuestionTextClickListener(QuestionListRecyclerAdapter.MyViewHolder viewHolder, String text) {
        this.viewHolder = viewHolder;
        this.text = text;
    }


    @Override
    public void onClick(View view) {
        // The plain text is passed to onImageClick as is, with no URL built from it.
        viewHolder.adapter.listener.onImageClick(text);
    }
}
