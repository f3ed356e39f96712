package app.listeners;

import android.view.View;

import com.talsalin.ixtevio.Modal.OptionData;
import com.talsalin.ixtevio.Modal.QuestionData;
import com.talsalin.ixtevio.RecyclerViewAdapters.QuestionListRecyclerAdapter;

/**
 * Reports that the second option was chosen, along with the holder's adapter position and the question
 * and option ids.
 */
public class QuestionOptionTwoClickListener implements View.OnClickListener{
    public final QuestionListRecyclerAdapter.MyViewHolder viewHolder;
    public final QuestionData question;
    public final OptionData option;

    public QuestionOptionTwoClickListener(QuestionListRecyclerAdapter.MyViewHolder viewHolder, QuestionData question, OptionData option) {
        this.viewHolder = viewHolder;
        this.question = question;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        // The slot number 2 is fixed here, so this listener belongs only on the second option's
        // view or the wrong slot is recorded.
        viewHolder.adapter.listener.onOptionSelected(viewHolder.getAdapterPosition(), 2, question.getQuestionId(), option.getOptionId());
    }
}
