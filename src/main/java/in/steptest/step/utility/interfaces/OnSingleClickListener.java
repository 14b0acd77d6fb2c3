package in.steptest.step.utility.interfaces;

import android.os.SystemClock;
import android.view.View;

/**
 * This class is used to avoid Double Clicking for all the clickables items in applications
 */

public abstract class OnSingleClickListener
        implements View.OnClickListener
{
    private static final long MIN_CLICK_INTERVAL=2000;
    private long mLastClickTime;

    public abstract void onSingleClick(View v);

    @Override
    public void onClick(View v) {
        long currentClickTime= SystemClock.uptimeMillis();
        long elapsedTime=currentClickTime-mLastClickTime;
        // This is updated even on ignored taps, so taps 1.5 s apart keep being dropped. Exactly
        // 2000 ms also counts as too soon.
        mLastClickTime=currentClickTime;

        if(elapsedTime<=MIN_CLICK_INTERVAL)
            return;

        onSingleClick(v);
    }
}
