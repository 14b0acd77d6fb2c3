/*
 * Binds the purchases screen's views to fields of the activity and routes taps on the back image
 * to the activity's onViewClicked, then undoes both in unbind. The constructor looks up each view
 * by id under the given root and fails at once if a view is missing or has the wrong type. The
 * bindings can be cleared only once: the second unbind call finds target cleared and throws.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class PurchasesActivity_ViewBinding implements Unbinder {
  private PurchasesActivity target;

  /**
   * Holds the back image view so that unbind can detach its click listener later.
   */
  private View view7f0a009e;

  @UiThread
  public PurchasesActivity_ViewBinding(PurchasesActivity target) {
    // Uses the activity's window decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasesActivity_ViewBinding(final PurchasesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_iv, "field 'backImg'", ImageView.class);
    view7f0a009e = view;
    // The debouncing listener drops taps that come too soon after one it already handled, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommend_layout, "field 'recommendLayout'", LinearLayout.class);
    target.cardViewLayout = Utils.findRequiredViewAsType(source, R.id.card_view_layout, "field 'cardViewLayout'", LinearLayout.class);
    target.certificateRecyclerView = Utils.findRequiredViewAsType(source, R.id.certificate_rv, "field 'certificateRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasesActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.recommendLayout = null;
    target.cardViewLayout = null;
    target.certificateRecyclerView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f0a009e.setOnClickListener(null);
    view7f0a009e = null;
  }
}
