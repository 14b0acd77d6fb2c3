/*
 * Callbacks fired when a recording begins and when it stops.
 */
package in.steptest.step.utility.RippleView.listener;

public interface RecordingListener {
    void onRecordingStarted();

    void onRecordingStopped();
}
