/*
 * Finds the views of a model-set category card by id and assigns six of them to the holder's
 * fields; ButterKnife.bind in the holder's constructor reaches this constructor through the class
 * name. Each lookup throws if the id is absent or the view has another type, so the layout must
 * contain all ten ids checked here.
 */
package com.talsalin.ixtevio.RecyclerViewAdapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalin.ixtevio.R;

public class ModelSetCategoryListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public ModelSetCategoryListAdapter$MyViewHolder_ViewBinding(
      ModelSetCategoryListAdapter.MyViewHolder target, View source) {
    // The cardView field is looked up under the id cardLayout, so renaming that id means changing
    // both this line and the holder's annotation.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardLayout, "field 'cardView'", CardView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.setNumber = Utils.findRequiredViewAsType(source, R.id.setNumber, "field 'setNumber'", TextView.class);
    target.contentProvider = Utils.findRequiredViewAsType(source, R.id.contentProvider, "field 'contentProvider'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'priceLayout'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.packageName = Utils.findRequiredViewAsType(source, R.id.packageName, "field 'packageName'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.expiryDateLayout, "field 'expiryDateLayout'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.expiryText, "field 'expiryText'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.expiryDate, "field 'expiryDate'", TextView.class);
  }

  @Override
  public void unbind() {
    // No bindings are held to release.
  }
}
