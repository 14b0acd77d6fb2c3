/*
 * Declares an empty abstract class with no fields or methods.
 */
package in.steptest.step.activity;

public abstract class ActivityStubOne {

}
