/*
 * Draws a material tap target prompt as a rounded rectangle holding an inner rounded text box and
 * a white button labelled NEXT. The prompt library calls setColour to configure the paints and
 * prepare to lay out the text box, button, growth bounds and focal centre from the prompt options.
 * It then calls update on each animation step to resize promptRect and fade the background. draw
 * and contains both read promptRect, so they follow the latest update.
 */
package in.steptest.step.utility;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import uk.co.samuelwall.materialtaptargetprompt.extras.PromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions;
import uk.co.samuelwall.materialtaptargetprompt.extras.PromptUtils;

public class RectanglePromptBackground extends PromptBackground {
    Paint backgroundPaint;
    Paint textPaint,buttonPaint;
    float textBaselineOffset;
    RectF promptRect;
    RectF screenBounds;
    RectF textRect;
    RectF buttonRect;
    PointF focalCenter;
    float cornerRadiusY;
    float cornerRadiusX;
    int promptAlpha;
    float buttonLeft;
    float buttonRight;


    public RectanglePromptBackground() {
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setAntiAlias(true);

        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);

        this.buttonPaint = new Paint();
        this.buttonPaint.setAntiAlias(true);

        this.promptRect = new RectF();
        this.screenBounds = new RectF();
        this.textRect = new RectF();
        this.buttonRect = new RectF();
        this.focalCenter = new PointF();

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The default corner radius is 2dp from the system display density, for example 6px at
        // density 3; setCornerRadius overrides it.
        this.cornerRadiusX = this.cornerRadiusY = metrics.density * 2.0F;
    }

    @Override
    public boolean contains(float x, float y) {
        return this.promptRect.contains(x, y);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Order matters: the white button is painted over the text box and the label last over the
        // button, or the label would be hidden.
        canvas.drawRoundRect(this.promptRect, this.cornerRadiusX, this.cornerRadiusY, this.backgroundPaint);
        canvas.drawRoundRect(this.textRect, 15,15, this.textPaint);
        canvas.drawRoundRect(this.buttonRect, 15,15, this.buttonPaint);
        canvas.drawText("NEXT", this.buttonRect.centerX(), this.buttonRect.centerY() + this.textBaselineOffset, this.textPaint);
    }

    @Override
    public void prepare(@NonNull PromptOptions options, boolean isPromptClipped, @NonNull Rect screenBounds) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        RectF focalBounds = options.getPromptFocal().getBounds();
        RectF promptBounds = options.getPromptText().getBounds();
        float padding = options.getTextPadding();
        float boxY;
        float boxBottom;

        // The button takes the right quarter of the text bounds: left 40 and width 200 give a
        // button spanning 190 to 240.
        buttonLeft = (promptBounds.left + (promptBounds.width()/4)*3);
        buttonRight = promptBounds.right;

        // Text above the focal: the box reaches down to the focal's top edge
        if (promptBounds.top < focalBounds.top) {
            boxY = promptBounds.top - padding;
            boxBottom = focalBounds.top;
            buttonRect.top = boxY + padding / 2;
            buttonRect.bottom = buttonRect.top  + Math.round(padding / 1.5);

        }
        else {
            // Text at or below the focal: the box runs from half a padding above the text to 1.5
            // paddings below it, and the button sits in that extra space. With padding 24 the
            // button spans 12 to 28 px under the text and the box ends 36 px under it.
            boxY = promptBounds.top - padding / 2;
            boxBottom = promptBounds.bottom + Math.round(padding * 1.5);
            buttonRect.top = promptBounds.bottom  + padding / 2;
            buttonRect.bottom = buttonRect.top + Math.round(padding / 1.5);

        }

        float boxX = promptBounds.left - padding / 2;
        float boxRight = promptBounds.right + padding / 2;

        buttonRect.left = buttonLeft;
        buttonRect.right = buttonRight;
        textRect.set(boxX, boxY, boxRight, boxBottom);
        this.screenBounds.set(0, 0, metrics.widthPixels, metrics.heightPixels);
        // Growing the box to cover the button keeps the button inside the drawn box in both
        // layouts.
        textRect.union(buttonRect);
        // screenBounds starts as the display and is widened to include the box when the box
        // extends past the screen, so the fully grown prompt still encloses it.
        this.screenBounds.union(this.textRect);

        this.focalCenter.x = focalBounds.centerX();
        this.focalCenter.y = focalBounds.centerY();
    }

    @Override
    public void setColour(@ColorInt int colour) {
        this.backgroundPaint.setColor(colour);
        this.promptAlpha = Color.alpha(colour);
        this.backgroundPaint.setAlpha(this.promptAlpha);

        // The label and text-box colour is fixed and ignores the colour argument; only the
        // background follows it.
        this.textPaint.setColor(Color.parseColor("#18b2d4"));
        this.textPaint.setTextSize(16 * Resources.getSystem().getDisplayMetrics().density);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        // Offset from a vertical centre to the text baseline: ascent -15 and descent 5 give 20 / 2
        // - 5 = 5, so the glyphs span from 10 above the centre to 10 below it.
        this.textBaselineOffset = (textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent();

        this.buttonPaint.setColor(Color.parseColor("#ffffff"));
    }

    @NonNull
    public RectanglePromptBackground setCornerRadius(float rx, float ry) {
        this.cornerRadiusX = rx;
        this.cornerRadiusY = ry;
        return this;
    }

    @Override
    public void update(@NonNull PromptOptions options, float revealRadius, float animationFactor) {
        // Background alpha follows the animation and replaces the alpha set in setColour: factor
        // 0.5 gives 100, factor 1 gives 200.
        this.backgroundPaint.setAlpha((int)(animationFactor * 200.0F));
        // Derives promptRect from screenBounds around focalCenter using revealRadius, so prepare
        // must run before the first update.
        PromptUtils.scale(this.focalCenter, this.screenBounds, this.promptRect, revealRadius, false);
    }
}
