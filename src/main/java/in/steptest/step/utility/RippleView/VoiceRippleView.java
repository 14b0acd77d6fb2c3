package in.steptest.step.utility.RippleView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.View;

import in.steptest.step.R;
import in.steptest.step.utility.Logger;
import in.steptest.step.utility.RippleView.listener.RecordingListener;
import in.steptest.step.utility.RippleView.renderer.Renderer;
import in.steptest.step.utility.RippleView.renderer.TimerCircleRippleRenderer;

/**
 * A record button. It records with the MediaRecorder it is given, into the file and formats it is
 * given, and while recording draws a ripple that follows the loudness through its Renderer. A
 * TimerCircleRippleRenderer's clock runs with the recording, which stops when its time is up.
 */
public class VoiceRippleView extends View {
    private static final String TAG = "VoiceRippleView";
    private static final double MAX_AMPLITUDE = 32767;

    /**
     * How often the loudness is read, and how fast the ripple shrinks back.
     */
    public enum Rate {
        LOW(120, 0.05),
        MEDIUM(60, 0.1),
        HIGH(30, 0.2);

        final int interval;
        final double decay;

        Rate(int interval, double decay) {
            this.interval = interval;
            this.decay = decay;
        }
    }

    private Rate sampleRate = Rate.MEDIUM;
    private Rate decayRate = Rate.MEDIUM;
    private double backgroundRippleRatio = 1.4;
    private Drawable recordDrawable;
    private Drawable recordingDrawable;
    private int iconSize;
    private int rippleColor;
    private boolean hasRippleColor;
    private int maxRippleRadius;
    private Renderer renderer;
    private RecordingListener recordingListener;
    private MediaRecorder mediaRecorder;
    private String outputFile;
    private int audioSource = MediaRecorder.AudioSource.MIC;
    private int outputFormat = MediaRecorder.OutputFormat.THREE_GPP;
    private int audioEncoder = MediaRecorder.AudioEncoder.AMR_NB;
    private boolean recording;
    private double rippleRadius;

    private final Runnable sampler = new Runnable() {
        @Override
        public void run() {
            if (!recording) return;
            if (renderer instanceof TimerCircleRippleRenderer && ((TimerCircleRippleRenderer) renderer).isTimeUp()) {
                stopRecording();
                return;
            }
            int button = buttonRadius();
            double loud = button + (rippleMax() - button) * Math.min(1, mediaRecorder.getMaxAmplitude() / MAX_AMPLITUDE);
            rippleRadius = Math.max(loud, rippleRadius - (rippleRadius - button) * decayRate.decay);
            invalidate();
            postDelayed(this, sampleRate.interval);
        }
    };

    public VoiceRippleView(Context context) {
        this(context, null);
    }

    public VoiceRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VoiceRippleView);
        iconSize = a.getDimensionPixelSize(R.styleable.VoiceRippleView_VoiceRippleView_iconSize, dp(40));
        hasRippleColor = a.hasValue(R.styleable.VoiceRippleView_VoiceRippleView_rippleColor);
        rippleColor = a.getColor(R.styleable.VoiceRippleView_VoiceRippleView_rippleColor, 0);
        maxRippleRadius = a.getDimensionPixelSize(R.styleable.VoiceRippleView_VoiceRippleView_rippleRadius, 0);
        a.recycle();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setRippleSampleRate(Rate rate) {
        sampleRate = rate;
    }

    public void setRippleDecayRate(Rate rate) {
        decayRate = rate;
    }

    public void setBackgroundRippleRatio(double ratio) {
        backgroundRippleRatio = ratio;
        invalidate();
    }

    /**
     * The icon shown while idle, and the one shown while recording.
     */
    public void setRecordDrawable(Drawable recordDrawable, Drawable recordingDrawable) {
        this.recordDrawable = recordDrawable;
        this.recordingDrawable = recordingDrawable;
        invalidate();
    }

    /**
     * The icon's size in dp.
     */
    public void setIconSize(int dpSize) {
        iconSize = dp(dpSize);
        invalidate();
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
        if (renderer != null && hasRippleColor)
            renderer.changeColor(rippleColor);
        invalidate();
    }

    public void setRecordingListener(RecordingListener recordingListener) {
        this.recordingListener = recordingListener;
    }

    public void setMediaRecorder(MediaRecorder mediaRecorder) {
        this.mediaRecorder = mediaRecorder;
    }

    public void setOutputFile(String outputFile) {
        this.outputFile = outputFile;
    }

    public void setAudioSource(int audioSource) {
        this.audioSource = audioSource;
    }

    public void setOutputFormat(int outputFormat) {
        this.outputFormat = outputFormat;
    }

    public void setAudioEncoder(int audioEncoder) {
        this.audioEncoder = audioEncoder;
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Sets the recorder up in the order MediaRecorder needs and starts it. If the recorder cannot
     * start, it is released and the view stays idle.
     */
    public void startRecording() {
        if (recording || mediaRecorder == null) return;
        try {
            mediaRecorder.setAudioSource(audioSource);
            mediaRecorder.setOutputFormat(outputFormat);
            mediaRecorder.setOutputFile(outputFile);
            mediaRecorder.setAudioEncoder(audioEncoder);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            Logger.INSTANCE.e(TAG, e, "recording failed to start");
            reset();
            return;
        }
        recording = true;
        rippleRadius = buttonRadius();
        if (renderer instanceof TimerCircleRippleRenderer)
            ((TimerCircleRippleRenderer) renderer).startTimer();
        post(sampler);
        if (recordingListener != null)
            recordingListener.onRecordingStarted();
    }

    /**
     * Stops and releases the recorder, then tells the listener; the file is complete by then.
     */
    public void stopRecording() {
        if (!recording) return;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing usable was recorded; the recorder is released anyway.
            Logger.INSTANCE.e(TAG, e, "recording failed to stop");
        }
        reset();
        if (recordingListener != null)
            recordingListener.onRecordingStopped();
    }

    /**
     * Releases the recorder and returns to idle without telling the listener.
     */
    public void reset() {
        removeCallbacks(sampler);
        if (mediaRecorder != null) {
            mediaRecorder.release();
            mediaRecorder = null;
        }
        recording = false;
        if (renderer instanceof TimerCircleRippleRenderer)
            ((TimerCircleRippleRenderer) renderer).stopTimer();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving the screen releases the recorder without telling the listener.
        if (recording) reset();
        removeCallbacks(sampler);
        super.onDetachedFromWindow();
    }

    /**
     * The ripple's largest radius: rippleRadius if set, else what lets the background ripple fit.
     */
    private int rippleMax() {
        int fit = (int) (Math.min(getWidth(), getHeight()) / 2 / backgroundRippleRatio);
        return maxRippleRadius > 0 ? Math.min(maxRippleRadius, fit) : fit;
    }

    private int buttonRadius() {
        return Math.max(iconSize * 3 / 4, rippleMax() * 3 / 4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int x = getWidth() / 2;
        int y = getHeight() / 2;
        int button = buttonRadius();
        if (renderer != null) {
            int ripple = recording ? (int) rippleRadius : button;
            int background = recording ? (int) Math.min(ripple * backgroundRippleRatio, Math.min(x, y)) : button;
            renderer.render(canvas, x, y, button, ripple, background);
        }
        Drawable icon = recording ? recordingDrawable : recordDrawable;
        if (icon != null) {
            int half = iconSize / 2;
            icon.setBounds(x - half, y - half, x + half, y + half);
            icon.draw(canvas);
        }
    }
}
