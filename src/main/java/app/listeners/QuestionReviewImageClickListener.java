/*
 * Turns a tap on a question's image in the review list into an onImageClick call on the adapter's
 * itemListener. It passes the result of the holder's buildImageUrl on the question's image path.
 */
package app.listeners;

import android.view.View;

import com.talsalin.ixtevio.Modal.QuestionData;
import com.talsalin.ixtevio.RecyclerViewAdapters.QuestionListReviewRecyclerAdapter;

public class QuestionReviewImageClickListener implements View.OnClickListener{
    public final QuestionListReviewRecyclerAdapter.MyViewHolder viewHolder;
    public final QuestionData question;

    public QuestionReviewImageClickListener(QuestionListReviewRecyclerAdapter.MyViewHolder viewHolder, QuestionData question) {
        this.viewHolder = viewHolder;
        this.question = question;
    }

    @Override
    public void onClick(View view) {
        viewHolder.adapter.itemListener.onImageClick(viewHolder.buildImageUrl(question.getImageUrl()));
    }
}
