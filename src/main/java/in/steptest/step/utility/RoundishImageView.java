package in.steptest.step.utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import in.steptest.step.R;

/**
 * An ImageView whose content is clipped to a rectangle with rounded corners. cornerRadius is the
 * radius; roundedCorners picks the corners as flags: 1 top left, 2 top right, 4 bottom right,
 * 8 bottom left (default 15, all four). Without attributes the corners get an 8dp radius.
 */
public class RoundishImageView extends AppCompatImageView {
    private static final int ALL_CORNERS = 15;
    private final Path clipPath = new Path();
    private float cornerRadius;
    private int roundedCorners = ALL_CORNERS;

    public RoundishImageView(Context context) {
        this(context, null);
    }

    public RoundishImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundishImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundishImageView, defStyleAttr, 0);
        cornerRadius = a.getDimensionPixelSize(R.styleable.RoundishImageView_cornerRadius,
                Math.round(8 * getResources().getDisplayMetrics().density));
        roundedCorners = a.getInt(R.styleable.RoundishImageView_roundedCorners, ALL_CORNERS);
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float[] radii = new float[8];
        // Path radii run clockwise from the top left corner, one x/y pair per corner.
        for (int corner = 0; corner < 4; corner++) {
            if ((roundedCorners & (1 << corner)) != 0) {
                radii[corner * 2] = cornerRadius;
                radii[corner * 2 + 1] = cornerRadius;
            }
        }
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), radii, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius <= 0 || roundedCorners == 0) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
