/*
 * Declares an empty abstract holder class in the activity package.
 */
package in.steptest.step.activity;

public abstract class AbstractActivityHolder {
}
