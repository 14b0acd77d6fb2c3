/*
 * Callback contract with two no-argument handlers, yes and no.
 */
package in.steptest.step.utility.interfaces;

public interface AlertBoxInterface {
	void yes();
	void no();
}
