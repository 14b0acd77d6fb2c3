/*
 * Single-method callback taking a lesson URL and a lesson ID as strings.
 */
package in.steptest.step.utility.interfaces;

public interface DownLoadProcess {
	void download(String lessonURL, String lessonID);
}
