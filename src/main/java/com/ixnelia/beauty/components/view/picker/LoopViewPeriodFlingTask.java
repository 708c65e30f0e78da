/*
 * Applies the same fling easing to a LoopViewPeriod. Each run advances totalScrollY by a tenth of
 * what remains, at least one unit, and posts 1000, which LoopViewPeriodHandler turns into a
 * redraw. At zero it cancels the future and posts 3000, which the handler turns into
 * notifyItemSelected.
 */
package com.ixnelia.beauty.components.view.picker;

import java.util.TimerTask;

final class LoopViewPeriodFlingTask extends TimerTask {
    int initialVelocity;
    final LoopViewPeriod loopViewPeriod;
    int remainingDistance;
    int step;

    LoopViewPeriodFlingTask(LoopViewPeriod loopviewperiod, int initialVelocity) {
        super();
        loopViewPeriod = loopviewperiod;
        this.initialVelocity = initialVelocity;
        // Integer.MAX_VALUE means not yet started; the first run loads initialVelocity.
        remainingDistance = Integer.MAX_VALUE;
        step = 0;
    }

    @Override
    public final void run() {
        if (remainingDistance == Integer.MAX_VALUE) {
            remainingDistance = initialVelocity;
        }
        // Truncation goes toward zero: initialVelocity -25 gives steps -2, -2, -2, then -1 from
        // -19.
        step = (int) (remainingDistance * 0.1F);
        if (step == 0) {
            if (remainingDistance < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }
        // Because a step is never larger than the remainder, it lands exactly on zero.
        if (Math.abs(remainingDistance) <= 0) {
            loopViewPeriod.cancelFuture();
            loopViewPeriod.handler.sendEmptyMessage(3000);
            return;
        } else {
            loopViewPeriod.totalScrollY = loopViewPeriod.totalScrollY + step;
            loopViewPeriod.handler.sendEmptyMessage(1000);
            remainingDistance = remainingDistance - step;
            return;
        }
    }
}
