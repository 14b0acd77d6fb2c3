/*
 * Declares an abstract class with no fields, methods or constructors.
 */
package in.steptest.step.activity;

public abstract class EmptyActivityBase {

}
