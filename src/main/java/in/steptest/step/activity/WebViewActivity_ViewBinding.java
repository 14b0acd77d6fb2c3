/*
 * Connects WebViewActivity's three view fields to the layout and sends clicks on the back image to
 * onViewClicked. unbind undoes both. The back view is kept in its own field, so the listener can
 * still be removed after the activity's fields are nulled.
 */
package in.steptest.step.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Holds the back image view separately from the activity's field, so unbind can detach the click
   * listener after target's fields are cleared.
   */
  private View webviewBackImgView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // The back image is looked up once as a plain View and then cast, because the same view serves
    // as both the field and the click source. The error description therefore names both the field
    // and the method.
    view = Utils.findRequiredView(source, R.id.webview_back_img, "field 'webviewBackImg' and method 'onViewClicked'");
    target.webviewBackImg = Utils.castView(view, R.id.webview_back_img, "field 'webviewBackImg'", ImageView.class);
    webviewBackImgView = view;
    // Butterknife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.webviewHeaderTxt = Utils.findRequiredViewAsType(source, R.id.webview_header_txt, "field 'webviewHeaderTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.webviewBackImg = null;
    target.webviewHeaderTxt = null;

    // The listener is removed before the reference is dropped, because the anonymous listener
    // captures target and would otherwise keep the activity reachable through the view.
    webviewBackImgView.setOnClickListener(null);
    webviewBackImgView = null;
  }
}
