package in.steptest.step.utility.RippleView.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;

/**
 * Draws the recording button as circles (background ripple, ripple, button) and, around the
 * button, an arc that grows with the recording time until it closes at maxTime milliseconds.
 */
public class TimerCircleRippleRenderer extends Renderer {
    private final Paint ripplePaint;
    private final Paint rippleBackgroundPaint;
    private final Paint buttonPaint;
    private final Paint arcPaint;
    private final double maxTime;
    private final double startTime;
    private final RectF arcBounds = new RectF();
    private double elapsed;
    private long runningSince = -1;

    /**
     * maxTime is the recording limit in milliseconds (0 or less: none); currentTime is where the
     * arc starts.
     */
    public TimerCircleRippleRenderer(Paint ripplePaint, Paint rippleBackgroundPaint, Paint buttonPaint, Paint arcPaint,
                                     double maxTime, double currentTime) {
        this.ripplePaint = ripplePaint;
        this.rippleBackgroundPaint = rippleBackgroundPaint;
        this.buttonPaint = buttonPaint;
        this.arcPaint = arcPaint;
        this.maxTime = maxTime;
        this.startTime = currentTime;
        this.elapsed = currentTime;
    }

    public void setStrokeWidth(int strokeWidth) {
        arcPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Starts the arc again from currentTime.
     */
    public void startTimer() {
        elapsed = startTime;
        runningSince = SystemClock.uptimeMillis();
    }

    public void stopTimer() {
        elapsed = startTime;
        runningSince = -1;
    }

    /**
     * True once a running timer has reached maxTime.
     */
    public boolean isTimeUp() {
        return runningSince >= 0 && maxTime > 0 && currentTime() >= maxTime;
    }

    private double currentTime() {
        return runningSince < 0 ? elapsed : elapsed + SystemClock.uptimeMillis() - runningSince;
    }

    /**
     * x, y: the centre; the three radii are those of the button, the ripple and the background
     * ripple.
     */
    @Override
    public void render(Canvas canvas, int x, int y, int buttonRadius, int rippleRadius, int rippleBackgroundRadius) {
        canvas.drawCircle(x, y, rippleBackgroundRadius, rippleBackgroundPaint);
        canvas.drawCircle(x, y, rippleRadius, ripplePaint);
        canvas.drawCircle(x, y, buttonRadius, buttonPaint);
        if (maxTime > 0 && currentTime() > 0) {
            float sweep = (float) (360 * Math.min(1, currentTime() / maxTime));
            arcBounds.set(x - buttonRadius, y - buttonRadius, x + buttonRadius, y + buttonRadius);
            canvas.drawArc(arcBounds, -90, sweep, false, arcPaint);
        }
    }

    /**
     * Colours the ripple, and the background ripple at a quarter of its opacity.
     */
    @Override
    public void changeColor(int color) {
        ripplePaint.setColor(color);
        rippleBackgroundPaint.setColor(color & 0x00FFFFFF | 0x40000000);
    }
}
