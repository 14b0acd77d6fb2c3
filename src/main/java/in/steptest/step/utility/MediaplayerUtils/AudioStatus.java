package in.steptest.step.utility.MediaplayerUtils;

/**
 * Playback state of one audio option: the state (an AUDIO_STATE ordinal), the position reached
 * and the total length, both in milliseconds.
 */
public class AudioStatus {

    public enum AUDIO_STATE {
        IDLE,
        PLAYING,
        PAUSED
    }

    private int audioState;
    private int currentValue;
    private int totalDuration;

    public AudioStatus(int audioState, int currentValue) {
        this.audioState = audioState;
        this.currentValue = currentValue;
    }

    public int getAudioState() {
        return audioState;
    }

    public void setAudioState(int audioState) {
        this.audioState = audioState;
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
    }

    public int getTotalDuration() {
        return totalDuration;
    }

    public void setTotalDuration(int totalDuration) {
        this.totalDuration = totalDuration;
    }
}
