/*
 * Finds the four views of a home item card by id and stores them in the holder's fields;
 * ButterKnife.bind in the holder's constructor reaches this constructor through the class name.
 * Each lookup throws if the layout lacks the id or the view has another type, so the layout must
 * keep all four ids.
 */
package com.talsalin.ixtevio.RecyclerViewAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsalin.ixtevio.R;

public class HomeItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public HomeItemAdapter$MyViewHolder_ViewBinding(HomeItemAdapter.MyViewHolder target,
      View source) {
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.titleEng = Utils.findRequiredViewAsType(source, R.id.titleEng, "field 'titleEng'", TextView.class);
    target.titleKorean = Utils.findRequiredViewAsType(source, R.id.titleKorean, "field 'titleKorean'", TextView.class);
  }

  @Override
  public void unbind() {
    // No bindings are held to release.
  }
}
