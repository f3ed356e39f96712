package app.listeners;

import android.view.View;

import com.talsalin.ixtevio.Modal.OptionData;
import com.talsalin.ixtevio.Modal.QuestionData;
import com.talsalin.ixtevio.RecyclerViewAdapters.QuestionListRecyclerAdapter;

/**
 * Reports that the fourth option was chosen, along with the holder's adapter position and the question
 * and option ids.
 */
public class QuestionOptionFourClickListener implements View.OnClickListener{
    public final QuestionListRecyclerAdapter.MyViewHolder viewHolder;
    public final QuestionData question;
    public final OptionData option;

    public QuestionOptionFourClickListener(QuestionListRecyclerAdapter.MyViewHolder viewHolder, QuestionData question, OptionData option) {
        this.viewHolder = viewHolder;
        this.question = question;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        // Slot 4 is fixed, and option ids come from the option this listener was built with, not
        // from the view.
        viewHolder.adapter.listener.onOptionSelected(viewHolder.getAdapterPosition(), 4, question.getQuestionId(), option.getOptionId());
    }
}
