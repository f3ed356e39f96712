/*
 * Wires a question-review row holder to its layout and later releases it. The constructor looks up
 * twelve child views in the row view by resource id and stores each one, cast to its widget type,
 * in the matching public field of the holder. unbind sets those same fields back to null.
 * Construction must come before unbind, and unbind works only once for each instance.
 */
package com.talsalin.ixtevio.RecyclerViewAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalin.ixtevio.R;

public class QuestionListReviewRecyclerAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; a null value here is how unbind detects a repeat
     * call.
     */
    private QuestionListReviewRecyclerAdapter.MyViewHolder target;

    public QuestionListReviewRecyclerAdapter$MyViewHolder_ViewBinding(final QuestionListReviewRecyclerAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup goes through the ButterKnife helper, which fails when the id is absent from
        // source or the view is not of the given class; the quoted text names the field in that
        // failure message.
        target.questionText = Utils.findRequiredViewAsType(source,
                R.id.questionText, "field 'questionText'", TextView.class);
        target.questionImage = Utils.findRequiredViewAsType(source,
                R.id.questionImage, "field 'questionImage'", ImageView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source,
                R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.optionA = Utils.findRequiredViewAsType(source,
                R.id.optionA, "field 'optionA'", AppCompatRadioButton.class);
        target.optionB = Utils.findRequiredViewAsType(source,
                R.id.optionB, "field 'optionB'", AppCompatRadioButton.class);
        target.optionC = Utils.findRequiredViewAsType(source,
                R.id.optionC, "field 'optionC'", AppCompatRadioButton.class);
        target.optionD = Utils.findRequiredViewAsType(source,
                R.id.optionD, "field 'optionD'", AppCompatRadioButton.class);
        target.optionAImage = Utils.findRequiredViewAsType(source,
                R.id.optionAImage, "field 'optionAImage'", ImageView.class);
        target.optionBImage = Utils.findRequiredViewAsType(source,
                R.id.optionBImage, "field 'optionBImage'", ImageView.class);
        target.optionCImage = Utils.findRequiredViewAsType(source,
                R.id.optionCImage, "field 'optionCImage'", ImageView.class);
        target.optionDImage = Utils.findRequiredViewAsType(source,
                R.id.optionDImage, "field 'optionDImage'", ImageView.class);
        // The view with id number fills the field numberText, so the id and the field name differ
        // only here.
        target.numberText = Utils.findRequiredViewAsType(source, R.id.number,
                "field 'numberText'", TextView.class);
    }

    @Override
    public void unbind() {
        QuestionListReviewRecyclerAdapter.MyViewHolder target = this.target;
        // A second call finds target already null and throws, so nothing is cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call fails at the check above.
        this.target = null;

        target.questionText = null;
        target.questionImage = null;
        target.radioGroup = null;
        target.optionA = null;
        target.optionB = null;
        target.optionC = null;
        target.optionD = null;
        target.optionAImage = null;
        target.optionBImage = null;
        target.optionCImage = null;
        target.optionDImage = null;
        target.numberText = null;
    }

}
