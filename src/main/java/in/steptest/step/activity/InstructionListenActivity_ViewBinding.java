/*
 * Connects the four annotated view fields of InstructionListenActivity to views found under a root
 * view, and sets them back to null on unbind. The one-argument constructor uses the window's decor
 * view as that root.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class InstructionListenActivity_ViewBinding implements Unbinder {
  private InstructionListenActivity target;

  @UiThread
  public InstructionListenActivity_ViewBinding(InstructionListenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstructionListenActivity_ViewBinding(InstructionListenActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type, and fails with the quoted field name if
    // either is wrong.
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.instTitle = Utils.findRequiredViewAsType(source, R.id.inst_title, "field 'instTitle'", TextView.class);
    target.instDescription = Utils.findRequiredViewAsType(source, R.id.inst_description, "field 'instDescription'", TextView.class);
    target.clickLay = Utils.findRequiredViewAsType(source, R.id.click_lay, "field 'clickLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InstructionListenActivity target = this.target;
    // unbind works only once: a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
    target.instTitle = null;
    target.instDescription = null;
    target.clickLay = null;
  }
}
