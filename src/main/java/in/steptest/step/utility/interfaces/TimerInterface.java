/*
 * Callback receiving a remaining-time string and a drawable resource ID, checked by @DrawableRes
 * lint.
 */
package in.steptest.step.utility.interfaces;

import androidx.annotation.DrawableRes;

public interface TimerInterface {
    void timeRemaining(String value, @DrawableRes int image);
}
