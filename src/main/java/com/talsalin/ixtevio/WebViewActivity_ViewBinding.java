/*
 * Fills WebViewActivity's back, webViewTitle, webView and refreshImage fields with views looked up
 * by id in source, each cast to its field's type.
 */
package com.talsalin.ixtevio;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * A missing id or a mismatched view type makes the lookup throw, with the field named in its
   * message.
   */
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.webViewTitle = Utils.findRequiredViewAsType(source, R.id.webViewTitle, "field 'webViewTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshImage'", ImageView.class);
  }

  /**
   * Empty, so the bound fields are left in place.
   */
  @Override
  public void unbind() {
  }
}
