package in.steptest.step.utility;

import android.os.CountDownTimer;

import in.steptest.step.R;
import in.steptest.step.utility.interfaces.TimerInterface;

/**
 * The test's countdown, shared by the screens of one attempt. setSecondRemaining seeds it from the
 * attempt; start reports the time left once a second as "mm:ss" with a timer image: green, orange
 * in the last five minutes, red in the last minute and grey at zero.
 */
public class TimerClock {
    private static TimerClock timerClock;
    private int secondRemaining;
    private CountDownTimer countDownTimer;

    private TimerClock() {
    }

    public static TimerClock getInstance() {
        if (timerClock == null)
            timerClock = new TimerClock();
        return timerClock;
    }

    /**
     * Stops a running countdown; the next start counts from this value.
     */
    public void setSecondRemaining(int secondRemaining) {
        stop();
        this.secondRemaining = Math.max(0, secondRemaining);
    }

    public int getSecondRemaining() {
        return secondRemaining;
    }

    public void start(final TimerInterface timerInterface) {
        stop();
        countDownTimer = new CountDownTimer(secondRemaining * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                secondRemaining = (int) Math.ceil(millisUntilFinished / 1000.0);
                report(timerInterface);
            }

            @Override
            public void onFinish() {
                secondRemaining = 0;
                countDownTimer = null;
                report(timerInterface);
            }
        }.start();
    }

    public void stop() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    private void report(TimerInterface timerInterface) {
        int image = secondRemaining == 0 ? R.drawable.timer_grey
                : secondRemaining <= 60 ? R.drawable.timer_red
                : secondRemaining <= 300 ? R.drawable.timer_orange : R.drawable.timer_green;
        timerInterface.timeRemaining(String.format("%02d:%02d", secondRemaining / 60, secondRemaining % 60), image);
    }
}
