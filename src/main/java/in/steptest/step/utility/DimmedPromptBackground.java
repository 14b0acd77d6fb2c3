package in.steptest.step.utility;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.CirclePromptBackground;

/**
 * Circle prompt background that also dims the whole screen with a black tint.
 */
public class DimmedPromptBackground extends CirclePromptBackground {
    /**
     * Bounds of the dimmed rectangle.
     */
    @NonNull
    private RectF dimBounds = new RectF();
    /**
     * Paint for the dimmed rectangle.
     */
    @NonNull
    private Paint dimPaint = new Paint();

    public DimmedPromptBackground() {
        // Black tint.
        dimPaint.setColor(Color.BLACK);
    }

    /**
     * The tint is drawn first so the circle drawn by super sits on top of it rather than under it.
     */
    @Override
    public void draw(@NonNull Canvas canvas) {
        // Draw the background over the whole screen
        canvas.drawRect(dimBounds, dimPaint);
        super.draw(canvas);
    }

    @Override
    public void prepare(@NonNull PromptOptions options, boolean clipToBounds, @NonNull Rect targetBounds) {
        super.prepare(options, clipToBounds, targetBounds);

        // Draw canvas over draw bounds.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // This uses the full display size from the system metrics, not targetBounds or the clip
        // flag, so the tint covers the whole screen. Until prepare runs the bounds are empty, and
        // nothing is dimmed.
        dimBounds.set(0, 0, metrics.widthPixels, metrics.heightPixels);
    }

    @Override
    public void update(@NonNull PromptOptions options, float animationFraction, float backgroundAlphaFraction) {
        // Alpha peaks at 200 of 255, so the screen is never fully black. For example, a fraction
        // of 0.5 gives 100.
        super.update(options, animationFraction, backgroundAlphaFraction);

        // Set the alpha of the dimmed area.
        dimPaint.setAlpha((int) (200 * backgroundAlphaFraction));
    }
}
