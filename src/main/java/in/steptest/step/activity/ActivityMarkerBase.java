/*
 * Empty abstract class that declares no members and no behavior.
 */
package in.steptest.step.activity;

public abstract class ActivityMarkerBase {
}
