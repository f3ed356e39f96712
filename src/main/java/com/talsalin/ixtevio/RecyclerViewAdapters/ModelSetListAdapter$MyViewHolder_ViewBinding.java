/*
 * Fills the view fields of ModelSetListAdapter.MyViewHolder from an inflated list item. Each field
 * is found by its id under the source view and cast to the field's widget type. The constructor
 * does all the work, and unbind leaves the fields as they are.
 */
package com.talsalin.ixtevio.RecyclerViewAdapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalin.ixtevio.R;

public class ModelSetListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public ModelSetListAdapter$MyViewHolder_ViewBinding(ModelSetListAdapter.MyViewHolder target,
      View source) {
    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent from
    // the layout or holds another widget type, so a layout change that breaks a field shows up as
    // soon as a holder is bound.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardLayout, "field 'cardView'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.authorLayout = Utils.findRequiredViewAsType(source, R.id.authorLayout, "field 'authorLayout'", LinearLayout.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.subTitleText = Utils.findRequiredViewAsType(source, R.id.subTitleText, "field 'subTitleText'", TextView.class);
    // The score and date ids give the container layouts, not the text views; scoreText and
    // dateText are looked up separately below.
    target.scoreLayout = Utils.findRequiredViewAsType(source, R.id.score, "field 'scoreLayout'", LinearLayout.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.scoreText, "field 'scoreText'", TextView.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateLayout'", LinearLayout.class);
    target.dateText = Utils.findRequiredViewAsType(source, R.id.dateText, "field 'dateText'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
