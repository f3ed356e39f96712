/*
 * Assigns the eight view fields of ModelSetListActivity from views found under their ids in the
 * given root, and nulls them all on unbind. The binder holds the activity only until unbind, and a
 * second unbind throws because target is already null.
 */
package com.talsalin.ixtevio;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.suke.widget.SwitchButton;

import butterknife.internal.Utils;

public class ModelSetListActivity_ViewBinding implements Unbinder {
  private ModelSetListActivity target;

  public ModelSetListActivity_ViewBinding(ModelSetListActivity target, View source) {
    this.target = target;

    // Lookups run in field order and fail at the first id missing from source, or at a view of
    // another class; the message names the field.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.timerSettingLayout = Utils.findRequiredViewAsType(source, R.id.timerSettingLayout, "field 'timerSettingLayout'", LinearLayout.class);
    target.buyNowLayout = Utils.findRequiredViewAsType(source, R.id.buyNowLayout, "field 'buyNowLayout'", LinearLayout.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTextView'", TextView.class);
    target.buyNowButton = Utils.findRequiredViewAsType(source, R.id.buyNowButton, "field 'buyNowButton'", Button.class);
  }

  @Override
  public void unbind() {
    ModelSetListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the null check above catches a repeated call.
    this.target = null;

    target.titleTextView = null;
    target.recyclerView = null;
    target.back = null;
    target.switchButton = null;
    target.timerSettingLayout = null;
    target.buyNowLayout = null;
    target.priceTextView = null;
    target.buyNowButton = null;
  }
}
