/*
 * Wires MainActivity's view fields to views found in a given root view and clears them again on
 * unbind. The constructor fills the five fields at once, and unbind nulls the same five so the
 * activity stops holding its views. Each binder can be unbound only once.
 */
package com.talsalin.ixtevio;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.attemptedQuestionProgress = Utils.findRequiredViewAsType(source, R.id.attemptedQuestionProgress, "field 'attemptedQuestionProgress'", CircularProgressIndicator.class);
    target.correctAnswerProgress = Utils.findRequiredViewAsType(source, R.id.correctAnswerProgress, "field 'correctAnswerProgress'", CircularProgressIndicator.class);
    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.homeRecyclerView, "field 'homeRecyclerView'", RecyclerView.class);
    target.moreInfo = Utils.findRequiredViewAsType(source, R.id.moreInfo, "field 'moreInfo'", ImageView.class);
    // bottomLayout is looked up under the id purchased, not an id of its own name, and is kept as
    // a plain View because no class is requested.
    target.bottomLayout = Utils.findRequiredView(source, R.id.purchased, "field 'bottomLayout'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attemptedQuestionProgress = null;
    target.correctAnswerProgress = null;
    target.homeRecyclerView = null;
    target.moreInfo = null;
    target.bottomLayout = null;
  }
}
