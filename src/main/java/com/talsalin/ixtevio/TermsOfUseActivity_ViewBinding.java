/*
 * Assigns TermsOfUseActivity's back and webView fields from views found by id in source; a missing
 * or mistyped view makes the lookup throw.
 */
package com.talsalin.ixtevio;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class TermsOfUseActivity_ViewBinding implements Unbinder {
  public TermsOfUseActivity_ViewBinding(TermsOfUseActivity target, View source) {
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  /**
   * Does nothing, so the fields stay set.
   */
  @Override
  public void unbind() {
  }
}
