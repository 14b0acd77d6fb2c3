/*
 * Connects CertificateActivity's annotated view fields and click handlers to the views in its
 * layout, and undoes that in unbind. The constructor finds each id under the source view, failing
 * at once if a view is missing or has the wrong type, and keeps the three clickable views so their
 * listeners can be cleared later. backImg calls the no-argument onViewClicked; both buy buttons
 * call onViewClicked(View) with the tapped view, which then switches on its id.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class CertificateActivity_ViewBinding implements Unbinder {
  private CertificateActivity target;

  private View viewBackImg;

  private View viewBuyProduct1;

  private View viewBuyProduct2;

  @UiThread
  public CertificateActivity_ViewBinding(CertificateActivity target) {
    // Uses the activity's decor view as the root, so every id must be in the window's view tree
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateActivity_ViewBinding(final CertificateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    viewBackImg = view;
    // DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a double tap
    // does not finish the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommendLayout, "field 'recommendLayout'", LinearLayout.class);
    target.cardViewLayout = Utils.findRequiredViewAsType(source, R.id.cardViewLayout, "field 'cardViewLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.buyProduct1, "field 'buyProduct1' and method 'onViewClicked'");
    target.buyProduct1 = Utils.castView(view, R.id.buyProduct1, "field 'buyProduct1'", TextView.class);
    viewBuyProduct1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyProduct2, "field 'buyProduct2' and method 'onViewClicked'");
    target.buyProduct2 = Utils.castView(view, R.id.buyProduct2, "field 'buyProduct2'", TextView.class);
    viewBuyProduct2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.certificateRecyclerView = Utils.findRequiredViewAsType(source, R.id.certificateRecyclerView, "field 'certificateRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateActivity target = this.target;
    // Unbinding is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.recommendLayout = null;
    target.cardViewLayout = null;
    target.buyProduct1 = null;
    target.buyProduct2 = null;
    target.certificateRecyclerView = null;

    // Listeners are detached so the views no longer hold references to the activity through their
    // click handlers.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewBuyProduct1.setOnClickListener(null);
    viewBuyProduct1 = null;
    viewBuyProduct2.setOnClickListener(null);
    viewBuyProduct2 = null;
  }
}
