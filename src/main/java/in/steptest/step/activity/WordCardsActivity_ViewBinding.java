/*
 * Fills WordCardsActivity's word card list and its not-available text from a root view, and unbind
 * sets both fields back to null, once.
 */
package in.steptest.step.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.steptest.step.R;

/**
 * Binds WordCardsActivity's views. The Kotlin properties are @JvmField, so their fields are
 * assigned directly.
 */
public class WordCardsActivity_ViewBinding implements Unbinder {
  private WordCardsActivity target;

  @UiThread
  public WordCardsActivity_ViewBinding(WordCardsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WordCardsActivity_ViewBinding(WordCardsActivity target, View source) {
    // target is kept so that unbind knows whose fields to clear.
    this.target = target;

    // Each lookup raises an error naming its field if the id is absent or of another type, so a
    // layout lacking either view fails here.
    target.wordCardRecyclerview = Utils.findRequiredViewAsType(source, R.id.wordcard_recyclerview, "field 'wordCardRecyclerview'", RecyclerView.class);
    target.notAvailable = Utils.findRequiredViewAsType(source, R.id.notAvailable, "field 'notAvailable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordCardsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wordCardRecyclerview = null;
    target.notAvailable = null;
  }
}
