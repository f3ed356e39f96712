/*
 * Turns a tap on a question's image into an onImageClick call on the adapter's listener. It passes
 * the URL the holder builds from the question's image path.
 */
package app.listeners;

import android.view.View;

import com.talsalin.ixtevio.Modal.QuestionData;
import com.talsalin.ixtevio.RecyclerViewAdapters.QuestionListRecyclerAdapter;

public final class QuestionImageClickListener implements View.OnClickListener{
    public final QuestionListRecyclerAdapter.MyViewHolder viewHolder;
    public final QuestionData question;

    public QuestionImageClickListener(QuestionListRecyclerAdapter.MyViewHolder viewHolder, QuestionData question) {
        this.viewHolder = viewHolder;
        this.question = question;
    }

    @Override
    public final void onClick(View view) {
        viewHolder.adapter.listener.onImageClick(viewHolder.buildImageUrl(question.getImageUrl()));
    }
}
