// Stand-in for DiscreteScrollView's Pivot: only what this app calls.
package com.yarolegovich.discretescrollview.transform;

/** Where an item is scaled about, as a fraction of its width or height. */
public class Pivot {
    public enum X {
        CENTER(.5f);
        final float fraction;

        X(float fraction) {
            this.fraction = fraction;
        }
    }

    public enum Y {
        BOTTOM(1f);
        final float fraction;

        Y(float fraction) {
            this.fraction = fraction;
        }
    }
}
