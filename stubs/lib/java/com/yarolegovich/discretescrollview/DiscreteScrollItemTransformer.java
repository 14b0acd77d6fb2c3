// Stand-in for DiscreteScrollView's DiscreteScrollItemTransformer: only what this app calls.
package com.yarolegovich.discretescrollview;

import android.view.View;

/** Changes an item by its place: position 0 is centred, -1 / 1 is one item width left / right. */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
