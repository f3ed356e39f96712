/*
 * Fills the question text, question image, radio group, four option buttons, four option images
 * and number view of QuestionListRecyclerAdapter.MyViewHolder. Each field is found by id in an
 * inflated question item and cast to its expected widget type.
 */
package com.talsalin.ixtevio.RecyclerViewAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalin.ixtevio.R;

public class QuestionListRecyclerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public QuestionListRecyclerAdapter$MyViewHolder_ViewBinding(QuestionListRecyclerAdapter.MyViewHolder target,
      View source) {
    // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
    // view has another type.
    target.questionText = Utils.findRequiredViewAsType(source, R.id.questionText, "field 'questionText'", TextView.class);
    target.questionImage = Utils.findRequiredViewAsType(source, R.id.questionImage, "field 'questionImage'", ImageView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.optionA = Utils.findRequiredViewAsType(source, R.id.optionA, "field 'optionA'", RadioButton.class);
    target.optionB = Utils.findRequiredViewAsType(source, R.id.optionB, "field 'optionB'", RadioButton.class);
    target.optionC = Utils.findRequiredViewAsType(source, R.id.optionC, "field 'optionC'", RadioButton.class);
    target.optionD = Utils.findRequiredViewAsType(source, R.id.optionD, "field 'optionD'", RadioButton.class);
    target.optionAImage = Utils.findRequiredViewAsType(source, R.id.optionAImage, "field 'optionAImage'", ImageView.class);
    target.optionBImage = Utils.findRequiredViewAsType(source, R.id.optionBImage, "field 'optionBImage'", ImageView.class);
    target.optionCImage = Utils.findRequiredViewAsType(source, R.id.optionCImage, "field 'optionCImage'", ImageView.class);
    target.optionDImage = Utils.findRequiredViewAsType(source, R.id.optionDImage, "field 'optionDImage'", ImageView.class);
    // The layout id is number while the field is numberText.
    target.numberText = Utils.findRequiredViewAsType(source, R.id.number, "field 'numberText'", TextView.class);
  }

  /**
   * Nothing is released; the holder keeps its view references after unbind.
   */
  @Override
  public void unbind() {
  }
}
