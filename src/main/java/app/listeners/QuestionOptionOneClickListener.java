package app.listeners;

import android.view.View;

import com.talsalin.ixtevio.Modal.OptionData;
import com.talsalin.ixtevio.Modal.QuestionData;
import com.talsalin.ixtevio.RecyclerViewAdapters.QuestionListRecyclerAdapter;

/**
 * Reports that the first option was chosen, along with the holder's adapter position and the question and
 * option ids.
 */
public class QuestionOptionOneClickListener implements View.OnClickListener{
    public final QuestionListRecyclerAdapter.MyViewHolder viewHolder;
    public final QuestionData question;
    public final OptionData option;

    public QuestionOptionOneClickListener(QuestionListRecyclerAdapter.MyViewHolder viewHolder, QuestionData question, OptionData option) {
        this.viewHolder = viewHolder;
        this.question = question;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        // The slot number 1 is hard-coded; the listener must be set on the first option's view, or
        // the answer is recorded against the wrong slot.
        viewHolder.adapter.listener.onOptionSelected(viewHolder.getAdapterPosition(), 1, question.getQuestionId(), option.getOptionId());
    }
}
