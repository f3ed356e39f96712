/*
 * Assigns ModelCategoryListActivity's recyclerView and back from views found under the same ids in
 * the given root, and nulls both on unbind. A second unbind throws.
 */
package com.talsalin.ixtevio;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class ModelCategoryListActivity_ViewBinding implements Unbinder {
  private ModelCategoryListActivity target;

  public ModelCategoryListActivity_ViewBinding(ModelCategoryListActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or if the view found is not of the
    // requested class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    ModelCategoryListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.back = null;
  }
}
