/*
 * Draws a fixed number of equal underlined slots, with the entered characters centred one per
 * slot. The constructor fixes the slot count and caps input to that many digits. onDraw never
 * calls super, so the normal EditText text and cursor are not drawn.
 */
package in.steptest.step.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A numeric field for a one-time PIN that shows each digit in its own slot above a line. The
 * number of slots is android:maxLength (default 4).
 */
public class OtpEditText extends AppCompatEditText {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final int length;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OtpEditText(Context context) {
        this(context, null);
    }

    public OtpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read from the raw android namespace attribute. The filter set next replaces any existing
        // filters, so this count caps the input.
        length = attrs == null ? 4 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 4);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        // No background means no default underline, so only the slot lines show.
        setBackground(null);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float space = 8 * density;
        int left = getPaddingLeft();
        float available = getWidth() - left - getPaddingRight();
        // Example: available 320px at density 2 gives space 16, and with 4 slots each slot is (320
        // - 48) / 4 = 68.
        float slot = (available - space * (length - 1)) / length;
        float bottom = getHeight() - getPaddingBottom();
        CharSequence text = getText() == null ? "" : getText();
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        linePaint.setColor(getCurrentTextColor());
        for (int i = 0; i < length; i++) {
            // With the numbers above, slot 2 starts at the left padding plus 2 × (68 + 16) = 168.
            float start = left + i * (slot + space);
            canvas.drawLine(start, bottom, start + slot, bottom, linePaint);
            if (i < text.length()) {
                float width = textPaint.measureText(text, i, i + 1);
                // The baseline sits 8dp above the line, and the character is centred across the
                // slot width.
                canvas.drawText(text, i, i + 1, start + (slot - width) / 2, bottom - 8 * density, textPaint);
            }
        }
    }
}
