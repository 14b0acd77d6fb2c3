/*
 * Single no-argument, void callback named onInternetUnavailable for implementers.
 */
package in.steptest.step.utility.interfaces;

public interface InternetConnectionListener {
	void onInternetUnavailable();
}
