// Stand-in for DiscreteScrollView's ScaleTransformer: only what this app calls.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

import com.yarolegovich.discretescrollview.DiscreteScrollItemTransformer;

/** Scales the centred item to maxScale and items one width or more away to minScale. */
public class ScaleTransformer implements DiscreteScrollItemTransformer {
    private float minScale = .8f, maxScale = 1f;
    private Pivot.X pivotX = Pivot.X.CENTER;
    private Pivot.Y pivotY;

    @Override
    public void transformItem(View item, float position) {
        item.setPivotX(item.getWidth() * pivotX.fraction);
        item.setPivotY(pivotY == null ? item.getHeight() / 2f : item.getHeight() * pivotY.fraction);
        float scale = maxScale - (maxScale - minScale) * Math.min(1f, Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer t = new ScaleTransformer();

        public Builder setMinScale(float scale) {
            t.minScale = scale;
            return this;
        }

        public Builder setMaxScale(float scale) {
            t.maxScale = scale;
            return this;
        }

        public Builder setPivotX(Pivot.X pivot) {
            t.pivotX = pivot;
            return this;
        }

        public Builder setPivotY(Pivot.Y pivot) {
            t.pivotY = pivot;
            return this;
        }

        public ScaleTransformer build() {
            return t;
        }
    }
}
