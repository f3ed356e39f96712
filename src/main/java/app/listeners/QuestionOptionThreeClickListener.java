package app.listeners;

import android.view.View;

import com.talsalin.ixtevio.Modal.OptionData;
import com.talsalin.ixtevio.Modal.QuestionData;
import com.talsalin.ixtevio.RecyclerViewAdapters.QuestionListRecyclerAdapter;

/**
 * Reports that the third option was chosen, along with the holder's adapter position and the question and
 * option ids.
 */
public class QuestionOptionThreeClickListener implements View.OnClickListener{
    public final QuestionListRecyclerAdapter.MyViewHolder viewHolder;
    public final QuestionData question;
    public final OptionData option;

    public QuestionOptionThreeClickListener(QuestionListRecyclerAdapter.MyViewHolder viewHolder, QuestionData question, OptionData option) {
        this.viewHolder = viewHolder;
        this.question = question;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        // Slot 3 is hard-coded; attaching this listener to any other option's view records the
        // wrong choice.
        viewHolder.adapter.listener.onOptionSelected(viewHolder.getAdapterPosition(), 3, question.getQuestionId(), option.getOptionId());
    }
}
