package app.listeners;

import android.view.View;

import com.talsalin.ixtevio.RecyclerViewAdapters.QuestionListRecyclerAdapter;

/**
 * Hands the hint text to the image-tap callback, so the hint is shown by the same handler as
 * images.
 */
public class QuestionHintClickListener implements View.OnClickListener{
    public final QuestionListRecyclerAdapter.MyViewHolder viewHolder;
    public final String text;

    public QuestionHintClickListener(QuestionListRecyclerAdapter.MyViewHolder viewHolder, String text) {
        this.viewHolder = viewHolder;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        // The hint goes through unchanged; a null text is passed on as null.
        viewHolder.adapter.listener.onImageClick(text);
    }
}
