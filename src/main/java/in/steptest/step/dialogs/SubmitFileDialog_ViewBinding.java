/*
 * Finds the dialog's name field, chooser button and invalid-file label in its inflated layout and
 * assigns them to the dialog; unbind nulls them and may run only once.
 */
package in.steptest.step.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

public class SubmitFileDialog_ViewBinding implements Unbinder {
  private SubmitFileDialog target;

  @UiThread
  public SubmitFileDialog_ViewBinding(SubmitFileDialog target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws IllegalStateException naming the field, so a
    // layout mismatch surfaces during bind.
    target.fileName = Utils.findRequiredViewAsType(source, R.id.pp_file_name, "field 'fileName'", EditText.class);
    target.openFiles = Utils.findRequiredViewAsType(source, R.id.open_files, "field 'openFiles'", Button.class);
    target.invalidFile = Utils.findRequiredViewAsType(source, R.id.invalid_file, "field 'invalidFile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitFileDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a second unbind throw.
    this.target = null;

    target.fileName = null;
    target.openFiles = null;
    target.invalidFile = null;
  }
}
